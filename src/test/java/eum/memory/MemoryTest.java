/*
 * Drives the Memory editor window as a user would, through Pomocnik's event-thread helpers. The
 * tests cover entering pairs in the Vnos parov window, choosing pictures, playing with a pause and
 * in the timed Zahtevno mode, shuffling, saving and opening .emm archives, starting a new game and
 * exporting to HTML. programskaMapa runs once before any test and prepares the program folder that
 * the system property names; the startup and export tests compare their copies against that
 * folder's files. Results are read from the temporary folder Memory reports, from its
 * getVhodnopoljeAt cells and from the tile buttons. Every window is disposed after each test.
 */
package eum.memory;

import static eum.memory.Pomocnik.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class MemoryTest {

	static File program;

	@BeforeClass
	public static void programskaMapa() throws Exception {
		program = mapa();
		Files.copy(new File("src/main/program/eum.gif").toPath(), new File(program, "eum.gif").toPath());
		// Only the bytes matter here, because the export test expects this file to be copied
		// unchanged.
		Files.write(new File(program, "sEumMemory.jar").toPath(), new byte[] { 'P', 'K', 3, 4 });
		// It is set before any test builds a Memory, so every Memory the tests create sees this
		// folder.
		System.setProperty("eum.memory.mapa", program.getPath());
	}

	@After
	public void zapri() throws Exception {
		na(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	Memory memory() throws Exception {
		// The frame is built on the event thread, and the one-element array carries it out of the
		// lambda.
		Memory[] m = new Memory[1];
		na(() -> m[0] = new Memory());
		return m[0];
	}

	MemoryVnos vnos(Memory m) throws Exception {
		// Returns the showing MemoryVnos, or null if the button opened none.
		klikni(gumb(m.getContentPane(), "Vnos parov"));
		return okno(MemoryVnos.class);
	}

	AbstractButton meni(Memory m, String tekst) {
		// The search runs in the first menu's popup, because the items are children of the popup
		// and not of the menu bar; this finds them even while the menu is closed.
		return gumb(m.getJMenuBar().getMenu(0).getPopupMenu(), tekst);
	}

	/** Enters texts and pictures (files) in "Vnos parov", then presses "Končaj". */
	void vnesi(Memory m, Object... elementi) throws Exception {
		// Each element fills the next empty cell, across a row before moving to the next, so 16
		// elements fill all 8 pairs. A File goes through the chooser, which puts its name in the
		// field before Dodaj is pressed.
		MemoryVnos vnos = vnos(m);
		for (Object e : elementi) {
			if (e instanceof File) {
				izberi(gumb(vnos, "Izberi sliko"), (File) e);
			} else {
				na(() -> vnos.jtfVnos.setText((String) e));
			}
			klikni(gumb(vnos, "Dodaj / Spremeni"));
		}
		klikni(gumb(vnos, "Končaj"));
	}

	static Object[] besedila(int od) {
		// Gives the 16 - od texts from b<od> to b15, which complete a list that already holds od
		// elements; for example, besedila(2) gives the 14 texts b2 to b15.
		Object[] b = new Object[16 - od];
		for (int i = 0; i < b.length; i++) {
			b[i] = "b" + (od + i);
		}
		return b;
	}

	static Object[] z(Object prvi, Object drugi, Object[] ostali) {
		// Puts two elements before the rest, so z(a, "a", z(b, "b", besedila(4))) makes 16: a,
		// "a", b, "b", then b4 to b15.
		Object[] vsi = new Object[ostali.length + 2];
		vsi[0] = prvi;
		vsi[1] = drugi;
		System.arraycopy(ostali, 0, vsi, 2, ostali.length);
		return vsi;
	}

	void izberiCelico(JTable t, int vrstica, int stolpec) throws Exception {
		na(() -> {
			// The cell is selected first, so that the click event, which is what loads a cell into
			// the field in these tests, finds it already chosen.
			t.changeSelection(vrstica, stolpec, false, false);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
	}

	/** Turns tiles two by two from the first until a pair does not match; returns its first tile. */
	int odpriNeujemajociPar(Memory m) throws Exception {
		// Starting at -2 makes the first turn open tiles 0 and 1. A matched pair stays disabled,
		// so the loop moves on by two until tile a is still enabled after its turn. For example,
		// if 0-1 match and 2-3 do not, it returns 2 and leaves that pair open.
		int a = -2;
		do {
			a += 2;
			klikni(ploscica(m.getContentPane(), a));
			klikni(ploscica(m.getContentPane(), a + 1));
		} while (!ploscica(m.getContentPane(), a).isEnabled());
		return a;
	}

	void vsePokazane(Memory m, Icon hrbet) {
		// obraz gives null only for the back icon, so this checks that every tile shows its face.
		for (int i = 0; i < 16; i++) {
			assertNotNull(obraz(ploscica(m.getContentPane(), i), hrbet));
		}
	}

	@Test
	public void zagonOdpreOknoInKopiraHrbetKartic() throws Exception {
		na(() -> {
			try {
				// EumMemory is in the unnamed package, which cannot be imported, so it is reached
				// by reflection. The cast to Object passes the empty array as the single String[]
				// argument rather than as the varargs array.
				Class.forName("EumMemory").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		Memory m = okno(Memory.class);
		assertEquals("E-um - igra Spomin", m.getTitle());
		assertEquals("Datoteka", m.getJMenuBar().getMenu(0).getText());
		assertNotNull(najdi(m.getContentPane(), k -> k instanceof MemoryPanel));
		// The copy in the temporary folder must equal the program folder's eum.gif byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(program, "eum.gif").toPath()),
				Files.readAllBytes(new File(m.getTempMapaString(), "eum.gif").toPath()));
	}

	@Test
	public void vnosBesedilPolniPrvaPraznaMestaInPremika() throws Exception {
		Memory m = memory();
		MemoryVnos vnos = vnos(m);
		JTable t = (JTable) najdi(vnos.getContentPane(), k -> k instanceof JTable);
		// Cells cannot be edited in place, so text reaches them only through the field.
		assertFalse(t.isCellEditable(0, 0));
		na(() -> vnos.jtfVnos.setText("pes"));
		na(() -> {
			// Enter is handed straight to the field's key listeners, so it works without the
			// window having focus. It is expected to act as Dodaj and to empty the field.
			KeyEvent enter = new KeyEvent(vnos.jtfVnos, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : vnos.jtfVnos.getKeyListeners()) {
				l.keyPressed(enter);
			}
		});
		assertEquals("pes", t.getValueAt(0, 0));
		assertEquals("", vnos.jtfVnos.getText());
		na(() -> vnos.jtfVnos.setText("dog"));
		klikni(gumb(vnos, "Dodaj / Spremeni"));
		assertEquals("dog", t.getValueAt(0, 1));
		// This label counts the pairs still missing: 8 at the start, 7 once a row is full, and 0
		// when all 16 cells are filled. Meanwhile Končaj turns from red to green.
		assertTrue(napis(vnos.getContentPane(), "7"));
		assertEquals(Color.red, gumb(vnos, "Končaj").getBackground());
		for (Object b : besedila(2)) {
			na(() -> vnos.jtfVnos.setText((String) b));
			klikni(gumb(vnos, "Dodaj / Spremeni"));
		}
		assertTrue(napis(vnos.getContentPane(), "0"));
		assertEquals(Color.green, gumb(vnos, "Končaj").getBackground());
		// With no empty cell left, Dodaj only shows a message.
		klikni(gumb(vnos, "Dodaj / Spremeni"));
		assertTrue(napis(vnos.getContentPane(), "Ni več praznih mest za dodajanje."));

		// a clicked cell is loaded into the field and overwritten
		izberiCelico(t, 0, 1);
		assertEquals("dog", vnos.jtfVnos.getText());
		na(() -> vnos.jtfVnos.setText("kuža"));
		klikni(gumb(vnos, "Dodaj / Spremeni"));
		assertEquals("kuža", t.getValueAt(0, 1));
		// The edit reaches Memory's own cells at once, not just the table.
		assertEquals("kuža", m.getVhodnopoljeAt(0, 1));

		izberiCelico(t, 0, 0);
		klikni(gumb(vnos, "Gor"));
		assertTrue(napis(vnos.getContentPane(), "Premikanje ni možno -  ste na vrhu tabele."));
		// Dol swaps the selected cell with the one below it, so pes at (0,0) and b2 at (1,0) trade
		// places.
		klikni(gumb(vnos, "Dol"));
		assertEquals("b2", t.getValueAt(0, 0));
		assertEquals("pes", t.getValueAt(1, 0));
		assertEquals("pes", m.getVhodnopoljeAt(1, 0));
		izberiCelico(t, 7, 0);
		klikni(gumb(vnos, "Dol"));
		// Row 7 is the last row, so Dol is refused there.
		assertTrue(napis(vnos.getContentPane(), "Premikanje ni možno -  ste na dnu tabele."));
		izberiCelico(t, 7, 0);
		klikni(gumb(vnos, "Gor"));
		assertTrue(napis(vnos.getContentPane(), "Za premikanje morate izbrati celico."));

		klikni(gumb(vnos, "Končaj"));
		assertFalse(vnos.isShowing());
		List<String> data = Files.readAllLines(new File(m.getTempMapaString(), "data.mem").toPath());
		// Four leading lines, then the cells row by row: (0,0) b2, (0,1) kuža, (1,0) pes, (1,1)
		// b3.
		assertEquals(Arrays.asList("16", "5", "4", "4", "b2", "kuža", "pes", "b3"), data.subList(0, 8));
		assertTrue(gumb(m.getContentPane(), "Začni").isEnabled());
		assertTrue(gumb(m.getContentPane(), "Premešaj").isEnabled());
		assertTrue(meni(m, "Izvozi v HTML (v mapo)").isEnabled());
		// Končaj is expected to hide the window, write data.mem and enable play, shuffling and
		// export. A tile 15 being present means all 16 tiles were laid out.
		assertNotNull(ploscica(m.getContentPane(), 15));
	}

	@Test
	public void izbiraSlikeKopiraSlikoInIzbrisJoOdstrani() throws Exception {
		File mapa = mapa();
		File png = slika(mapa, "macek.png", 300, 200);
		File txt = new File(mapa, "opis.txt");
		Files.write(txt.toPath(), "besedilo".getBytes());
		Memory m = memory();
		MemoryVnos vnos = vnos(m);
		// The chooser's accessory is the ImagePreview. The 300 x 200 picture is wider than tall,
		// so it is scaled to 90 x 60.
		JFileChooser fc = izberi(gumb(vnos, "Izberi sliko"), png);
		ImagePreview predogled = (ImagePreview) fc.getAccessory();
		assertEquals(90, predogled.getIcon().getIconWidth());
		// The picture filter accepts the png and folders but not the text file.
		assertTrue(fc.getFileFilter().accept(png));
		assertTrue(fc.getFileFilter().accept(mapa));
		assertFalse(fc.getFileFilter().accept(txt));
		// Selecting a file that yields no picture size empties the preview, while the field keeps
		// the name chosen before.
		na(() -> fc.setSelectedFile(txt));
		assertNull(predogled.getIcon());

		assertEquals("macek.png", vnos.jtfVnos.getText());
		klikni(gumb(vnos, "Dodaj / Spremeni"));
		// Dodaj copies the picture into the temporary folder under its own name.
		File kopija = new File(m.getTempMapaString(), "macek.png");
		assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(kopija.toPath()));
		JTable t = (JTable) najdi(vnos.getContentPane(), k -> k instanceof JTable);
		assertEquals("macek.png", t.getValueAt(0, 0));

		izberiCelico(t, 0, 0);
		assertEquals("macek.png", vnos.jtfVnos.getText());
		// Izbriši removes the copied file as well as clearing the cell, both in the table and in
		// Memory.
		klikni(gumb(vnos, "Izbriši"));
		assertFalse(kopija.exists());
		assertEquals("", t.getValueAt(0, 0));
		assertEquals("", m.getVhodnopoljeAt(0, 0));
		assertTrue(napis(vnos.getContentPane(), "Element izbrisan"));
	}

	@Test
	public void igraDoKoncaSPremorom() throws Exception {
		Memory m = memory();
		// A picture paired with the text mačka, then b2 to b15.
		vnesi(m, z(slika(mapa(), "macek.png", 300, 200), "mačka", besedila(2)));
		AbstractButton zacni = gumb(m.getContentPane(), "Začni");
		klikni(zacni);
		assertFalse(zacni.isEnabled());
		// One pair is found first, so the pause is tested with progress already made.
		odigraj(m.getContentPane(), 1);
		AbstractButton ustavi = gumb(m.getContentPane(), "Ustavi");
		klikni(ustavi);
		assertEquals("Nadaljuj", ustavi.getText());
		// While paused every tile is disabled, so najdenih would read 8 then; that is why the
		// found count is checked only after Nadaljuj.
		for (int i = 0; i < 16; i++) {
			assertFalse(ploscica(m.getContentPane(), i).isEnabled());
		}
		klikni(ustavi);
		assertEquals("Ustavi", ustavi.getText());
		assertEquals(1, najdenih(m.getContentPane()));

		odigraj(m.getContentPane(), 8);
		assertFalse(ustavi.isEnabled());
		// The found-pairs label is told apart from the other labels by its tool tip.
		assertEquals("8", ((JLabel) najdi(m.getContentPane(),
				k -> k instanceof JLabel && "Število odkritih parov".equals(((JLabel) k).getToolTipText()))).getText());
		// matched tiles stay face up: the one picture and the texts
		List<String> obrazi = new ArrayList<>();
		for (int i = 0; i < 16; i++) {
			obrazi.add(ploscica(m.getContentPane(), i).getText());
		}
		// Only the picture tile has no text, so exactly one empty text is expected.
		assertEquals(1, Collections.frequency(obrazi, ""));
		assertTrue(obrazi.containsAll(Arrays.asList("mačka", "b15")));

		klikni(gumb(m.getContentPane(), "Ponovno"));
		assertTrue(zacni.isEnabled());
		// After Ponovno the tiles are face down and disabled until Začni is pressed again.
		assertFalse(ploscica(m.getContentPane(), 0).isEnabled());
		assertEquals("", ploscica(m.getContentPane(), 0).getText());

		// Ponovno forgets the found pairs, the open mismatch and the turn in progress
		Icon hrbet = ploscica(m.getContentPane(), 0).getIcon();
		AbstractButton pokazi = gumb(m.getContentPane(), "Pokaži pare");
		klikni(pokazi);
		vsePokazane(m, hrbet);
		klikni(pokazi);
		klikni(gumb(m.getContentPane(), "Zahtevno"));
		klikni(zacni);
		// In Zahtevno a mismatch closes after about a second, and here Ponovno is pressed while
		// one is still open.
		odpriNeujemajociPar(m);
		klikni(gumb(m.getContentPane(), "Ponovno"));
		klikni(pokazi);
		// The wait is longer than that second, so any close left over from before Ponovno would
		// have turned the shown faces back by now. The empty task lets events queued during the
		// wait run first.
		Thread.sleep(1600);
		na(() -> {});
		vsePokazane(m, hrbet);
		klikni(pokazi);
		klikni(zacni);
		// A first click after Začni opens a tile, which shows that no half-finished turn was
		// carried over.
		klikni(ploscica(m.getContentPane(), 0));
		assertNotNull(obraz(ploscica(m.getContentPane(), 0), hrbet));
	}

	@Test
	public void zahtevnoZapreNeujemajociParPoSekundi() throws Exception {
		Memory m = memory();
		// A small picture, 30 x 20, which stays unscaled.
		vnesi(m, z(slika(mapa(), "macek.png", 30, 20), "mačka", besedila(2)));
		klikni(gumb(m.getContentPane(), "Zahtevno"));
		klikni(gumb(m.getContentPane(), "Začni"));
		Icon hrbet = ploscica(m.getContentPane(), 0).getIcon();
		AbstractButton pokazi = gumb(m.getContentPane(), "Pokaži pare");
		klikni(pokazi);
		int a = 0, b = 0;
		// With pairs shown, only the picture tile has an icon, and b is the first tile whose text
		// starts with b. The two cannot match, because the picture's pair is mačka.
		while (ploscica(m.getContentPane(), a).getIcon() == null) {
			a++;
		}
		while (!ploscica(m.getContentPane(), b).getText().startsWith("b")) {
			b++;
		}
		klikni(pokazi);
		klikni(ploscica(m.getContentPane(), a));
		klikni(ploscica(m.getContentPane(), b));
		// The mismatch is still open right away and again after half a second.
		assertNotEquals("", ploscica(m.getContentPane(), b).getText());
		Thread.sleep(500);
		assertNotEquals("", ploscica(m.getContentPane(), b).getText());
		// By 1.6 seconds in all it must be closed; the empty task lets events queued during the
		// wait run before the tiles are read.
		Thread.sleep(1100);
		na(() -> {});
		// The picture tile shows the very same back icon object again.
		assertSame(hrbet, ploscica(m.getContentPane(), a).getIcon());
		assertEquals("", ploscica(m.getContentPane(), b).getText());
		// paused, the disabled tile shows its back (90 x 90), not the closed picture (30 x 20)
		klikni(gumb(m.getContentPane(), "Ustavi"));
		assertEquals(hrbet.getIconWidth(), ploscica(m.getContentPane(), a).getDisabledIcon().getIconWidth());
	}

	@Test
	public void premesajInPokaziPare() throws Exception {
		Memory m = memory();
		// Sixteen different texts, b0 to b15, so any change of order is visible.
		vnesi(m, besedila(0));
		AbstractButton pokazi = gumb(m.getContentPane(), "Pokaži pare");
		String[] prej = new String[16], potem = new String[16];
		klikni(pokazi);
		assertEquals("Skrij pare", pokazi.getText());
		for (int i = 0; i < 16; i++) {
			prej[i] = ploscica(m.getContentPane(), i).getText();
		}
		// Premešaj also hides the shown pairs and resets the button's text.
		klikni(gumb(m.getContentPane(), "Premešaj"));
		assertEquals("Pokaži pare", pokazi.getText());
		assertEquals("", ploscica(m.getContentPane(), 0).getText());
		klikni(pokazi);
		for (int i = 0; i < 16; i++) {
			potem[i] = ploscica(m.getContentPane(), i).getText();
		}
		// The order is expected to change while the same 16 texts remain, which the sorted copies
		// confirm.
		assertFalse(Arrays.equals(prej, potem));
		Arrays.sort(prej);
		Arrays.sort(potem);
		assertArrayEquals(prej, potem);
		klikni(pokazi);
		assertEquals("Pokaži pare", pokazi.getText());
		assertEquals("", ploscica(m.getContentPane(), 0).getText());
	}

	@Test
	public void shraniInOdpri() throws Exception {
		File mapa = mapa();
		Memory m = memory();
		vnesi(m, z(slika(mapa(), "macek.png", 300, 200), "mačka", besedila(2)));
		// A name without an extension gets .emm added, and one already ending in .emm is kept as
		// is, so the folder then holds exactly these two files.
		izberi(meni(m, "Shrani"), new File(mapa, "igra"));
		izberi(meni(m, "Shrani"), new File(mapa, "kopija.emm"));
		assertEquals(Arrays.asList("igra.emm", "kopija.emm"), Arrays.asList(mapa.list()).stream().sorted().toList());

		Memory druga = memory();
		// A fresh Memory opens the archive. The picture is expected in its own temporary folder,
		// and the table, the tiles and Začni are expected to be restored.
		izberi(meni(druga, "Odpri"), new File(mapa, "igra.emm"));
		assertTrue(new File(druga.getTempMapaString(), "macek.png").isFile());
		klikni(gumb(druga.getContentPane(), "Vnos parov"));
		JTable t = (JTable) najdi(okno(MemoryVnos.class).getContentPane(), k -> k instanceof JTable);
		assertEquals("macek.png", t.getValueAt(0, 0));
		assertEquals("mačka", t.getValueAt(0, 1));
		assertEquals("b15", t.getValueAt(7, 1));
		klikni(gumb(druga.getContentPane(), "Pokaži pare"));
		String[] obrazi = new String[16];
		for (int i = 0; i < 16; i++) {
			obrazi[i] = ploscica(druga.getContentPane(), i).getText();
		}
		// Exactly one tile has no text, and that tile is the picture.
		assertEquals(1, Collections.frequency(Arrays.asList(obrazi), ""));
		assertTrue(Arrays.asList(obrazi).contains("mačka"));
		assertTrue(gumb(druga.getContentPane(), "Začni").isEnabled());

		// a save that cannot be written is reported
		izberi(meni(druga, "Shrani"), new File(mapa, "ni/igra"));
		// The report is expected as an error-type JOptionPane in a showing dialog.
		JOptionPane sporocilo = (JOptionPane) najdi(okno(JDialog.class), k -> k instanceof JOptionPane);
		assertEquals(JOptionPane.ERROR_MESSAGE, sporocilo.getMessageType());
	}

	@Test
	public void shraniPoBrisanjuInPodvojeniSliki() throws Exception {
		File mapa = mapa(), slike = mapa();
		File a = slika(slike, "a.png", 20, 20);
		Memory m = memory();
		// Pair 0 uses a.png in both cells, and pair 1 is b.png with the text b. Cell (1,0), which
		// holds b.png, is then deleted.
		vnesi(m, z(a, a, z(slika(slike, "b.png", 20, 20), "b", besedila(4))));
		MemoryVnos vnos = vnos(m);
		izberiCelico((JTable) najdi(vnos.getContentPane(), k -> k instanceof JTable), 1, 0);
		klikni(gumb(vnos, "Izbriši"));
		klikni(gumb(vnos, "Končaj"));
		izberi(meni(m, "Shrani"), new File(mapa, "igra"));
		// The archive is expected to list data.mem, eum.gif and a.png in that order. a.png appears
		// once although it is used twice, and b.png is gone after its deletion.
		try (ZipFile zip = new ZipFile(new File(mapa, "igra.emm"))) {
			assertEquals(Arrays.asList("data.mem", "eum.gif", "a.png"),
					zip.stream().map(e -> e.getName()).toList());
		}
	}

	@Test
	public void novaIgraPocistiPareInZacneNovoZacasnoMapo() throws Exception {
		Memory m = memory();
		vnesi(m, besedila(0));
		String stara = m.getTempMapaString();
		// Nova Igra is expected to start a different temporary folder that again holds eum.gif.
		// All cells should be empty, play and export disabled, and the label should show 8 pairs
		// missing.
		klikni(meni(m, "Nova Igra"));
		assertNotEquals(stara, m.getTempMapaString());
		assertTrue(new File(m.getTempMapaString(), "eum.gif").isFile());
		assertEquals("", m.getVhodnopoljeAt(0, 0));
		assertFalse(gumb(m.getContentPane(), "Začni").isEnabled());
		assertFalse(gumb(m.getContentPane(), "Premešaj").isEnabled());
		assertFalse(gumb(m.getContentPane(), "Pokaži pare").isEnabled());
		assertFalse(meni(m, "Izvozi v HTML (v mapo)").isEnabled());
		MemoryVnos vnos = vnos(m);
		assertEquals("", ((JTable) najdi(vnos.getContentPane(), k -> k instanceof JTable)).getValueAt(0, 0));
		assertTrue(napis(vnos.getContentPane(), "8"));
	}

	@Test
	public void izvozKopiraDatotekeInPokaziOznakoEnkrat() throws Exception {
		File slike = mapa(), izvoz = mapa();
		Memory m = memory();
		vnesi(m, z(slika(slike, "a.png", 20, 20), "a", z(slika(slike, "b.png", 20, 20), "b", besedila(4))));
		// Exporting twice into the same folder checks that the second export copes with the files
		// already there.
		izberi(meni(m, "Izvozi v HTML (v mapo)"), izvoz);
		izberi(meni(m, "Izvozi v HTML (v mapo)"), izvoz);
		for (String ime : new String[] { "data.mem", "eum.gif", "a.png", "b.png", "sEumMemory.jar" }) {
			// The jar comes from the program folder, and every other file from the game's
			// temporary folder.
			assertArrayEquals(ime, Files.readAllBytes(new File(ime.endsWith(".jar") ? program : new File(m.getTempMapaString()), ime).toPath()),
					Files.readAllBytes(new File(izvoz, ime).toPath()));
		}
		String oznaka = ((JTextArea) najdi(okno(HtmlExport.class).getContentPane(), k -> k instanceof JTextArea)).getText();
		// Each line ends with a newline, since HtmlExport adds none. The pictures appear as slika0
		// and slika1 in the order they were entered.
		assertEquals("<APPLET CODE=eum.memory.MemoryApplet.class ARCHIVE=\"sEumMemory.jar\" WIDTH=500 HEIGHT=400>\n"
				+ "<PARAM NAME=source VALUE=\"data.mem\">\n"
				+ "<PARAM NAME=slika0 VALUE=\"a.png\">\n"
				+ "<PARAM NAME=slika1 VALUE=\"b.png\">\n"
				+ "</APPLET>\n", oznaka);
	}
}
