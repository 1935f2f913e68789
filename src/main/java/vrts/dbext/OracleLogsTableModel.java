package vrts.dbext;

import java.util.Date;

import vrts.nbu.client.JBP.BaseTableModel;

/**
 * Table model for archive log rows: name, from date, until date and size.
 */
class OracleLogsTableModel extends BaseTableModel implements LocalizedConstants {
    protected static final int COL_ORACLELOGS_NAME = 0;
    protected static final int COL_ORACLELOGS_FROM_DATE = 1;
    protected static final int COL_ORACLELOGS_UNTIL_DATE = 2;
    protected static final int COL_ORACLELOGS_SIZE = 3;
    protected static final int NUM_ORACLELOGS_COLUMNS = 4;

    private static Class[] columnClasses = new Class[NUM_ORACLELOGS_COLUMNS];

    static {
        columnClasses[0] = OracleArchiveLogTableRowObject.class;
        columnClasses[1] = Date.class;
        columnClasses[2] = Date.class;
        columnClasses[3] = Long.class;
    }

    public OracleLogsTableModel() {
        columnIDs = new String[NUM_ORACLELOGS_COLUMNS];
        columnIDs[0] = "CH_ORACLELOGS_NAME";
        columnIDs[1] = "CH_ORACLELOGS_FROM_DATE";
        columnIDs[2] = "CH_ORACLELOGS_UNTIL_DATE";
        columnIDs[3] = "CH_ORACLELOGS_SIZE";

        columnHeaders = new String[NUM_ORACLELOGS_COLUMNS];
        columnHeaders[0] = LAB_NAME;
        columnHeaders[1] = LAB_FROM_DATE;
        columnHeaders[2] = LAB_UNTIL_DATE;
        columnHeaders[3] = LAB_SIZE;
    }

    public int getColumnCount() {
        return NUM_ORACLELOGS_COLUMNS;
    }

    public Object getValueAt(int row, int col) {
        // Every row in the data array is expected to be an OracleArchiveLogTableRowObject; any
        // other type throws ClassCastException.
        OracleArchiveLogTableRowObject oracleArchiveLogTableRowObject =
            (OracleArchiveLogTableRowObject)getData()[row];
        switch (col) {
        case 0: return oracleArchiveLogTableRowObject;
        // fromDate holds seconds, and Date takes milliseconds, e.g. 1000000000 becomes
        // 1000000000000 ms.
        case 1: return new Date(oracleArchiveLogTableRowObject.fromDate.longValue() * 1000);
        case 2: return new Date(oracleArchiveLogTableRowObject.untilDate.longValue() * 1000);
        case 3: return oracleArchiveLogTableRowObject.size;
        default: return "";
        }
    }

    public Class getColumnClass(int col) {
        return columnClasses[col];
    }

    public String getColumnName(int col) {
        return columnHeaders[col];
    }

    public String getColumnIdentifier(int col) {
        return columnIDs[col];
    }


    public String getModelIdentifier() {
        return "OracleLogsTableModel";
    }
}
