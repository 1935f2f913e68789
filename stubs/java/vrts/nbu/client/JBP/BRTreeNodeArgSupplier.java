/*
 * Stand-in for the host client's tree-node context (the real host is not available):
 * what a backup/restore tree node reaches of the view that shows it.
 */
package vrts.nbu.client.JBP;

import java.awt.Frame;

import vrts.common.utilities.SwingTree;

public interface BRTreeNodeArgSupplier {

    JBPConfig getJBPConfig();

    SwingTree getTree();

    /** The panel holding the tree; a RestoreTree in the restore view. */
    BaseTree getTreePanel();

    /** The table showing the selected node's rows. */
    JBPTable getTable();

    /** The view; a RestorePanel in the restore view. */
    BasePanel getPanel();

    Frame getGuiFrame();
}
