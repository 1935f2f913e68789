/*
 * Stand-in for the backup server layer's Oracle instance folder row (tablespaces, datafiles, archived logs, users) (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleSIDData {
    private final String name;
    private final long objectType;

    public OracleSIDData(String name, long objectType) {
        this.name = name;
        this.objectType = objectType;
    }

    public String getName() {
        return name;
    }

    public long getObjectType() {
        return objectType;
    }
}
