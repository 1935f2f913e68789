package vrts.dbext.db2;

import java.util.Date;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

/**
 * The Archive Logs TableModel.
 */
class ArchiveLogsTableModel extends BaseTableModel implements LocalizedConstants {

    protected static final int COL_DB2ARCHLOGS_LOCATION = 0;
    protected static final int COL_DB2ARCHLOGS_MODIFIED = 1;
    protected static final int COL_DB2ARCHLOGS_SIZE = 2;
    protected static final int NUM_DB2ARCHLOGS_COLUMNS = 3;

    /**
     * JBPTableModel-required static and non-static information
     */
    private static Class[] columnClasses = new Class[NUM_DB2ARCHLOGS_COLUMNS];
    static {
        columnClasses[COL_DB2ARCHLOGS_LOCATION]= ArchiveLog.class;
        columnClasses[COL_DB2ARCHLOGS_MODIFIED] = java.util.Date.class;
        // This says Integer, but getValueAt returns a Long for the size column.
        columnClasses[COL_DB2ARCHLOGS_SIZE] = Integer.class;
    }

    /**
     * Constructor. Initialize the column identifiers and headers.
     */
    public ArchiveLogsTableModel() {
        columnIDs = new String[NUM_DB2ARCHLOGS_COLUMNS];
        columnIDs[COL_DB2ARCHLOGS_LOCATION] = "CH_DB2ARCHLOGS_LOCATION";
        columnIDs[COL_DB2ARCHLOGS_MODIFIED] = "CH_DB2ARCHLOGS_MODIFIED";
        columnIDs[COL_DB2ARCHLOGS_SIZE] = "CH_DB2ARCHLOGS_SIZE";
        
        columnHeaders = new String[NUM_DB2ARCHLOGS_COLUMNS];
        columnHeaders[COL_DB2ARCHLOGS_LOCATION] = LAB_LOCATION;
        columnHeaders[COL_DB2ARCHLOGS_MODIFIED] = LAB_MOD_C;
        columnHeaders[COL_DB2ARCHLOGS_SIZE] = LAB_SIZE_C;
    }

    /**
     * Return the number of columns
     */
    public int getColumnCount() {
        return NUM_DB2ARCHLOGS_COLUMNS;
    }
    
    /**
     * Return the requested value.
     */
    public Object getValueAt(int row, int column) {
        // Row must index a loaded ArchiveLog; other row types throw ClassCastException.
        ArchiveLog archiveLog = (ArchiveLog)getData()[row];  
        switch(column) {
            case COL_DB2ARCHLOGS_LOCATION:
                return archiveLog;
            case COL_DB2ARCHLOGS_MODIFIED:
                // put the date in ms
                return new Date(archiveLog.modifiedDate*1000);
            case COL_DB2ARCHLOGS_SIZE:
                return new Long(archiveLog.size);
        }
        // Any column outside 0 to 2 yields an empty string instead of an exception.
        return "";
    }

    /**
     * Return the class for the given column.
     */
    public Class getColumnClass(int column) {
        return columnClasses[column];
    }

    /**
     * Return the name for the given column.
     */
    public String getColumnName(int column) {
        return columnHeaders[column];
    }

    /**
     * Return the identifier for the given column.
     */
    public String getColumnIdentifier(int column) {
        return columnIDs[column];
    }
    
    public String getModelIdentifier() {
        return "DB2ArchiveLogsTableModel";
    }    
}
