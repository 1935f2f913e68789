package vrts.dbext.db2;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.dbext.LocalizedConstants;
import vrts.nbu.admin.icache.dbext.db2.parser.Bpubsdb2CommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

/**
 * The partition data list provides a user interface allow for the selection of
 * the backup of various DB2 containers.
 */
public class PartitionNode
	extends DB2Node implements LocalizedConstants
{
    static JBPTableModel tableModel_ = null;
    private  NodeArgSupplier nodeArgSupplier_= null;

	static
	{
		// Generate the table model for this node.
		tableModel_ = new PartitionDataTableModel();
	}

	/**
	 * Create the partition data node.
	 *
	 * @param		nodeName	Name for this node for display purposes.
	 * @param		objectType	DB2 constant that represents the object being
	 *							viewed.
	 * @param		argSupplier A reference to an object that provides concrete
	 *							implementations of abstract methods.
	 * @param		nodeArgSupplier Supplier of the DB2 configuration.
	 */
	public PartitionNode(final String nodeName,
						   final int objectType,
						   final BRTreeNodeArgSupplier argSupplier,
						   NodeArgSupplier nodeArgSupplier)
	{
		super(nodeName,
			  objectType,
			  argSupplier,
			  nodeArgSupplier,
			  URL_GF_DB2_PARTITION_ICON);
            // Kept so that child nodes can receive the same config supplier.
            nodeArgSupplier_ = nodeArgSupplier;
	}


	/**
	 * Get the image associated with this node.
	 *
	 * @return the image associated with this node.
	 */
	public ImageIcon getImage()
	{
		// default image
		return image;
	}


	/**
	 * Get the appropriate table model for the current node typ.
	 *
	 * @return a reference to the table model to be used for the selected
	 *		   object.
	 */
	public JBPTableModel getTableModel()
	{
		return tableModel_;
	}


	/**
	 * Return the selected containers for the current partition.
	 * A fully selected container is added as a whole; for other
	 * containers the selected children are collected.
	 *
	 * @param strings vector of strings to be updated.
	 */
	public void getSelectedObjects(Vector strings)
	{
		if (selectionState != NOT_SELECTED)
		{
            if (stoArray != null)
            { 
                // Scan the array of objects for containers that are selected
                for (int iNodeIndex = 0; iNodeIndex < stoArray.length; ++iNodeIndex)
                {
                    // A fully selected container is emitted as a single folder entry built from
                    // this node's path plus a fixed suffix. Partially selected containers pass the
                    // request down to their child node instead.
                    if (stoArray[iNodeIndex].getSelectionState() == FULLY_SELECTED)
                    {
                        PartitionData partData = (PartitionData)stoArray[iNodeIndex];
                        if (partData.objectType == DB2_TABLESPACES)
                        {
                            strings.addElement("TABLESP_FOLDER=\"" + 
                                               getPath() + "TABLESPACE" + "\"");
                        }
                        else if (partData.objectType == DB2_ARCHIVE_LOGS)
                        {
                            strings.addElement("ARCHLOG_FOLDER=\"" + 
                                               getPath() + "ARCHLOGS" + "\"");
                        }
                    }
                    else if (stoArray[iNodeIndex].isContainer())
    				{
    					    ((BRTreeNode)stoArray[iNodeIndex].getTreeNode()).
    						getSelectedObjects(strings);
                    }
    			}
    		}
        }
	}
	


	/**
	 * Load the data for this node from the server.
	 *
	 * @return the ServerRequest response that contains the marshalled response from
     *          the server for the current request.
	 */
	protected ServerRequestPacket loadData(String sFilter, Object oSortSpec)
	{
		// The data is fetched through the supplier's DB2Config, using this node's path.
		return nodeArgSupplier.getDB2Config().getPartitionData(getPath());
	}


	/**
	 * Create the SelectableTableObjects for each of the respective objects
	 * in the server response.
     *
	 * @param objData the marshalled response from the server for the
	 *						  current request.
	 *
	 * @return the number of created objects
	 */
	protected int createNodeSTOArray(Object[] objData)
	{
		int arrayLen = 0;

		try
		{
			String[] strData = (String[])objData;

            // Construct PartitionData objects for each of the PartitionData
            // details specified in the strings
            if (strData != null)
            {
    			Vector partDataList = new Vector(strData.length);
				for (int i = 0; i < strData.length; i++)
				{
                    PartitionData partData = new PartitionData(
									Bpubsdb2CommandParser.parsePartitionData(strData[i]));

					if (partData != null)
					{
						// Child containers are selectable exactly when this partition node is.
						partData.setSelectable(isSelectable());
						if (selectionState == FULLY_SELECTED)
							partData.setSelectionState(FULLY_SELECTED);
						partDataList.add(partData);
					}
				}

				partDataList.trimToSize();
				stoArray = new SelectableTableObject[partDataList.size()];
				partDataList.copyInto(stoArray);

				if (stoArray != null)
					arrayLen = stoArray.length;
            }
		}
		catch (Exception e)
		{
			stoArray = new SelectableTableObject[0];
			argSupplier.getTreePanel().showErrorDlg(e.toString());
		}

		return arrayLen;
	}


	/**
	 * Create the appropriate child node for the given data item.
	 *
	 * @param sto the SelectableTableObject that contains the data item for
	 *			  which a node needs to be created.
	 *
	 * @return the newly created node.
	 */
	protected SelectableTreeNode createChildNode(final SelectableTableObject sto)
	{
        DB2Node attachingNode = null;
		// Only the two container types are handled. Any other type leaves attachingNode null, and
		// the setSelectable call below then throws.
		String displayName = sto.getDisplayName();

		// The object type decides which kind of node is created.
		PartitionData partData = (PartitionData)sto;
		if (partData.objectType == DB2_TABLESPACES)
		    attachingNode = new TablespacesNode(displayName, -1, argSupplier,nodeArgSupplier_);
		else
		if (partData.objectType == DB2_ARCHIVE_LOGS)
		    attachingNode = new ArchiveLogsNode(displayName, -1, argSupplier,nodeArgSupplier_);

        // The node is selectable only if its data object is.
        attachingNode.setSelectable(sto.isSelectable());

		return attachingNode;
    }
}
