/*
 * Represents the container of users under an Oracle SID and lists those users as table rows. A
 * load builds a request from this node's path and parses each returned line into a row kept in key
 * order. A BROracleUserNode is created for each row as it is needed. Selection is gathered from
 * the top: a fully selected container gives one obj_type entry; otherwise rows are reported one by
 * one or handed to their user nodes. The container itself stays unselectable, but it pushes a
 * selectable flag down to its rows and their nodes.
 */
package vrts.dbext;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.icache.dbext.oracle.parser.BpdbsboraCommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

public class BROracleUsersNode extends BROracleSIDChildNode implements OracleSIDChild,
LocalizedConstants, OracleConstants {

    /**
     * Shared by all instances and created once when the class loads.
     */
    static JBPTableModel tableModel_ = null;

    static {
        tableModel_ = new OracleUsersTableModel();
    }

    public BROracleUsersNode( String nodeName,
            int nodeType,
            BRTreeNodeArgSupplier argSupplier,
            OracleNodeArgSupplier oracleArgSupplier ) {

        super( nodeName, nodeType, argSupplier, oracleArgSupplier,
            URL_GF_ORACLE_USER_CONTAINER_ICON );

        // The node is marked unselectable here, and setSTOSelectable below keeps its own table
        // entry unselectable later as well.
        setNodeGroup( 2 );
        setSelectable( false );
    }

    public JBPTableModel getTableModel() {
        return tableModel_;
    }


    public ImageIcon getImage() {
        return image;
    }

    // Carryout recursive descent of model tree and
    // construct list of selected objects
    public void getSelectedObjects( Vector selectedObjects ) {

        int state = selectionState;

        if( state == NOT_SELECTED ) return;

        // A fully selected container is reported as a single entry, for example obj_type="Users",
        // and its rows are then not listed separately.
        if( state == FULLY_SELECTED ) {
            selectedObjects.addElement( "obj_type=\"" + getNodeName() + "\"" );
        } else if( stoArray != null ) {
            for( int i = 0; i < stoArray.length; ++i ) {
                // A fully selected row becomes a user="name" entry. Any other row is passed to its
                // user node, which returns at once if that node is not selected and otherwise
                // lists its fully selected objects.
                state = stoArray[i].getSelectionState();
                if( state == FULLY_SELECTED ) {
                    selectedObjects.addElement( "user=\"" +
                        stoArray[i].getDisplayName() + '"' );
                } else {
                    ((BRTreeNode)stoArray[i].getTreeNode()).getSelectedObjects(
                        selectedObjects );
                }
            }
        }
    }

   //*************************************************************************
   // loadData(): Request the list of users for this node
   //*************************************************************************
   protected ServerRequestPacket loadData( String path, Object objID) {

        // path and objID are not used; the request comes from getPath().
        return oracleArgSupplier.getOracleConfig().fetchUsersSRP(getPath());

    }

   //*************************************************************************
   // createNodeSTOArray() - Build the sorted table rows from the user lines
   //*************************************************************************
   protected int createNodeSTOArray( Object[] data ) {

      OracleUserTableRowObject rowObject = null;
      int numElements = 0;

      // This method has no try block, so a failed cast or parse is passed to the caller.
      String userLine[] = (String [])data;

      // With null data stoArray is left as it was and 0 is returned.
      if( userLine != null ) {

         Vector sortedNodes = new Vector( userLine.length );

         for( int i = 0; i < userLine.length; ++i ) {
             
             rowObject = new OracleUserTableRowObject(
                            BpdbsboraCommandParser.
                                parseUser(
                                    userLine[i] ));

            if( rowObject != null ) {
               // The parent must be a BROracleSIDNode for this cast. A row is selectable unless
               // that node's SID node group is 1, and the check is repeated for each row.
               boolean selectable = ((BROracleSIDNode)getParent()).
                   getSIDNodeGroup() != 1;
               rowObject.setSelectable( selectable );
               int state = selectionState;
               // Rows take the container's selection only when it is fully selected.
               if( (state == FULLY_SELECTED) ) {
                  rowObject.setSelectionState( state );
               }
               VectorSorter.addSortedElementByKey( sortedNodes, rowObject, true, true );
            }
         }

         sortedNodes.trimToSize();
         // Replacing the array discards the rows from any earlier load.
         stoArray = new SelectableTableObject[sortedNodes.size()];
         sortedNodes.copyInto( stoArray );

         if( stoArray != null ) {
            numElements = stoArray.length;
         }
      }

      return numElements;
    }

    /**
     * Create a new user node beneath this group node.
     */
    protected SelectableTreeNode createChildNode( SelectableTableObject sto ) {
        // Type -1 is used for nodes created from a table row.
        BROracleUserNode node = new BROracleUserNode( sto.getDisplayName(), -1,
                argSupplier, oracleArgSupplier );
        // The new node copies the row's selectable flag, so an unselectable row yields an
        // unselectable user node.
        node.setSelectable( sto.isSelectable() );

        return node;
    }

    /**
     * The parent node needs to tell its children whether
     * they can be selected or not.
     */
    public void propagateSelectableDownwards( boolean selectable ) {

        // A row whose user node does not exist yet has a null tree node and only gets its flag
        // set. An existing node receives the flag through its own propagateSelectableDownwards.
        if( stoArray != null ) {
            for( int i = 0; i < stoArray.length; ++i ) {
                stoArray[i].setSelectable( selectable );
                BROracleNode child = (BROracleNode)stoArray[i].getTreeNode();
                if( child != null ) child.propagateSelectableDownwards( selectable );
            }
        }
        // Refresh the nodes
        argSupplier.getTree().notifyNodeChanged( this );
        // Refresh the table
        if( inTable ) argSupplier.getTable().updateImages();
    }

    /**
     * Keeps this node's table entry unselectable, whatever is passed in.
     */
    public void setSTOSelectable( boolean selectable ) {
        // The argument is ignored, so the container's own table entry can never become selectable.
        sto.setSelectable( false );
    }

}
