/*
 * Shows the rows under one tablespace and reports which of them are chosen. loadData asks the
 * parent's Oracle config for this node's path, and createNodeSTOArray parses each returned string
 * into a row, keeping the rows sorted. getSelectedObjects then writes a datafile entry for each
 * fully selected row. One table model, built once when the class loads, serves every instance.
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

public class BROracleTablespaceNode extends BROracleNode
{
  
    protected BRTreeNodeArgSupplier argSupplier = null;
    
    static JBPTableModel tableModel_ = null;
    
    /**
     * Every tablespace node displays through this one shared model.
     */
    static
    {
	tableModel_ = new OracleTablespaceTableModel();	
    }
    
    public BROracleTablespaceNode(String name, int type,
				  BRTreeNodeArgSupplier argSupplier,
				  OracleNodeArgSupplier oracleArgSupplier)
    {
	super(name, type, argSupplier,
	      oracleArgSupplier, URL_GF_ORACLE_TABLESPACE_ICON);
    }
    
    
    public JBPTableModel getTableModel()
    {
	return(tableModel_);
    }

  public ImageIcon getImage() {
    return image;
  }
    
    /**
     * Only rows in the FULLY_SELECTED state are written, each as datafile="name". Partly selected
     * rows add nothing, and nothing is written at all while the node is unselected.
     */
    public void getSelectedObjects(Vector selectedFiles)
    {
	if(selectionState != NOT_SELECTED)
	    {
		if(stoArray != null)
		    {
			for(int i=0; i<stoArray.length; i++)
			    {
				if(stoArray[i].getSelectionState() == FULLY_SELECTED)
				    {
					selectedFiles.addElement("datafile=\""+stoArray[i].getDisplayName()+"\"");
				    }
			    }
		    }
	    }
    }
  
    protected ServerRequestPacket loadData(String prefix, Object arg)
    {
	return(oracleArgSupplier.getOracleConfig().fetchTablespaceDataSRP(getPath()));
    }

  protected int createNodeSTOArray(Object[] dataArray)
    {
    int arrLen = 0;
    
    try
      {
        String[] tsDataArr=(String[])dataArray;
        
        if(tsDataArr != null)
          {
            Vector tsData = new Vector(tsDataArr.length);
        
            for(int i=0; i<tsDataArr.length; i++)
              {
                OracleTablespaceDataTableRowObject tsDataSTO = 
                  new OracleTablespaceDataTableRowObject(
                    BpdbsboraCommandParser.parseTablespaceData(tsDataArr[i]));
                // The wrapper is always constructed, so this check never fails. A parse error empties
                // stoArray and is shown by the catch.
                if(tsDataSTO != null)
                  {
                    tsDataSTO.setSelectable(isSelectable());
                    // Rows loaded under an already fully selected node start fully selected, so
                    // expanding the node keeps the checked state the user set.
                    if(selectionState == FULLY_SELECTED)
                      {
                        tsDataSTO.setSelectionState(FULLY_SELECTED);
                      }
                    // Each row is added in sorted position, so stoArray comes out ordered by row
                    // key and not in the order the server sent it.
                    VectorSorter.addSortedElementByKey(tsData, tsDataSTO, true, true);
                  }
              }	    // for loop at the end
            tsData.trimToSize();
            stoArray = new SelectableTableObject[tsData.size()];
            tsData.copyInto(stoArray);
            
            if(stoArray != null)
              arrLen = stoArray.length;
          }
      }
    catch(Exception e)
      {
        // A parse or cast failure leaves an empty row array, and the method returns 0.
        stoArray = new SelectableTableObject[0];
        super.argSupplier.getTreePanel().showErrorDlg(e.toString());
      }
    
    return(arrLen);
  }
}
