/*
 * A Swing table model that lists archive log rows in four columns: name, from date, until date and
 * size. Each data row must be an OracleArchiveLogTableRowObject. The name column returns the row
 * object itself, and the other columns derive from its fields. Column identifiers, headers and
 * classes are kept in arrays indexed by the COL_ORACLELOGS constants.
 */
package vrts.dbext;

import java.util.Date;

import vrts.nbu.client.JBP.BaseTableModel;

class OracleLogsTableModel extends BaseTableModel implements LocalizedConstants {
    protected static final int COL_ORACLELOGS_NAME = 0;
    protected static final int COL_ORACLELOGS_FROM_DATE = 1;
    protected static final int COL_ORACLELOGS_UNTIL_DATE = 2;
    protected static final int COL_ORACLELOGS_SIZE = 3;
    protected static final int NUM_ORACLELOGS_COLUMNS = 4;

    /**
     * Shared by all instances and filled once in the static block. An index outside 0 to 3 in
     * getColumnClass throws ArrayIndexOutOfBoundsException.
     */
    private static Class[] columnClasses = new Class[NUM_ORACLELOGS_COLUMNS];

    static {
        columnClasses[COL_ORACLELOGS_NAME] = OracleArchiveLogTableRowObject.class;
        columnClasses[COL_ORACLELOGS_FROM_DATE] = Date.class;
        columnClasses[COL_ORACLELOGS_UNTIL_DATE] = Date.class;
        columnClasses[COL_ORACLELOGS_SIZE] = Long.class;
    }

    public OracleLogsTableModel() {
        columnIDs = new String[NUM_ORACLELOGS_COLUMNS];
        // Identifiers are fixed strings for each column, while the headers below come from the
        // localized labels.
        columnIDs[COL_ORACLELOGS_NAME] = "CH_ORACLELOGS_NAME";
        columnIDs[COL_ORACLELOGS_FROM_DATE] = "CH_ORACLELOGS_FROM_DATE";
        columnIDs[COL_ORACLELOGS_UNTIL_DATE] = "CH_ORACLELOGS_UNTIL_DATE";
        columnIDs[COL_ORACLELOGS_SIZE] = "CH_ORACLELOGS_SIZE";

        columnHeaders = new String[NUM_ORACLELOGS_COLUMNS];
        columnHeaders[COL_ORACLELOGS_NAME] = LAB_NAME;
        columnHeaders[COL_ORACLELOGS_FROM_DATE] = LAB_FROM_DATE;
        columnHeaders[COL_ORACLELOGS_UNTIL_DATE] = LAB_UNTIL_DATE;
        columnHeaders[COL_ORACLELOGS_SIZE] = LAB_SIZE;
    }

    public int getColumnCount() {
        return NUM_ORACLELOGS_COLUMNS;
    }

    public Object getValueAt(int row, int col) {
        // A row of any other type throws ClassCastException here.
        OracleArchiveLogTableRowObject logRow =
            (OracleArchiveLogTableRowObject)getData()[row];
        switch (col) {
        // Returns the whole row object, which matches the class registered for column 0.
        case COL_ORACLELOGS_NAME: return logRow;
        // The stored values are seconds, and Date takes milliseconds, so they are multiplied by
        // 1000. For example, 1000000000 becomes 1000000000000 ms. A null fromDate or untilDate
        // throws NullPointerException.
        case COL_ORACLELOGS_FROM_DATE: return new Date(logRow.fromDate.longValue() * 1000);
        case COL_ORACLELOGS_UNTIL_DATE: return new Date(logRow.untilDate.longValue() * 1000);
        case COL_ORACLELOGS_SIZE: return logRow.size;
        // Unreachable for the four valid columns; other indexes get an empty string.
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
