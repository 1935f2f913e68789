/*
 * Stand-in for the backup server layer's DB2 instance row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class Instance {
    private final String name;
    private final String location;

    public Instance(String name, String location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /** The instance home. */
    public String getLocation() {
        return location;
    }
}
