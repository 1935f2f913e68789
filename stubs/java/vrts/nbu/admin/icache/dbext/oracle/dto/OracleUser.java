/*
 * Stand-in for the backup server layer's Oracle user row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleUser {
    private final String name;

    public OracleUser(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
