/*
 * Stand-in for the common library's Swing helpers (the real library is not available).
 */
package vrts.common.utilities;

import javax.swing.SwingUtilities;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** Runs the task later on the event thread. */
    public static void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }
}
