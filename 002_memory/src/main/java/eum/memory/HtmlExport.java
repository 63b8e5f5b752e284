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

public  class  HtmlExport extends JFrame { //@jve:decl-index=0:visual-constraint="10,10"

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jlblNavodilo = null; //  @jve:decl-index=0:visual-constraint="20,11"
	private JTextField jtfParamOutput = null; //  @jve:decl-index=0:visual-constraint="30,157"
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
	private  void initialize() {
		this.setSize(800, 273);
		// Building the content pane also creates jtaOutput, which pobrisiText and dodajVrstico
		// need to be non-null.
		this.setContentPane(getJContentPane());
		this.setTitle("Izvoz v HTML");
	} // END INITIALISE METHOD

	/**
	 * Only shows or hides the window; the same instance and its text are kept for reuse.
	 */
	public void Pokazi() {
		setVisible(true);
	}

	public void Skrij() {
		setVisible(false);
	}

	public void pobrisiText() {
		// Passing null empties the area, so the next dodajVrstico starts a fresh export.
		jtaOutput.setText(null);
	}

	public void dodajVrstico(String vrstica) {
		// Appends the text as given with no line break added, so callers must end each line with
		// their own separator.
		jtaOutput.append(vrstica);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());

			// The text area takes CENTER so it absorbs all space the fixed 800x273 window leaves
			// below the instructions.
			jContentPane.add(getJtaOutput(), BorderLayout.CENTER);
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
					.setText("Vsebino spodnjega okna prekopirajte v Exe E-um applet gradnik. Označite vsebino z miško in pritisnite kombinacijo tipk CTRL+c");
			jlblNavodilo.setPreferredSize(new Dimension(360, 30));
			jlblNavodilo.setHorizontalAlignment(SwingConstants.CENTER);

			jlblNavodilo2 = new JLabel();
			jlblNavodilo2
					.setText("V Exe-eum applet gradnik naložite vse datoteke v izhodni mapi. "
							+ "  Tudi eum.gif, data.mem in sEumMemory.jar!");
			jlblNavodilo2.setPreferredSize(new Dimension(360, 30));
			jlblNavodilo2.setHorizontalAlignment(SwingConstants.CENTER);
			// Keeps the label from showing any mnemonic underline.
			jlblNavodilo2.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);

			jpNavodila = new JPanel();
			jpNavodila.setLayout(new BorderLayout());
			jpNavodila.add(jlblNavodilo, BorderLayout.NORTH);
			jpNavodila.add(jlblNavodilo2, BorderLayout.SOUTH);
		}
		return jpNavodila;
	}



}  //  @jve:decl-index=0:visual-constraint="10,10"
