/*
 * Example: does the web page's part for MemoryApplet, which no browser hosts any more. It gives
 * the applet a code base (an exported folder, or the web address it is served at) and the slikaN
 * parameters, calls init() and start(), and shows it in a 500 x 400 window.
 *
 *   java -cp target/sEumMemory.jar src/example/java/eum/memory/AppletOkno.java MAPA|NASLOV [SLIKA ...]
 */
package eum.memory;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

public class AppletOkno implements AppletStub {

	private final URL kodnaOsnova;
	private final String[] slike;

	/**
	 * @param osnova an exported folder, or a web address such as http://127.0.0.1:8000/
	 * @param slike  the picture names, given to the applet as slika0, slika1, ...
	 */
	public AppletOkno(String osnova, String[] slike) throws MalformedURLException {
		if (!osnova.contains("://")) {
			osnova = new File(osnova).getAbsoluteFile().toURI().toString();
		}
		// A browser's code base ends with "/"; the applet joins file names straight onto it.
		this.kodnaOsnova = new URL(osnova.endsWith("/") ? osnova : osnova + "/");
		this.slike = slike;
	}

	public MemoryApplet zazeni() {
		MemoryApplet aplet = new MemoryApplet();
		aplet.setStub(this);
		aplet.init();
		aplet.start();
		return aplet;
	}

	public static void main(String[] args) throws MalformedURLException {
		String[] slike = new String[args.length - 1];
		System.arraycopy(args, 1, slike, 0, slike.length);
		JFrame okno = new JFrame("E-um - igra Spomin");
		okno.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		okno.add(new AppletOkno(args[0], slike).zazeni());
		okno.setSize(500, 400);
		okno.setVisible(true);
	}

	public String getParameter(String ime) {
		for (int i = 0; i < slike.length; i++) {
			if (ime.equals("slika" + i)) {
				return slike[i];
			}
		}
		return null;
	}

	public URL getCodeBase() {
		return kodnaOsnova;
	}

	public URL getDocumentBase() {
		return kodnaOsnova;
	}

	public boolean isActive() {
		return true;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int sirina, int visina) {
	}
}
