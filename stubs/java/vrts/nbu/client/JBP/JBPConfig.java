/*
 * Stand-in for the host client's session settings (the real host is not available):
 * the server, the client machine being browsed, and the GUI framework supplier.
 */
package vrts.nbu.client.JBP;

import vrts.common.utilities.framework.UIArgumentSupplier;

public class JBPConfig {

    private final UIArgumentSupplier uiArgumentSupplier;
    private final String serverName;
    private final String client;

    public JBPConfig(UIArgumentSupplier uiArgumentSupplier, String serverName, String client) {
        this.uiArgumentSupplier = uiArgumentSupplier;
        this.serverName = serverName;
        this.client = client;
    }

    public UIArgumentSupplier getUIArgumentSupplier() {
        return uiArgumentSupplier;
    }

    /** The backup server. */
    public String getServerName() {
        return serverName;
    }

    /** The client machine whose databases are browsed. */
    public String getClient() {
        return client;
    }
}
