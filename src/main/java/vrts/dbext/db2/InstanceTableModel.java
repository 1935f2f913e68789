package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * InstanceTableModel is a concrete implementation of a TableModel specifically
 * designed for use with an InstanceTable.
 */
class InstanceTableModel
	extends BaseTableModel
	implements LocalizedConstants
{
	protected static final int COL_DB2INSTANCE_NAME       = 0;
	protected static final int COL_DB2INSTANCE_LOCATION   = 1;
	protected static final int NUM_DB2INSTANCE_COLUMNS    = 2;

	private static Class []    columnClasses              = null;

	static
	{
        // Generate the column classes **ONCE**
        columnClasses = new Class[NUM_DB2INSTANCE_COLUMNS];

        // Column classes follow the COL_ constants; they must stay in step with
        // NUM_DB2INSTANCE_COLUMNS.
        columnClasses[COL_DB2INSTANCE_NAME]     = vrts.dbext.db2.Instance.class;
        columnClasses[COL_DB2INSTANCE_LOCATION] = String.class;
	}

    /**
     * Default constructor.
     */
    public InstanceTableModel()
    {
        columnIDs = new String[NUM_DB2INSTANCE_COLUMNS];
        columnIDs[COL_DB2INSTANCE_NAME]     = "CH_DB2INSTANCE_NAME";
        columnIDs[COL_DB2INSTANCE_LOCATION] = "CH_DB2INSTANCE_LOCATION";

        columnHeaders = new String[NUM_DB2INSTANCE_COLUMNS];
        columnHeaders[COL_DB2INSTANCE_NAME]     = LAB_INSTANCE_NAME;
        columnHeaders[COL_DB2INSTANCE_LOCATION] = LAB_LOCATION;
    }


    //*************************************************************************
	// int	getColumnCount()
	// Returns the number of columns in the model.
	//*************************************************************************
    public int getColumnCount()
    {
        return NUM_DB2INSTANCE_COLUMNS;
    }


    //*************************************************************************
	// Object	getValueAt(int, int)
	// Returns the value for the cell at columnIndex and rowIndex.
	//	rowIndex the row whose value is to be queried
	//	columnIndex the column whose value is to be queried
	// Returns:    the value Object at the specified cell
	//*************************************************************************
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Instance instance = (Instance)(getData()[rowIndex]);

        switch (columnIndex)
        {
            case COL_DB2INSTANCE_NAME:
                return instance;
            case COL_DB2INSTANCE_LOCATION:
                return instance.location;
            default:
                // Any column index outside the defined ones yields an empty string rather than
                // throwing.
                return "";
        }
    }


    //*************************************************************************
	// Class	getColumnClass(int)
	// Returns the "most specialized" superclass for all the cell values in the column.
	//	columnIndex the column being queried
	// Returns:    the common ancestor class of the object values in the model.
	//*************************************************************************
    public Class getColumnClass(int column)
    {
        return columnClasses[column];
    }


	//*************************************************************************
	// String	getColumnName(int)
	// Returns the name of the column appearing in the view column headers.
	//	column  the column being queried
	// Returns:    the name of the column
	//*************************************************************************
    public String	getColumnName(int columnIndex)
    {
        return columnHeaders[columnIndex];
    }


    // this should be overriden to return an internal identifier
    // for the column, not subject to change when the column name,
    // locales,... change.
    //  @param column the model column index
    //  @return The column identifier
    public String getColumnIdentifier(int column)
    {
        return columnIDs[column];
    }


    // this should be overriden to return the identifier for the
    // table model
    public String getModelIdentifier()
    {
        return "InstanceTableModel";
    }
}
