/*
 * Stand-in for the common library's check-box tree node (the real library is not available):
 * a tree node with a check state (0, 1, 2) and a selectable flag; the host's BRTreeNode adds the
 * rows and the loading protocol.
 */
package vrts.common.utilities;

public class SelectableTreeNode extends CommonTreeNode {

    public static final int NOT_SELECTED = 0;
    public static final int PART_SELECTED = 1;
    public static final int FULLY_SELECTED = 2;

    /** This node's check state. */
    protected int selectionState = NOT_SELECTED;
    private boolean selectable = true;

    public SelectableTreeNode(String text) {
        super(text);
    }

    public int getSelectionState() {
        return selectionState;
    }

    /** False greys the check box out. */
    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** The first child, or null. */
    public SelectableTreeNode getFirstChild() {
        return getChildCount() == 0 ? null : (SelectableTreeNode) getChildAt(0);
    }
}
