/*
 * Stand-in for the backup server layer's DB2 portal exception (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.exception;

import vrts.nbu.admin.icache.PortalException;

public class DB2PortalException extends PortalException {

    /** Status of a save refused because a template of that name exists. */
    public static final int TEMPLATE_EXISTS = 3;

    private final int statusCode;

    public DB2PortalException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
