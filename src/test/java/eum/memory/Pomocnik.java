/*
 * Helpers that drive Swing windows from the test thread. Each action is run through
 * SwingUtilities.invokeAndWait, and components are found by a depth-first search with a predicate.
 * The game is read from the tile buttons named button0 to button15: a disabled tile counts as
 * found, and the back icon read from a face-down tile marks a hidden face. izberi is the one
 * helper that clicks with invokeLater, because a modal file chooser would block until it is
 * closed.
 */
package eum.memory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helpers: drive the program's windows on the event thread as a user would.
 */
class Pomocnik {

	static void na(Runnable naloga) throws Exception {
		// Blocks until the task has run on the event thread; an exception thrown in the task comes
		// back wrapped in an InvocationTargetException.
		SwingUtilities.invokeAndWait(naloga);
	}

	static Component najdi(Container c, Predicate<Component> pogoj) {
		// Searches depth first in component order, testing a container before its children, and
		// returns null when nothing matches.
		for (Component k : c.getComponents()) {
			if (pogoj.test(k)) {
				return k;
			}
			if (k instanceof Container) {
				Component najden = najdi((Container) k, pogoj);
				if (najden != null) {
					return najden;
				}
			}
		}
		return null;
	}

	static AbstractButton gumb(Container c, String tekst) {
		// Takes the first button whose text matches exactly. A button whose text has changed, such
		// as Ustavi becoming Nadaljuj, is found only under its new text.
		return (AbstractButton) najdi(c, k -> k instanceof AbstractButton && tekst.equals(((AbstractButton) k).getText()));
	}

	static boolean napis(Container c, String tekst) {
		return najdi(c, k -> k instanceof JLabel && tekst.equals(((JLabel) k).getText())) != null;
	}

	static JButton ploscica(Container c, int i) {
		// Tiles are found by their component name, button0 to button15.
		return (JButton) najdi(c, k -> ("button" + i).equals(k.getName()));
	}

	/**
	 * Plays a started game by turning tile pairs until doParov pairs are found; returns what each
	 * turned tile showed: its text, or "slika" for a picture.
	 */
	static String[] odigraj(Container c, int doParov) throws Exception {
		String[] obrazi = new String[16];
		Icon hrbet = ploscica(c, 0).getIcon();
		// Each enabled tile a is tried against every later enabled b until doParov pairs are
		// found. Faces are read right after the second click, and tiles that were never turned
		// stay null in the result.
		for (int a = 0; a < 16 && najdenih(c) < doParov; a++) {
			for (int b = a + 1; b < 16 && ploscica(c, a).isEnabled(); b++) {
				if (ploscica(c, b).isEnabled()) {
					klikni(ploscica(c, a));
					klikni(ploscica(c, b));
					obrazi[a] = obraz(ploscica(c, a), hrbet);
					obrazi[b] = obraz(ploscica(c, b), hrbet);
					// a mismatch stays open until the next click
					if (ploscica(c, a).isEnabled()) {
						// This extra click on a is that next click, which closes the mismatch
						// before the next b is tried.
						klikni(ploscica(c, a));
					}
				}
			}
		}
		return obrazi;
	}

	static String obraz(JButton ploscica, Icon hrbet) {
		// Gives the text for a text tile (no icon), null for the back, and slika for any other
		// icon.
		return ploscica.getIcon() == null ? ploscica.getText() : ploscica.getIcon() == hrbet ? null : "slika";
	}

	static int najdenih(Container c) {
		int zaprtih = 0;
		for (int i = 0; i < 16; i++) {
			zaprtih += ploscica(c, i).isEnabled() ? 0 : 1;
		}
		// Each found pair leaves two disabled tiles, so 6 disabled tiles give 3. While paused
		// every tile is disabled, so the count then reads 8.
		return zaprtih / 2;
	}

	static void klikni(AbstractButton gumb) throws Exception {
		na(gumb::doClick);
	}

	static <T extends Window> T okno(Class<T> razred) {
		for (Window w : Window.getWindows()) {
			if (razred.isInstance(w) && w.isShowing()) {
				return razred.cast(w);
			}
		}
		return null;
	}

	/**
	 * Presses a button that opens a file chooser, chooses the file in it and waits until the
	 * button's handler has finished.
	 */
	static JFileChooser izberi(AbstractButton gumb, File datoteka) throws Exception {
		// The click goes through invokeLater because it opens a modal chooser that would not
		// return. The chooser is then polled for every 50 ms, at most 200 times.
		SwingUtilities.invokeLater(gumb::doClick);
		JFileChooser[] izbirnik = new JFileChooser[1];
		for (int i = 0; i < 200 && izbirnik[0] == null; i++) {
			Thread.sleep(50);
			na(() -> {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && izbirnik[0] == null) {
						izbirnik[0] = (JFileChooser) najdi(w, k -> k instanceof JFileChooser);
					}
				}
			});
		}
		na(() -> izbirnik[0].setSelectedFile(datoteka));
		na(izbirnik[0]::approveSelection);
		// This empty task runs only after the button's handler has finished with the approved
		// file.
		na(() -> {});
		return izbirnik[0];
	}

	static File slika(File mapa, String ime, int sirina, int visina) throws IOException {
		File dat = new File(mapa, ime);
		// Writes a black picture whose format comes from the name's last three letters, for
		// example png for macek.png.
		ImageIO.write(new BufferedImage(sirina, visina, BufferedImage.TYPE_INT_RGB), ime.substring(ime.length() - 3), dat);
		return dat;
	}

	static File mapa() throws IOException {
		// Each call makes a new, empty temporary folder.
		return Files.createTempDirectory("spomin").toFile();
	}
}
