/*
 * Stand-in for the backup server layer's Oracle datafile row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleDatafile {
    private final String name;
    private final long size;
    private final String tableSpace;
    private final String status;

    public OracleDatafile(String name, long size, String tableSpace, String status) {
        this.name = name;
        this.size = size;
        this.tableSpace = tableSpace;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public String getTableSpace() {
        return tableSpace;
    }

    public String getStatus() {
        return status;
    }
}
