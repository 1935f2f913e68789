/*
 * Stand-in for the backup server layer's DB2 tablespace row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class Tablespace {
    private final String name;
    private final long id;
    private final String managedBy;
    private final String contents;
    private final long size;
    private final String status;

    public Tablespace(String name, long id, String managedBy, String contents, long size, String status) {
        this.name = name;
        this.id = id;
        this.managedBy = managedBy;
        this.contents = contents;
        this.size = size;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getManagedBy() {
        return managedBy;
    }

    public String getContents() {
        return contents;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }
}
