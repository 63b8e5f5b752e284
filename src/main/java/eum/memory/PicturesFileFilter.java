package eum.memory;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the picture files that ImageIcon can show in the Izberi sliko chooser.
 */
public class PicturesFileFilter extends FileFilter {

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String extension = Utils.getExtension(f);
		return extension != null && (extension.equals("gif") || extension.equals("jpg")
				|| extension.equals("jpeg") || extension.equals("png"));
	}

	public String getDescription() {
		return "Slike (*.gif, *.jpg, *.jpeg, *.png)";
	}
}
