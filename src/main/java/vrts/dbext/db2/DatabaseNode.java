package vrts.dbext.db2;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.dbext.LocalizedConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.dbext.db2.parser.Bpubsdb2CommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

/**
 * Tree node for a DB2 database
 *
 */
public class DatabaseNode extends DB2Node
	implements LocalizedConstants {

    /** Holds setup objects passed around */
    private NodeArgSupplier nodeArgSupplier_ = null;

    /** See accessor - does not refer to whether database is currently selectable; that's obvious.
    	Refers to the general ability to select any of these. */
    private boolean currentlySelectable_ = true;

	/** Table model for the partitions of this database
	 */
    static JBPTableModel tableModel_ = null;

	// Static initialization
	static {
		tableModel_ = new PartitionTableModel();
	}

	/**
	 * This is the constructor for DB2 database nodes. The node itself is
	 * not selectable.
	 * @param argSupplier object containing setup objects
	 */
    public DatabaseNode(String nodeName,
			int nodeType,
			BRTreeNodeArgSupplier argSupplier,
			NodeArgSupplier nodeArgSupplier) {
        super(nodeName, nodeType, argSupplier, nodeArgSupplier, URL_GF_DB2_DATABASE_ICON);

		nodeArgSupplier_ = nodeArgSupplier;
		setSelectable(false);
    }

	/**
	 * This method gets called in BaseTree to set the graphic associated with the node
	 */
	public ImageIcon getImage() {
		return image;
    }

    /**
     * Required by abstract super class
     */
    public JBPTableModel getTableModel() {
		return tableModel_;
    }

    /**
     * Assemble a list of expansion strings for this node
     * and its children which have been selected
     * @param dataList Vector of currently selected children for enhancement
     * with new children as appropriate
     */
    public void getSelectedObjects(Vector dataList) {
		String expansionString = null;


		if (selectionState != NOT_SELECTED) {
			Database dbAttributes = (Database)sto;

			// Each selected database adds its release and name as quoted key=value strings, e.g.
			// DB_NAME="SAMPLE".
			expansionString = new String("DB_VERSION=\"" + dbAttributes.release + "\"");
			dataList.addElement(expansionString);

			expansionString = new String("DB_NAME=\"" + dbAttributes.name + "\"");
			dataList.addElement(expansionString);

			if (stoArray != null) {
				for (int i = 0; i < stoArray.length; i++) {
					// Only fully selected partitions, state 2, are added directly; containers
					// recurse and partly selected leaves are skipped.
					if (stoArray[i].getSelectionState() == FULLY_SELECTED) {
						expansionString = new String("PARTITION=\"" +
							getPath() +
							stoArray[i].getDisplayName() +
							"\"");
						dataList.addElement(expansionString);
					}
					else if (stoArray[i].isContainer())
						((BRTreeNode)stoArray[i].getTreeNode()).getSelectedObjects(dataList);
					// Partially selected partitions are skipped
				}
			}
		}
    }

    /**
     * Calls the server to load the partitions of this database.
     * @return ServerRequestPacket that has the server's returned data or the exception thrown
     */
    protected ServerRequestPacket loadData
        (String clientReq,
         Object expansionOption) {

        return PortalControl.getServerPortal(this.argSupplier.
                                getJBPConfig().getUIArgumentSupplier()).getDB2Delegate().fetchPartitionsSRP(getPath());

    }

    /**
     * Place the data objects into the vector, then into the array.
     * @param listFromClient Unparsed list of elements to put into the tree and the table
     */
    protected int createNodeSTOArray(Object[] listFromClient) {
		int arrayCount = 0;
    	try   {
			String[] partitionArray = (String[]) listFromClient;
       		if (partitionArray != null) {
				Vector tmpArray = null;
				tmpArray = new Vector(partitionArray.length);

           		// Build the set of SelectableTreeNodes for the node array
				for (int i = 0; i < partitionArray.length; i++) {
					// Partition is built before the null check, so the check cannot catch a parse
					// failure; a throw there empties stoArray and is shown to the user.
					Partition newPartition = new Partition(Bpubsdb2CommandParser.
						parsePartition(partitionArray[i]));
					if(newPartition != null) {
						// Set current selectability.
						newPartition.setSelectable(currentlySelectable_);
						// A fully selected database makes every loaded partition fully selected
						// too.
						if(selectionState == FULLY_SELECTED)
							newPartition.setSelectionState(FULLY_SELECTED);
						tmpArray.add(newPartition);
					}
				}
				// Create the stoArray from the Vector
				tmpArray.trimToSize();
				stoArray = new SelectableTableObject[tmpArray.size()];
				tmpArray.copyInto(stoArray);
				if (stoArray != null)
					arrayCount = stoArray.length;
			}
		} catch (Exception e) {
			stoArray = new SelectableTableObject[0];
			argSupplier.getTreePanel().showErrorDlg(e.toString());
		}

        return arrayCount;
    }

    /**
     * This method creates a new partition node for the given table object
     *  and then returns the node.
     */
    protected SelectableTreeNode createChildNode(SelectableTableObject aSelObj) 	{
        PartitionNode newNode =        	new PartitionNode(aSelObj.
			getDisplayName(),
			-1,
			argSupplier,
			nodeArgSupplier_);
		newNode.setSelectable(aSelObj.isSelectable());

		return newNode;
	}

	/**
	 * Whether this node can be selected.
	 * It's the database that cannot be selected, but all the partitions beneath may be (or not)
	 * @return always false
	 */
	public boolean isSelectable() {
		return false;
	}

	/**
     * This method sets the node graphic, then locks in the correct values of
	 * currentlySelectable_ in all sibling databases, then propagates this change
	 * down the subtree in which those siblings are the roots.
     * @param imageID represents which imageLib image to load
     */
    public void setNodeImage(int imageID) {
		super.setNodeImage(imageID);

		BRTreeNode parent = (BRTreeNode)this.getParent();
		if(parent != null) {
			// Get sibling (database) of this node & tell it
			// it's unselectable if this is selected.
			DatabaseNode dbNode = (DatabaseNode)parent.getFirstChild();
			while(dbNode != null) {

				if(dbNode != this) {
					// Selecting one database makes all sibling databases and their subtrees
					// unselectable; clearing it makes them selectable again, so at most one
					// database is chosen.
					dbNode.setCurrentlySelectable(selectionState == NOT_SELECTED);
					dbNode.propagateSelectableDownwards(selectionState == NOT_SELECTED);
				}
				dbNode = (DatabaseNode)dbNode.getNextSibling();
			}

			// The table icons are refreshed only when the parent's children are shown in the
			// table.
			if(parent.getInTable())
				argSupplier.getTable().updateImages();
		}
    }

	/**
	 * Convenience method to return this node's currentlySelectable_ field
	 */
	public boolean isCurrentlySelectable() {
		return currentlySelectable_;
	}

	public void setCurrentlySelectable(boolean currentlySelectable) {
		currentlySelectable_ = currentlySelectable;
	}
}
