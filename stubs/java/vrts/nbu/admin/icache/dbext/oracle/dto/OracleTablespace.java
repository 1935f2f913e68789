/*
 * Stand-in for the backup server layer's Oracle tablespace row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleTablespace {
    private final String name;
    private final long size;
    private final String status;

    public OracleTablespace(String name, long size, String status) {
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
