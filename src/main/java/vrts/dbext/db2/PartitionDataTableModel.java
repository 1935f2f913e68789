package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * <p>
 * PartitionDataTableModel is a concrete implementation of a TableModel
 * specifically designed for use with an PartitionDataTable.
 */
class PartitionDataTableModel extends BaseTableModel
	implements LocalizedConstants
{
	protected static final int COL_PARTITIONDATA_FOLDERS    = 0;
	protected static final int NUM_PARTITIONDATA_COLUMNS    = 1;

	private static Class []    columnClasses	= null;

	static
	{
		// Generate the column classes **ONCE**
		columnClasses = new Class[NUM_PARTITIONDATA_COLUMNS];

		// Index 0 must match COL_PARTITIONDATA_FOLDERS; there is exactly one column.
		columnClasses[COL_PARTITIONDATA_FOLDERS]     = PartitionData.class;
	}


    /**
     * Default constructor.
     */
    public PartitionDataTableModel()
	{
        columnIDs = new String[NUM_PARTITIONDATA_COLUMNS];
		columnIDs[COL_PARTITIONDATA_FOLDERS]     = "CH_PARTITIONDATA_FOLDERS";

        columnHeaders = new String[NUM_PARTITIONDATA_COLUMNS];
		columnHeaders[COL_PARTITIONDATA_FOLDERS]     = LAB_FOLDERS;
	}


    //*************************************************************************
	// int	getColumnCount()
	// Returns the number of columns in the model.
	//*************************************************************************
	public int getColumnCount()
	{
		return NUM_PARTITIONDATA_COLUMNS;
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
		PartitionData partData = (PartitionData)(getData()[rowIndex]);

		switch (columnIndex)
		{
			case COL_PARTITIONDATA_FOLDERS:
				return partData;
			default:
				// Any column other than 0 returns an empty string.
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
		return "DB2PartitionDataTableModel";
	}

}
