/*
 * Stand-in for the backup server layer's DB2 archive log row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class ArchiveLog {
    private final String location;
    private final long modifiedDate;
    private final long size;

    public ArchiveLog(String location, long modifiedDate, long size) {
        this.location = location;
        this.modifiedDate = modifiedDate;
        this.size = size;
    }

    public String getLocation() {
        return location;
    }

    /** Last change, in seconds since the epoch. */
    public long getModifiedDate() {
        return modifiedDate;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }
}
