/*
 * Stand-in for the common library's dialog base (the real library is not available):
 * a JDialog with a default-button setter.
 */
package vrts.common.utilities;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

public class CommonDialog extends JDialog {

    public CommonDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public CommonDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public CommonDialog(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public void setDefaultButton(JButton button) {
        getRootPane().setDefaultButton(button);
    }
}
