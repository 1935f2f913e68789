/*
 * Stand-in for the backup server layer's Oracle row of a tablespace's datafile (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleTablespaceData {
    private final String name;
    private final long size;
    private final String status;

    public OracleTablespaceData(String name, long size, String status) {
        this.name = name;
        this.size = size;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }
}
