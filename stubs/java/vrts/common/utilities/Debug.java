/*
 * Stand-in for the common library's debug log (the real library is not available):
 * writes to standard error.
 */
package vrts.common.utilities;

import java.io.PrintStream;

public final class Debug {

    /** The debug stream. */
    public static PrintStream out = System.err;

    private Debug() {
    }

    public static void println(String message) {
        out.println(message);
    }

    /** Logs a message at a debug level (the level is only shown). */
    public static void println(int level, String message) {
        out.println("[" + level + "] " + message);
    }
}
