package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Table model for tablespaces.
 */
class OracleTablespacesTableModel extends BaseTableModel implements LocalizedConstants {

    protected static final int COL_ORACLETABLESPACES_NAME = 0;

    protected static final int COL_ORACLETABLESPACES_SIZE = 1;

    protected static final int COL_ORACLETABLESPACES_STATUS = 2;

    protected static final int NUM_ORACLETABLESPACES_COLUMNS = 3;
    /**
     * Per instance, unlike the static array in OracleSIDTableModel, so it is filled in the
     * constructor.
     */
    private Class[]            columnClasses;


    /**
     * construct an object of OracleTablespacesTableModel
     */
    public OracleTablespacesTableModel() {
        super();

        // Column IDs, headers and classes are all indexed by the same COL_ constants; adding a
        // column means growing NUM_ORACLETABLESPACES_COLUMNS and setting all three arrays.
        columnIDs = new String[NUM_ORACLETABLESPACES_COLUMNS];

        columnIDs[COL_ORACLETABLESPACES_NAME]   = "CH_ORACLETABLESPACES_NAME";
        columnIDs[COL_ORACLETABLESPACES_SIZE]   = "CH_ORACLETABLESPACES_SIZE";
        columnIDs[COL_ORACLETABLESPACES_STATUS] = "CH_ORACLETABLESPACES_STATUS";

        columnHeaders = new String[NUM_ORACLETABLESPACES_COLUMNS];

        columnHeaders[COL_ORACLETABLESPACES_NAME] = LAB_NAME;

        columnHeaders[COL_ORACLETABLESPACES_SIZE] = LAB_SIZE;

        columnHeaders[COL_ORACLETABLESPACES_STATUS] = LAB_STATUS;

        columnClasses      = new Class[NUM_ORACLETABLESPACES_COLUMNS];
        // The name column holds the row object itself.
        columnClasses[COL_ORACLETABLESPACES_NAME]   = OracleTablespaceTableRowObject.class;
        columnClasses[COL_ORACLETABLESPACES_SIZE]   = Long.class;
        columnClasses[COL_ORACLETABLESPACES_STATUS] = String.class;
    }

    /**
     * method overridden to return correct column count
     *
     * @return correct column count
     */
    public int getColumnCount() {
        return NUM_ORACLETABLESPACES_COLUMNS;
    }

    /**
     * Return value at specified row/column of table model
     *
     * @param row    row number
     * @param column column number
     * @return value
     */
    public Object getValueAt(int row, int column) {
        // Assumes every data element is an OracleTablespaceTableRowObject; subclasses holding
        // other row types must override this method.
        OracleTablespaceTableRowObject ro =
            (OracleTablespaceTableRowObject) getData()[row];

        switch(column) {
        case COL_ORACLETABLESPACES_NAME:
            return ro;

        case COL_ORACLETABLESPACES_SIZE:
            return ro.size;

        case COL_ORACLETABLESPACES_STATUS:
            return ro.status;

        default:
            // Unknown columns yield an empty string rather than an exception.
            return "";
        }
    }

    /**
     * returns the correct column class name for a particular column.
     * @param col column number
     * @return column class name
     */
    public Class getColumnClass(int col) {
        // No bounds check: col outside 0..2 throws ArrayIndexOutOfBoundsException.
        return columnClasses[col];
    }

    /**
     * method overridden to return correct column name from the array
     * columnHeaders
     *
     * @param col column number
     * @return column name
     */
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

    /**
     * returns the name of this model.
     */
    public String getModelIdentifier() {
        return "OracleTablespacesTableModel";
    }
}
