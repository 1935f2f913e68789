package vrts.dbext.db2;

import java.net.URL;
import java.text.CollationKey;
import java.text.Collator;

import javax.swing.ImageIcon;

import vrts.common.utilities.RowHandle;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BRTreeNode;

/**
 * The data structure/object that is used as the base class.
 * <p>
 *
 * @see vrts.nbu.client.JBP.JBPTableModel
 */
public class DB2Base implements SelectableTableObject, LocalizedConstants {

    public boolean selectable = true;
    public int selectionState = SelectableTreeNode.NOT_SELECTED;
    public String displayName;
    public ImageIcon image = null;
    public BRTreeNode treeNode = null;
    public long objectType = -1;
    protected Object[] rowObjs = null;  
    protected CollationKey colKey;
    /**
     * A single collator in the default locale is shared by every instance.
     */
    protected final static Collator collator = Collator.getInstance();

    public DB2Base(String displayName, long objectType)    {
        this(displayName, objectType, URL_GF_DB2_ICON);
    }
    
    public DB2Base(String displayName, long objectType, URL url) {
        this.displayName = displayName;
        // The key is built from the starting name; setDisplayName builds it again from the new one.
        this.colKey = collator.getCollationKey(this.displayName);
        // The icon is loaded for every instance; subclasses may replace it afterwards with
        // setImage.
        image = new ImageIcon(url);
        this.objectType = objectType;
    }

   /**
    * returns DB2Base's selection state.
    * @see vrts.common.utilities.SelectableTableObject
    */
   public int getSelectionState()
   {
      // The nodes in this package compare this value with 0 and 2.
      return selectionState;
   }
   
    public void setSelectionState(int selectionState) {
        this.selectionState = selectionState;
    }
    

    public ImageIcon getImage() {
        return image;
    }
    
    public void setImage(ImageIcon image) {
        this.image = image;
    }
    
    public boolean isSelectable() {
        return selectable;
    }
    
    public void setSelectable(boolean selectable) {   
        this.selectable = selectable;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        this.colKey = collator.getCollationKey(this.displayName);
    }

    public void setRowHandle(RowHandle rh) {
        // not used
    }

    /**
     * Return the SelectableTreeNode representation of this object
     */
    public SelectableTreeNode getTreeNode() {
        return treeNode;
    }
   
    /**
     * Associate a SelectableTreeNode representation with this object. 
     */
    public void setTreeNode(SelectableTreeNode treeNode) {
        // Only BRTreeNode instances may be passed in; any other SelectableTreeNode throws
        // ClassCastException.
        this.treeNode = (BRTreeNode)treeNode;
    }
    
    /**
     * Get the objects associated with this object. This is typically only used
     * for expandable objects, and for normal objects it returns <code> 
     * null</code>.
     */
    public Object[] getRowObjects(boolean refresh) {
        return this.rowObjs;
    }
    
    /**
     * Determine if the object is a container (i.e. can expand) or not.
     */
    public boolean isContainer() {
        // The default is expandable; leaf subclasses override it to return false.
        return true;
    }
    
    /**
     * Returns the display name.
     */
    public String toString() {
        return displayName;
    }
    
    public RowHandle getRowHandle() {
        return null;
    }
    
    public CollationKey getKey() {
        return colKey;
    }

    public  vrts.common.utilities.SelectableTableObject getFirst()	{
      return this;
    }

    public  vrts.common.utilities.SelectableTableObject getNext()	{
      // Each object is a single-element sequence, so getFirst returns itself and getNext returns
      // null.
      return null;
    }
    
}
