/*
 * Applet that hosts a MemoryPanel game. init works out a source folder from the code base, then
 * builds the panel lazily through getJContentPane and getJpIgra, and finally passes it one picture
 * name per numbered applet parameter. copy is a separate helper that copies one file into another
 * through file channels.
 */
package eum.memory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.channels.FileChannel;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;

public class MemoryApplet extends JApplet {

	private static final long serialVersionUID = -5360175700611938478L;

	class Photo {
		public String filename = null;

		public ImageIcon icon = null;

		public Photo(String filename) {
			super();
			this.filename = filename;
		}// constructor
	}

	private JPanel jContentPane = null;

	private MemoryPanel jpIgra = null;

	private String folder = null;

	private boolean url = false;

	private int stVrstic = 4;

	private int stStolpcev = 4;

	public void init() {

		folder = this.getCodeBase().toString();
		// The code base decides the source: a "file:" code base loads from its local path (decoded,
		// so "%20" is a space again), while any other scheme sets url and loads over the network.
		if (folder.toUpperCase().startsWith("FILE")) {
			folder = URI.create(folder).getPath();
		} else {
			url = true;
		}

		this.setSize(500, 400);
		// Must run after folder and url are set, because this first call builds the panel and its
		// loading step reads both fields.
		this.setContentPane(getJContentPane());
		jpIgra.izbrisiSlike();
		parseParameters();
	}

	private void parseParameters() {

		int stevec = 0;
		// Parameters are read as slika0, slika1 and so on; the first missing index ends the loop,
		// so with slika0 and slika2 only slika0 is added.
		String param = getParameter("slika" + stevec);
		while (param != null) {
			jpIgra.dodajSliko(param);
			System.out.println(param);
			stevec++;
			param = getParameter("slika" + stevec);
		}
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJpIgra(), null);
		}
		return jContentPane;
	}

	private MemoryPanel getJpIgra() {
		if (jpIgra == null) {
			jpIgra = new MemoryPanel();
			jpIgra.setPreferredSize(new Dimension(500, 400));
			if (url) {
				jpIgra.loadDataFromURL(folder, true);

			} else {
				jpIgra.loadDataFromFolder(folder);
			}
			// Both counts are 4 here, giving a 4 by 4 layout.
			jpIgra.RazvrstiGumbe(stVrstic, stStolpcev);
			jpIgra.omogociStart();

		}
		return jpIgra;
	}

	public void copy(File source, File dest) throws IOException {
		FileChannel in = null, out = null;
		try {
			in = new FileInputStream(source).getChannel();
			out = new FileOutputStream(dest).getChannel();

			// The finally block closes whichever channels were opened, even when opening dest or
			// the transfer throws.
			in.transferTo(0L, in.size(), out);

		} finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		}
	}

}
