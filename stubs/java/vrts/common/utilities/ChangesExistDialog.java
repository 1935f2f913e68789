/*
 * Stand-in for the common library's "changes exist" dialog (the real library is not available).
 * The project only declares fields of this type and never creates one.
 */
package vrts.common.utilities;

import java.awt.Frame;

public class ChangesExistDialog extends CommonDialog {

    public ChangesExistDialog(Frame owner) {
        super(owner, true);
    }
}
