/*
 * Stand-in for the host client's backup view (the real host is not available):
 * the tree panel, the table of the selected node, and the Backup button, which hands the checked
 * objects of a root to its doBackup. It is the context the view's tree nodes get.
 */
package vrts.nbu.client.JBP;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import vrts.common.utilities.SwingTree;

public class BasePanel extends JPanel implements BRTreeNodeArgSupplier {

    private final JBPConfig config;
    private final Frame frame;
    private final String actionName;
    private final BaseTree treePanel;
    private final JBPTable table;
    private final JButton actionButton;
    /** The row of buttons under the tree and the table. */
    protected final JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private boolean actionsEnabled = true;

    public BasePanel(JBPConfig config, Frame frame) {
        this(config, frame, "Backup");
    }

    protected BasePanel(JBPConfig config, Frame frame, String actionName) {
        super(new BorderLayout());
        this.config = config;
        this.frame = frame;
        this.actionName = actionName;
        treePanel = createTreePanel();
        table = new JBPTable(treePanel);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, new JScrollPane(table));
        split.setDividerLocation(280);
        add(split, BorderLayout.CENTER);
        actionButton = new JButton(actionName + "...");
        actionButton.addActionListener(e -> runAction());
        buttonBar.add(actionButton);
        add(buttonBar, BorderLayout.SOUTH);
        updateButtons();
    }

    protected BaseTree createTreePanel() {
        return new BaseTree(this);
    }

    /** Adds a tree root (Oracle or DB2). */
    public void addRoot(BRTreeNode root) {
        treePanel.addRoot(root);
    }

    public void setWaitCursor(boolean wait) {
        frame.setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    /** Disables the actions while a node loads. */
    public void enableActions(boolean enable) {
        actionsEnabled = enable;
        updateButtons();
    }

    /** The action runs only when a root has something checked. */
    void updateButtons() {
        actionButton.setEnabled(actionsEnabled && treePanel.checkedRoot() != null);
    }

    /** Shows the selected node's rows again (when the view is shown). */
    public void reshow() {
        treePanel.reshow();
    }

    /** Reloads the selected node. */
    public void refresh() {
        BRTreeNode node = treePanel.getShownNode();
        if (node != null) {
            node.doUpdate();
        }
    }

    /** Starts the backup of the checked objects; the restore view starts a restore. */
    protected String start(BRTreeNode root, Vector objects) {
        return ((BackupActions) root).doBackup(objects, 0);
    }

    private void runAction() {
        BRTreeNode root = treePanel.checkedRoot();
        if (root == null) {
            return;
        }
        Vector objects = new Vector();
        root.getSelectedObjects(objects);
        String label = start(root, objects);
        if (label != null) {
            config.getUIArgumentSupplier().showStatus("The " + label + " operation was started.");
            JOptionPane.showMessageDialog(frame, "The " + label + " operation was started.", actionName,
                    JOptionPane.INFORMATION_MESSAGE);
        } else {
            config.getUIArgumentSupplier().showStatus("No " + actionName.toLowerCase() + " was started.");
        }
    }

    // ---- BRTreeNodeArgSupplier ----

    public JBPConfig getJBPConfig() {
        return config;
    }

    public SwingTree getTree() {
        return treePanel.getTree();
    }

    public BaseTree getTreePanel() {
        return treePanel;
    }

    public JBPTable getTable() {
        return table;
    }

    public BasePanel getPanel() {
        return this;
    }

    public Frame getGuiFrame() {
        return frame;
    }
}
