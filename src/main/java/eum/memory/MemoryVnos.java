/*
 * Provides a fixed-size window for entering pairs of elements into a two-column table, where each
 * element is either typed text or the file name of a chosen image. Every edit is written both to
 * the plugin's store through setVhodnopoljeAt and to the JTable, so the two stay in step. Reads
 * for previews, counting and moves go back to getVhodnopoljeAt. A mouse click records the selected
 * cell in fields shared with the button handlers, and add, delete, up and down then act on that
 * cell. Images are copied into the plugin's temp folder, and odpriPodatke refills the table from
 * data.mem in that folder.
 */
package eum.memory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.channels.FileChannel;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class MemoryVnos extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jpnlOzadje = null;
	private JPanel jpnlZgoraj = null;
	/**
	 * Backing store for every cell value, the temp folder path, saving and the counters; the table
	 * only mirrors it.
	 */
	private final Memory plugin;
	private JPanel jpnlAdmin = null;
	private JScrollPane jspTabela = null;
	private JTable jtTabela = null;
	private String columns[] = { "1. element para", "2. element para" };
	private JLabel jlblPotrebnih = null;
	private JLabel jlblPari = null;
	private JButton jbtnShrani = null;
	/**
	 * Holds the text to add; it is filled with a cell's value when that cell is selected and with
	 * the image file name after an image is chosen.
	 */
	JTextField jtfVnos = null;
	private JButton jbtnDodajBesedilo = null;
	private JButton jbtnDodajSliko = null;
	private JButton jbtnIzbrisi = null;
	private JButton jbtnGor = null;
	private JButton jbtnDol = null;
	/**
	 * Target cell found by poisciPrvoPraznoMesto; used only when no cell is selected.
	 */
	private int col = 0;
	private int row = 0;
	/**
	 * Count of pairs still missing, shown in jlblPari; the constructor seeds it and prikaziPare
	 * recomputes it after each change.
	 */
	private int parov;
	/**
	 * True from choosing an image until the next dodajElement that finds a cell; it tells
	 * dodajElement to copy izbranFile into the temp folder.
	 */
	private boolean slika = false;
	private JLabel jlblPreview = null;
	/**
	 * Last clicked cell; both indices start at 0, so a first click on cell (0,0) goes through the
	 * same-cell branch of the mouse listener.
	 */
	private int selectedRow;
	private int selectedCol;
	/**
	 * Whether add, delete and the moves act on selectedRow/selectedCol; add and delete clear it
	 * but leave the indices as they were.
	 */
	private boolean selected;
	private JLabel jlblStatus = null;
	/**
	 * The last chosen image file itself is stored and passed to setCurrentDirectory, so the next
	 * chooser opens near the last selection.
	 */
	private File mapaIzbiraSlike = null;
	private File izbranFile;
	private File kopiranFile;
	/**
	 * Toggle for repeated clicks on one cell: true after a click selected it, so the next click on
	 * the same cell deselects it.
	 */
	private boolean preklopIzbiranja = false;

	public MemoryVnos(Memory aplugin) {
		super();
		plugin = aplugin;
		// All cells divided by two, e.g. 4 columns × 4 rows = 16 cells, so 8 pairs.
		parov = (plugin.getSteviloStolpcev() * plugin.getSteviloVrstic()) / 2;
		initialize();
	}
      
	private void initialize() {
        this.setBounds(new Rectangle(0, 0, 600, 400));
        this.setContentPane(getJpnlOzadje());
        this.setTitle("Vnos polj");
        this.setResizable(false);
        this.setMinimumSize(new Dimension(600,400));
        this.setPreferredSize(new Dimension(600,400));
        // Needs jtfVnos and jtTabela, which getJpnlOzadje created in the call above; calling it
        // earlier would throw a NullPointerException.
        clearData();
	}

	private JPanel getJpnlOzadje() {
		if (jpnlOzadje == null) {
			jpnlOzadje = new JPanel();
			jpnlOzadje.setLayout(new FlowLayout());
			jpnlOzadje.add(getJpnlZgoraj(), null);
			jpnlOzadje.add(getJpnlAdmin(), null);
			jpnlOzadje.add(getJspTabela(), null);
		}
		return jpnlOzadje;
	}

	private JPanel getJpnlZgoraj() {
		if (jpnlZgoraj == null) {
			jlblPari = new JLabel();
			jlblPari.setText(Integer.toString(parov));
			jlblPotrebnih = new JLabel();
			jlblPotrebnih.setText("Število potrebnih parov:");
			jlblPotrebnih.setHorizontalAlignment(SwingConstants.CENTER);
			jlblPotrebnih.setPreferredSize(new Dimension(160, 16));
			jpnlZgoraj = new JPanel();
			jpnlZgoraj.setLayout(new BorderLayout());
			jpnlZgoraj.setPreferredSize(new Dimension(590, 30));
			jpnlZgoraj.add(jlblPotrebnih, BorderLayout.WEST);
			jpnlZgoraj.add(jlblPari, BorderLayout.CENTER);
			jpnlZgoraj.add(getJbtnShrani(), BorderLayout.EAST);
		}
		return jpnlZgoraj;
	}
	
	public void Pokazi(){
		this.setVisible(true);
		// Focus goes to the input field so typing can start at once.
		jtfVnos.requestFocus();
		jlblStatus.setText("Elementa para sta v isti vrstici tabele!");
	}
	
	public void Skrij(){
		this.setVisible(false);
	}

	private JPanel getJpnlAdmin() {
		if (jpnlAdmin == null) {
			jlblStatus = new JLabel();
			jlblStatus.setBounds(new Rectangle(112, 69, 464, 20));
			jlblStatus.setText("");
			jlblPreview = new JLabel();
			jlblPreview.setBackground(new Color(153, 153, 153));
			jlblPreview.setForeground(new Color(102, 102, 102));
			jlblPreview.setLocation(new Point(8, 5));
			jlblPreview.setSize(new Dimension(90, 90));
			jlblPreview.setHorizontalAlignment(SwingConstants.CENTER);
			jlblPreview.setHorizontalTextPosition(SwingConstants.CENTER);
			jlblPreview.setText("");
			jpnlAdmin = new JPanel();
			// Null layout: children are placed by their own setLocation and setSize, and the
			// preferred size only matters to the outer FlowLayout.
			jpnlAdmin.setLayout(null);
			jpnlAdmin.setPreferredSize(new Dimension(590, 100));
			jpnlAdmin.add(getJtfVnos(), null);
			jpnlAdmin.add(getJbtnDodajBesedilo(), null);
			jpnlAdmin.add(getJbtnDodajSliko(), null);
			jpnlAdmin.add(getJbtnIzbrisi(), null);
			jpnlAdmin.add(getJbtnGor(), null);
			jpnlAdmin.add(getJbtnDol(), null);
			jpnlAdmin.add(jlblPreview, null);
			jpnlAdmin.add(jlblStatus, null);
		}
		return jpnlAdmin;
	}

	private JScrollPane getJspTabela() {
		if (jspTabela == null) {
			jspTabela = new JScrollPane();
			jspTabela.setPreferredSize(new Dimension(550, 200));
			jspTabela.setViewportView(getJtTabela());
		}
		return jspTabela;
	}

	private JTable getJtTabela() {
		if (jtTabela == null) {
			// Two table rows per plugin column, e.g. 4 columns give an 8 × 2 grid of 16 cells.
			String[][] data = new String[plugin.getSteviloStolpcev() * 2][2];
			jtTabela = new NonEditableVnosTable(this, data, columns);
			jtTabela.setRowSelectionAllowed(false);
			jtTabela.setCellSelectionEnabled(true);
			jtTabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtTabela.addMouseListener(new java.awt.event.MouseListener() {
				public void mouseClicked(java.awt.event.MouseEvent e) {					
					jlblStatus.setText("");
					// Same cell as last time: the click alternates between select and deselect
					// through preklopIzbiranja. Example: click (2,1) selects it, a second click
					// clears it, and a third selects it again.
					if(selectedRow == jtTabela.getSelectedRow() && selectedCol == jtTabela.getSelectedColumn()){
						//klik je istje	
						if(preklopIzbiranja){
							jtTabela.clearSelection();
							selected = false;
							preklopIzbiranja = false;
						}else{
							selectedRow = jtTabela.getSelectedRow();
							selectedCol = jtTabela.getSelectedColumn();
							selected = true;
							preklopIzbiranja = true;
							// If the stored value names an existing file in the temp folder, a
							// thumbnail is shown; any other text is only copied into the input
							// field.
							String pot = plugin.getVhodnopoljeAt(selectedRow, selectedCol);
							if (!pot.equals("")) {
								jtfVnos.setText(pot);
								File dat = new File(plugin.getTempMapaString()
										+ File.separator + pot);
								if (dat.exists()) {
									jlblPreview.setIcon(loadImage(dat.getPath()));
								}else{
									jlblPreview.setIcon(null);
								}
							}else{
								jtfVnos.setText("");
							}
							jtfVnos.requestFocus();
						}						
					}else{						
						// A different cell always becomes the selection, whatever the toggle held.
						selectedRow = jtTabela.getSelectedRow();
						selectedCol = jtTabela.getSelectedColumn();
						selected = true;
						preklopIzbiranja = true;
						String pot = plugin.getVhodnopoljeAt(selectedRow, selectedCol);
						if (!pot.equals("")) {
							jtfVnos.setText(pot);
							File dat = new File(plugin.getTempMapaString()
									+ File.separator + pot);
							if (dat.exists()) {
								jlblPreview.setIcon(loadImage(dat.getPath()));
							}else{
								jlblPreview.setIcon(null);
							}
						}else{
							jtfVnos.setText("");
						}
						jtfVnos.requestFocus();
					}
				}

				public void mousePressed(java.awt.event.MouseEvent e) {
				}

				public void mouseReleased(java.awt.event.MouseEvent e) {
				}

				public void mouseEntered(java.awt.event.MouseEvent e) {
				}

				public void mouseExited(java.awt.event.MouseEvent e) {
				}
			});

		}
		return jtTabela;
	}

	private JButton getJbtnShrani() {
		if (jbtnShrani == null) {
			jbtnShrani = new JButton();
			jbtnShrani.setPreferredSize(new Dimension(80, 10));
			jbtnShrani.setBackground(Color.red);
			jbtnShrani.setText("Končaj");
			jbtnShrani.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Hides the window first, then asks the plugin to save and rebuild its
					// buttons.
					Skrij();
					plugin.shraniPodatke();
					plugin.initGumbi();
				}
			});
		}
		return jbtnShrani;
	}

	private JTextField getJtfVnos() {
		if (jtfVnos == null) {
			jtfVnos = new JTextField();
			jtfVnos.setPreferredSize(new Dimension(100, 30));
			jtfVnos.setSize(new Dimension(243, 23));
			jtfVnos.setLocation(new Point(111, 37));
			jtfVnos.addKeyListener(new VnosEnterKeyAdapter(this));
		}

		return jtfVnos;
	}

	/**
	 * Scans rows 0 to 7 row-major, left column before right. Example: (0,0) and (0,1) filled,
	 * (1,0) empty gives row=1, col=0. When all are filled it returns false and leaves row and col
	 * unchanged.
	 */
	private boolean poisciPrvoPraznoMesto() {
		for (int r = 0; r < 8; r++) {
			for (int c = 0; c < 2; c++) {
				if (plugin.getVhodnopoljeAt(r, c).equals("")) {
					row = r;
					col = c;
					return true;
				}
			}
		}
		return false;
	}

	final void dodajElement(String element) {
		jlblStatus.setText("");
		// A selected cell is overwritten even if it already has a value.
		if(selected){
			plugin.setVhodnopoljeAt(element, selectedRow, selectedCol);
			jtTabela.setValueAt(element, selectedRow, selectedCol);
			selected = false;
		}else{
			boolean ok = poisciPrvoPraznoMesto();
			// Returns before the image step, so slika, izbranFile and the preview stay as they
			// were for a later attempt.
			if (!ok) {
				jlblStatus.setText("Ni več praznih mest za dodajanje.");
				return;
			} 
			plugin.setVhodnopoljeAt(element, row, col);
			jtTabela.setValueAt(element, row, col);
		}
		// Copies the chosen image into the temp folder under its own name; a copy failure is only
		// printed, and the name is still recorded with the plugin.
		if (slika) {
			kopiranFile = new File(plugin.getTempMapaString()
					+ File.separator + izbranFile.getName());
			try {
				copy(izbranFile, kopiranFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
			kopiranFile = null;
			izbranFile = null;
			plugin.setSteviloSlik(1);
			plugin.dodajImeSlike(element);
			jlblPreview.setIcon(null);
			slika = false;
		} 
		jlblPreview.setIcon(null);
		// prikaziPare right after passes a fresh count from prestejVnose to setVnose.
		plugin.povecajVnose(1);
		prikaziPare();
		jtfVnos.setText("");
		jtfVnos.requestFocus();
		jtTabela.clearSelection();
	}

	/**
	 * Counts non-empty cells in the same fixed 8 × 2 range that poisciPrvoPraznoMesto scans.
	 */
	private int prestejVnose() {
		int counter = 0;
		for (int r = 0; r < 8; r++) {
			for (int c = 0; c < 2; c++) {
				if (!plugin.getVhodnopoljeAt(r, c).equals(""))
					counter++;
			}
		}
		return counter;
	}

	public void prikaziPare() {
		plugin.setVnose(prestejVnose());
		// Pairs needed minus filled cells halved, e.g. 4 columns with 6 entries give 8 − 3 = 5;
		// with 7 entries the integer division also gives 5.
		parov = (plugin.getSteviloStolpcev() * 2) - (plugin.getVnosov() / 2);
		jlblPari.setText(Integer.toString(parov));
		// The finish button turns green only when no pairs are missing.
		if (parov == 0) {
			jbtnShrani.setBackground(Color.green);
		} else {
			jbtnShrani.setBackground(Color.red);
		}
	}

	private JButton getJbtnDodajBesedilo() {
		if (jbtnDodajBesedilo == null) {
			jbtnDodajBesedilo = new JButton();
			jbtnDodajBesedilo.setText("Dodaj / Spremeni");
			jbtnDodajBesedilo.setLocation(new Point(358, 38));
			jbtnDodajBesedilo.setSize(new Dimension(149, 20));
			jbtnDodajBesedilo.setFont(new Font("Dialog", Font.BOLD, 13));
			jbtnDodajBesedilo.setPreferredSize(new Dimension(118, 30));
			jbtnDodajBesedilo
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							//dodaj element v tabelo
							dodajElement(jtfVnos.getText());
						}
					});
		}
		return jbtnDodajBesedilo;
	}

	private JButton getJbtnDodajSliko() {
		if (jbtnDodajSliko == null) {
			jbtnDodajSliko = new JButton();
			jbtnDodajSliko.setText("Izberi sliko");
			jbtnDodajSliko.setSize(new Dimension(130, 20));
			jbtnDodajSliko.setPreferredSize(new Dimension(96, 30));
			jbtnDodajSliko.setFont(new Font("Dialog", Font.PLAIN, 12));
			jbtnDodajSliko.setLocation(new Point(111, 9));
			jbtnDodajSliko.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A new chooser is built on each press, with an image preview accessory and a
					// picture filter.
					JFileChooser fc = new JFileChooser();
					fc.setAccessory(new ImagePreview(fc));
					fc.setFileFilter(new PicturesFileFilter());
					if (mapaIzbiraSlike != null)
						fc.setCurrentDirectory(mapaIzbiraSlike);
					int returnVal = fc.showOpenDialog(MemoryVnos.this);
					jlblStatus.setText("");
					// Choosing only stages the image: the name goes to the input field and the
					// preview, and the cell is written on the next dodajElement.
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						izbranFile = fc.getSelectedFile();
						mapaIzbiraSlike = izbranFile;
						jtfVnos.setText(izbranFile.getName());
						jlblPreview.setIcon(loadImage(izbranFile.getPath()));
						slika = true;
						jlblStatus.setText("Sliko dodate s klikom na gumb Dodaj/Spremeni");
					}
				}
			});

		}
		return jbtnDodajSliko;
	}

	private JButton getJbtnIzbrisi() {
		if (jbtnIzbrisi == null) {
			jbtnIzbrisi = new JButton();
			jbtnIzbrisi.setText("Izbriši");
			jbtnIzbrisi.setSize(new Dimension(131, 20));
			jbtnIzbrisi.setFont(new Font("Dialog", Font.PLAIN, 12));
			jbtnIzbrisi.setLocation(new Point(366, 8));
			jbtnIzbrisi.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Without a selected cell the press does nothing and shows no message.
					if(selected){
						selected = false;
						// The cell value is read here and again below, before it is cleared; the
						// file deletion and izbrisiImeSlike need it, so clearing the cell must
						// stay after them.
						File dat = new File(plugin.getTempMapaString()+ File.separator + jtTabela.getValueAt(selectedRow, selectedCol));
						if(dat.exists()) {
							dat.delete();
							plugin.izbrisiImeSlike((String)jtTabela.getValueAt(selectedRow, selectedCol));
						}
						jtTabela.setValueAt("", selectedRow, selectedCol);
						plugin.setVhodnopoljeAt("",selectedRow, selectedCol);
						// The count is lowered, then prikaziPare recounts from the store.
						plugin.povecajVnose(-1);
						jtfVnos.setText("");
						jlblPreview.setIcon(null);
						prikaziPare();
						jtfVnos.requestFocus();
						jtTabela.clearSelection();
						jlblStatus.setText("Element izbrisan");
					}
				}
			});
		}
		return jbtnIzbrisi;
	}

	private JButton getJbtnGor() {
		if (jbtnGor == null) {
			jbtnGor = new JButton();
			jbtnGor.setLocation(new Point(514, 7));
			jbtnGor.setText("Gor");
			jbtnGor.setToolTipText("Premakni vsebino celice navzgor po tabeli");
			jbtnGor.setFont(new Font("Dialog", Font.PLAIN, 12));
			jbtnGor.setSize(new Dimension(62, 20));
			jbtnGor.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if(selected){
						// Row 0 is the top, so there is no row above to swap with.
						if(selectedRow == 0){
							jlblStatus.setText("Premikanje ni možno -  ste na vrhu tabele.");
						}else{
							jlblStatus.setText("");
							// Swaps the two values in the store and the table. changeSelection and
							// selectedRow-- keep the selection on the moved content, so pressing
							// again moves it one more row.
							String temp = plugin.getVhodnopoljeAt(selectedRow, selectedCol);
							String temp2 = plugin.getVhodnopoljeAt(selectedRow-1, selectedCol);
							plugin.setVhodnopoljeAt(temp2, selectedRow, selectedCol);
							plugin.setVhodnopoljeAt(temp, selectedRow-1, selectedCol);
							jtTabela.setValueAt(temp2, selectedRow, selectedCol);
							jtTabela.setValueAt(temp, selectedRow-1, selectedCol);
							jtTabela.changeSelection(selectedRow-1, selectedCol, false, false);
							selectedRow--;
						}
					}else{
						jlblStatus.setText("Za premikanje morate izbrati celico.");
					}
				}
			});
		}
		return jbtnGor;
	}

	private JButton getJbtnDol() {
		if (jbtnDol == null) {
			jbtnDol = new JButton();
			jbtnDol.setText("Dol");
			jbtnDol.setSize(new Dimension(64, 20));
			jbtnDol.setToolTipText("Premakne vsebino celice navzdol po tabeli");
			jbtnDol.setFont(new Font("Dialog", Font.PLAIN, 12));
			jbtnDol.setLocation(new Point(513, 38));
			jbtnDol.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if(selected){
						// Last row index. For example, 4 columns give 8 table rows and index 7.
						if(selectedRow == plugin.getSteviloStolpcev()*2-1){
							jlblStatus.setText("Premikanje ni možno -  ste na dnu tabele.");
						}else{
							jlblStatus.setText("");
							// Same swap as moving up, with the row below; selectedRow++ keeps the
							// selection on the moved content.
							String temp = plugin.getVhodnopoljeAt(selectedRow+1, selectedCol);
							String temp2 = plugin.getVhodnopoljeAt(selectedRow, selectedCol);
							plugin.setVhodnopoljeAt(temp2, selectedRow+1, selectedCol);
							plugin.setVhodnopoljeAt(temp, selectedRow, selectedCol);
							jtTabela.setValueAt(temp, selectedRow, selectedCol);
							jtTabela.setValueAt(temp2, selectedRow+1, selectedCol);
							jtTabela.changeSelection(selectedRow+1, selectedCol, false, false);
							selectedRow++;
						}
					}else{
						jlblStatus.setText("Za premikanje morate izbrati celico.");
					}
				}
			});
		}
		return jbtnDol;
	}
	
	/**
	 * Returns a thumbnail whose longer side is at most 90 px, matching the 90 × 90 preview label;
	 * -1 keeps the aspect ratio. Examples: 300×200 becomes 90×60, 60×120 becomes 45×90, 50×80 is
	 * returned unchanged. Square images take the height branch.
	 */
	public ImageIcon loadImage(String path) {
		ImageIcon thumbnail = null;
		if (path == "") {
			return thumbnail;
		}
		ImageIcon tmpIcon = new ImageIcon(path);
		if (tmpIcon != null) {
			if (tmpIcon.getIconHeight() < tmpIcon.getIconWidth()) {
				if (tmpIcon.getIconWidth() > 90) {
					thumbnail = new ImageIcon(tmpIcon.getImage()
							.getScaledInstance(90, -1, Image.SCALE_DEFAULT));
				} else {
					thumbnail = tmpIcon;
				}
			} else {
				if (tmpIcon.getIconHeight() > 90) {
					thumbnail = new ImageIcon(tmpIcon.getImage()
							.getScaledInstance(-1, 90, Image.SCALE_DEFAULT));
				} else {
					thumbnail = tmpIcon;
				}
			}
		}
		return thumbnail;
	}
	
	/**
	 * Copies the whole file in one transferTo from position 0; FileOutputStream replaces any
	 * existing dest, and the finally block closes whichever channels were opened even if the
	 * transfer throws.
	 */
	public void copy(File source, File dest) throws IOException {
		FileChannel in = null, out = null;
		try {
			in = new FileInputStream(source).getChannel();
			out = new FileOutputStream(dest).getChannel();
			long size = in.size();
			in.transferTo(0, size, out);
		} finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		}
	}
	
	/**
	 * Clears the table display, then fills cells from data.mem in the temp folder. A missing or
	 * unreadable file leaves the table just cleared.
	 */
	public void odpriPodatke(){
		BufferedReader in;		
		try {
			clearData();
			in = new BufferedReader(new FileReader(plugin.getTempMapaString()+ File.separator + "data.mem"));
			String str;
			int stevec = 0, row = 0, col = 0;
			while ((str = in.readLine()) != null) {
				if(stevec > 3 && stevec < plugin.getSteviloElementov()+4){
					// "---" marks an empty cell.
					if(str.equals("---")){
						plugin.setVhodnopoljeAt("", row, col);
						jtTabela.setValueAt("", row, col);
					}else{
						plugin.setVhodnopoljeAt(str, row, col);
						jtTabela.setValueAt(str, row, col);
						// A value naming an existing temp file is also counted through
						// setSteviloSlik(1).
						File dat = new File(plugin.getTempMapaString()+ File.separator + str);
						if(dat.exists())
							plugin.setSteviloSlik(1);
					}
					// After the right column, the next value goes to the left column of the
					// following row.
					if (col%2 ==1){
						col=0;
						row++;
					}else{
						col++;
					}
				}
				stevec++;
			}
			in.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Clears only the input field and the table display. The plugin's stored values are not
	 * changed.
	 */
	public void clearData(){
		jtfVnos.setText("");
		// Clears every table row but only the two columns the table has.
		for (int r = 0; r < jtTabela.getRowCount(); r++) {
			for (int c = 0; c < 2; c++) {
				jtTabela.setValueAt("", r,c);
			}
		}
	}
	
}
