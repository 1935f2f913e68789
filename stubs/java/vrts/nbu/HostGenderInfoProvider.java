/*
 * Stand-in for the host client's server-version check (the real host is not available):
 * the server's version is the setting dbext.serverVersion (default "7.0").
 */
package vrts.nbu;

import javax.security.auth.Subject;

public final class HostGenderInfoProvider {

    private HostGenderInfoProvider() {
    }

    /** True if the server's version is at least minVersion (dotted numbers, e.g. "6.5.2"). */
    public static boolean isHostVersionCompatible(Subject subject, String serverName, String minVersion) {
        String[] have = System.getProperty("dbext.serverVersion", "7.0").trim().split("\\.");
        String[] need = minVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int c = Integer.compare(part(have, i), part(need, i));
            if (c != 0) {
                return c > 0;
            }
        }
        return true;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
