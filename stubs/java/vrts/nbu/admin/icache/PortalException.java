/*
 * Stand-in for the backup server layer's portal exception (the real server layer is not available):
 * a server request that failed, with a readable message.
 */
package vrts.nbu.admin.icache;

public class PortalException extends Exception {

    public PortalException(String message) {
        super(message);
    }
}
