/*
 * Presents a list of DB2 partition objects as a seven-column table: the first column yields the
 * Partition itself and the other six yield its status strings. The COL_ constants fix the column
 * order and index three parallel arrays: the static column classes, plus the identifier and header
 * arrays filled in the constructor. getValueAt reads the row's object from the inherited data
 * array and picks one field by column.
 */
package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BaseTableModel;

class PartitionTableModel
  extends BaseTableModel implements LocalizedConstants {

  protected static final int COL_DB2PARTITION_NUMBER = 0;
  protected static final int COL_DB2PARTITION_CONSISTENT = 1;
  protected static final int COL_DB2PARTITION_BACKUP_PENDING = 2;
  protected static final int COL_DB2PARTITION_RESTORE_PENDING = 3;
  protected static final int COL_DB2PARTITION_ROLLFORWARD_PENDING = 4;
  protected static final int COL_DB2PARTITION_ARCHIVE_LOGGING = 5;
  protected static final int COL_DB2PARTITION_INCREMENTAL_ENABLED = 6;

  /**
   * Must equal the number of COL_ constants, since it sizes all three column arrays and is what
   * getColumnCount reports.
   */
  protected static final int NUM_DB2PARTITION_COLUMNS = 7;

  /**
   * Shared by every instance; the number column reports Partition rather than String, matching the
   * object getValueAt returns for that column.
   */
  private static Class [] columnClasses;

  static {

    columnClasses = new Class [NUM_DB2PARTITION_COLUMNS];
    columnClasses[COL_DB2PARTITION_NUMBER] = Partition.class;
    columnClasses[COL_DB2PARTITION_CONSISTENT] = String.class;
    columnClasses[COL_DB2PARTITION_BACKUP_PENDING] = String.class;
    columnClasses[COL_DB2PARTITION_RESTORE_PENDING] = String.class;
    columnClasses[COL_DB2PARTITION_ROLLFORWARD_PENDING] = String.class;
    columnClasses[COL_DB2PARTITION_ARCHIVE_LOGGING] = String.class;
    columnClasses[COL_DB2PARTITION_INCREMENTAL_ENABLED] = String.class;
  }

  /**
    Model identifier for this table model.
   */
  static final String MODEL_ID = "PartitionTableModel";

  public PartitionTableModel() {
    super();
    // columnIDs and columnHeaders are not declared here, so they are inherited from
    // BaseTableModel; each slot is filled by COL_ index, so the arrays stay aligned with
    // columnClasses.
    columnIDs = new String[NUM_DB2PARTITION_COLUMNS];
    columnIDs[COL_DB2PARTITION_NUMBER] = "CH_DB2PARTITION_NUMBER";
    columnIDs[COL_DB2PARTITION_CONSISTENT] = "CH_DB2PARTITION_CONSISTENT";
    columnIDs[COL_DB2PARTITION_BACKUP_PENDING] = "CH_DB2PARTITION_BACKUP_PENDING";
    columnIDs[COL_DB2PARTITION_RESTORE_PENDING] = "CH_DB2PARTITION_RESTORE_PENDING";
    columnIDs[COL_DB2PARTITION_ROLLFORWARD_PENDING] = "CH_DB2PARTITION_ROLLFORWARD_PENDING";
    columnIDs[COL_DB2PARTITION_ARCHIVE_LOGGING] = "CH_DB2PARTITION_ARCHIVE_LOGGING";
    columnIDs[COL_DB2PARTITION_INCREMENTAL_ENABLED] = "CH_DB2PARTITION_INCREMENTAL_ENABLED";


    columnHeaders = new String [NUM_DB2PARTITION_COLUMNS];
    // Header texts are the LAB_ constants taken from LocalizedConstants.
    columnHeaders[COL_DB2PARTITION_NUMBER] = LAB_PARTITION_NUMBER;
    columnHeaders[COL_DB2PARTITION_CONSISTENT] = LAB_CONSISTENT;
    columnHeaders[COL_DB2PARTITION_BACKUP_PENDING] = LAB_BACKUP_PENDING;
    columnHeaders[COL_DB2PARTITION_RESTORE_PENDING] = LAB_RESTORE_PENDING;
    columnHeaders[COL_DB2PARTITION_ROLLFORWARD_PENDING] = LAB_ROLLFORWARD_PENDING;
    columnHeaders[COL_DB2PARTITION_ARCHIVE_LOGGING] = LAB_ARCHIVE_LOGGING;
    columnHeaders[COL_DB2PARTITION_INCREMENTAL_ENABLED] = LAB_INCREMENTAL_ENABLED;
  }

  public int getColumnCount() {
    return NUM_DB2PARTITION_COLUMNS;
  }


  public Object getValueAt(int row, int col) {

    // Get the partition for this row
    Partition partition = (Partition)getData()[row];

    // A column with no matching case falls through the switch and yields this empty string.
    Object retObj = "";
    switch (col) {
      case COL_DB2PARTITION_NUMBER:
        retObj = partition;
        break;
      case COL_DB2PARTITION_CONSISTENT:
        retObj = partition.consistent;
        break;
      case COL_DB2PARTITION_BACKUP_PENDING:
        retObj = partition.backupPending;
        break;
        case COL_DB2PARTITION_RESTORE_PENDING:
        retObj = partition.restorePending;
        break;
      case COL_DB2PARTITION_ROLLFORWARD_PENDING:
        retObj = partition.rollforwardPending;
        break;
      case COL_DB2PARTITION_ARCHIVE_LOGGING:
        retObj = partition.archiveLogging;
        break;
      case COL_DB2PARTITION_INCREMENTAL_ENABLED:
        retObj = partition.incrementalEnabled;
        break;
    }
    return retObj;
  }

  public Class getColumnClass(int col) {
    // Any col outside 0 to 6 throws ArrayIndexOutOfBoundsException, as do the two lookups below.
    return columnClasses[col];
  }

  public String getColumnName(int col) {
    return columnHeaders[col];
  }

  public String getColumnIdentifier(int col) {
    return columnIDs[col];
  }

  public String getModelIdentifier() {
    return MODEL_ID;
  }

}
