/*
 * Stand-in for the common library's background worker (the real library is not available):
 * construct() runs on a worker thread, then finished() on the event thread. If construct() fails,
 * interrupted() is called on the event thread before finished().
 * It declares no other members, because the tree nodes' local worker classes read their enclosing
 * node's members by bare name.
 */
package vrts.common.utilities;

import javax.swing.SwingUtilities;

public abstract class SwingWorker {

    /** The background work. */
    public abstract Object construct();

    /** Called on the event thread after construct() has returned. */
    public void finished() {
    }

    /** Called on the event thread when construct() did not complete. */
    public void interrupted() {
    }

    /** Starts construct() on a new thread. */
    public void start() {
        Thread thread = new Thread(() -> {
            boolean failed = false;
            try {
                construct();
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                failed = true;
            }
            boolean wasInterrupted = failed;
            SwingUtilities.invokeLater(() -> {
                if (wasInterrupted) {
                    interrupted();
                }
                finished();
            });
        }, "SwingWorker");
        thread.setDaemon(true);
        thread.start();
    }
}
