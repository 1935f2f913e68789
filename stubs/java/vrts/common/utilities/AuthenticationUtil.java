/*
 * Stand-in for the common library's authentication helper (the real library is not available):
 * reads the server session the host stored in the login subject.
 */
package vrts.common.utilities;

import java.util.Iterator;

import javax.security.auth.Subject;

import vrts.common.server.ServerRequest;

public final class AuthenticationUtil {

    private AuthenticationUtil() {
    }

    /** The ServerRequest among the subject's public credentials, or null if there is none. */
    public static ServerRequest getServerRequest(Subject subject) {
        if (subject == null) {
            return null;
        }
        Iterator<ServerRequest> it = subject.getPublicCredentials(ServerRequest.class).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
