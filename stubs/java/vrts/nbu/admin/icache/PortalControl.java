/*
 * Stand-in for the backup server layer's portal (the real server layer is not available):
 * hands out the Oracle and DB2 delegates, which do the server's part on this machine.
 */
package vrts.nbu.admin.icache;

import javax.security.auth.Subject;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.dbext.db2.adapter.DB2Delegate;
import vrts.nbu.admin.icache.dbext.oracle.adapter.OracleDelegate;

public class PortalControl {

    private static final PortalControl PORTAL = new PortalControl();

    private final OracleDelegate oracleDelegate = new OracleDelegate();
    private final DB2Delegate db2Delegate = new DB2Delegate();

    /** The portal of the given server; the stand-in has one, so the arguments (may be null) are not used. */
    public static PortalControl getServerPortal(Subject subject, String serverName) {
        return PORTAL;
    }

    public static PortalControl getServerPortal(UIArgumentSupplier argSupplier) {
        return PORTAL;
    }

    public OracleDelegate getOracleDelegate() {
        return oracleDelegate;
    }

    public DB2Delegate getDB2Delegate() {
        return db2Delegate;
    }
}
