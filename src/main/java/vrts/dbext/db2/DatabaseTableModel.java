package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

class DatabaseTableModel extends BaseTableModel
                         implements LocalizedConstants
{
    protected static final int COL_DB2DATABASE_NAME = 0;
    protected static final int COL_DB2DATABASE_RELEASE = 1;
    protected static final int COL_DB2DATABASE_ENTRY_TYPE = 2;
    protected static final int COL_DB2DATABASE_PARTITION_NUMBER = 3;

	// This must encompass all columns, even those not visible in the table
    protected final static int NUM_DB2DATABASE_COLUMNS = 4;

    private static Class[] columnClasses = new Class[NUM_DB2DATABASE_COLUMNS];
	static  {
		columnClasses[COL_DB2DATABASE_NAME] = vrts.dbext.db2.Database.class;
		columnClasses[COL_DB2DATABASE_RELEASE] = String.class;
		columnClasses[COL_DB2DATABASE_ENTRY_TYPE] = String.class;
		columnClasses[COL_DB2DATABASE_PARTITION_NUMBER] = Integer.class;
	}


	public DatabaseTableModel()
    {
        super();
        columnIDs = new String[NUM_DB2DATABASE_COLUMNS];
		columnIDs[COL_DB2DATABASE_NAME] = "CH_DB2DATABASE_NAME";
		columnIDs[COL_DB2DATABASE_RELEASE] = "CH_DB2DATABASE_RELEASE";
		columnIDs[COL_DB2DATABASE_ENTRY_TYPE] = "CH_DB2DATABASE_ENTRY_TYPE";
		columnIDs[COL_DB2DATABASE_PARTITION_NUMBER] = "CH_DB2DATABASE_PARTITION_NUMBER";

        columnHeaders = new String[NUM_DB2DATABASE_COLUMNS];
		columnHeaders[COL_DB2DATABASE_NAME] = LAB_DATABASE_NAME;
		columnHeaders[COL_DB2DATABASE_RELEASE] = LAB_RELEASE_LEVEL;
		columnHeaders[COL_DB2DATABASE_ENTRY_TYPE] = LAB_ENTRY_TYPE;
		columnHeaders[COL_DB2DATABASE_PARTITION_NUMBER] = LAB_CATALOG_DATABASE_PARTITION_NUMBER;
    }

    /**
     * Returns the total number of columns in the <code>TableModel</code>.
     * @return Total number of columns in the <code>TableModel</code>.
     */
    public int getColumnCount() { return NUM_DB2DATABASE_COLUMNS; }

    /**
     *  Returns an attribute value for the property in the
     *  given column of the database in row
     *  <code>rowIndex</code>.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
		// rowIndex must be within the data array; objects must be Database or the cast fails.
		Database database = (Database)getData()[rowIndex];
		Object retVal = "";
		switch (columnIndex) {
			case COL_DB2DATABASE_NAME:
				// The name column returns the Database itself so the renderer can show its icon
				// and name.
				retVal = database;
				break;

			case COL_DB2DATABASE_RELEASE:
				retVal = database.release;
				break;

			case COL_DB2DATABASE_ENTRY_TYPE:
				retVal = database.entryType;
				break;

			case COL_DB2DATABASE_PARTITION_NUMBER:
				retVal = database.partitionNumber;
				break;

			// Unknown column indices give an empty string instead of throwing.
			default:
				retVal = "";
		}

        return retVal;
    }

    /**
     * Gets the type of the cell at the given column index.
     * @param column Index of the column whose type is needed.
     * @return Type of the column at the given index.
     */
    public Class getColumnClass(int column) { return columnClasses[column]; }

    /**
     * Gets a string that can be used as the column header.
     * @param column Index of the column whose name is needed.
     * @return Name of the column at the given index.
     */
    public String getColumnName(int column) { return columnHeaders[column]; }

    /**
      Returns a String to identify a column.
      @param column the index of the column
      @return the ID of the column
    */
    public String getColumnIdentifier(int column) {
        return columnIDs[column];
    }

    //********************************************************************
    /**
     *  Get the identifier for this type of table model
     */
    public String getModelIdentifier() {
        return "DatabaseTableModel";
    }
}
