package vrts.dbext;

/**
 * Table model for tablespace data rows.
 */
class OracleTablespaceTableModel extends OracleTablespacesTableModel {

    /**
     * construct an object of OracleTablespaceTableModel
     */
    public OracleTablespaceTableModel() {
        super();
    }

    /**
     * Return value at specified row/column of table model
     *
     * @param row    row number
     * @param column column number
     * @return value
     */
    public Object getValueAt(int row, int column) {
        // Overrides the parent cast because this model holds datafile rows, not tablespace rows;
        // mixing them throws ClassCastException.
        OracleTablespaceDataTableRowObject ro =
            (OracleTablespaceDataTableRowObject) getData()[row];

        switch(column) {
        case COL_ORACLETABLESPACES_NAME:
            return ro;

        case COL_ORACLETABLESPACES_SIZE:
            // Reads package-private fields directly, which works only because both classes share
            // vrts.dbext.
            return ro.size;

        case COL_ORACLETABLESPACES_STATUS:
            return ro.status;

        default:
            return "";
        }
    }

    /**
     * returns the name of this model.
     */
    public String getModelIdentifier() {
        return "OracleTablespaceTableModel";
    }
}
