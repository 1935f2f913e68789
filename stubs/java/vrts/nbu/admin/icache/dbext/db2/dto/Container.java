/*
 * Stand-in for the backup server layer's DB2 tablespace container row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class Container {
    private final String id;
    private final long type;
    private final String typeString;
    private final String location;
    private final long size;
    private final String status;

    public Container(String id, long type, String typeString, String location, long size, String status) {
        this.id = id;
        this.type = type;
        this.typeString = typeString;
        this.location = location;
        this.size = size;
        this.status = status;
    }

    /** The container id, shown as its name. */
    public String getId() {
        return id;
    }

    /** 0 folder, 1 volume, any other a file (the plug-in's DB2Constants). */
    public long getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getLocation() {
        return location;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }
}
