/*
 * A Swing table model with two columns, name and Oracle home. Each data row must be an
 * OracleSIDTableRowObject. The name column returns the row object itself and the home column
 * returns its home field. Identifiers, headers and column classes are arrays indexed by the
 * COL_ORACLEROOT constants.
 */
package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

class OracleRootTableModel extends BaseTableModel implements LocalizedConstants {
    protected static final int COL_ORACLEROOT_NAME = 0;
    protected static final int COL_ORACLEROOT_HOME = 1;
    protected static final int NUM_ORACLEROOT_COLUMNS = 2;

    /**
     * Shared by all instances and filled once in the static block. A column index other than 0 or
     * 1 throws ArrayIndexOutOfBoundsException.
     */
    private static Class[] columnClasses = new Class[NUM_ORACLEROOT_COLUMNS];

    static {
        columnClasses[COL_ORACLEROOT_NAME] = OracleSIDTableRowObject.class;
        columnClasses[COL_ORACLEROOT_HOME] = String.class;
    }

    public OracleRootTableModel() {
        columnIDs = new String[NUM_ORACLEROOT_COLUMNS];
        columnIDs[COL_ORACLEROOT_NAME] = "CH_ORACLEROOT_NAME";
        columnIDs[COL_ORACLEROOT_HOME] = "CH_ORACLEROOT_HOME";

        columnHeaders = new String[NUM_ORACLEROOT_COLUMNS];
        columnHeaders[COL_ORACLEROOT_NAME] = LAB_NAME;
        columnHeaders[COL_ORACLEROOT_HOME] = LAB_ORACLE_HOME;
    }

    public int getColumnCount() {
        return NUM_ORACLEROOT_COLUMNS;
    }

    public Object getValueAt(int row, int col) {
        // A row of any other type throws ClassCastException.
        OracleSIDTableRowObject root = (OracleSIDTableRowObject)getData()[row];
        switch (col) {
        // Returns the row object itself, which matches the class registered for column 0.
        case COL_ORACLEROOT_NAME: return root;
        case COL_ORACLEROOT_HOME: return root.home;
        // Other column indexes get an empty string.
        default: return "";
        }
    }

    public Class getColumnClass(int col) {
        return columnClasses[col];
    }

    public String getColumnName(int col) {
        return columnHeaders[col];
    }

    public String getColumnIdentifier(int col) {
        return columnIDs[col];
    }


    /**
     * A fixed identifier for this model.
     */
    public String getModelIdentifier() {
        return "OracleRootTableModel";
    }
}
