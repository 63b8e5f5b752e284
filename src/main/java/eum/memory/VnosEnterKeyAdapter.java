/*
 * When Enter is pressed, passes the current text of the owner's jtfVnos field to the owner's
 * dodajElement.
 */
package eum.memory;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class VnosEnterKeyAdapter extends KeyAdapter {
    final MemoryVnos owner;
    
    VnosEnterKeyAdapter(MemoryVnos owner) {
    	this.owner = owner;
    }

    public void keyPressed(KeyEvent e) {
        int key = e.getKeyCode();

        // Any other key does nothing.
        if (key == KeyEvent.VK_ENTER) {
        	owner.dodajElement(owner.jtfVnos.getText());
        }
    }
}
