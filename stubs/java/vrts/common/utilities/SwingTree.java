/*
 * Stand-in for the common library's tree component (the real library is not available):
 * a JTree over CommonTreeNodes that draws a check box before the icon of each SelectableTreeNode.
 * All changes to the nodes' children go through it, so the view follows them.
 */
package vrts.common.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SwingTree extends JTree {

    /** insert(): place the new node after the reference node. */
    public static final int AFTER = 1;
    /** insert(): place the new node before the reference node. */
    public static final int BEFORE = 3;

    private final DefaultTreeModel model;

    public SwingTree(CommonTreeNode root) {
        super(new DefaultTreeModel(root));
        model = (DefaultTreeModel) getModel();
        setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                if (value instanceof SelectableTreeNode) {
                    SelectableTreeNode n = (SelectableTreeNode) value;
                    setIcon(new CheckIcon(n.getSelectionState(), n.isSelectable(), n.getImage()));
                } else if (value instanceof CommonTreeNode && ((CommonTreeNode) value).getImage() != null) {
                    setIcon(((CommonTreeNode) value).getImage());
                }
                return this;
            }
        });
    }

    /** Appends the child to the parent's children. */
    public void add(CommonTreeNode parent, CommonTreeNode child) {
        parent.insertChild(parent.getChildCount(), child);
        model.nodesWereInserted(parent, new int[] {parent.getChildCount() - 1});
    }

    /** Inserts the node next to the reference node: AFTER (1) or BEFORE (3) it. */
    public void insert(CommonTreeNode node, CommonTreeNode reference, int where) {
        CommonTreeNode parent = reference.getParent();
        int index = parent.getIndex(reference) + (where == BEFORE ? 0 : 1);
        parent.insertChild(index, node);
        model.nodesWereInserted(parent, new int[] {index});
    }

    /** Takes the node (with its subtree) out of the tree. */
    public void remove(CommonTreeNode node) {
        CommonTreeNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.getIndex(node);
        parent.removeChild(node);
        model.nodesWereRemoved(parent, new int[] {index}, new Object[] {node});
    }

    /** Repaints the node after its label, icon, check box or expand handle changed. */
    public void notifyNodeChanged(CommonTreeNode node) {
        if (node.getParent() != null || node == model.getRoot()) {
            model.nodeChanged(node);
        }
    }

    /** Selects the node and scrolls it into view. */
    public void selectNode(CommonTreeNode node) {
        TreePath path = pathOf(node);
        setSelectionPath(path);
        scrollPathToVisible(path);
    }

    /** The tree path from the root to the node. */
    public TreePath pathOf(CommonTreeNode node) {
        return new TreePath(model.getPathToRoot(node));
    }

    /**
     * A check box (ticked, partly ticked as a filled square, or empty; grey when not selectable)
     * followed by an optional image. The check box takes the first CHECK_WIDTH pixels.
     */
    public static class CheckIcon implements Icon {
        public static final int CHECK_WIDTH = 16;
        private final int state;
        private final boolean enabled;
        private final ImageIcon image;

        public CheckIcon(int state, boolean enabled, ImageIcon image) {
            this.state = state;
            this.enabled = enabled;
            this.image = image != null && image.getIconWidth() > 0 ? image : null;
        }

        public int getIconWidth() {
            return CHECK_WIDTH + (image == null ? 0 : image.getIconWidth() + 2);
        }

        public int getIconHeight() {
            return Math.max(16, image == null ? 0 : image.getIconHeight());
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            int top = y + (getIconHeight() - 12) / 2;
            g.setColor(enabled ? Color.WHITE : new Color(0xE0E0E0));
            g.fillRect(x + 1, top, 12, 12);
            g.setColor(enabled ? Color.DARK_GRAY : Color.GRAY);
            g.drawRect(x + 1, top, 12, 12);
            if (state == SelectableTreeNode.FULLY_SELECTED) {
                g.drawLine(x + 3, top + 6, x + 6, top + 9);
                g.drawLine(x + 4, top + 6, x + 6, top + 8);
                g.drawLine(x + 6, top + 9, x + 11, top + 3);
                g.drawLine(x + 6, top + 8, x + 11, top + 2);
            } else if (state == SelectableTreeNode.PART_SELECTED) {
                g.fillRect(x + 4, top + 4, 6, 6);
            }
            if (image != null) {
                image.paintIcon(c, g, x + CHECK_WIDTH + 2, y + (getIconHeight() - image.getIconHeight()) / 2);
            }
        }
    }
}
