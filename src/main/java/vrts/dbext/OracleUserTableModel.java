package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

/**
 *  OracleUserTableModel
 *
 *  This class is the DataModel for the OracleUserDataTable
 */
class OracleUserTableModel extends BaseTableModel implements LocalizedConstants {

/** The Constant COL_ORACLEUSER_NAME. */
//column definitions
    protected final static int COL_ORACLEUSER_NAME     = 0;
    
    /** The Constant COL_ORACLEUSER_TYPE. */
    protected final static int COL_ORACLEUSER_TYPE     = 1;
    
    /** The Constant COL_ORACLEUSER_TABLESPACE. */
    protected final static int COL_ORACLEUSER_TABLESPACE   = 2;
    
    /** The Constant COL_ORACLEUSER_STATUS. */
    protected final static int COL_ORACLEUSER_STATUS   = 3;
    /**
     * Must match the column count returned by getColumnCount and the size of both header arrays.
     */
    protected final static int NUM_ORACLEUSER_COLUMNS = 4;
    
    /** The column classes. */
    private static Class columnClasses[] = new Class[NUM_ORACLEUSER_COLUMNS];
    
    static
    {
        columnClasses[COL_ORACLEUSER_NAME] = OracleUserDataTableRowObject.class;
        columnClasses[COL_ORACLEUSER_TYPE] = String.class;
        columnClasses[COL_ORACLEUSER_TABLESPACE] = String.class;
        columnClasses[COL_ORACLEUSER_STATUS] = String.class;
    }
    
    /**
     * Instantiates a new oracle user table model.
     */
    public OracleUserTableModel()
    {
        columnIDs = new String[NUM_ORACLEUSER_COLUMNS];
        columnIDs[COL_ORACLEUSER_NAME] = "CH_ORACLEUSER_NAME";
        columnIDs[COL_ORACLEUSER_TYPE] = "CH_ORACLEUSER_TYPE";
        columnIDs[COL_ORACLEUSER_TABLESPACE] = "CH_ORACLEUSER_TABLESPACE";
        columnIDs[COL_ORACLEUSER_STATUS] = "CH_ORACLEUSER_STATUS";
        columnHeaders = new String[NUM_ORACLEUSER_COLUMNS];
        columnHeaders[COL_ORACLEUSER_NAME] = LAB_NAME;
        columnHeaders[COL_ORACLEUSER_TYPE] = LAB_TYPE;
        columnHeaders[COL_ORACLEUSER_TABLESPACE] = LAB_TABLESPACE;
        columnHeaders[COL_ORACLEUSER_STATUS] = LAB_STATUS;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount()
    {   
        return NUM_ORACLEUSER_COLUMNS;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object rowData[] = getData(); // Note getData() is wrapper call for super.getData()
        // Every row in the data must be an OracleUserDataTableRowObject, otherwise the cast throws
        // ClassCastException.
        OracleUserDataTableRowObject userInfo = (OracleUserDataTableRowObject)rowData[rowIndex];
        
        switch(columnIndex) {
        case COL_ORACLEUSER_NAME:
            {
            return userInfo;
            }
        case COL_ORACLEUSER_TYPE:
            return userInfo.type;        // type
        case COL_ORACLEUSER_TABLESPACE:
            return userInfo.tablespace;   // tablespace
        case COL_ORACLEUSER_STATUS:
           return userInfo.status; // status
        default:
            // Unknown column indexes give an empty string rather than an exception.
            return "";
        }
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class getColumnClass(int col)
    {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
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
		return "OracleUserTableModel";
	}
}
