/*
 * Stand-in for the host client's backup/restore tree node (the real host is not available):
 * a check-box tree node with rows (stoArray) that it loads once from the server, and the hooks
 * the plug-in's nodes override. Its own child-loading follows the host protocol:
 * loadData off the event thread, then createNodeSTOArray, a child node for each container row,
 * performPostProcessing and updateNode.
 */
package vrts.nbu.client.JBP;

import java.util.Vector;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.SwingWorker;

public abstract class BRTreeNode extends SelectableTreeNode implements LocalizedConstants {

    /** The rows of this node; null until loaded. */
    protected SelectableTableObject[] stoArray;
    /** The parent's row this node stands for; null for a root. */
    protected SelectableTableObject sto;
    /** True while this node's rows are shown in the table. */
    protected boolean inTable;
    protected boolean loaded;
    /** True when the current check change came from the tree, false from the table. */
    protected boolean m_selectedFromTree;
    protected String nodeName;

    private final BRTreeNodeArgSupplier nodeContext;
    private BaseTree loaderPanel;
    private SwingTree loaderTree;
    private boolean loaderArmed;

    protected BRTreeNode(String name, int type, BRTreeNodeArgSupplier argSupplier) {
        super(name);
        nodeName = name;
        nodeContext = argSupplier;
    }

    // ---- hooks of the plug-in's nodes ----

    /** Fetches the rows from the server; runs off the event thread. */
    protected ServerRequestPacket loadData(String name, Object arg) {
        return null;
    }

    /** Makes stoArray from the server's lines and returns the number of rows. */
    protected abstract int createNodeSTOArray(Object[] dataFromServer);

    /** The tree node for a container row, or null. */
    protected SelectableTreeNode createChildNode(SelectableTableObject row) {
        return null;
    }

    /** The model showing this node's rows; null lets the host pick one. */
    protected JBPTableModel getTableModel() {
        return null;
    }

    protected abstract String getFileSeparator();

    /** Runs after a successful load of the rows. */
    protected void performPostProcessing() {
    }

    public abstract void propagateSelectableDownwards(boolean selectable);

    /** Appends the backup selection strings of the checked objects under this node. */
    public void getSelectedObjects(Vector selectedObjects) {
        if (selectionState != NOT_SELECTED && stoArray != null) {
            for (SelectableTableObject row : stoArray) {
                if (row.getSelectionState() != NOT_SELECTED && row.getTreeNode() != null) {
                    ((BRTreeNode) row.getTreeNode()).getSelectedObjects(selectedObjects);
                }
            }
        }
    }

    // ---- state ----

    /** The parent's path + this node's name + the separator, e.g. "Oracle:ORCL:". */
    public String getPath() {
        CommonTreeNode parent = getParent();
        String parentPath = parent instanceof BRTreeNode ? ((BRTreeNode) parent).getPath() : "";
        return parentPath + getNodeName() + getFileSeparator();
    }

    public String getNodeName() {
        return nodeName;
    }

    public boolean getInTable() {
        return inTable;
    }

    public SelectableTableObject[] getNodeSTOArray() {
        return stoArray;
    }

    public void setSTO(SelectableTableObject row) {
        sto = row;
    }

    /** Sets this node's check state (and its row's); overrides update the nodes around it. */
    protected void setNodeImage(int state) {
        selectionState = state;
        if (sto != null) {
            sto.setSelectionState(state);
        }
    }

    /** 2 if every row is 2, 0 if every row is 0, else 1; the node's own state when it has no rows. */
    public int getCumulativeState() {
        if (stoArray == null || stoArray.length == 0) {
            return selectionState;
        }
        boolean all = true;
        boolean none = true;
        for (SelectableTableObject row : stoArray) {
            int s = row.getSelectionState();
            all &= s == FULLY_SELECTED;
            none &= s == NOT_SELECTED;
        }
        return all ? FULLY_SELECTED : none ? NOT_SELECTED : PART_SELECTED;
    }

    /**
     * Gives this node's state (unless partial) to its rows and their tree nodes, as a load of a
     * checked node checks all its new rows.
     */
    public void propagateSelectionsDownward() {
        if (stoArray == null || selectionState == PART_SELECTED) {
            return;
        }
        for (SelectableTableObject row : stoArray) {
            row.setSelectionState(selectionState);
            BRTreeNode child = (BRTreeNode) row.getTreeNode();
            if (child != null) {
                child.setNodeImage(selectionState);
                child.propagateSelectionsDownward();
            }
        }
    }

    // ---- loading ----

    /**
     * Arms the one-shot loader: the node shows an expand handle and loads its rows the first time
     * it is expanded or selected (now, if loadNow).
     */
    public void registerChildNodeLoader(BaseTree treePanel, SwingTree tree, boolean loadNow) {
        loaderPanel = treePanel;
        loaderTree = tree;
        loaderArmed = true;
        setExpandable(true);
        tree.notifyNodeChanged(this);
        if (loadNow) {
            fireLoader();
        }
    }

    /** Disarms the loader and runs loadNode(), if armed. Called by the host on the event thread. */
    void fireLoader() {
        if (loaderArmed && !loaded) {
            loaderArmed = false;
            loadNode();
        }
    }

    /** The lazy-load entry point. */
    public void loadNode() {
        loadNode(false);
    }

    /** Loads the rows and child nodes in the background; expands the node afterwards if asked. */
    public void loadNode(boolean expand) {
        final BaseTree treePanel = loaderPanel != null ? loaderPanel : nodeContext.getTreePanel();
        final SwingTree tree = loaderTree != null ? loaderTree : nodeContext.getTree();
        final BasePanel panel = nodeContext.getPanel();
        panel.setWaitCursor(true);
        panel.enableActions(false);
        new SwingWorker() {
            private ServerRequestPacket packet;
            private boolean stopped;

            public Object construct() {
                packet = loadData(null, null);
                return packet;
            }

            public void interrupted() {
                stopped = true;
            }

            public void finished() {
                try {
                    if (stopped || packet == null) {
                        registerChildNodeLoader(treePanel, tree, false);
                    } else if (packet.statusCode != 0) {
                        if (packet.statusCode == 227) {
                            treePanel.showNoFilesDialog();
                        } else {
                            treePanel.showErrorDlg(treePanel.getErrorMessage(packet));
                        }
                        registerChildNodeLoader(treePanel, tree, false);
                    } else {
                        addChildren(packet.dataFromServer, treePanel, tree);
                        if (expand) {
                            tree.expandPath(tree.pathOf(BRTreeNode.this));
                        }
                    }
                } finally {
                    panel.setWaitCursor(false);
                    panel.enableActions(true);
                }
            }
        }.start();
    }

    /** Builds the rows and a child node for each container row; then the node counts as loaded. */
    private void addChildren(Object[] dataFromServer, BaseTree treePanel, SwingTree tree) {
        createNodeSTOArray(dataFromServer);
        if (stoArray != null) {
            for (SelectableTableObject row : stoArray) {
                if (row.isContainer()) {
                    BRTreeNode child = (BRTreeNode) createChildNode(row);
                    if (child != null) {
                        child.setSTO(row);
                        child.selectionState = row.getSelectionState();
                        row.setTreeNode(child);
                        tree.add(this, child);
                        child.registerChildNodeLoader(treePanel, tree, false);
                    }
                }
            }
        }
        loaded = true;
        setExpandable(false);
        performPostProcessing();
        updateNode();
        treePanel.updateButtons();
    }

    /** Refreshes the node in the tree and, if shown, the table. */
    public void updateNode() {
        nodeContext.getTree().notifyNodeChanged(this);
        if (inTable) {
            nodeContext.getTreePanel().showRows(this);
        }
    }

    /**
     * Reloads the rows: child nodes are dropped and made again from the new rows. A fully checked
     * node checks the new rows; a partly checked one is unchecked first. An unloaded node just
     * loads. The load runs in the background, so this returns false.
     */
    public boolean doUpdate() {
        if (loaded) {
            if (selectionState == PART_SELECTED) {
                setNodeImage(NOT_SELECTED);
                nodeContext.getTreePanel().updateStates(getParent());
            }
            SwingTree tree = nodeContext.getTree();
            while (getChildCount() > 0) {
                BRTreeNode child = (BRTreeNode) getChildAt(0);
                child.cleanup();
                tree.remove(child);
            }
            stoArray = null;
            loaded = false;
            loaderArmed = true;
            updateNode();
        }
        fireLoader();
        return false;
    }

    /** Releases a node taken out of the tree. */
    public void cleanup() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BRTreeNode) getChildAt(i)).cleanup();
        }
        loaderArmed = false;
        inTable = false;
    }
}
