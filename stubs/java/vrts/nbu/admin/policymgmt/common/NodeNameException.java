/*
 * Stand-in for the host client's policy/schedule name error (the real host is not available):
 * the message and the range [start, end) of the offending characters.
 */
package vrts.nbu.admin.policymgmt.common;

public class NodeNameException extends Exception {

    private final int start;
    private final int end;

    public NodeNameException(String message, int start, int end) {
        super(message);
        this.start = start;
        this.end = end;
    }

    public int getInvalidCharStart() {
        return start;
    }

    public int getInvalidCharEnd() {
        return end;
    }
}
