package eum.memory;

import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Accessory of the Izberi sliko chooser: shows the selected file as a thumbnail whose longer side
 * is at most 90 pixels, and nothing when no picture is selected.
 */
public class ImagePreview extends JLabel implements PropertyChangeListener {

	private static final long serialVersionUID = 1L;

	public ImagePreview(JFileChooser fc) {
		setPreferredSize(new Dimension(100, 90));
		setHorizontalAlignment(SwingConstants.CENTER);
		fc.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
	}

	public void propertyChange(PropertyChangeEvent e) {
		File izbrana = (File) e.getNewValue();
		ImageIcon slika = null;
		if (izbrana != null && izbrana.isFile()) {
			slika = new ImageIcon(izbrana.getPath());
			int sirina = slika.getIconWidth();
			int visina = slika.getIconHeight();
			// A file that is no picture gives no size; a larger picture is scaled as loadImage does.
			if (sirina <= 0) {
				slika = null;
			} else if (sirina > 90 || visina > 90) {
				slika = new ImageIcon(slika.getImage().getScaledInstance(sirina > visina ? 90 : -1,
						sirina > visina ? -1 : 90, Image.SCALE_DEFAULT));
			}
		}
		setIcon(slika);
	}
}
