/*
 * Runs MemoryApplet through AppletOkno the way a web page would, once with a folder on disk as the
 * code base and once with a local HTTP server serving that same folder. Each run plays the game
 * until all 8 pairs are found. The setup writes one exported folder that both tests share. igraj
 * starts and plays the applet and returns what each tile showed, so the tests only count pictures
 * and look for texts. The teardown disposes every window, so one test's frames never reach the
 * next.
 */
package eum.memory;

import static eum.memory.Pomocnik.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class MemoryAppletTest {

	File mapa;

	/** An exported folder whose name has a space: data.mem, eum.gif and two pictures. */
	@Before
	public void izvozenaMapa() throws Exception {
		mapa = new File(mapa(), "moja igra");
		mapa.mkdir();
		// Four leading lines, then the 16 entries row by row: two pictures, two texts, and the
		// texts b4 to b15.
		String data = "16\n5\n4\n4\nmacek.png\nmačka\ndruga.png\npes\n";
		for (int i = 4; i < 16; i++) {
			data += "b" + i + "\n";
		}
		Files.write(new File(mapa, "data.mem").toPath(), data.getBytes());
		slika(mapa, "eum.gif", 40, 40);
		slika(mapa, "macek.png", 300, 200);
		slika(mapa, "druga.png", 30, 30);
	}

	@After
	public void zapri() throws Exception {
		na(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	List<String> igraj(String osnova, String... slike) throws Exception {
		// A one-element array lets the event-thread lambda hand the applet back, and the checked
		// exception is wrapped because a Runnable cannot throw it.
		MemoryApplet[] aplet = new MemoryApplet[1];
		na(() -> {
			try {
				aplet[0] = new AppletOkno(osnova, slike).zazeni();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		klikni(gumb(aplet[0], "Začni"));
		List<String> obrazi = Arrays.asList(odigraj(aplet[0], 8));
		assertEquals(8, najdenih(aplet[0]));
		assertFalse(gumb(aplet[0], "Ustavi").isEnabled());
		return obrazi;
	}

	@Test
	public void apletIzMape() throws Exception {
		List<String> obrazi = igraj(mapa.getPath());
		// With no slikaN parameters and a folder as the base, both pictures are expected to appear
		// as pictures.
		assertEquals(2, Collections.frequency(obrazi, "slika"));
		assertTrue(obrazi.containsAll(Arrays.asList("mačka", "pes", "b15")));
	}

	@Test
	public void apletPrekoHttpPokazeSamoImenovaneSlike() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the address; a
		// missing file gets 404 with no body (length -1).
		HttpServer streznik = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		streznik.createContext("/", izmenjava -> {
			File dat = new File(mapa, izmenjava.getRequestURI().getPath());
			byte[] vsebina = dat.isFile() ? Files.readAllBytes(dat.toPath()) : new byte[0];
			izmenjava.sendResponseHeaders(dat.isFile() ? 200 : 404, dat.isFile() ? vsebina.length : -1);
			izmenjava.getResponseBody().write(vsebina);
			izmenjava.close();
		});
		streznik.start();
		try {
			List<String> obrazi = igraj("http://127.0.0.1:" + streznik.getAddress().getPort() + "/", "macek.png");
			// Only macek.png is passed, as slika0, so druga.png is expected to show as its file
			// name in text.
			assertEquals(1, Collections.frequency(obrazi, "slika"));
			assertTrue(obrazi.containsAll(Arrays.asList("druga.png", "mačka", "pes", "b15")));
		} finally {
			streznik.stop(0);
		}
	}
}
