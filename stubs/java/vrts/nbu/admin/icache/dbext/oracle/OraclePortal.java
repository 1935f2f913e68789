/*
 * Stand-in for the backup server layer's Oracle portal (the real server layer is not available):
 * answers from the client data file (see ClientData).
 */
package vrts.nbu.admin.icache.dbext.oracle;

import vrts.common.server.ServerRequestPacket;
import vrts.nbu.admin.icache.ClientData;

public class OraclePortal {

    /** The Oracle instances: the rows of the root path ("Oracle:"). */
    public static ServerRequestPacket fetchSIDsSRP(String path) {
        return ClientData.fetch(path);
    }

    /** True when the client data has Oracle instances. */
    public static boolean isInstalled() {
        return ClientData.hasSection("Oracle:");
    }
}
