/*
 * Base row object for Oracle items in selectable tables and trees: it holds a display name,
 * selection state, icon, numeric type and tree node. It sorts by a CollationKey built from the
 * display name with one shared Collator. By default it reports itself as an expandable container
 * that is alone in its list, with no row handle and null row data unless a subclass sets rowObjs.
 */
package vrts.dbext;

import java.net.URL;
import java.text.CollationKey;
import java.text.Collator;

import javax.swing.ImageIcon;

import vrts.common.utilities.RowHandle;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.client.JBP.BRTreeNode;

public class OracleBase 
  implements SelectableTableObject, LocalizedConstants, OracleConstants
{
  public boolean selectable = true;  
  public int selectionState = 0;
  public String displayName;
  public ImageIcon image = null;
  public long objectType = -1;
  protected Object[] rowObjs = null;
  public BRTreeNode treeNode = null;
  protected CollationKey colKey;
  /**
   * Shared by all instances, so keys from different objects compare by the rules of the default
   * locale.
   */
  protected static final Collator collator = Collator.getInstance();

  public OracleBase(String displayName, long objectType)
  {
    // Uses the default Oracle icon.
    this(displayName, objectType, URL_GF_DEF_ORACLE_ICON);
  }
  
  public OracleBase(String displayName, long objectType, URL imageURL)
  {
    this.displayName = displayName;
    // The key is built once here; the display name must be set before this line.
    colKey = collator.getCollationKey(this.displayName);
    image = new ImageIcon(imageURL);
    this.objectType = objectType;
  }
  
  //Implementations of methods from SelectableTableObject
  public int getSelectionState()
  {
    return selectionState;
  }
  
  public void setSelectionState(int state)
  {
    selectionState = state;
  }
  
  public ImageIcon getImage()
  {
    return image;
  }
  
  public void setImage(ImageIcon icon)
  {
    image = icon;
  }  
  
  public boolean isSelectable()
  {
    return selectable;
  }
  
  public void setSelectable(boolean selectable)
  {
    this.selectable = selectable;
  }
  
  public String getDisplayName()
  {
    return displayName;
  }
  
  public void setDisplayName(String displayName)
  {
    // The sort key is rebuilt, so sorting follows the new name.
    this.displayName = displayName;
    colKey = collator.getCollationKey(this.displayName);
  }
  
  public SelectableTreeNode getTreeNode()
  {
    // The field has type BRTreeNode, so setTreeNode throws ClassCastException for any other
    // SelectableTreeNode.
    return (SelectableTreeNode)treeNode;
  }
  
  public void setTreeNode(SelectableTreeNode treeNode)
  {
    this.treeNode = (BRTreeNode)treeNode;
  }
  
  //Row data for displaying this object in a table
  public Object[] getRowObjects(boolean shortFormat) 
  {
    return rowObjs;
  } 
    
  public boolean isContainer() //tells table it can expand and children exist
  {
    return true;
  } 
    
  public String toString()
  {
    return displayName;
  }   
  
  //Implementation of methods for SelectableTableObject
  public CollationKey getKey()
  {
    return colKey;
  } 
  
  public SelectableTableObject getFirst()
  {
    // getFirst returning this and getNext returning null make a list of just this object.
    return this;
  }
  
  public SelectableTableObject getNext()
  {
    return null;
  }
  
  public RowHandle getRowHandle()
  {
    return null;
  }
  
  public void setRowHandle(RowHandle rh) 
  { 
  }
}
