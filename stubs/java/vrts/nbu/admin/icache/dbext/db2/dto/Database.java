/*
 * Stand-in for the backup server layer's DB2 database row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class Database {
    private final String name;
    private final String release;
    private final String entryType;
    private final Integer partitionNumber;

    public Database(String name, String release, String entryType, Integer partitionNumber) {
        this.name = name;
        this.release = release;
        this.entryType = entryType;
        this.partitionNumber = partitionNumber;
    }

    public String getName() {
        return name;
    }

    public String getRelease() {
        return release;
    }

    public String getEntryType() {
        return entryType;
    }

    public Integer getPartitionNumber() {
        return partitionNumber;
    }
}
