/*
 * Stand-in for the host client's restore view (the real host is not available):
 * like the backup view, with a RestoreTree, a Restore button (doRestore) and the point-in-time
 * rollback choice.
 */
package vrts.nbu.client.JBP;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JCheckBox;

public class RestorePanel extends BasePanel {

    private final JCheckBox rollback = new JCheckBox("Point-in-time rollback of the whole database");

    public RestorePanel(JBPConfig config, Frame frame) {
        super(config, frame, "Restore");
        buttonBar.add(rollback);
    }

    protected BaseTree createTreePanel() {
        return new RestoreTree(this);
    }

    /** True when the restore is to roll the database back to a point in time. */
    public boolean isRollback() {
        return rollback.isSelected();
    }

    protected String start(BRTreeNode root, Vector objects) {
        return ((RestoreActions) root).doRestore(objects);
    }
}
