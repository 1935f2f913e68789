package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Model used by the TablespaceNode class.
 */
class TablespaceTableModel extends BaseTableModel
    implements LocalizedConstants
{

    /**
     * Each index must match the position of its entry in columnIDs, columnHeaders and
     * columnClasses. NUM_DB2TABLESPACE_COLUMNS must equal the number of entries.
     */
    protected static final int COL_DB2TABLESPACE_ID	        = 0;
    protected static final int COL_DB2TABLESPACE_TYPE	        = 1;
    protected static final int COL_DB2TABLESPACE_LOCATION       = 2;
    protected static final int COL_DB2TABLESPACE_SIZE	        = 3;
    protected static final int COL_DB2TABLESPACE_STATUS         = 4;
    protected static final int NUM_DB2TABLESPACE_COLUMNS	= 5;

    private Class columnClasses[];

    /**
     * Creates a model for working with tree nodes.
     */
    public TablespaceTableModel() {
	// internal column ids
	columnIDs = new String[NUM_DB2TABLESPACE_COLUMNS];
	int i = 0;
	columnIDs[i++] = "CH_DB2TABLESPACE_ID";
	columnIDs[i++] = "CH_DB2TABLESPACE_TYPE";
	columnIDs[i++] = "CH_DB2TABLESPACE_LOCATION";
	columnIDs[i++] = "CH_DB2TABLESPACE_SIZE";
	columnIDs[i++] = "CH_DB2TABLESPACE_STATUS";


	// external column headers
	columnHeaders = new String[NUM_DB2TABLESPACE_COLUMNS];
	i = 0;
	columnHeaders[i++] = LAB_CONTAINER_ID;
	columnHeaders[i++] = LAB_TYPE;
	columnHeaders[i++] = LAB_LOCATION;
	columnHeaders[i++] = LAB_SIZE;
	columnHeaders[i++] = LAB_STATUS;

	columnClasses = new Class[NUM_DB2TABLESPACE_COLUMNS];
	i = 0;
	// Column 0 holds the Container row object itself, not a string.
	columnClasses[i++] = Container.class;
	columnClasses[i++] = String.class;
	columnClasses[i++] = String.class;
	// Long matches the boxed size that getValueAt returns for column 3.
	columnClasses[i++] = Long.class;
	columnClasses[i++] = String.class;

    }

    /** Returns the # of columns in the model. */
    public int getColumnCount() {
	return NUM_DB2TABLESPACE_COLUMNS;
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
	Container container	= null;
	Object val	        = "";

	// Rows must be Container instances, as TablespaceNode.createNodeSTOArray builds them. rowIndex
	// must lie within the data array.
	container = (Container) getData()[rowIndex];
	switch (columnIndex) {
	case COL_DB2TABLESPACE_ID:
	    val = container;
	    break;

	case COL_DB2TABLESPACE_TYPE:
	    val = container.typeString;
	    break;

	case COL_DB2TABLESPACE_LOCATION:
	    val = container.location;
	    break;

	case COL_DB2TABLESPACE_SIZE:
	    val = new Long(container.size);
	    break;

        case COL_DB2TABLESPACE_STATUS:
	    val = container.status;
	    break;

	// Unknown column indexes give an empty string here. getColumnClass, getColumnName and
	// getColumnIdentifier index arrays of length 5, so they throw for any index outside 0 to 4.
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
	return "DB2TablespaceTableModel";
    }
}
