/*
 * Shows the tablespaces of one database as a container node and turns the user's choices into
 * restore entries. loadData fetches the tablespace list through the shared Oracle config, and
 * createNodeSTOArray parses it into sorted rows. createChildNode then builds one
 * BROracleTablespaceNode per row, and that child lists the row's datafiles. getSelectedObjects
 * writes one obj_type entry when the whole container is selected; otherwise it writes a tablespace
 * entry for each fully selected row and asks the other rows' child nodes to add their own datafile
 * entries.
 */
package vrts.dbext;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.icache.dbext.oracle.parser.BpdbsboraCommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

public class BROracleTablespacesNode
    extends BROracleSIDChildNode implements LocalizedConstants
{
  
  static JBPTableModel tableModel_ = null;
  
  static
  {
    tableModel_ = new OracleTablespacesTableModel();	
  }
  
  public BROracleTablespacesNode(String name, int type,
                                 BRTreeNodeArgSupplier argSupplier,
                                 OracleNodeArgSupplier oracleArgSupplier)
  {
    super(name, type, argSupplier,
          oracleArgSupplier, URL_GF_ORACLE_TABLESPACE_CONTAINER_ICON);
  }
  
  
  public ImageIcon getImage() 
  {
    return image;
  }
  
  public JBPTableModel getTableModel()
  {
    return(tableModel_);
  }

  
  /**
   * For example, with rows A fully selected and B partly selected, the output is tablespace="A"
   * followed by whatever B's child node adds, such as datafile lines for its fully selected
   * datafiles.
   */
  public void getSelectedObjects(Vector selectedFiles)
  {
    if(selectionState != NOT_SELECTED)
    {
      if(selectionState == FULLY_SELECTED)
      {
        selectedFiles.addElement("obj_type=\""+getNodeName()+"\"");
      }
      else if(stoArray != null)	// Partial selection
	    {
        for(int i=0; i<stoArray.length; i++)
        {
          if(stoArray[i].getSelectionState() == FULLY_SELECTED)
          {
            selectedFiles.addElement("tablespace=\""+stoArray[i].getDisplayName()+"\"");
          }
          else
            ((BRTreeNode)stoArray[i].getTreeNode()).getSelectedObjects(selectedFiles);
        }              
      }
    }
  }
  
  protected ServerRequestPacket loadData(String prefix, Object arg)
  {
    return(oracleArgSupplier.getOracleConfig().fetchTablespacesSRP(getPath()));
  }
  
  /**
   * No exception is caught here, so a parse or cast failure reaches the caller with stoArray
   * unchanged.
   */
  protected int createNodeSTOArray(Object[] dataArray)
  {
    int arrLen = 0;
    String[] tablespacesDataArr=(String[])dataArray;
    if(tablespacesDataArr != null)
    {
      Vector tablespacesData = new Vector(tablespacesDataArr.length);
      
      for(int i=0; i<tablespacesDataArr.length; i++)
        {
          OracleTablespaceTableRowObject tablespacesDataSTO = 
            new OracleTablespaceTableRowObject(
              BpdbsboraCommandParser.parseTablespace(tablespacesDataArr[i]));
          if(tablespacesDataSTO != null)
            {
              // Rows can be ticked only while the container itself is selectable. A container that
              // is already fully selected passes that state on to newly loaded rows.
              tablespacesDataSTO.setSelectable(isSelectable());
              if(selectionState == FULLY_SELECTED)
                {
                  tablespacesDataSTO.setSelectionState(FULLY_SELECTED);
                }
              VectorSorter.addSortedElementByKey(tablespacesData, tablespacesDataSTO, true, true);
            }
        }	    
      tablespacesData.trimToSize();
      stoArray = new SelectableTableObject[tablespacesData.size()];
      tablespacesData.copyInto(stoArray);
            
      if(stoArray != null)
          arrLen = stoArray.length;
    }
    return(arrLen);
  }
  
  /**
   * This methods needs to be implemented in order to create specific
   * kind of child nodes. It acts like a factory. It slightly violates
   * the Open-Close principle in that new subclasses may require changes
   * to the code in this method.
   */
  protected SelectableTreeNode createChildNode(SelectableTableObject sto) 
  {
    // The child gets this node's Oracle supplier, so its datafile query uses the same config and
    // login. Its selectable flag is copied from the row.
    BROracleTablespaceNode childNode = new BROracleTablespaceNode(sto.getDisplayName(), -1, argSupplier, oracleArgSupplier);
    childNode.setSelectable(sto.isSelectable());

    return(childNode);
  }
  }
