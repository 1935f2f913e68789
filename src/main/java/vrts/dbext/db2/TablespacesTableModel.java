package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Model used by the TablespacesNode class.
 */
class TablespacesTableModel extends BaseTableModel
    implements LocalizedConstants
{

    /**
     * Each index must match the position of its entry in columnIDs, columnHeaders and
     * columnClasses. NUM_DB2TABLESPACES_COLUMNS must equal the number of entries.
     */
    protected static final int COL_DB2TABLESPACES_NAME	        = 0;
    protected static final int COL_DB2TABLESPACES_ID	        = 1;
    protected static final int COL_DB2TABLESPACES_MANAGED_BY    = 2;
    protected static final int COL_DB2TABLESPACES_CONTENTS      = 3;
    protected static final int COL_DB2TABLESPACES_SIZE	        = 4;
    protected static final int COL_DB2TABLESPACES_STATUS        = 5;
    protected static final int NUM_DB2TABLESPACES_COLUMNS       = 6;

    private Class columnClasses[];

    /**
     * Creates a model for working with tree nodes.
     */
    public TablespacesTableModel() {
	// internal column ids
	columnIDs = new String[NUM_DB2TABLESPACES_COLUMNS];
	int i = 0;
	columnIDs[i++] = "CH_DB2TABLESPACES_NAME";
	columnIDs[i++] = "CH_DB2TABLESPACES_ID";
	columnIDs[i++] = "CH_DB2TABLESPACES_MANAGED_BY";
	columnIDs[i++] = "CH_DB2TABLESPACES_CONTENTS";
	columnIDs[i++] = "CH_DB2TABLESPACES_SIZE";
	columnIDs[i++] = "CH_DB2TABLESPACES_STATUS";


	// external column headers
	columnHeaders = new String[NUM_DB2TABLESPACES_COLUMNS];
	i = 0;
	columnHeaders[i++] = LAB_NAME;
	columnHeaders[i++] = LAB_ID;
	columnHeaders[i++] = LAB_MANAGED_BY;
	columnHeaders[i++] = LAB_CONTENTS;
	columnHeaders[i++] = LAB_SIZE;
	columnHeaders[i++] = LAB_STATUS;

	columnClasses = new Class[NUM_DB2TABLESPACES_COLUMNS];
	i = 0;
	columnClasses[i++] = Container.class;
	// The Long classes at 1 and 4 match the boxed id and size built in getValueAt.
	columnClasses[i++] = Long.class;
	columnClasses[i++] = String.class;
	columnClasses[i++] = String.class;
	columnClasses[i++] = Long.class;
	columnClasses[i++] = String.class;

    }

    /** Returns the # of columns in the model. */
    public int getColumnCount() {
	return NUM_DB2TABLESPACES_COLUMNS;
    }

    /**
     * Returns an attribute value for the cell at columnIndex
     * and rowIndex.
     *
     * @param rowIndex	The index of the row whose value is required
     * @param columnIndex The index of the column whose value is required
     * @return	The value of the cell at columnIndex and rowIndex
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
	Tablespace tablespace	= null;
	Object val	        = "";

	// Rows must be Tablespace instances, as TablespacesNode.createNodeSTOArray builds them.
	// rowIndex must lie within the data array.
	tablespace = (Tablespace) getData()[rowIndex];
	switch (columnIndex) {
	case COL_DB2TABLESPACES_NAME:
	    // Column 0 returns the row object itself rather than a string.
	    val = tablespace;
	    break;

	case COL_DB2TABLESPACES_ID:
	    val = new Long(tablespace.id);
	    break;

	case COL_DB2TABLESPACES_MANAGED_BY:
	    val = tablespace.managedBy;
	    break;

	case COL_DB2TABLESPACES_CONTENTS:
	    val = tablespace.contents;
	    break;

	case COL_DB2TABLESPACES_SIZE:
	    val = new Long(tablespace.size);
	    break;

        case COL_DB2TABLESPACES_STATUS:
	    val = tablespace.status;
	    break;

	// Unknown column indexes yield an empty string here. The array lookups in getColumnClass,
	// getColumnName and getColumnIdentifier throw for any index outside 0 to 5.
	default:
	    val = "";
	    break;
	}
	return val;
    }

    /**
     * Get the class representing this column.
     *
     * @return	The class for the column
     */
    public Class getColumnClass(int columnIndex) {
	return columnClasses[columnIndex];
    }

    /**
     * Get the name for the column.
     *
     * @return	The column header for the column
     */
    public String getColumnName(int columnIndex) {
	return columnHeaders[columnIndex];
    }

    /**
     * Returns the column internal identifier for a column.
     *
     * Which is its entry in columnIDs, not the column header.
     */
    public String getColumnIdentifier(int columnIndex) {
	return columnIDs[columnIndex];
    }

    /**
     * Returns the identifier for this table model.
     */
    public String getModelIdentifier() {
	return "DB2TablespacesTableModel";
    }
}
