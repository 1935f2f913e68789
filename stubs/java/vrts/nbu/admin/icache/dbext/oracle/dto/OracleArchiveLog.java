/*
 * Stand-in for the backup server layer's Oracle archived log row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleArchiveLog {
    private final String name;
    private final long fromDate;
    private final long untilDate;
    private final long size;

    public OracleArchiveLog(String name, long fromDate, long untilDate, long size) {
        this.name = name;
        this.fromDate = fromDate;
        this.untilDate = untilDate;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    /** First change time, in seconds since the epoch. */
    public long getFromDate() {
        return fromDate;
    }

    /** Next change time, in seconds since the epoch. */
    public long getUntilDate() {
        return untilDate;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }
}
