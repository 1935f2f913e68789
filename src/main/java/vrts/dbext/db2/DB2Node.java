package vrts.dbext.db2;

import java.net.URL;

import javax.swing.ImageIcon;

import vrts.common.utilities.SelectableTableObject;
import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

/**
 * The base class for node objects.
 *
 * @see     vrts.nbu.client.JBP.BRTreeNode
 */
public class DB2Node extends BRTreeNode implements LocalizedConstants, DB2Constants {

    protected ImageIcon image = null;
    protected BRTreeNodeArgSupplier argSupplier = null;
    protected NodeArgSupplier nodeArgSupplier = null;
    

    /**
     * Constructor for the DB2 tree node. 
     */
    public DB2Node(String label, int type, BRTreeNodeArgSupplier argSupplier, 
            NodeArgSupplier nodeArgSupplier, URL imageUrl) {
        // The supplier is passed to the superclass and also kept here for tree and table
        // notifications.
        super(label, type, argSupplier);
        this.argSupplier = argSupplier;
        this.nodeArgSupplier = nodeArgSupplier;
        try {
            // A bad URL leaves image null instead of stopping construction.
            image = new ImageIcon(imageUrl);
        } catch (Exception e) {
        }
    }
    
    public DB2Node(String label, int type, BRTreeNodeArgSupplier argSupplier, 
            NodeArgSupplier nodeArgSupplier) {
        this(label, type, argSupplier, nodeArgSupplier, URL_GF_DEF_ORACLE_ICON);
    }
    
    public  ImageIcon getImage() {
        return image;
    }

    /**
     * Push a selectable state down the tree
     */
    public void propagateSelectableDownwards(boolean selectable) {
        if (stoArray != null) {
            for (int i=0; i < stoArray.length; i++) {
                stoArray[i].setSelectable(selectable);
                // Only children that have a tree node recurse, so rows that were never expanded
                // stop the walk.
                DB2Node node = (DB2Node)stoArray[i].getTreeNode();
                if (node != null) {
                    node.propagateSelectableDownwards(selectable);
                }
            }
        }
        
        // do this now, so non-expanded nodes will also have this done
        if ((this.isSelectable() != selectable) && !(this instanceof InstanceNode)) {
            this.setSelectable(selectable);
            // make the tree reflect this fact
            argSupplier.getTree().notifyNodeChanged(this);
        }
        // notify the table to update the images
        if (inTable) {
            argSupplier.getTable().updateImages();
        }
    }
    
    /**
     * Helper function for loading the STO array.
     */
    protected int createNodeSTOArray(Object[] items) {
        int createCount = 0;
        // Items must really be a SelectableTableObject array, or the cast throws; subclasses that
        // load other types override this.
        stoArray = (SelectableTableObject[])items;
        if (stoArray != null) {
            createCount = stoArray.length;
        }
        return createCount;
    }
    
    /**
     * Return the file separate that should be used when constructing paths for  
     * this node type.
     */
    protected String getFileSeparator() {
        // Paths for these nodes use a colon, not the platform file separator.
        return ":";
    }
}
