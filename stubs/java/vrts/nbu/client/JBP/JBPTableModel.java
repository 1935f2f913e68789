/*
 * Stand-in for the host client's table model base (the real host is not available):
 * the rows of the node shown in the table.
 */
package vrts.nbu.client.JBP;

import javax.swing.table.AbstractTableModel;

import vrts.common.utilities.SelectableTableObject;

public abstract class JBPTableModel extends AbstractTableModel {

    private SelectableTableObject[] data;

    public SelectableTableObject[] getData() {
        return data;
    }

    /** Shows these rows (null for none). */
    public void setData(SelectableTableObject[] rows) {
        data = rows;
        fireTableDataChanged();
    }

    public int getRowCount() {
        return data == null ? 0 : data.length;
    }
}
