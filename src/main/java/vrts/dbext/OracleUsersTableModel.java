package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

/**
 *  OracleUsersTableModel
 *
 *  This class is the DataModel for the OracleUsersTable
 */
class OracleUsersTableModel extends BaseTableModel implements LocalizedConstants {

/** The Constant COL_ORACLEUSERS_NAME. */
//column definitions
    protected final static int COL_ORACLEUSERS_NAME     = 0;
    
    /**
     * Must match getColumnCount and the sizes of the header and ID arrays.
     */
    protected final static int NUM_ORACLEUSERS_COLUMNS = 1;
    
    /** The column classes. */
    private static Class columnClasses[] = new Class[NUM_ORACLEUSERS_COLUMNS];
    
    static
    {
        columnClasses[COL_ORACLEUSERS_NAME] = OracleUserTableRowObject.class;
    }
    
    /**
     * Instantiates a new oracle users table model.
     */
    public OracleUsersTableModel()
    {
        columnIDs = new String[NUM_ORACLEUSERS_COLUMNS];
        columnIDs[COL_ORACLEUSERS_NAME] = "CH_ORACLEUSERS_NAME";
        columnHeaders = new String[NUM_ORACLEUSERS_COLUMNS];
        columnHeaders[COL_ORACLEUSERS_NAME] = LAB_NAME;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount()
    {   
        return NUM_ORACLEUSERS_COLUMNS;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object rowData[] = getData(); // Note getData() is wrapper call for super.getData()
        // Rows must be OracleUserTableRowObject, otherwise the cast throws ClassCastException.
        OracleUserTableRowObject userInfo = (OracleUserTableRowObject)rowData[rowIndex];
        
        switch(columnIndex) {
        case COL_ORACLEUSERS_NAME:
            {
            return userInfo;
            }
        default:
            // Any column index other than 0 returns an empty string.
            return "";
        }
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class getColumnClass(int col)
    {
        return columnClasses[col];
    }
    
    /**
     * Gets the column name.
     * 
     * @param col the col
     * 
     * @return the column name
     */
    public String getColumnName(int col)
    {
        return columnHeaders[col];
    }
    
    /**
     * Gets the column identifier.
     * 
     * @param col the col
     * 
     * @return the column identifier
     */
    public String getColumnIdentifier(int col)
	{
		return columnIDs[col];
	}
	
    /**
     * Gets the model identifier.
     * 
     * @return the model identifier
     */
    public String getModelIdentifier()
	{
		return "OracleUsersTableModel";
	}
}
