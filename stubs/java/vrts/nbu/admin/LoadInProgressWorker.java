/*
 * Stand-in for the host client's progress-dialog worker (the real host is not available):
 * the work LoadInProgressMessage runs.
 */
package vrts.nbu.admin;

public interface LoadInProgressWorker {

    /** The load; runs off the event thread. */
    void loadData(String serverName, Object arg);

    /** The user cancelled; called on the event thread while loadData may still run. */
    void interrupted();

    /** The load ended; called on the event thread. */
    void finished();
}
