/*
 * Stand-in for the host client's column-described table model (the real host is not available):
 * subclasses fill the column ids and headers and answer getValueAt with the row object in column 0.
 */
package vrts.nbu.client.JBP;

public abstract class BaseTableModel extends JBPTableModel implements LocalizedConstants {

    protected String[] columnIDs = new String[0];
    protected String[] columnHeaders = new String[0];
}
