package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Table model for instances table. Column headers are defined in LocalizedConstants.
 */
class OracleSIDTableModel extends BaseTableModel implements LocalizedConstants {

    protected static final int COL_ORACLESID_NAME = 0;

    protected static final int NUM_ORACLESID_COLUMNS = 1;
    private static  Class[]    columnClasses;

    static {
        // Static because every instance shares the same single column class; index must match
        // COL_ORACLESID_NAME.
        columnClasses = new Class[NUM_ORACLESID_COLUMNS];
        columnClasses[COL_ORACLESID_NAME]     = OracleSIDDataTableRowObject.class;
    }


    /**
     * construct an object of OracleSIDTableModel
     */
    public OracleSIDTableModel() {

        super();

        columnIDs = new String[NUM_ORACLESID_COLUMNS];
        columnIDs[COL_ORACLESID_NAME] = "CH_ORACLESID_NAME";

        columnHeaders = new String[NUM_ORACLESID_COLUMNS];
        columnHeaders[COL_ORACLESID_NAME] = LAB_NAME;

    }

    /**
     * method overridden to return correct column count
     * @return  correct column count
     */
    public int getColumnCount() {
        return NUM_ORACLESID_COLUMNS;
    }

    /**
     * Return value at specified row/column of table model
     *
     * @param row    row number
     * @param column column number
     * @return value
     */
    public Object getValueAt(int row, int column) {

        // Assumes every data element is an OracleSIDDataTableRowObject; another row type throws
        // ClassCastException.
        OracleSIDDataTableRowObject ro =
            (OracleSIDDataTableRowObject) getData()[row];

        switch(column) {
        case COL_ORACLESID_NAME:
            // The row object itself is the cell value, so the renderer can show both its name and
            // image.
            return ro;

        default:
            // Any column other than the name yields an empty string rather than failing.
            return "";
        }
    }

    /**
     * method overridden to return correct column class
     *
     * @param col specified column
     * @return correct column class
     */
    public Class getColumnClass(int col) {
        // No bounds check: col outside 0..NUM_ORACLESID_COLUMNS-1 throws
        // ArrayIndexOutOfBoundsException.
        return columnClasses[col];
    }

    public String getColumnName(int col) {
        return columnHeaders[col];
    }

    /**
     * method overridden to return correct column identifier
     *
     * @param col column number
     * @return correct column identifier
     */
    public String getColumnIdentifier(int col) {
        return columnIDs[col];
    }

    public String getModelIdentifier() {
        return "OracleSIDTableModel";
    }
}

// End of OracleSIDTableModel.java
