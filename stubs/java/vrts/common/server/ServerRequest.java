/*
 * Stand-in for the common library's server session (the real library is not available):
 * the user and password the host logged in to the backup server with.
 */
package vrts.common.server;

public class ServerRequest {
    private final String user;
    private final String password;

    public ServerRequest(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
