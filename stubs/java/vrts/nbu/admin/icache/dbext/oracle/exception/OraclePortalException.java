/*
 * Stand-in for the backup server layer's Oracle portal exception (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.exception;

import vrts.nbu.admin.icache.PortalException;

public class OraclePortalException extends PortalException {

    public OraclePortalException(String message) {
        super(message);
    }
}
