package vrts.dbext.db2;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.dbext.LocalizedConstants;
import vrts.nbu.admin.icache.dbext.db2.parser.Bpubsdb2CommandParser;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

public class TablespaceNode extends DB2Node
    implements LocalizedConstants {

    /**
     * Kept as its own field alongside the inherited supplier; set once from the constructor
     * argument.
     */
    private NodeArgSupplier nodeArgSupplier_ = null;

    /**
     * Static, so every TablespaceNode shares one model and its column setup.
     */
    static JBPTableModel tableModel_ = new TablespaceTableModel();

    /**
     * Create a TablespaceNode object.
     */
    public TablespaceNode(String label,
			  int type,
			  BRTreeNodeArgSupplier argSupplier,
			  NodeArgSupplier nodeArgSupplier) {
	super(label, type, argSupplier, nodeArgSupplier,
	      URL_GF_DB2_TABLESPACE_ICON);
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
    }

    /**
     * Calls a ServerRequestPacket method to load data into the node.
     * @return ServerRequestPacket, which contains data, state, etc.
     */
    protected ServerRequestPacket loadData(String path, Object expansionOption) {

	// Containers are requested for this node's own tree path, as returned by getPath().
	return nodeArgSupplier.getDB2Config().getContainers(getPath());

    }

    /**
     * Creates an array of Container items to be stored into the datastore
     * associated with the table model that will display/manage those items.
     * Should be called after loading the data from the server.
     *
     * @return	An integer referencing the count in the array of items
     */
    @Override
    protected int createNodeSTOArray(Object[] data) {
	// Turns each server line into one Container row. A failure anywhere replaces the rows with an
	// empty array, shows the exception text and returns 0.
	Container container = null;
	String[] strArray = null;
	Vector stos = null;
	int nCount = 0;

	try {
	    strArray = (String[]) data;
	    if (strArray != null) {
		stos = new Vector(strArray.length);
		for (int i=0; i < strArray.length; i++) {
		    container = new Container(Bpubsdb2CommandParser.parseContainer(strArray[i]));
		    if (container != null) {
			container.setSelectable(isSelectable());
			// Rows loaded under a fully selected node start fully selected as well.
			if (selectionState == FULLY_SELECTED)
			    container.setSelectionState(FULLY_SELECTED);
			stos.add(container);
		    }
		}
	    }

	    stos.trimToSize();

	    // Sized exactly to the collected rows, which is the minimum copyInto requires.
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

}
