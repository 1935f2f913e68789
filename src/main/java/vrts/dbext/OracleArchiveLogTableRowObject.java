/*
 * Table row for one archived log. The row object itself fills the first column, and its from date,
 * until date and size fill the next three. getRowObjects builds that array once and reuses it.
 */
package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleArchiveLog;

/**
 * Table row representing an OracleArchiveLog, with its from date, until date
 * and size as extra columns.
 */
public class OracleArchiveLogTableRowObject extends OracleBase implements vrts.nbu.client.JBP.LocalizedConstants {
    public Long fromDate;
    public Long untilDate;
    public Long size;

    public OracleArchiveLogTableRowObject(String name, Long fromDate, Long untilDate, Long size) {
        super(name, ORACLE_ARCHIVED_LOGS_DATA, URL_TR_FILE_DEFAULT);
        this.fromDate = fromDate;
        this.untilDate = untilDate;
        this.size = size;
    }

    /**
     * Boxes the primitive values and delegates to the Long constructor.
     */
    public OracleArchiveLogTableRowObject(String name, long fromDate, long untilDate, long size) {
        this(name, new Long(fromDate), new Long(untilDate), new Long(size));
    }

    public OracleArchiveLogTableRowObject(OracleArchiveLog archiveLog) {
        this(archiveLog.getName(), archiveLog.getFromDate(), archiveLog.getUntilDate(), archiveLog.getSize());
    }

    @Override
    public Object[] getRowObjects(boolean expanded) {
        // The array is cached in the inherited rowObjs, so field changes made after the first call
        // are not shown. The expanded flag is ignored.
        if (rowObjs == null) {
            rowObjs = new Object[4];
            rowObjs[0] = this;
            rowObjs[1] = fromDate;
            rowObjs[2] = untilDate;
            rowObjs[3] = size;
        }
        return rowObjs;
    }

    public boolean isContainer() {
        return false;
    }
}
