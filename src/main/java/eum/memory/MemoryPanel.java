/*
 * Runs a pairs-matching memory game inside a Swing panel, with a column of controls on the right
 * (start, pause/resume, reset, difficulty, and counters for time, attempts and found pairs) and a
 * grid of tile buttons on the left. Labels for eight pairs are read from a data.mem file, from a
 * local folder or a URL, into vhodnopolje. premesajPare scatters the two members of each pair over
 * a 4×4 matrix of Points, so every grid index maps to a pair and member. The panel itself listens
 * to every tile and to two one-second timers, and the shared step counter moves each turn through
 * reveal, compare and re-cover. clearData leaves every control disabled, so a caller has to load
 * data, build the grid with RazvrstiGumbe and call omogociStart before Start can be used.
 */
package eum.memory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Acts as the single ActionListener for the tile buttons and both timers; the three control
 * buttons use their own anonymous listeners instead.
 */
public class MemoryPanel extends JPanel implements ActionListener{
  private static final long serialVersionUID = 1L;
  private JPanel  jDataPanel = null;
  private JPanel jGridPanel = null;
  private JButton jbStart = null;
  private JButton jbStop = null;
  private JLabel jlblCas = null;
  private JLabel jlblSkip = null;
  private JLabel jlblSkip1 = null;
  private JLabel jlblSkip11 = null;
  private JButton jbtnZnova = null;
  /**
   * Tile buttons in grid order; a button's position here equals the number in its action command.
   */
  private Vector buttons = new Vector();
  private ImageIcon icon = null;
  /**
   * Turn state: 1 waits for the first tile, 2 has the first tile open and waits for a second, 3
   * has a mismatched pair open until it is covered.
   */
  private int step = 1;
  /**
   * Folder path or URL prefix for eum.gif, data.mem and the tile images; in URL mode names are
   * appended directly, so the prefix must end with its own separator.
   */
  private String tmpMapaString;
  /**
   * Indexed [pair][member], eight rows by two; clearData fills it with "parN" placeholders and the
   * data.mem readers overwrite them.
   */
  private String[][] vhodnopolje;//za kartonček
  /**
   * One Point per grid cell, where x is the pair index and y the member (0 or 1) into vhodnopolje;
   * -1 marks a cell with no pair assigned yet.
   */
  private Point[][] matrikaSklicev;
  /**
   * Button index i is looked up at matrikaSklicev[i/matX][i%matY]; for example index 6 gives row
   * 1, column 2.
   */
  private int matX = 4;
  private int matY = 4;
  /**
   * Indices of the first and second tiles opened in the current turn.
   */
  private int gumb1;
  private int gumb2;
  /**
   * Increases only when a second, different tile is opened.
   */
  private int poskusi = 0;
  private int najdenih = 0;
  
  /**
   * Both timers deliver to this panel's actionPerformed, which tells them apart by event source.
   */
  private Timer skupenCas = new Timer(1000, this);
  private int skupneSekunde = 0;//Skupen čas
  /**
   * Started when a pair does not match; it covers the pair after tezavnost ticks.
   */
  private Timer vmesenCas = new Timer(1000, this);
  private int vmesneSekunde = 0;//Vmesen čas
  
  /**
   * Seconds a mismatched pair stays open; nastaviTezavnost sets it to 1, 3 or 5.
   */
  private int tezavnost = 3;
  /**
   * Number of pairs needed to finish a game; it also sets the number of rows in vhodnopolje.
   */
  private int vsehParov = 8;
  private JRadioButton jrbHard = null;
  private JRadioButton jrbNormalno = null;
  private JRadioButton jrbEasy = null;
  private JLabel jlblTezavnost = null;
  private JLabel jlblCasText = null;
  private JLabel jlblTekociCas = null;
  private JLabel jblPoskusiText = null;
  private JLabel jblTekociPoskusi = null;
  private JLabel jlblNajdenih = null;
  private JLabel jlblTekociPar = null;
  private JLabel skip4 = null;
  /**
   * Chooses whether tiles are shown from URLs or from local files; clearData resets it to false
   * and only loadDataFromURL sets it.
   */
  private boolean usingURL = false;
  /**
   * Consulted only in URL mode through jeSlika; names that are not listed are shown as button
   * text.
   */
  Vector slike = new Vector();//abda da se ne naložijo slike, ki niso pike
  /**
   * Read through jeOdkrit so that resume, preview and hide leave matched tiles alone.
   */
  Vector najdeni = new Vector();//indeksi gumbov z že odkritimi pari
  
  public int getMatX(){
    return matX;
  }
  
  public int getMatY(){
    return matY;
  }
  
  /**
   * This is the default constructor
   */
  public MemoryPanel() {
    // The grid stays empty until RazvrstiGumbe is called.
    super();
    initialize();
  }
  
  /**
   * This method initializes this
   */
  private void initialize() {
    // The control panel has to be built before clearData runs, because clearData uses jbStart,
    // jbStop and jbtnZnova; buttons is still empty, so the tile loop in clearData does nothing
    // here.
    this.setLayout(new BorderLayout());
    this.setBounds(new Rectangle(0, 0, 520, 400));
    this.setBackground(new Color(254,253,237));
    this.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    this.add(getJDataPanel(), BorderLayout.EAST);
    this.add(getJGridPanel(), BorderLayout.WEST);
    this.clearData();
  }
  
  /**
   * This method initializes jDataPanel	
   * 	
   * @return javax.swing.JPanel	
   */    
  private JPanel getJDataPanel() {
    // Builds the control column once. In a 100-pixel FlowLayout panel two 90-pixel components
    // cannot share a row, so the components stack vertically, and the blank labels act as vertical
    // spacers.
    if (jDataPanel == null) {
      skip4 = new JLabel();
      skip4.setText("");
      skip4.setPreferredSize(new Dimension(50, 5));
      jlblTekociPar = new JLabel();
      jlblTekociPar.setText("0");
      jlblTekociPar.setHorizontalAlignment(SwingConstants.CENTER);
      jlblTekociPar.setHorizontalTextPosition(SwingConstants.CENTER);
      jlblTekociPar.setToolTipText("Število odkritih parov");
      jlblTekociPar.setPreferredSize(new Dimension(90, 16));
      jlblNajdenih = new JLabel();
      jlblNajdenih.setText("Odkritih parov");
      jlblNajdenih.setHorizontalAlignment(SwingConstants.CENTER);
      jlblNajdenih.setHorizontalTextPosition(SwingConstants.CENTER);
      jlblNajdenih.setPreferredSize(new Dimension(90, 16));
      jlblNajdenih.setOpaque(true);
      jlblNajdenih.setBackground(new Color(238, 238, 238));
      jblTekociPoskusi = new JLabel();
      jblTekociPoskusi.setText("0");
      jblTekociPoskusi.setHorizontalAlignment(SwingConstants.CENTER);
      jblTekociPoskusi.setHorizontalTextPosition(SwingConstants.CENTER);
      jblTekociPoskusi.setToolTipText("Skupno število poskusov");
      jblTekociPoskusi.setPreferredSize(new Dimension(90, 16));
      jblPoskusiText = new JLabel();
      jblPoskusiText.setText("Poskusov");
      jblPoskusiText.setOpaque(true);
      jblPoskusiText.setHorizontalTextPosition(SwingConstants.CENTER);
      jblPoskusiText.setPreferredSize(new Dimension(90, 16));
      jblPoskusiText.setBackground(new Color(238, 238, 238));
      jblPoskusiText.setHorizontalAlignment(SwingConstants.CENTER);
      jlblTekociCas = new JLabel();
      jlblTekociCas.setText("0s");
      jlblTekociCas.setVerticalTextPosition(SwingConstants.TOP);
      jlblTekociCas.setVerticalAlignment(SwingConstants.TOP);
      jlblTekociCas.setHorizontalAlignment(SwingConstants.CENTER);
      jlblTekociCas.setToolTipText("Skupno porabljen čas pri tej igri");
      jlblTekociCas.setPreferredSize(new Dimension(90, 18));
      jlblCasText = new JLabel();
      jlblCasText.setText("Čas");
      jlblCasText.setVerticalTextPosition(SwingConstants.BOTTOM);
      jlblCasText.setHorizontalAlignment(SwingConstants.CENTER);
      jlblCasText.setHorizontalTextPosition(SwingConstants.CENTER);
      jlblCasText.setVerticalAlignment(SwingConstants.BOTTOM);
      jlblCasText.setOpaque(true);
      jlblCasText.setBackground(new Color(238, 238, 238));
      jlblCasText.setPreferredSize(new Dimension(90, 16));
      jlblTezavnost = new JLabel();
      jlblTezavnost.setText("Težavnost");
      jlblTezavnost.setToolTipText("Spreminjanje težavnosti je mogoče samo na začetku igre");
      jlblTezavnost.setHorizontalAlignment(SwingConstants.CENTER);
      jlblTezavnost.setPreferredSize(new Dimension(90, 16));
      jlblTezavnost.setOpaque(true);
      jlblTezavnost.setBackground(new Color(238, 238, 238));
      jlblSkip11 = new JLabel();
      jlblSkip11.setEnabled(false);
      jlblSkip11.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
      jlblSkip11.setText(" ");
      jlblSkip11.setPreferredSize(new Dimension(50, 35));
      jlblSkip1 = new JLabel();
      jlblSkip1.setEnabled(false);
      jlblSkip1.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
      jlblSkip1.setText(" ");
      jlblSkip1.setPreferredSize(new Dimension(50, 5));
      jlblSkip = new JLabel();
      jlblSkip.setText(" ");
      jlblSkip.setEnabled(false);
      jlblSkip.setPreferredSize(new Dimension(50, 5));
      jlblSkip.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
      jlblCas = new JLabel();
      jlblCas.setText("");
      jlblCas.setHorizontalAlignment(SwingConstants.RIGHT);
      jlblCas.setVerticalTextPosition(SwingConstants.CENTER);
      jlblCas.setVerticalAlignment(SwingConstants.BOTTOM);
      jlblCas.setEnabled(false);
      jlblCas.setPreferredSize(new Dimension(90, 5));
      jDataPanel = new JPanel();
      jDataPanel.setLayout(new FlowLayout());
      jDataPanel.setPreferredSize(new Dimension(100, 100));
      jDataPanel.setBackground(new Color(254,253,237));
      jDataPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
      jDataPanel.add(getJbStart(), null);
      jDataPanel.add(getJbStop(), null);
      jDataPanel.add(jlblCas,null);
      jDataPanel.add(jlblCasText, null);
      jDataPanel.add(jlblTekociCas, null);
      jDataPanel.add(jlblSkip, null);
      jDataPanel.add(jblPoskusiText, null);
      jDataPanel.add(jblTekociPoskusi, null);
      jDataPanel.add(jlblSkip1, null);
      jDataPanel.add(jlblNajdenih, null);
      jDataPanel.add(jlblTekociPar, null);
      jDataPanel.add(skip4, null);
      jDataPanel.add(jlblTezavnost, null);
      // The group makes the three difficulty choices mutually exclusive.
      ButtonGroup groupTezavnost = new ButtonGroup();
      groupTezavnost.add(getJrbHard());
      groupTezavnost.add(getJrbNormalno());
      groupTezavnost.add(getJrbEasy());
      jDataPanel.add(getJrbHard(), null);
      jDataPanel.add(getJrbNormalno(), null);
      jDataPanel.add(getJrbEasy(), null);
      jDataPanel.add(jlblSkip11, null);
      jDataPanel.add(getJbtnZnova(), null);
    }
    return jDataPanel;
  }
  
  /**
   * This method initializes jGridPanel	
   * 	
   * @return javax.swing.JPanel	
   */    
  private JPanel getJGridPanel() {
    if (jGridPanel == null) {
      // Placeholder 3×3 layout; RazvrstiGumbe replaces it with the real grid size.
      GridLayout gridLayout = new GridLayout();
      gridLayout.setRows(3);
      gridLayout.setColumns(3);
      jGridPanel = new JPanel();
      jGridPanel.setLayout(gridLayout);
      jGridPanel.setPreferredSize(new Dimension(400, 100));
      jGridPanel.setBackground(new Color(254,253,237));
      jGridPanel.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    }
    return jGridPanel;
  }
  
  /**
   * This method initializes jbStart	
   * 	
   * @return javax.swing.JButton	
   */    
  private JButton getJbStart() {
    // Start resets the counters, reads the difficulty, reshuffles the pairs so that each game gets
    // a new layout, restarts the total timer, and covers and enables every tile.
    if (jbStart == null) {
      jbStart = new JButton();
      jbStart.setText("Začni");
      jbStart.setToolTipText("Začne z igro E-um Memory");
      jbStart.setPreferredSize(new Dimension(90, 20));
      jbStart.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(java.awt.event.ActionEvent e) {
          skupneSekunde = 0;
          jbStart.setEnabled(false);
          jbStop.setEnabled(true);
          jlblTekociCas.setText(Integer.toString(skupneSekunde)+" s");
          najdeni.clear();
          nastaviTezavnost();
          premesajPare();
          skupenCas.restart();
          poskusi = 0;
          jblTekociPoskusi.setText(Integer.toString(poskusi));
          najdenih = 0;
          jlblTekociPar.setText(Integer.toString(najdenih));
          // Covers every tile, including pairs left open from a finished game, since najdeni was
          // just cleared.
          for(int i = 0; i<buttons.size(); i++){
            getButton(i).setIcon(icon);
            getButton(i).setDisabledIcon(null);
            getButton(i).setText("");
            getButton(i).setEnabled(true);
          }
        }
      });
    }
    return jbStart;
  }
  
  /**
   * This method initializes jbStop	
   * 	
   * @return javax.swing.JButton	
   */    
  private JButton getJbStop() {
    // Stop works as a toggle keyed on its own label: "Ustavi" pauses the game and "Nadaljuj"
    // resumes it.
    if (jbStop == null) {
      jbStop = new JButton();
      jbStop.setPreferredSize(new Dimension(90, 20));
      jbStop.setToolTipText("Ustavi trenutno igro");
      jbStop.setText("Ustavi");
      jbStop.setEnabled(false);
      jbStop.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(java.awt.event.ActionEvent e) { 
          if(jbStop.getText().equals("Ustavi")){
            jbStop.setText("Nadaljuj");
            jbStop.setToolTipText("Nadaljuje trenutno igro");
            skupenCas.stop();
            // Disabling every tile blocks clicks while paused; tiles that were open stay visible.
            for(int i = 0; i<buttons.size(); i++){
              getButton(i).setEnabled(false);
            }
          }
          else{
            skupenCas.start();
            // Difficulty is read again on resume, so a radio choice made during the pause takes
            // effect from here on.
            nastaviTezavnost();
            jbStop.setText("Ustavi");
            jbStop.setToolTipText("Ustavi trenutno igro");
            for(int i = 0; i<buttons.size(); i++){
              // Only tiles that are not already matched are enabled again; found pairs stay
              // disabled.
              if(!jeOdkrit(Integer.valueOf(getButton(i).getActionCommand())))
              {
                getButton(i).setEnabled(true);
              }
            }                
          }
        }
      });
    }
    return jbStop;
  }
  
  /**
   * This method initializes jbtnZnova	
   * 	
   * @return javax.swing.JButton	
   */    
  private JButton getJbtnZnova() {
    // Ponovno returns the panel to its state before Start: tiles covered and disabled, timers
    // stopped, counters zeroed and Start enabled again; the reshuffle happens on the next Start.
    if (jbtnZnova == null) {
      jbtnZnova = new JButton();
      jbtnZnova.setPreferredSize(new Dimension(90, 20));
      jbtnZnova.setToolTipText("Premešaj ploščice in začni z novo igro");
      jbtnZnova.setText("Ponovno");
      jbtnZnova.addActionListener(new java.awt.event.ActionListener() { 
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Runs while najdeni still holds the old matches, so it covers only unmatched tiles; the
          // loop below then covers the rest.
          skrijGumbe();
          skupenCas.stop();
          vmesenCas.stop();
          step = 1;
          najdeni.clear();
          jbStart.setEnabled(true);
          jbStop.setEnabled(false);
          jbStop.setText("Ustavi");
          skupneSekunde = 0;
          jlblTekociCas.setText(Integer.toString(skupneSekunde)+" s");
          poskusi = 0;
          jblTekociPoskusi.setText(Integer.toString(poskusi));
          najdenih = 0;
          jlblTekociPar.setText(Integer.toString(najdenih));
          for(int i = 0; i<buttons.size(); i++){
            getButton(i).setIcon(icon);
            getButton(i).setDisabledIcon(null);
            getButton(i).setText("");
            getButton(i).setEnabled(false);
          }
        }
      });
    }
    return jbtnZnova;
  }
  
  /**
   * Discards the current tiles and builds aVrstice×aStolpci new ones, each disabled and showing
   * whatever cover icon is loaded at this moment, with its index as action command (a 4×4 grid
   * gives "0" to "15"). step goes back to 1 because any open pair would refer to buttons that no
   * longer exist.
   */
  public void RazvrstiGumbe(int aVrstice, int aStolpci){
    
    GridLayout gridLayout = new GridLayout();
    gridLayout.setRows(aVrstice);
    gridLayout.setColumns(aStolpci);
    
    jGridPanel.removeAll();
    jGridPanel.setLayout(gridLayout);
    
    step = 1;
    this.buttons.clear();
    
    for(int i = 0; i<(aVrstice*aStolpci); i++)
    {
      JButton button = new JButton(icon);
      button.setName("button" + i);
      button.setMargin(new Insets(2,2,2,2));
      button.setEnabled(false);
      button.setContentAreaFilled(false);
      button.setFocusPainted(false);
      button.setActionCommand(String.valueOf(i));
      button.setBackground(Color.white);
      button.addActionListener(this);
      button.setFont(new Font("sansserif", Font.BOLD, 14));
      
      jGridPanel.add(button);
      buttons.add(button);	
    }
    // Relays out the panel so the newly added buttons appear.
    jGridPanel.validate();	
  }
  
  /**
   * Counterpart to clearData, which leaves both buttons disabled; it is meant to be called once
   * data and grid are ready.
   */
  public void omogociStart() {
    this.jbStart.setEnabled(true);
    this.jbtnZnova.setEnabled(true);
  }
  
  private JButton getButton(int i){
    return ((JButton)buttons.get(i));
  }
  
  /**
   * Timer events are matched by source first, so any other event is treated as a tile click whose
   * action command must parse as a button index.
   */
  public void actionPerformed(java.awt.event.ActionEvent e){
    if (e.getSource() == skupenCas)
    {
      skupneSekunde++;
      jlblTekociCas.setText(Integer.toString(skupneSekunde)+"s");
    }
    else if (e.getSource() == vmesenCas)
    {
      vmesneSekunde++;
      // The pair is covered on the tick that reaches tezavnost; on the normal level (3) that is
      // about three seconds after the mismatch.
      if (vmesneSekunde >= tezavnost)
      {
        // Clearing the disabled icon and text together with the icon brings the tile fully back to
        // its covered look.
        getButton(gumb1).setIcon(icon);
        getButton(gumb1).setDisabledIcon(null);
        getButton(gumb1).setText("");
        getButton(gumb2).setIcon(icon);
        getButton(gumb2).setDisabledIcon(null);
        getButton(gumb2).setText("");
        vmesenCas.stop();
        gumb1 = 0;
        gumb2 = 0;
        step = 1;
      }
    }
    else
    {
      // Tile index comes from the action command that RazvrstiGumbe assigned.
      JButton gumb = getButton(Integer.parseInt(e.getActionCommand()));
      if(gumb != null){
        int row1;
        int row2;
        switch (step) {
          // First click of a turn: reveal the tile and remember its index.
          case 1: 
            showGumb(gumb);
            gumb1 = Integer.parseInt(gumb.getActionCommand());
            step++;
            break;
          case 2: 
            gumb2 = Integer.parseInt(gumb.getActionCommand());
            // Clicking the already open tile again is ignored, and step stays at 2.
            if (gumb1 != gumb2)
            {
              showGumb(gumb);
              step++;
              poskusi++;
              jblTekociPoskusi.setText(Integer.toString(poskusi));
              // Tiles match when their Points share the pair index x; the member y is ignored, so
              // Points (3,0) and (3,1) match.
              row1 = matrikaSklicev[gumb1/matX][gumb1%matY].x;
              row2 = matrikaSklicev[gumb2/matX][gumb2%matY].x;
              if (row1 == row2)
              {
                // A matched pair is disabled but keeps showing its images, because showGumb also
                // set the disabled icon.
                step = 1;
                getButton(gumb1).setEnabled(false);
                getButton(gumb2).setEnabled(false);
                najdenih++;
                jlblTekociPar.setText(Integer.toString(najdenih));
                najdeni.add(Integer.valueOf(gumb1));
                najdeni.add(Integer.valueOf(gumb2));
                // When all eight pairs are found, the clock stops and Stop is disabled; Start
                // stays disabled until Ponovno.
                if (najdenih==vsehParov){
                  skupenCas.stop();
                  jbStop.setEnabled(false);
                }
              }
              else//par se ne ujema, ploščici se zapreta po izteku časa
              {
                // The timer is restarted and its tick counter zeroed, so each mismatch gets the
                // full delay.
                vmesenCas.restart();
                vmesneSekunde = 0;
              }
            }
            break;
          // A click while a mismatched pair is open covers the pair at once; the clicked tile is
          // not revealed by this click.
          case 3:
            getButton(gumb1).setIcon(icon);
            getButton(gumb1).setDisabledIcon(null);
            getButton(gumb1).setText("");
            getButton(gumb2).setIcon(icon);
            getButton(gumb2).setDisabledIcon(null);
            getButton(gumb2).setText("");
            vmesenCas.stop();
            gumb1 = 0;
            gumb2 = 0;
            step = 1;
            break;
        }
      }
    }
  }
  
  /**
   * Resolves the chain index → matrix cell → Point → label in vhodnopolje, then shows the label
   * either as an image or as plain text.
   */
  private void showGumb(JButton gumb){
    int gumbNumber = Integer.parseInt(gumb.getActionCommand());
    int row = gumbNumber/matX;
    int col = gumbNumber%matY;
    Point pozicija = matrikaSklicev[row][col];
    String name = vhodnopolje[pozicija.x][pozicija.y];
    // In URL mode, only names registered through dodajSliko are loaded as images; nothing is
    // checked over the network first.
    if (usingURL)
    {
      if(!jeSlika(name))
      {
        gumb.setIcon(null);
        gumb.setDisabledIcon(null);
        gumb.setText(name);
      }
      else
      {
        ImageIcon ikona = loadImageURL(tmpMapaString + name);
        gumb.setIcon(ikona);
        gumb.setDisabledIcon(ikona);
      }
    }
    else
    {
      // In file mode, whether the file exists decides between showing an image and showing the
      // name as text.
      File dat = new File(tmpMapaString + File.separator + name);
      if (dat.exists())
      {
        // Setting the disabled icon as well keeps a matched, disabled tile in full colour; without
        // it Swing would paint a greyed version of the icon.
        gumb.setIcon(loadImage(dat.getPath()));
        gumb.setDisabledIcon(loadImage(dat.getPath()));
      }
      else
      {
        gumb.setIcon(null);
        gumb.setDisabledIcon(null);
        gumb.setText(name);
      }
    }
  }
  
  
  /**
   * Reveals every unmatched tile without changing step or enabled state; skrijGumbe undoes this.
   */
  public void prikaziGumbe(){
    for (int i = 0; i < buttons.size(); i++)
    {
      if (!jeOdkrit(Integer.valueOf(getButton(i).getActionCommand()))) 
      {
        JButton gumb = getButton(i);
        //pridobitev pozicije pripadajocega ikona
        int gumbNumber = Integer.parseInt(gumb.getActionCommand());
        int row = gumbNumber/matX;
        int col = gumbNumber%matY;
        Point pozicija = matrikaSklicev[row][col];
        // Unlike showGumb, the disabled icon is cleared here, so tiles that are disabled show
        // Swing's greyed version of the image.
        gumb.setDisabledIcon(null);
        // A cell still marked -1 has no pair, and shows "---" instead of a label.
        if (pozicija.getX() != -1)
        {//polje obstaja
          String name = vhodnopolje[pozicija.x][pozicija.y];
          if (usingURL)
          {
            if(!jeSlika(name))
            {
              gumb.setIcon(null);
              gumb.setText(name);
            }
            else
            {
              ImageIcon ikona = loadImageURL(tmpMapaString + name);
              gumb.setIcon(ikona);
            }
          }
          else
          {
            File dat = new File(tmpMapaString + File.separator + name);
            if (dat.exists())
            {
              gumb.setIcon(loadImage(dat.getPath()));
            }
            else
            {
              gumb.setIcon(null);
              gumb.setText(name);
            }
          }
        }
        else
        {//polje ne obstaja
          gumb.setText("---");
        }
      }
    }
  }
  
  /**
   * Covers every unmatched tile; matched pairs stay open.
   */
  public void skrijGumbe()
  {
    for (int i = 0; i < buttons.size(); i++)
    {
      if (!jeOdkrit(Integer.valueOf(getButton(i).getActionCommand()))) 
      {
        JButton gumb = getButton(i);
        gumb.setIcon(icon);
        gumb.setDisabledIcon(null);
        gumb.setText("");
      }
    }
  }
  
  /**
   * Loads the cover icon and labels from a local folder and shuffles the pairs. It depends on
   * clearData having allocated vhodnopolje and reset usingURL to false.
   */
  public void loadDataFromFolder(String folder)
  {
    tmpMapaString = folder;
    
    icon = loadImage(folder + File.separator + "eum.gif");
    preberiPodatke(folder + File.separator + "data.mem");
    this.premesajPare();
  }
  
  /**
   * Naloži ikono in podatke iz spletnega direktorija
   * 
   * @param folder spletni direktorij s slikami in datoteko data.mem
   * @param ausingURL ali se slike nalagajo preko URL
   */
  public void loadDataFromURL(String folder, boolean ausingURL)
  {
    // The folder is used as a plain prefix for "eum.gif" and "data.mem", so it must already end
    // with a path separator; it is also printed to standard output.
    usingURL = ausingURL;
    tmpMapaString = folder;
    System.out.println(folder);
    
    icon = loadImageURL(folder + "eum.gif");
    preberiPodatkeURL(folder + "data.mem");
    
    premesajPare();
  }
  
  /**
   * Metoda prebere datoteko istega direktorija kjer so slike, ki predstavljajo
   * eum mozaik. Prve štiri vrstice preskoči, naslednjih 16 vrstic vsebuje
   * imena ploščic za 8 parov.
   * 
   * @param filename pot do datoteke
   */
  
  private void preberiPodatke(String filename) {
    // If the file is missing, nothing happens and the placeholders from clearData remain.
    File dat = new File(filename);
    if (dat.exists())
    {
      try {
        
        BufferedReader in = new BufferedReader(new FileReader(filename));
        String str;
        int stevec = 0;
        int row = 0;
        int col = 0;
        while ((str = in.readLine()) != null) {
          if (stevec>3 && stevec < 20)
          {
            if ((!str.equals("---")) && (!str.equals("")))
            {
              vhodnopolje[row][col] = str;
            }
            else
            {
              // A "---" or blank line gets the placeholder "parN", so a partly empty pair shows
              // the same text on both tiles.
              vhodnopolje[row][col] = "par" + row;
            }
            // col alternates between 0 and 1 and row advances after each second column; line index
            // 4 goes to [0][0], 5 to [0][1], 6 to [1][0] and 19 to [7][1].
            if (col%2 == 1)
            {
              col = 0;
              row++;
            }
            else
              col++;
          }
          stevec++; 
        }
        in.close();
      } 
      catch (IOException e) {
        System.out.println("memo.dat ne obstaja");
        e.printStackTrace();
      }
    }
  }
  
  /**
   * metoda prebere podatke iz splettne datoteke
   */
  private void preberiPodatkeURL(String filename) {
    // Parses a data.mem read over a URL stream in the same way as preberiPodatke, but with no
    // existence check; an IOException is printed, and any rows already read are kept.
    try {
      URL fileURL = new URL(filename);
      InputStream inURL = fileURL.openStream();
      BufferedReader in = new BufferedReader(new InputStreamReader(inURL));
      String str;
      int stevec = 0;
      int row = 0;
      int col = 0;
      while ((str = in.readLine()) != null) {
        if (stevec>3 && stevec < 20)
        {
          if ((!str.equals("---")) && (!str.equals("")))
          {
            vhodnopolje[row][col] = str;
          }
          else
          {
            vhodnopolje[row][col] = "par" + row;
          }
          if (col%2 == 1)
          {
            col = 0;
            row++;
          }
          else
            col++;
        }
        stevec++; 
      }
      in.close();
    } 
    catch (IOException e) {
      System.out.println("memo.dat ne obstaja");
      e.printStackTrace();
    }
  }
  
  /**
   * Places both members of each of the eight pairs by rejection sampling: it draws random cells
   * until it finds a free one. The loop always ends because 16 placements fill exactly 16 cells,
   * but later placements usually need more tries.
   */
  public void premesajPare(){
    int stolpec;
    int vrstica;
    izbrisiMatrikoSklicev();
    for (int i=0; i<vsehParov; i++)
    {
      for (int j=0; j<2; j++)
      {
        do
        {
          // Gives a value from 1 to 50000 reduced to 0 to 15; for example 37 becomes 5, which maps
          // to cell [1][1].
          int random = (int)(1+Math.random()*50000);
          random %= 16;
          stolpec = random/matX;
          vrstica = random % matY;
        }while(matrikaSklicev [stolpec][vrstica].x != -1);
        // The cell now points at pair i, member j.
        matrikaSklicev [stolpec][vrstica].setLocation(i, j);
      }
    }
  }
  
  /**
   * Inicializacija nove vnosne matrike
   */
  private void izbrisiMatrikoSklicev(){
    // Each cell gets its own Point, so setLocation in premesajPare changes one cell only; -1 marks
    // the cell as free.
    matrikaSklicev = new Point[matX][matY];
    for (int i=0; i<matX; i++){
      for(int j=0; j<matY; j++){
        matrikaSklicev[i][j] = new Point(-1,-1);
      }
    }
  }
  
  /**
   * Scales an image so that its larger side is at most 90 pixels, passing -1 to getScaledInstance
   * to keep the aspect ratio. For example, 180×120 becomes 90×60 and 60×200 becomes 27×90; square
   * images are handled by the height branch.
   */
  public ImageIcon loadImage(String path) {
    ImageIcon thumbnail = null;
    
    if(path == "") { return thumbnail;}
    
    ImageIcon tmpIcon =  new ImageIcon(path);
    
    if (tmpIcon != null) {
      if (tmpIcon.getIconHeight() < tmpIcon.getIconWidth()) {
        if (tmpIcon.getIconWidth() > 90) {
          thumbnail = new ImageIcon(tmpIcon.getImage().getScaledInstance(90, -1, Image.SCALE_DEFAULT));//omejitev
        } else {
          thumbnail = tmpIcon;
        }
      } else {
        if (tmpIcon.getIconHeight() > 90) {
          thumbnail = new ImageIcon(tmpIcon.getImage().getScaledInstance(-1, 90, Image.SCALE_DEFAULT));
        } else {
          thumbnail = tmpIcon;
        }
      }
    } else {
      System.out.println("Slika ne obstaja");
    }
    
    return thumbnail;
  }
  
  /**
   * Metoda loadImageURL nalaga sliko iz spletne datoteke, ki ima URL <path>
   * Ni potrebno nastavljati lokalnega direktorija
   * 
   * Metoda vrne ikono, ki ima najvecjo velikost 90
   * */
  public ImageIcon loadImageURL(String path) {
    // Uses the same scaling as loadImage for an image fetched by URL; a malformed URL is only
    // printed.
    ImageIcon thumbnail = null;
    
    if(path == "") { return thumbnail;}
    URL imgURL = null;
    
    try
    {
      imgURL = new URL(path);
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    
    ImageIcon tmpIcon =  new ImageIcon(imgURL);
    
    if (tmpIcon != null) {
      if (tmpIcon.getIconHeight() < tmpIcon.getIconWidth()) {
        if (tmpIcon.getIconWidth() > 90) {
          thumbnail = new ImageIcon(tmpIcon.getImage().getScaledInstance(90, -1, Image.SCALE_DEFAULT));//omejitev
        } else {
          thumbnail = tmpIcon;
        }
      } else {
        if (tmpIcon.getIconHeight() > 90) {
          thumbnail = new ImageIcon(tmpIcon.getImage().getScaledInstance(-1, 90, Image.SCALE_DEFAULT));
        } else {
          thumbnail = tmpIcon;
        }
      }
    } else {
      System.out.println("Slika ne obstaja");
    }
    
    return thumbnail;
  }
  
  /**
   * Stops both timers, disables every control and tile, and reallocates vhodnopolje with "parN"
   * placeholders. It must therefore run before data is loaded. It also clears slike, so image
   * names have to be registered after it.
   */
  public void clearData(){
    skupenCas.stop();
    vmesenCas.stop();
    vhodnopolje = new String[vsehParov][2];
    
    for(int i = 0; i<buttons.size(); i++){
      getButton(i).setEnabled(false);
      getButton(i).setIcon(icon);
      getButton(i).setDisabledIcon(null);
      getButton(i).setText("");
    }
    jbStart.setEnabled(false);
    jbStop.setEnabled(false);
    jbtnZnova.setEnabled(false);
    slike.clear();
    najdeni.clear();
    step = 1;
    
    usingURL = false;
    
    //clear data data.mem
    for(int r = 0; r<vsehParov; r++){
      for (int c=0; c<2; c++){
        vhodnopolje[r][c] = "par" + r;
      }
    }
  }
  
  /**
   * Hard level: nastaviTezavnost maps it to 1 second.
   */
  private JRadioButton getJrbHard() {
    if (jrbHard == null) {
      jrbHard = new JRadioButton();
      jrbHard.setText("Zahtevno");
      jrbHard.setBackground(new Color(254, 253, 234));
      jrbHard.setToolTipText("Ploščici se zapreta po 1 sekundi");
      jrbHard.setPreferredSize(new Dimension(90, 20));
    }
    return jrbHard;
  }
  
  /**
   * Normal level is selected by default and maps to 3 seconds.
   */
  private JRadioButton getJrbNormalno() {
    if (jrbNormalno == null) {
      jrbNormalno = new JRadioButton();
      jrbNormalno.setText("Običajno");
      jrbNormalno.setPreferredSize(new Dimension(90, 20));
      jrbNormalno.setBackground(new Color(254, 253, 234));
      jrbNormalno.setToolTipText("Ploščici se zapreta po 3 sekundah");
      jrbNormalno.setSelected(true);
    }
    return jrbNormalno;
  }
  
  /**
   * Easy level is the fallback in nastaviTezavnost, at 5 seconds.
   */
  private JRadioButton getJrbEasy() {
    if (jrbEasy == null) {
      jrbEasy = new JRadioButton();
      jrbEasy.setText("Enostavno");
      jrbEasy.setPreferredSize(new Dimension(90, 20));
      jrbEasy.setToolTipText("Ploščici se zapreta po 5 sekundah");
      jrbEasy.setBackground(new Color(254, 253, 234));
    }
    return jrbEasy;
  }
  
  /**
   * Any state other than Hard or Normal being selected falls through to 5.
   */
  private void nastaviTezavnost() {
    if (jrbHard.isSelected())
      tezavnost = 1;
    else if (jrbNormalno.isSelected())
      tezavnost = 3;
    else
      tezavnost = 5;
  }
  
  /**
   * Empties the list of image names used in URL mode.
   */
  public void izbrisiSlike(){
    slike.clear();
  }
  
  /**
   * Registers a tile name as an image, so that URL mode loads it rather than showing text.
   */
  public void dodajSliko(String slika){
    slike.add(slika);
  }
  
  /**
   * Linear search by equals through the registered image names.
   */
  private boolean jeSlika(String slika){
    for (int i=0; i<slike.size(); i++){
      if(((String)slike.get(i)).equals(slika)){
        return true;
      }
    }
    return false;
  }
  
  /**
   * Linear search of matched tile indices; Integer.equals compares by value, so a freshly parsed
   * action command matches a stored index.
   */
  private boolean jeOdkrit(Integer gumb){
    for (int i=0; i<najdeni.size(); i++) {
      if (((Integer)najdeni.get(i)).equals(gumb)) {
        return true;
      }
    }
    return false;
  }
}
