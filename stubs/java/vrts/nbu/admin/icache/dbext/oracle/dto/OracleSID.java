/*
 * Stand-in for the backup server layer's Oracle instance row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class OracleSID {
    private final String name;
    private final String home;
    private final String version;
    private final int status;
    private final int mode;

    public OracleSID(String name, String home, String version, int status, int mode) {
        this.name = name;
        this.home = home;
        this.version = version;
        this.status = status;
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public String getHome() {
        return home;
    }

    public String getVersion() {
        return version;
    }

    public int getStatus() {
        return status;
    }

    public int getMode() {
        return mode;
    }
}
