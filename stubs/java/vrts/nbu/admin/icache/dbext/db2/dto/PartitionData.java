/*
 * Stand-in for the backup server layer's DB2 partition folder row (tablespaces, archive logs) (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class PartitionData {
    private final String name;
    private final long objectType;

    public PartitionData(String name, long objectType) {
        this.name = name;
        this.objectType = objectType;
    }

    public String getName() {
        return name;
    }

    /** DB2Constants.DB2_TABLESPACES or DB2_ARCHIVE_LOGS of the plug-in. */
    public long getObjectType() {
        return objectType;
    }
}
