package eum.memory;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the game's archives (extension emm, as Memory.ext) in the Odpri and Shrani
 * choosers.
 */
public class ZipFileFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || "emm".equals(Utils.getExtension(f));
	}

	public String getDescription() {
		return "Igra Spomin (*.emm)";
	}
}
