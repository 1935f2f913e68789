/*
 * Stand-in for the common library's framework interface (the real library is not available):
 * what the host hands the plug-in's dialogs and wizards.
 */
package vrts.common.utilities.framework;

import java.awt.Frame;

import javax.security.auth.Subject;

import vrts.common.server.ServerRequest;

public interface UIArgumentSupplier {

    Frame getFrame();

    String getServerName();

    Subject getSubject();

    ServerRequest getServerRequest();

    void showStatus(String status);
}
