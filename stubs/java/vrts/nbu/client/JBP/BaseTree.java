/*
 * Stand-in for the host client's backup tree panel (the real host is not available):
 * the SwingTree with the Oracle and DB2 roots under an invisible top node. It fires a node's
 * one-shot loader on first expand or select, shows the selected node's rows in the view's table,
 * and applies check-box clicks from the tree and the table.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.dbext.OracleConfig;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Node;

public class BaseTree extends JPanel {

    private final BasePanel panel;
    private final CommonTreeNode top = new CommonTreeNode("Databases");
    private final SwingTree tree;
    /** The node whose rows the table shows. */
    private BRTreeNode shown;
    private TreePath previousSelection;

    public BaseTree(BasePanel panel) {
        super(new BorderLayout());
        this.panel = panel;
        top.setExpandable(true);
        tree = new SwingTree(top);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        add(new JScrollPane(tree));
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent e) {
                load(e.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(TreeExpansionEvent e) {
            }
        });
        tree.addTreeSelectionListener(e -> {
            if (e.getOldLeadSelectionPath() != null) {
                previousSelection = e.getOldLeadSelectionPath();
            }
            Object node = tree.getLastSelectedPathComponent();
            showRows(node instanceof BRTreeNode ? (BRTreeNode) node : null);
            load(node);
        });
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path != null && path.getLastPathComponent() instanceof BRTreeNode) {
                    Rectangle r = tree.getPathBounds(path);
                    if (e.getX() < r.x + SwingTree.CheckIcon.CHECK_WIDTH) {
                        toggle((BRTreeNode) path.getLastPathComponent(), true);
                    }
                }
            }
        });
    }

    public SwingTree getTree() {
        return tree;
    }

    /** Adds a root under the top node; it loads its children when first expanded or selected. */
    public void addRoot(BRTreeNode root) {
        tree.add(top, root);
        root.registerChildNodeLoader(this, tree, false);
    }

    // ---- what the plug-in's nodes call ----

    /** Status 227: the server found nothing. */
    public void showNoFilesDialog() {
        JOptionPane.showMessageDialog(panel.getGuiFrame(), "No objects were found.", "Browse",
                JOptionPane.INFORMATION_MESSAGE);
    }

    public String getErrorMessage(ServerRequestPacket srp) {
        String msg = srp.errorMessage == null || srp.errorMessage.trim().isEmpty()
                ? "The server request failed." : srp.errorMessage;
        return msg + " (status " + srp.statusCode + ")";
    }

    public void showErrorDlg(String message) {
        JOptionPane.showMessageDialog(panel.getGuiFrame(), message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public void updateButtons() {
        panel.updateButtons();
    }

    /** Selects again the node selected before the current one. */
    public void setFocusToPreviousSelection() {
        if (previousSelection != null) {
            tree.setSelectionPath(previousSelection);
        }
    }

    // ---- loading and the table ----

    /** Fires the node's loader, if armed, after the current event. */
    private void load(Object node) {
        if (node instanceof BRTreeNode) {
            SwingUtilities.invokeLater(((BRTreeNode) node)::fireLoader);
        }
    }

    /** Shows the node's rows in the table (null: none); only that node is inTable. */
    void showRows(BRTreeNode node) {
        if (shown != null && shown != node) {
            shown.inTable = false;
        }
        shown = node;
        if (node == null) {
            panel.getTable().showRows(null, null);
            return;
        }
        node.inTable = true;
        JBPTableModel model = node.getTableModel();
        if (model == null) {
            model = node instanceof DB2Node ? DB2Config.getTableModelForNode(node)
                    : OracleConfig.getTableModelForNode(node);
        }
        panel.getTable().showRows(model, node.getNodeSTOArray());
    }

    /** Shows the current node's rows again (the table models are shared between the views). */
    void reshow() {
        showRows(shown);
    }

    /** The node whose rows are shown. */
    BRTreeNode getShownNode() {
        return shown;
    }

    // ---- check boxes ----

    /** A click on a node's check box: check or uncheck it, its subtree and its ancestors. */
    void toggle(BRTreeNode node, boolean fromTree) {
        if (!node.isSelectable() || (node.sto != null && !node.sto.isSelectable())) {
            return;
        }
        int state = node.getSelectionState() == SelectableTreeNode.FULLY_SELECTED
                ? SelectableTreeNode.NOT_SELECTED : SelectableTreeNode.FULLY_SELECTED;
        node.m_selectedFromTree = fromTree;
        node.setNodeImage(state);
        if (node.sto != null) {
            node.sto.setSelectionState(state);
        }
        node.propagateSelectionsDownward();
        updateStates(node.getParent());
        changed();
    }

    /** A click on a row's check box in the table of the shown node. */
    void toggleRow(SelectableTableObject row) {
        if (shown == null || !row.isSelectable()) {
            return;
        }
        if (row.getTreeNode() != null) {
            toggle((BRTreeNode) row.getTreeNode(), false);
            return;
        }
        row.setSelectionState(row.getSelectionState() == SelectableTreeNode.FULLY_SELECTED
                ? SelectableTreeNode.NOT_SELECTED : SelectableTreeNode.FULLY_SELECTED);
        shown.m_selectedFromTree = false;
        updateStates(shown);
        changed();
    }

    /** Works out the state of the node and each ancestor from their rows. */
    void updateStates(CommonTreeNode node) {
        for (CommonTreeNode p = node; p instanceof BRTreeNode; p = p.getParent()) {
            BRTreeNode n = (BRTreeNode) p;
            int state = n.getCumulativeState();
            n.setNodeImage(state);
            if (n.sto != null) {
                n.sto.setSelectionState(state);
            }
        }
    }

    private void changed() {
        tree.repaint();
        panel.getTable().updateImages();
        updateButtons();
    }

    /** The root to back up or restore: the selected node's root if it has checks, else the first with checks. */
    BRTreeNode checkedRoot() {
        TreePath sel = tree.getSelectionPath();
        if (sel != null && sel.getPathCount() > 1) {
            BRTreeNode root = (BRTreeNode) sel.getPathComponent(1);
            if (root.getSelectionState() != SelectableTreeNode.NOT_SELECTED) {
                return root;
            }
        }
        for (int i = 0; i < top.getChildCount(); i++) {
            BRTreeNode root = (BRTreeNode) top.getChildAt(i);
            if (root.getSelectionState() != SelectableTreeNode.NOT_SELECTED) {
                return root;
            }
        }
        return null;
    }
}
