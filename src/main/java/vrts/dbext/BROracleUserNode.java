/*
 * Represents one Oracle user in the backup tree and lists that user's objects as table rows. A
 * load asks the Oracle config for a request packet built from this node's path. The returned lines
 * are parsed into rows and kept in key order in stoArray. getSelectedObjects then reads stoArray
 * and adds one user_object entry for each fully selected row. Every instance shares one table
 * model.
 */
package vrts.dbext;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.icache.dbext.oracle.parser.BpdbsboraCommandParser;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

public class BROracleUserNode extends BROracleNode implements LocalizedConstants {

    protected BRTreeNodeArgSupplier argSupplier = null;

    /**
     * Built once when the class loads, so every user node shows its rows through the same model.
     */
    static JBPTableModel tableModel_ = null;

    static {
        tableModel_ = new OracleUserTableModel();
    }

    public BROracleUserNode( String nodeName,
            int nodeType,
            BRTreeNodeArgSupplier argSupplier,
            OracleNodeArgSupplier oracleArgSupplier ) {

        super( nodeName, nodeType, argSupplier, oracleArgSupplier, URL_GF_ORACLE_USER_ICON );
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

        // A node that is not selected adds nothing. Otherwise only fully selected rows are listed,
        // each prefixed by this node's name: node APP with row ORDERS adds
        // user_object="APP.ORDERS".
        if( state == NOT_SELECTED ) return;

        if( stoArray != null ) {
            for( int i = 0; i < stoArray.length; ++i ) {
                state = stoArray[i].getSelectionState();
                if( state == FULLY_SELECTED ) {
                    selectedObjects.addElement( "user_object=\"" + nodeName +
                        "." + stoArray[i].getDisplayName() + "\"" );
                }
            }
        }
    }


   //*************************************************************************
   // loadData(): Request the user data for this node
   //*************************************************************************
   protected ServerRequestPacket loadData( String path, Object objID ) {


      // The path and objID arguments are ignored; the request is built from this node's own
      // getPath().
      return oracleArgSupplier.getOracleConfig().fetchUserDataSRP( getPath() );

   }

   //*************************************************************************
   // createNodeSTOArray() - Build the sorted table rows from the user data lines
   //*************************************************************************
   protected int createNodeSTOArray( Object[] data ) {

      OracleUserDataTableRowObject rowObject = null;

      int numElements = 0;

      // Any exception while parsing leaves numElements at 0, empties stoArray and is shown.
      try {
         // The cast sits inside the try, so data that is not a String array ends up in the catch
         // below.
         String userDataLine[] = (String [])data;

         // With null data nothing is built: stoArray keeps its earlier contents and 0 is returned.
         if( userDataLine != null ) {

            Vector sortedNodes = new Vector( userDataLine.length );

            rowObject = null;

            for( int resultVectorIndex = 0;
                     resultVectorIndex < userDataLine.length;
                     resultVectorIndex++ ) {
                
                rowObject = new OracleUserDataTableRowObject(
                                            BpdbsboraCommandParser.
                                                parseUserData(
                                                    userDataLine[resultVectorIndex] ));

               if( rowObject != null ) {
                  // Rows take this node's selectable flag. They take its selection only when the
                  // node is fully selected; otherwise a row keeps the state it was created with.
                  rowObject.setSelectable( isSelectable() );
                  int state = selectionState;
                  if( (state == FULLY_SELECTED) )
                     rowObject.setSelectionState( state );
                  // Inserting by key keeps sortedNodes ordered as each row arrives, so no separate
                  // sort pass follows.
                  VectorSorter.addSortedElementByKey( sortedNodes, rowObject, true, true );
               }
            }

            sortedNodes.trimToSize();
            // stoArray is replaced as a whole, so rows from an earlier load are dropped.
            stoArray = new SelectableTableObject[sortedNodes.size()];
            sortedNodes.copyInto( stoArray );

            if( stoArray != null ) {
               numElements = stoArray.length;
            }
         }
      } catch( Exception e ) {
         // An empty array is stored in place of a partial one, so a failed parse shows no rows at
         // all.
         stoArray = new SelectableTableObject[0];
         super.argSupplier.getTreePanel().showErrorDlg( e.toString() );
      }

      return numElements;
   }



}
