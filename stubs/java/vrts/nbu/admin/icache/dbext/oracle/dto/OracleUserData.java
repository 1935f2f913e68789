/*
 * Stand-in for the backup server layer's Oracle row of a user's object (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleUserData {
    private final String name;
    private final String type;
    private final String tablespace;
    private final String status;

    public OracleUserData(String name, String type, String tablespace, String status) {
        this.name = name;
        this.type = type;
        this.tablespace = tablespace;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTablespace() {
        return tablespace;
    }

    public String getStatus() {
        return status;
    }
}
