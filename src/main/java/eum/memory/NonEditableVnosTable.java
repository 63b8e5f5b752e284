/*
 * A Swing table built from the given cells and column names, in which no cell can ever be edited.
 */
package eum.memory;

import javax.swing.JTable;

final class NonEditableVnosTable extends JTable {

    private static final long serialVersionUID = 1L;
    final MemoryVnos owner;

    NonEditableVnosTable(MemoryVnos owner,
                      Object[][] cells,
                      Object[] columnNames) {
        super(cells, columnNames);
        this.owner = owner;
    }

    /**
     * Returning false for every row and column blocks in-place editing.
     */
    public boolean isCellEditable(int rowIndex, int vColIndex) {
        return false;
    }
}
