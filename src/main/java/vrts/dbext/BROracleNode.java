/*
 * Base tree node for the Oracle browse tree, holding both argument suppliers and an icon loaded
 * from a URL. propagateSelectableDownwards pushes a selectable flag through every row and its
 * child node, then updates this node and refreshes the tree and table. The default
 * createNodeSTOArray uses the server data as the row array directly.
 */
package vrts.dbext;

import java.net.URL;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

public class BROracleNode extends BRTreeNode implements LocalizedConstants, OracleConstants {
    protected ImageIcon image = null;
    protected BRTreeNodeArgSupplier argSupplier = null;
    protected OracleNodeArgSupplier oracleArgSupplier = null;

    public BROracleNode(String name, int nodeType, BRTreeNodeArgSupplier argSupplier,
            OracleNodeArgSupplier oracleArgSupplier, URL imageUrl) {
        super(name, nodeType, argSupplier);
        this.argSupplier = argSupplier;
        this.oracleArgSupplier = oracleArgSupplier;

        // If the icon cannot be loaded the exception is ignored and image stays null.
        try {
            image = new ImageIcon(imageUrl);
        } catch (Exception exception) {
        }
    }

    public BROracleNode(String name, int nodeType, BRTreeNodeArgSupplier argSupplier,
            OracleNodeArgSupplier oracleArgSupplier) {
        // Nodes built without an icon URL get the default Oracle icon.
        this(name, nodeType, argSupplier, oracleArgSupplier, URL_GF_DEF_ORACLE_ICON);
    }

    public ImageIcon getImage() {
        return image;
    }

    /**
     * Recurses depth-first through each row's tree node, which must be a BROracleNode or the cast
     * throws; the tree is notified only when this node's flag actually changes.
     */
    public void propagateSelectableDownwards(boolean selectable) {
        if (stoArray != null) {
            for (int i = 0; i < stoArray.length; i++) {
                stoArray[i].setSelectable(selectable);
                BROracleNode treeNode = (BROracleNode) stoArray[i].getTreeNode();
                if (treeNode != null)
                    treeNode.propagateSelectableDownwards(selectable);
            }

        }
        if (isSelectable() != selectable) {
            setSelectable(selectable);
            argSupplier.getTree().notifyNodeChanged(this);
        }
        if (inTable)
            argSupplier.getTable().updateImages();
    }

    /**
     * Returns ":" on every platform; subclasses may override it.
     */
    protected String getFileSeparator() {
        return ":";
    }

    protected int createNodeSTOArray(Object dataFromServer[]) {
        int count = 0;
        // The data must already be a SelectableTableObject array or the cast throws; null yields a
        // count of 0.
        stoArray = (SelectableTableObject[]) dataFromServer;
        if (stoArray != null)
            count = stoArray.length;
        return count;
    }
}
