/*
 * Describes the four-column datafiles table, where each row in getData() is an
 * OracleDatafileTableRowObject and getValueAt reads its public fields by column index. Column
 * classes are shared statically, while each instance sets its own identifier keys and localized
 * headers.
 */
package vrts.dbext;

import vrts.nbu.client.JBP.BaseTableModel;

class OracleDatafilesTableModel extends BaseTableModel implements LocalizedConstants
{
    /**
     * These indices also place values in the row object's cached array and in columnClasses, so
     * renumbering a column means all three must stay in step; NUM_ORACLEDATAFILES_COLUMNS sizes
     * every array.
     */
    protected static final int COL_ORACLEDATAFILES_NAME = 0;
    protected static final int COL_ORACLEDATAFILES_SIZE = 1;
    protected static final int COL_ORACLEDATAFILES_TABLESPACES = 2;
    protected static final int COL_ORACLEDATAFILES_STATUS = 3;
    protected static final int NUM_ORACLEDATAFILES_COLUMNS = 4;

    private static Class[] columnClasses = new Class [NUM_ORACLEDATAFILES_COLUMNS];
    static
    {
        // The name column reports the row class rather than String because its cell holds the row
        // object itself.
        columnClasses[COL_ORACLEDATAFILES_NAME] = OracleDatafileTableRowObject.class;
        columnClasses[COL_ORACLEDATAFILES_SIZE] = Long.class;
        columnClasses[COL_ORACLEDATAFILES_TABLESPACES] = String.class;
        columnClasses[COL_ORACLEDATAFILES_STATUS] = String.class;
    }

    public OracleDatafilesTableModel()
    {
        columnIDs = new String[NUM_ORACLEDATAFILES_COLUMNS];
        columnIDs[COL_ORACLEDATAFILES_NAME] = "CH_ORACLEDATAFILES_NAME";
        columnIDs[COL_ORACLEDATAFILES_SIZE] = "CH_ORACLEDATAFILES_SIZE";
        columnIDs[COL_ORACLEDATAFILES_TABLESPACES] = "CH_ORACLEDATAFILES_TABLESPACES";
        columnIDs[COL_ORACLEDATAFILES_STATUS] = "CH_ORACLEDATAFILES_STATUS";

        columnHeaders = new String[NUM_ORACLEDATAFILES_COLUMNS];
        columnHeaders[COL_ORACLEDATAFILES_NAME] = LAB_NAME;
        columnHeaders[COL_ORACLEDATAFILES_SIZE] = LAB_SIZE;
        columnHeaders[COL_ORACLEDATAFILES_TABLESPACES] = LAB_TABLESPACES;
        columnHeaders[COL_ORACLEDATAFILES_STATUS] = LAB_STATUS;
    }

    public int getColumnCount()
    {
        return NUM_ORACLEDATAFILES_COLUMNS;
    }

    public Object getValueAt(int row, int column)
    {
        // Any element of getData() that is not an OracleDatafileTableRowObject makes this cast
        // throw ClassCastException.
        OracleDatafileTableRowObject df = (OracleDatafileTableRowObject) getData()[row];

        switch (column)
        {
        case COL_ORACLEDATAFILES_NAME:
            return df;
        case COL_ORACLEDATAFILES_SIZE:
            return df.size;
        case COL_ORACLEDATAFILES_TABLESPACES:
            return df.tableSpace;
        case COL_ORACLEDATAFILES_STATUS:
            return df.status;
        }
        // A column outside 0 to 3 gives an empty string here, while getColumnClass, getColumnName
        // and getColumnIdentifier throw ArrayIndexOutOfBoundsException for it.
        return "";
    }

    public Class getColumnClass(int column)
    {
        return columnClasses[column];
    }

    public String getColumnName(int column)
    {
        return columnHeaders[column];
    }

    public String getColumnIdentifier(int column)
    {
        return columnIDs[column];
    }

    public String getModelIdentifier()
    {
        return "OracleDatafilesTableModel";
    }
}
