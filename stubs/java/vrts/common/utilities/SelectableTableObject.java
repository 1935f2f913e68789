/*
 * Stand-in for the common library's selectable table row (the real library is not available):
 * a row with a check state, an icon, a name and, for container rows, the tree node it opens.
 */
package vrts.common.utilities;

import java.text.CollationKey;

import javax.swing.ImageIcon;

public interface SelectableTableObject {

    /** 0 = not, 1 = partly, 2 = fully checked. */
    int getSelectionState();

    void setSelectionState(int state);

    /** False greys the check box out. */
    boolean isSelectable();

    void setSelectable(boolean selectable);

    String getDisplayName();

    ImageIcon getImage();

    /** The tree node made for this row, or null (leaf rows have none). */
    SelectableTreeNode getTreeNode();

    void setTreeNode(SelectableTreeNode node);

    /** True if the row can be opened as a tree node with rows of its own. */
    boolean isContainer();

    /** The sort key. */
    CollationKey getKey();
}
