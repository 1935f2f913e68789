/*
 * Stand-in for the host client's restore entry of a tree root (the real host is not available).
 */
package vrts.nbu.client.JBP;

import java.util.Vector;

public interface RestoreActions {

    /**
     * Runs the restore of the checked objects (from getSelectedObjects).
     *
     * @return the name of the operation started, or null if none was started
     */
    String doRestore(Vector selectedObjects);
}
