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

public class TablespacesNode extends DB2Node
    implements LocalizedConstants {

    private NodeArgSupplier nodeArgSupplier_ = null;

    /**
     * Static, so every TablespacesNode shares one model.
     */
    static JBPTableModel tableModel_ = new TablespacesTableModel();

    /**
     * Create a TablespacesNode object.
     */
    public TablespacesNode(String label,
			   int type,
			   BRTreeNodeArgSupplier argSupplier,
			   NodeArgSupplier nodeArgSupplier) {
	super(label, type, argSupplier, nodeArgSupplier,
	      URL_GF_DB2_TABLESPACE_CONTAINER_ICON);
	// Kept so createChildNode can hand the same supplier to each TablespaceNode child.
	nodeArgSupplier_ = nodeArgSupplier;
    }


    /**
     * Returns the image associated with this tree node.
     *
     * @return An image representation of this tree node type.
     */
    @Override
    public ImageIcon getImage() {
	return image;
    }

    /**
     * Returns the table model shared by all nodes of this type.
     *
     * @return The table model for this tree node type.
     */
    public JBPTableModel getTableModel() {
	return tableModel_;
    }

    /**
     * Gets the selected objects from the node if the node is selectable.
     */
    @Override
    public void getSelectedObjects(Vector selectedObjects) {
	// Nothing is reported for an unselected node or before any rows have been loaded.
	if (selectionState != NOT_SELECTED  &&
	    stoArray != null) {
	    String tbNodePath = getPathForSelection();
	    for (int i = 0; i < stoArray.length; i++) {
		if (stoArray[i].getSelectionState() == FULLY_SELECTED) {
		    // A fully selected row becomes one quoted entry. With prefix "/inst/db/TABLESPACE/"
		    // and row "TS1", this adds TABLESPACE="/inst/db/TABLESPACE/TS1". A partly selected
		    // container row passes the request to its child node instead.
		    selectedObjects.addElement(
			"TABLESPACE=\"" + tbNodePath +
			stoArray[i].getDisplayName() + "\"");
		} else if (stoArray[i].isContainer()) {
		    ((BRTreeNode)stoArray[i].getTreeNode())
			.getSelectedObjects(selectedObjects);
		}
	    }
	}
    }

    /**
     * Calls a ServerRequestPacket method to load data into the node.
     * @return ServerRequestPacket, which contains data, state, etc.
     */
    protected ServerRequestPacket loadData(String path, Object expansionOption) {

	return nodeArgSupplier.getDB2Config().getTablespaces(getPath());

    }

    /**
     * Creates an array of Tablespace items to be stored into the datastore
     * associated with the table model that will display/manage those items.
     * Should be called after loading the data from the server.
     *
     * @return	An integer referencing the count in the array of items
     */
    @Override
    protected int createNodeSTOArray(Object[] data) {
	Tablespace tablespace  = null;
	String[] strArray = null;
	Vector stos = null;
	int nCount = 0;

	try {
	    strArray = (String[]) data;
	    if (strArray != null) {
		stos = new Vector(strArray.length);
		// Each server line is parsed into one Tablespace row. Any exception empties the rows,
		// shows the message and returns 0.
		for (int i=0; i < strArray.length; i++) {
		    tablespace = new Tablespace(
			Bpubsdb2CommandParser.parseTablespace(strArray[i]));

		    if (tablespace != null) {
			tablespace.setSelectable(isSelectable());
			// Rows under a fully selected node start fully selected.
			if (selectionState == FULLY_SELECTED)
			    tablespace.setSelectionState(FULLY_SELECTED);
			stos.add(tablespace);
		    }
		}
	    }

	    stos.trimToSize();

	    stoArray = new SelectableTableObject[stos.size()];
	    stos.copyInto(stoArray);

	    if (stoArray != null)
		nCount = stoArray.length;
	} catch (Exception e) {
	    nCount = 0;
	    stoArray = new SelectableTableObject[0];
	    argSupplier.getTreePanel().showErrorDlg(e.toString());
	}

	return nCount;
    }

    /**
     * Creates a tree node representing the tablespace container.
     *
     * @return The tree node representing the tablespace container.
     */
    protected SelectableTreeNode createChildNode(SelectableTableObject sto) {
	// The child is labelled with the row's display name and copies the row's selectable flag.
	TablespaceNode node =
	    new TablespaceNode(sto.getDisplayName(),
			       -1,
			       argSupplier, nodeArgSupplier_);
	node.setSelectable(sto.isSelectable());
	return node;
    }

    /**
     * Builds the selection path prefix: the parent's path followed by
     * "TABLESPACE", each terminated by the file separator.
     */
    public String getPathForSelection() {

	String fileSeparator = getFileSeparator();
	StringBuffer path = new StringBuffer();

	BRTreeNode parentNode = (BRTreeNode)getParent();
	if (parentNode != null) {
	    path.append(parentNode.getPath());
	}
	// A separator is added only after non-empty text, so a missing or empty parent path gives no
	// leading separator.
	if (!path.toString().endsWith(fileSeparator)) {
	    if (path.length() > 0)
		path.append(fileSeparator);
	}

	// Examples with separator "/": parent "/inst/db" gives "/inst/db/TABLESPACE/", parent
	// "/inst/db/" gives the same, and no parent gives "TABLESPACE/".
	path.append("TABLESPACE");

	// The prefix ends with the separator, so a display name can be appended to it directly.
	if (!path.toString().endsWith(fileSeparator)) {
	    if (path.length() > 0)
		path.append(fileSeparator);
	}

	return path.toString();
    }

}
