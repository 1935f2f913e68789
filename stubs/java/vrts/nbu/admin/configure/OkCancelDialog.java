/*
 * Stand-in for the host client's OK/Cancel dialog base (the real host is not available):
 * a modal dialog with a center component above OK and Cancel. The buttons exist before a
 * subclass constructor runs; the subclass listens to them.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import vrts.common.utilities.CommonDialog;

public class OkCancelDialog extends CommonDialog {

    protected JButton okButton = new JButton(vrts.LocalizedConstants.BT_OK);
    protected JButton cancelButton = new JButton(vrts.LocalizedConstants.BT_Cancel);

    public OkCancelDialog(Dialog owner) {
        super(owner, "", true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultButton(okButton);
    }

    /** Puts the component above the buttons. */
    protected void setCenterComponent(Component c) {
        getContentPane().add(c, BorderLayout.CENTER);
    }
}
