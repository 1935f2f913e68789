/*
 * Stand-in for the common library's tree node (the real library is not available): a labelled
 * node with a parent and an ordered list of children, shown by SwingTree. It is deliberately not a
 * DefaultMutableTreeNode (the plug-in's nodes declare a String getPath()).
 * The children change only through SwingTree, so that the tree view is told of every change.
 */
package vrts.common.utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

public class CommonTreeNode implements TreeNode {

    private final String text;
    private CommonTreeNode parent;
    private final List<CommonTreeNode> children = new ArrayList<>();
    private boolean expandable;

    public CommonTreeNode(String text) {
        this.text = text;
    }

    /** The label. */
    public String getText() {
        return text;
    }

    /** The tree icon; none by default. */
    public ImageIcon getImage() {
        return null;
    }

    /** Shows an expand handle although no children are attached (yet). */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public CommonTreeNode getParent() {
        return parent;
    }

    /** The next child of the same parent, or null. */
    public CommonTreeNode getNextSibling() {
        if (parent == null) {
            return null;
        }
        int i = parent.children.indexOf(this) + 1;
        return i < parent.children.size() ? parent.children.get(i) : null;
    }

    public CommonTreeNode getChildAt(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public boolean isLeaf() {
        return children.isEmpty() && !expandable;
    }

    public Enumeration<CommonTreeNode> children() {
        return Collections.enumeration(new ArrayList<>(children));
    }

    public String toString() {
        return text;
    }

    void insertChild(int index, CommonTreeNode child) {
        child.parent = this;
        children.add(index, child);
    }

    void removeChild(CommonTreeNode child) {
        children.remove(child);
        child.parent = null;
    }
}
