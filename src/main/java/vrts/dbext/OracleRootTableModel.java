package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Table model for Oracle instances: name and Oracle home.
 */
class OracleRootTableModel extends BaseTableModel implements LocalizedConstants {
    protected static final int COL_ORACLEROOT_NAME = 0;
    protected static final int COL_ORACLEROOT_HOME = 1;
    protected static final int NUM_ORACLEROOT_COLUMNS = 2;

    private static Class[] columnClasses = new Class[NUM_ORACLEROOT_COLUMNS];

    static {
        columnClasses[0] = OracleSIDTableRowObject.class;
        columnClasses[1] = String.class;
    }

    public OracleRootTableModel() {
        columnIDs = new String[NUM_ORACLEROOT_COLUMNS];
        columnIDs[0] = "CH_ORACLEROOT_NAME";
        columnIDs[1] = "CH_ORACLEROOT_HOME";

        columnHeaders = new String[NUM_ORACLEROOT_COLUMNS];
        columnHeaders[0] = LAB_NAME;
        columnHeaders[1] = LAB_ORACLE_HOME;
    }

    public int getColumnCount() {
        return NUM_ORACLEROOT_COLUMNS;
    }

    public Object getValueAt(int row, int col) {
        // Rows must be OracleSIDTableRowObject; column 0 returns the row object itself, column 1
        // its home.
        OracleSIDTableRowObject root = (OracleSIDTableRowObject)getData()[row];
        switch (col) {
        case 0: return root;
        case 1: return root.home;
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


    public String getModelIdentifier() {
        return "OracleRootTableModel";
    }
}
