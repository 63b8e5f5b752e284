package eum.memory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

//pomožno okno za izpis vrstic v okno
/**
 * Window that shows the generated HTML applet code for copying.
 */
public class HtmlExport extends javax.swing.JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JLabel jlblNavodilo = null;

	@SuppressWarnings("unused")
	private JTextField jtfParamOutput = null;

	private JTextArea jtaOutput = null;

	private JPanel jpNavodila = null;

	private JLabel jlblNavodilo2 = null;

	/**
	 * This is the default constructor
	 */
	public HtmlExport() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(800, 600);
		// Building the content pane also creates jtaOutput, which pobrisiText and dodajVrstico
		// need to be non-null.
		this.setContentPane(getJContentPane());
		this.setTitle("Izvoz v HTML");
	}

	/**
	 * Only shows or hides the window; the same instance and its text are kept for reuse.
	 */
	public void Pokazi() {
		this.setVisible(true);
	}

	/**
	 * Hides without disposing, so the frame and its text stay available for the next Pokazi.
	 */
	public void Skrij() {
		this.setVisible(false);
	}

	public void pobrisiText() {
		// Null clears the whole area; call before a new export or old lines remain.
		jtaOutput.setText(null);
	}

	public void dodajVrstico(String vrstica) {
		// Appends exactly as given, with no line break added; callers must include their own
		// newline.
		jtaOutput.append(vrstica);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once on first call; later calls return the same panel.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJtaOutput(), BorderLayout.CENTER);
			// Instructions sit above; the text area takes CENTER so it absorbs all space the
			// fixed 800x600 window leaves below the instructions.
			jContentPane.add(getJpNavodila(), BorderLayout.NORTH);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jtaOutput
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJtaOutput() {
		if (jtaOutput == null) {
			jtaOutput = new JTextArea();
			jtaOutput.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		}
		return jtaOutput;
	}

	/**
	 * This method initializes jpNavodila
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJpNavodila() {
		if (jpNavodila == null) {
			jlblNavodilo = new JLabel();
			jlblNavodilo
					.setText("Vsebino spodnjega okna prekopirajte v Exe E-um applet gradnik. Ozna\u010dite vsebino z mi\u0161ko in pritisnite kombinacijo tipk CTRL+c");
			// BorderLayout keeps the 30-pixel height but stretches the width to the panel.
			jlblNavodilo.setPreferredSize(new Dimension(360, 30));
			jlblNavodilo.setHorizontalAlignment(SwingConstants.CENTER);
			jlblNavodilo2 = new JLabel();
			jlblNavodilo2
					.setText("V Exe-eum applet gradnik nalo\u017eite vse datoteke v izhodni mapi.   Tudi eum.gif, data.mem in sEumMemory.jar!");
			jlblNavodilo2.setPreferredSize(new Dimension(360, 30));
			jlblNavodilo2.setHorizontalAlignment(SwingConstants.CENTER);
			// VK_UNDEFINED sets no mnemonic, so no character is underlined.
			jlblNavodilo2.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jpNavodila = new JPanel();
			jpNavodila.setLayout(new BorderLayout());
			jpNavodila.add(jlblNavodilo, BorderLayout.NORTH);
			jpNavodila.add(jlblNavodilo2, BorderLayout.SOUTH);
		}
		return jpNavodila;
	}
}
