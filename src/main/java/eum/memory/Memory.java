/*
 * Runs a Swing window for building and playing a pairs memory game whose cards come from image and
 * data files kept in a working folder under the system temp directory. Building the window creates
 * that folder and copies eum.gif into it. The menu then starts a new game, unpacks a zipped game
 * into the folder, zips the folder's listed files back out, or exports them into a chosen
 * directory with the applet JAR and an applet tag. The 8x2 string grid vhodnopolje holds the
 * entered values behind public accessors, and MemoryVnos is given the frame itself. shraniPodatke
 * writes the grid to data.mem, which MemoryPanel reads through loadDataFromFolder before
 * RazvrstiGumbe arranges the cards.
 */
package eum.memory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Each get... method builds its component on the first call and returns that same instance
 * afterwards, so the constructor's call chain creates the whole UI once.
 */
public class Memory extends JFrame  {
	private static final long serialVersionUID = -7621923591869763931L;
	private JPanel jpOzadje = null;
	private MemoryPanel jpIgra = null;
	private JPanel jpAdmin = null;
	private JLabel jlblVelikost = null;
	private JTextField jtfStolpci = null;
	private JTextField jtfX = null;
	private JTextField jtfVrstic = null;
	private JButton jbtnSpremeni = null;
	private JLabel jlblVmesna = null;
	private JButton jbtnPremesaj = null;
	private JButton jbtnPokazi = null;
	private JMenuBar jJMenuBar = null;
	private JMenu jMenu = null;
	private JMenuItem jmiNew = null;
	private JMenuItem jmiOdpri = null;
	private JMenuItem jmiShrani = null;
	private JMenuItem jmiIzvozi = null;
	private JMenuItem jmiZapri = null;
	/**
	 * stVrstic and stStolpcev are private and assigned only here, so the grid is always 4 by 4;
	 * the text fields that show 4 are not read back.
	 */
	private int stVrstic=4;
	private int stStolpcev=4;
	private MemoryVnos okno; 
	private HtmlExport export;
	private JButton jbtVnos = null;
	
	/**
	 * Has no trailing separator once pripraviTempMapo has run, so every path joins it with
	 * File.separator; New game replaces it with a fresh folder.
	 */
	private String tmpMapaString;
	private File tmpMapaFile;
	/**
	 * The program folder, holding eum.gif and sEumMemory.jar; the system property eum.memory.mapa
	 * sets it.
	 */
	private String programskaMapa = System.getProperty("eum.memory.mapa", "c:\\program files\\eumMemory");
	
	/**
	 * Eight rows of two values, 16 in all, the same count as the 4 by 4 grid; clearData sets every
	 * slot to "".
	 */
	private String vhodnopolje[][]=new String[8][2] ;
	
	/**
	 * steviloSlik changes only by addition through setSteviloSlik or by the reset in clearData;
	 * vnosov is the first number written to data.mem.
	 */
	private int steviloSlik=0,vnosov=0;
	
	/**
	 * Appended on save when the chosen name has no extension, so "igra" becomes "igra.emm".
	 */
	public final String ext = "emm";

	/**
	 * Holds the names sent as slikaN parameters in the HTML export; poisciVseSlike fills it after
	 * Open and, unlike vseSlike, keeps duplicates.
	 */
	private Vector imenaVsehSlik=new Vector();

	/**
	 * This method initializes jpOzadje	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpOzadje() {
		if (jpOzadje == null) {
			jpOzadje = new JPanel();
			jpOzadje.setLayout(new FlowLayout());
			jpOzadje.setPreferredSize(new Dimension(630, 410));
			// The 500-wide game panel and the 130-wide admin panel sit side by side in a
			// FlowLayout inside the 630-wide background.
			jpOzadje.add(getJpIgra(), null);
			jpOzadje.add(getJpAdmin(), null);
		}
		return jpOzadje;
	}
	/**
	 * This method initializes jpIgra	
	 * 	
	 * @return eum.memory.MemoryPanel	
	 */
	private MemoryPanel getJpIgra() {
		if (jpIgra == null) {
			jpIgra = new MemoryPanel();
			jpIgra.setPreferredSize(new Dimension(500, 400));
		}
		return jpIgra;
	}
	/**
	 * This method initializes jpAdmin	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpAdmin() {
		if (jpAdmin == null) {
			jlblVmesna = new JLabel();
			jlblVmesna.setText("");
			jlblVmesna.setPreferredSize(new Dimension(40, 10));
			jlblVelikost = new JLabel();
			jlblVelikost.setText("Velikost");
			jlblVelikost.setToolTipText("Določite velikost mreže spomina");
			jlblVelikost.setHorizontalAlignment(SwingConstants.CENTER);
			jlblVelikost.setPreferredSize(new Dimension(90, 20));
			jpAdmin = new JPanel();
			jpAdmin.setLayout(new FlowLayout());
			jpAdmin.setPreferredSize(new Dimension(130, 400));
			jpAdmin.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			jpAdmin.add(jlblVelikost, null);
			jpAdmin.add(getJtfVrstic(), null);
			jpAdmin.add(getJtfX(), null);
			jpAdmin.add(getJtfStolpci(), null);
			jpAdmin.add(getJbtnSpremeni(), null);
			jpAdmin.add(jlblVmesna, null);
			jpAdmin.add(getJbtnPremesaj(), null);
			jpAdmin.add(getJbtnPokazi(), null);
			jpAdmin.add(getJbtVnos(), null);
		}
		return jpAdmin;
	}
	/**
	 * This method initializes jtfStolpci	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJtfStolpci() {
		if (jtfStolpci == null) {
			jtfStolpci = new JTextField("4");
			jtfStolpci.setPreferredSize(new Dimension(35, 20));
			jtfStolpci.setToolTipText("Vnesi število stolpcev");
			// Disabled, so the counts here are display only.
			jtfStolpci.setEnabled(false);
		}
		return jtfStolpci;
	}
	/**
	 * This method initializes jtfX	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJtfX() {
		if (jtfX == null) {
			jtfX = new JTextField();
			jtfX.setText("x");
			jtfX.setBorder(BorderFactory.createEmptyBorder());
			// Styled as a borderless, read-only label that shows "x" between the row and column
			// fields.
			jtfX.setEditable(false);
			jtfX.setBackground(new Color(238, 238, 238));
		}
		return jtfX;
	}
	/**
	 * This method initializes jtfVrstic	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJtfVrstic() {
		if (jtfVrstic == null) {
			jtfVrstic = new JTextField("4");
			jtfVrstic.setToolTipText("Vnesite število vrstic");
			jtfVrstic.setPreferredSize(new Dimension(35, 20));
			jtfVrstic.setEnabled(false);
		}
		return jtfVrstic;
	}
	/**
	 * This method initializes jbtnSpremeni	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJbtnSpremeni() {
		if (jbtnSpremeni == null) {
			jbtnSpremeni = new JButton();
			jbtnSpremeni.setPreferredSize(new Dimension(120, 20));
			jbtnSpremeni.setToolTipText("Naloži podatke v mrežo");
			jbtnSpremeni.setText("Naloži podatke");
			jbtnSpremeni.setEnabled(true);
			// Hidden, so this action runs only if the button is made visible; Open and Save repeat
			// the same load-then-arrange steps themselves.
			jbtnSpremeni.setVisible(false);
			jbtnSpremeni.addActionListener(new java.awt.event.ActionListener() { 
				// The panel is loaded from the temp folder before it is arranged, the same order
				// Open and Save use, and initGumbi then enables the controls.
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					
					//Klicemo razvrstitveno metodo
					jpIgra.loadDataFromFolder(tmpMapaString);
					jpIgra.RazvrstiGumbe(stVrstic,stStolpcev);
					initGumbi();
					} //KONEC actionPerformed()
			}
			);
		}
		return jbtnSpremeni;
	}
	/**
	 * This method initializes jbtnPremesaj	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJbtnPremesaj() {
		if (jbtnPremesaj == null) {
			jbtnPremesaj = new JButton();
			jbtnPremesaj.setPreferredSize(new Dimension(120, 20));
			jbtnPremesaj.setToolTipText("Premeša trenutno razporeditev kartic");
			jbtnPremesaj.setText("Premešaj");
			jbtnPremesaj.setEnabled(false);
			jbtnPremesaj.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					jpIgra.premesajPare();
					// Hiding after the shuffle and resetting the label keeps the show/hide toggle
					// below in step with the panel.
					jpIgra.skrijGumbe();
					jbtnPokazi.setText("Pokaži pare");
				}
			});
		}
		return jbtnPremesaj;
	}
	/**
	 * This method initializes jbtnPokazi	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJbtnPokazi() {
		if (jbtnPokazi == null) {
			jbtnPokazi = new JButton();
			jbtnPokazi.setPreferredSize(new Dimension(120, 20));
			jbtnPokazi.setEnabled(false);
			jbtnPokazi.setToolTipText("Pokaže slike, ki se skrivajo pod karticami");
			jbtnPokazi.setText("Pokaži pare");
			jbtnPokazi.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The button's own label is the toggle state: "Pokaži pare" means the pairs
					// are hidden, so a click shows them and switches the label, and the next click
					// reverses both.
					if (jbtnPokazi.getText().equals("Pokaži pare")) {
						jpIgra.prikaziGumbe();
						jbtnPokazi.setText("Skrij pare");
					}
					else {
						jpIgra.skrijGumbe();
						jbtnPokazi.setText("Pokaži pare");
					}
				}
			});
		}
		return jbtnPokazi;
	}
	/**
	 * This method initializes jJMenuBar	
	 * 	
	 * @return javax.swing.JMenuBar	
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getJMenu());
		}
		return jJMenuBar;
	}
	/**
	 * This method initializes jMenu	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getJMenu() {
		if (jMenu == null) {
			jMenu = new JMenu();
			jMenu.setText("Datoteka");
			jMenu.add(getJmiNew());
			jMenu.add(getJmiOdpri());
			jMenu.add(getJmiShrani());
			jMenu.add(getJmiIzvozi());
			jMenu.addSeparator();
			jMenu.add(getJmiZapri());
		}
		return jMenu;
	}
	/**
	 * This method initializes jmiNew	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJmiNew() {
		if (jmiNew == null) {
			jmiNew = new JMenuItem();
			jmiNew.setText("Nova Igra");
			jmiNew.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Resets this frame's data and MemoryVnos's before a new temp folder is made;
					// the previous folder and its files are left in place.
					clearData();
					okno.clearData();
					okno.prikaziPare();
					pripraviTempMapo();
					// eum.gif is copied into the new folder because vseSlike always lists it, and
					// saving or exporting would not find it otherwise; a failed copy is only
					// printed.
					File izbranFile = new File(programskaMapa+File.separator+"eum.gif");
					File destFile = new File(tmpMapaString+File.separator+"eum.gif");
					
					try {
						copy(izbranFile,destFile);
					} catch (IOException f) {
						f.printStackTrace();
					}
					// These controls stay disabled until a later load calls initGumbi.
					jbtnPokazi.setEnabled(false);
					jmiIzvozi.setEnabled(false);
					jbtnPremesaj.setEnabled(false);
					jpIgra.clearData();
				}
			});
		}
		return jmiNew;
	}
	/**
	 * This method initializes jmiOdpri	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJmiOdpri() {
		if (jmiOdpri == null) {
			jmiOdpri = new JMenuItem();
			jmiOdpri.setText("Odpri");
			jmiOdpri.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JFileChooser fc = new JFileChooser();
					//Create a file filter
					ZipFileFilter zipFilter = new ZipFileFilter();
					fc.setFileFilter(zipFilter);
					//In response to a button click:
					int returnVal = fc.showOpenDialog(Memory.this);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						// The archive is copied into the temp folder under its own name, unpacked
						// there, and the copy deleted so that only the extracted entries remain.
						File izbranFile = fc.getSelectedFile();

						//Izbrano datoteko kopiramo v zacasno mapo,
						//jo tam razpakiramo in kopijo nato pobrisemo

						File destFile = new File(tmpMapaString+File.separator+izbranFile.getName());

						// If the archive cannot be copied, the error is only printed and the current
						// game stays. expandZip prints its own errors.
						try {
							copy(izbranFile,destFile);
							expandZip(tmpMapaString,destFile.getPath());
							destFile.delete();
						} catch (IOException e1) {
							e1.printStackTrace();
							return;
						}
						
						// The game is reset only after unpacking succeeds; vhodnopolje is cleared
						// before okno.odpriPodatke runs, and poisciVseSlike at the end rebuilds
						// the export name list from vhodnopolje as it stands afterwards.
						clearData();
						okno.odpriPodatke();
						okno.prikaziPare();
						initGumbi();
						jpIgra.loadDataFromFolder(tmpMapaString);
						jpIgra.RazvrstiGumbe(stVrstic,stStolpcev);
						poisciVseSlike();
					}
				}
			});
		}
		return jmiOdpri;
	}
	/**
	 * This method initializes jmiShrani	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJmiShrani() {
		if (jmiShrani == null) {
			jmiShrani = new JMenuItem();
			jmiShrani.setText("Shrani");
			jmiShrani.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// data.mem is rewritten and the panel reloaded before the dialog opens, so
					// both happen even if the user cancels.
					shraniPodatke();
					JFileChooser fc = new JFileChooser();
					//Create a file filter
					ZipFileFilter zipFilter = new ZipFileFilter();
					fc.setFileFilter(zipFilter);
					//In response to a button click:
					int returnVal = fc.showDialog(Memory.this,"Shrani");
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						File izbranFile = fc.getSelectedFile();

						// Only when Utils.getExtension returns null does the name get "." plus
						// ext; any other extension is kept as typed.
						String extension = Utils.getExtension(izbranFile);
						if (extension != null) {
							//datoteka ze ima extenzion, zato ga ne spreminjamo
							mapaVZip(izbranFile.getPath());
						} else {
							//Ker datoteka nima extenziona
							//ji moremo tega tudi dodati
							mapaVZip(izbranFile.getPath()+"."+ext);
						}
					}
				}
			});
		}
		return jmiShrani;
	}
	/**
	 * This method initializes jmiIzvozi	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJmiIzvozi() {
		if (jmiIzvozi == null) {
			jmiIzvozi = new JMenuItem();
			jmiIzvozi.setText("Izvozi v HTML (v mapo)");
			jmiIzvozi.setEnabled(false);
			jmiIzvozi.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					JFileChooser fc = new JFileChooser();

					//In response to a button click:
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					int returnVal = fc.showSaveDialog(Memory.this);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						export.pobrisiText();
						// The chosen directory first receives every file vseSlike lists, data.mem
						// included, then the JAR that the ARCHIVE attribute names.
						copyAllFiles(fc.getSelectedFile().getPath());
						copyJAR(fc.getSelectedFile().getPath());
						export.dodajVrstico("<APPLET CODE=eum.memory.MemoryApplet.class ARCHIVE=\"sEumMemory.jar\" WIDTH=500 HEIGHT=400>\n");
						export.dodajVrstico("<PARAM NAME=source VALUE=\"data.mem\">\n");
						// One PARAM per stored name, numbered from 0, so two names give slika0 and
						// slika1; duplicates become separate parameters.
						for(int i=0;i<imenaVsehSlik.size();i++){
							export.dodajVrstico("<PARAM NAME=slika"+Integer.toString(i)+" VALUE=\""+imenaVsehSlik.get(i)+"\">\n");
						}
						export.dodajVrstico("</APPLET>\n");
						export.Pokazi();
					}
				}
			});
		}
		return jmiIzvozi;
	}
	/**
	 * This method initializes jmiZapri	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJmiZapri() {
		if (jmiZapri == null) {
			jmiZapri = new JMenuItem();
			jmiZapri.setText("Izhod");
			jmiZapri.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					System.exit(0);
				}
			});
		}
		return jmiZapri;
	}

	/**
	 * Starts the application.
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {    
		Memory application;
		application=new Memory();
		// The constructor has already built the UI and created the temp folder, so show() only
		// makes the frame visible.
		application.show();
	}
	/**
	 * This method initializes jbtVnos	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJbtVnos() {
		if (jbtVnos == null) {
			jbtVnos = new JButton();
			jbtVnos.setPreferredSize(new Dimension(120, 20));
			jbtVnos.setText("Vnos parov");
			jbtVnos.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// okno is the MemoryVnos created in initialize with this frame, so it is set
					// once the constructor has run.
					okno.Pokazi();
				}
			});
		}
		return jbtVnos;
	}
	
	public Memory() {
		super();
		initialize();
		// clearData after initialize puts "" in every slot, so on a fresh frame the equals calls
		// in getVhodnopoljeAt, shraniPodatke and vseSlike find strings.
		clearData();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The temp folder must exist before the eum.gif copy at the end of this method.
		pripraviTempMapo();
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setJMenuBar(getJJMenuBar());
		this.setBounds(new Rectangle(0, 0, 650, 480));
		this.setPreferredSize(new Dimension(650, 410));
		this.setContentPane(getJpOzadje());
		this.setTitle("E-um - igra Spomin");
		// MemoryVnos is created with this frame only after the panels and menu are built.
		okno=new MemoryVnos(this);
		export=new HtmlExport();

		File izbranFile = new File(programskaMapa+File.separator+"eum.gif");
		File destFile = new File(tmpMapaString+File.separator+"eum.gif");
		
		try {
			copy(izbranFile,destFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getSteviloStolpcev() {
		return stStolpcev;
	}
	public int getSteviloVrstic() {
		return stVrstic;
	}
	public void pripraviTempMapo(){
		tmpMapaString=System.getProperty("java.io.tmpdir");
		//poskrbimo, da se pot konca z locilom
		if (tmpMapaString.lastIndexOf(File.separator)!=(tmpMapaString.length()-1)) {
			// Adds a missing trailing separator, so "/tmp" becomes "/tmp/" and the folder name can
			// be appended directly.
			tmpMapaString=tmpMapaString+File.separator;
		}
		
		while(true){
			// Math.random() lies in [0,1), so the product truncates to 0..239893 and the folder
			// number is 1..239894.
			int randomInt = 1 + (int) (Math.random() * 239894);
			tmpMapaString=tmpMapaString+"memo"+Integer.toString(randomInt);
			tmpMapaFile = new File(tmpMapaString);
			// The loop stops at the first path that does not exist yet; each retry appends a
			// further memo suffix to tmpMapaString as it then stands.
			if (!tmpMapaFile.exists()){
				break;
			}
		}
		tmpMapaFile.mkdir();
		tmpMapaFile.deleteOnExit();
	}
	public String getTempMapaString(){
		return tmpMapaString;
	}
	public void copy(File source, File dest)
			throws IOException {
				      FileChannel in = null, out = null;
				      // Both channels are closed in finally even when the transfer throws; if
				      // opening dest fails, the source channel is still closed because in was
				      // assigned first.
				      try {
				        in = (new FileInputStream(source)).getChannel();
				        out = (new FileOutputStream(dest)).getChannel();
				        // Copies from position 0 for the source's full size into dest, which
				        // FileOutputStream creates or truncates.
				        in.transferTo(0, in.size(), out);
				      }
				      finally {
				        if (in != null){
				        	in.close();
				          }
				        if (out != null){
				        	out.close(); 
				        }
				      }
				    }

	/**
	 * Writes each file entry of the zip under destination; any exception is printed and ends the
	 * loop, leaving entries already written in place.
	 */
	public void expandZip(String destination, String filename){
		// extracts just files (not the directory structure)

		try { 
			BufferedOutputStream dest = null;
			FileInputStream fis = new FileInputStream(filename);
			ZipInputStream zis = new ZipInputStream( new BufferedInputStream(fis));
			ZipEntry entry; 
			while((entry = zis.getNextEntry()) != null) { 
				int count;
				byte data[] = new byte[1024]; 
				if(!entry.isDirectory()){
					String destFN = destination + File.separator + 
					entry.getName(); 
					//vnosov, ki bi pisali izven ciljne mape, ne razpakiramo
					if (!new File(destFN).getCanonicalPath().startsWith(
							new File(destination).getCanonicalPath() + File.separator)) {
						// Comparing canonical paths with a separator appended means an entry named
						// "../x.gif", which resolves to the parent of destination, is skipped, and
						// so is a sibling folder whose name merely begins with the destination
						// name.
						continue;
					}
					FileOutputStream fos = new FileOutputStream(destFN); 
					dest = new BufferedOutputStream(fos, 1024); 
					// Reads the current entry in chunks of up to 1024 bytes until read returns -1
					// at its end.
					while ((count = zis.read(data, 0, 1024)) != -1) {
						dest.write(data, 0, count); 
					} 
					dest.flush();
					dest.close();
				}
			} 
			zis.close(); 
		} catch(Exception e) { 
			e.printStackTrace(); 
		} 
	}
	public int getSteviloElementov() {
		// With the fixed field values this is 4*4 = 16.
		return (stVrstic*stStolpcev);
	}
	private void mapaVZip(String filename){
		// The archive holds exactly the files vseSlike lists, each stored under its plain name
		// with no folder.
		String [] filenames=vseSlike();

		byte[] buf = new byte[1024];

		try {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(filename));

			for (int i=0; i<filenames.length; i++) {

				// Each listed file is read from the temp folder; a missing one throws
				// FileNotFoundException, which stops the archive and shows the error dialog below.
				FileInputStream in = new FileInputStream(tmpMapaString+File.separator+filenames[i]);

				// Add ZIP entry to output stream.
				out.putNextEntry(new ZipEntry(filenames[i]));

				// Transfer bytes from the file to the ZIP file
				int len;
				// read returns -1 at end of file, so the > 0 test ends the copy for that entry.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}

				// Complete the entry
				out.closeEntry();
				in.close();
			}

			// Complete the ZIP file
			out.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Shranjevanje ni uspelo:\n" + e.getMessage(), "Shrani", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Shrani podatke iz GUI v data.mem, vsak podatek v svojo vrstico:
	 * stevilo vnosov, stevilo 5, stevilo vrstic, stevilo stolpcev,
	 * nato vseh 8x2 vrednosti polja po vrsticah; prazna vrednost se zapise kot ---.
	 */
	public void shraniPodatke(){
		try {
			// The file is always written in the current temp folder, where vseSlike, mapaVZip and
			// loadDataFromFolder look for it.
			File dat=new File(tmpMapaString+File.separator+"data.mem");
			if(dat.exists())
				dat.delete();
			File outFile = new File(tmpMapaString+File.separator+"data.mem");
			FileWriter out= new FileWriter(outFile);
			// With vnosov 3 the file begins 3, 5, 4, 4 on separate lines, followed by 16 value
			// lines, 20 lines in all.
			out.write(Integer.toString(vnosov)+System.getProperty("line.separator"));
			out.write(Integer.toString(5)+System.getProperty("line.separator"));
			out.write(Integer.toString(stVrstic)+System.getProperty("line.separator"));
			out.write(Integer.toString(stStolpcev)+System.getProperty("line.separator"));
			//it is neccesary to write out the whole vhodnoPolje
			for(int r=0;r<8;r++){
				for(int c=0;c<2;c++){
					// Writing "---" for "" keeps each of the 16 value lines non-empty, so the line
					// count stays fixed.
					if(vhodnopolje[r][c].equals("")){
						out.write("---"+System.getProperty("line.separator"));
					}
					else
						out.write(vhodnopolje[r][c]+System.getProperty("line.separator"));
				}
			}
			out.close();
		}
		catch (FileNotFoundException e) {
			// Write errors are only printed; the panel reload below still runs.
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// Reloading right after writing makes the panel show the values just saved.
		jpIgra.loadDataFromFolder(tmpMapaString);
		jpIgra.RazvrstiGumbe(stVrstic,stStolpcev);
	}
	private String [] vseSlike(){
		// Slots 0 and 1 are fixed to data.mem and eum.gif. The rest take, in row order and once
		// each, the non-empty field values whose file exists in the temp folder.
		Vector filenames=new Vector();
		filenames.add("data.mem");
		filenames.add("eum.gif");
		for(int r=0;r<8;r++){
			for(int c=0;c<2;c++){
				File dat=new File(tmpMapaString+File.separator+vhodnopolje[r][c]);
				// Values "a.gif", "b.gif" and "a.gif" give data.mem, eum.gif, a.gif, b.gif; a
				// value whose file is missing from the temp folder is left out.
				if(!vhodnopolje[r][c].equals("")&&dat.exists()&&!filenames.contains(vhodnopolje[r][c])){
					filenames.add(vhodnopolje[r][c]);
				}
			}
		}
		return (String[])filenames.toArray(new String[0]);
	}	
	public int getSteviloSlik(){
		return steviloSlik;
	}
	/**
	 * Adds plus to steviloSlik rather than replacing it; a negative argument lowers the count.
	 */
	public void setSteviloSlik(int plus){
		steviloSlik+=plus;
	}
	public String getVhodnopoljeAt(int row, int col){
		// Both branches return the stored value; row must be 0..7 and col 0..1 or the array access
		// throws.
		if(vhodnopolje[row][col].equals(""))
			return "";
		else		
			return vhodnopolje[row][col];
	}
	public void setVhodnopoljeAt(String element,int row,int col){
		// Callers should store a string, "" for an empty slot, since the other methods here call
		// equals on every slot.
		vhodnopolje[row][col]=element;
	}
	public int getVnosov(){
		return this.vnosov;
	}
	public void povecajVnose(int plus){
		this.vnosov+=plus;
	}
	public void setVnose(int vnos){
		this.vnosov=vnos;
	}
	/**
	 * Resets the counters, the export name list and every slot; the temp folder and the game panel
	 * are untouched.
	 */
	public void clearData(){
		this.vnosov=0;
		steviloSlik=0;
		imenaVsehSlik.clear();
		for(int r=0;r<8;r++){
			for(int c=0;c<2;c++){
				vhodnopolje[r][c]="";
			}
		}
	}
	public void copyAllFiles(String folder){
		String [] filenames=vseSlike();
		// A file that fails to copy is printed and the loop continues with the next.
		for(int i=0;i<filenames.length;i++){
			File inFile = new File(tmpMapaString+File.separator+filenames[i]);
			File outFile = new File(folder+File.separator+filenames[i]);
			try {
				copy(inFile,outFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void copyJAR(String folder){
		// The applet JAR comes from programskaMapa, not the temp folder; if it is missing, the
		// error is printed and the export continues.
		File izbranFile = new File(programskaMapa+File.separator+"sEumMemory.jar");
		File destFile = new File(folder+File.separator+"sEumMemory.jar");
		try {
			copy(izbranFile,destFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The controls must already exist, which the constructor ensures through getJpAdmin and the
	 * menu getters.
	 */
	public void initGumbi(){
		jbtnPokazi.setEnabled(true);
		jbtnPremesaj.setEnabled(true);
		jmiIzvozi.setEnabled(true);
		jpIgra.omogociStart();
	}
	public void dodajImeSlike(String ime){
		imenaVsehSlik.add(ime);
	}
	public void izbrisiImeSlike(String ime){
		// Removes every match: i-- rechecks the index the next element shifted into, so
		// ["a","a","b"] with "a" leaves ["b"].
		for(int i=0;i<imenaVsehSlik.size();i++){
			if(((String)imenaVsehSlik.get(i)).equals(ime)){
				imenaVsehSlik.remove(i);
				i--;
			}
		}
	}
	/**
	 * Adds, in row order, the file name of each non-empty slot whose file exists in the temp
	 * folder; a name in two slots is added twice.
	 */
	private void poisciVseSlike(){
		for(int r=0;r<8;r++){
			for(int c=0;c<2;c++){
				File dat=new File(tmpMapaString+File.separator+vhodnopolje[r][c]);
				if(!vhodnopolje[r][c].equals("")&&dat.exists()){
					dodajImeSlike(dat.getName());
				}
			}
		}
	}

}
