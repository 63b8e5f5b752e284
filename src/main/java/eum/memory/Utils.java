package eum.memory;

import java.io.File;

public class Utils {

	/**
	 * Returns the file name's extension in lower case (the text after its last dot), or null when
	 * the name has none.
	 */
	public static String getExtension(File f) {
		String ime = f.getName();
		int i = ime.lastIndexOf('.');
		if (i > 0 && i < ime.length() - 1) {
			return ime.substring(i + 1).toLowerCase();
		}
		return null;
	}
}
