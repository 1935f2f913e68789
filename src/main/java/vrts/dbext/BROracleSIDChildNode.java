package vrts.dbext;

import java.net.URL;

import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;

public class BROracleSIDChildNode extends BROracleNode implements OracleSIDChild, OracleConstants {

/**
 * Defaults to group 1, the RMAN group; setNodeGroup changes it.
 */
protected int nodeGroup_ = 1;

// ------------------------------------------------------------------------


public BROracleSIDChildNode(String name, int displayType, BRTreeNodeArgSupplier argSupplier, OracleNodeArgSupplier nodeArgSupplier, URL imageURL) {
	super(name, displayType, argSupplier, nodeArgSupplier, imageURL);
}



// ------------------------------------------------------------------------

/**
 *
 * @return the type of node group for RMAN or Archiver backups
 */
public int getNodeGroup() {
	return nodeGroup_;
}

public void setNodeGroup (int nodeGroup) {
	this.nodeGroup_ = nodeGroup;
}

/**
 * Sets the selectable attribute of the STO
 *
 * @param setSelectable boolean
 */
public void setSTOSelectable(boolean setSelectable) {
	// The sto field must already be set, or this throws a NullPointerException.
	sto.setSelectable(setSelectable);
}

/**
 * Sets the image for this node and processes the selection for the parent.
 *
 * @param type integer constant, one of SELECTED, NOT_SELECTED or PARTIALLY_SELECTED
 */
protected void setNodeImage(int type) {
	this.setNodeImage(type, true);
}


/**
 * Sets the image for this node.
 *
 * @param type integer constant, one of SELECTED, NOT_SELECTED or PARTIALLY_SELECTED
 * @param processSelection indicates whether to process the selection for the parent
 */
protected void setNodeImage(int type, boolean processSelection) {
	super.setNodeImage(type);

	if(processSelection) {
		// The parent must be a BROracleSIDNode, or this cast throws; a detached node with no
		// parent skips the selection step.
		BROracleSIDNode parent = (BROracleSIDNode)this.getParent();

		if (parent != null)
			parent.processSelection(this);
	}
}

}
