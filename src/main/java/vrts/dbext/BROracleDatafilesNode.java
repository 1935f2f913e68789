/*
 * Shows the datafiles under an Oracle SID as a tree node whose table rows come from the server.
 * loadData builds a request from the node's path, and createNodeSTOArray parses each reply line
 * into a datafile row, inserts it in sorted order and stores the result in stoArray.
 * getSelectedObjects turns the node's selection into quoted selection strings. All instances share
 * one table model.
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

public class BROracleDatafilesNode extends BROracleSIDChildNode {
    /**
     * Created once when the class loads and returned by every instance.
     */
    static JBPTableModel tableModel_;

    static {
        tableModel_ = null;
        tableModel_ = new OracleDatafilesTableModel();
    }

    public BROracleDatafilesNode(String name, int nodeType, BRTreeNodeArgSupplier argSupplier,
            OracleNodeArgSupplier oracleArgSupplier) {
        super(name, nodeType, argSupplier, oracleArgSupplier, URL_TR_DIR_CLOSED);
    }

    public JBPTableModel getTableModel() {
        return tableModel_;
    }

    public ImageIcon getImage() {
        return image;
    }

    /**
     * Not selected adds nothing; fully selected adds one obj_type entry for the whole node; partly
     * selected adds one datafile="name" entry per fully selected row.
     */
    public void getSelectedObjects(Vector selectedObjects) {
        if (selectionState == NOT_SELECTED)
            return;
        if (selectionState == FULLY_SELECTED) {
            selectedObjects.addElement("obj_type=\"" + getNodeName() + "\"");
            return;
        }
        if (stoArray != null) {
            for (int i = 0; i < stoArray.length; i++)
                if (stoArray[i].getSelectionState() == FULLY_SELECTED)
                    selectedObjects.addElement("datafile=\"" + stoArray[i].getDisplayName() + "\"");
        }
    }

    protected ServerRequestPacket loadData(String name, Object arg) {
        return oracleArgSupplier.getOracleConfig().fetchDatafilesSRP(getPath());
    }

    protected int createNodeSTOArray(Object dataFromServer[]) {
        int count = 0;
        try {
            String lines[] = (String[]) dataFromServer;
            if (lines != null) {
                Vector rows = new Vector(lines.length);
                for (int i = 0; i < lines.length; i++) {
                    // Each reply line is parsed and wrapped in a row object.
                    OracleDatafileTableRowObject rowObject = new OracleDatafileTableRowObject(BpdbsboraCommandParser.parseDatafileData(lines[i]));
                    if (rowObject != null) {
                        rowObject.setSelectable(isSelectable());
                        // When the whole node is already selected, new rows start fully selected
                        // to match it.
                        if (selectionState == FULLY_SELECTED)
                            rowObject.setSelectionState(FULLY_SELECTED);
                        // Each row is inserted at its sorted position by key, so stoArray comes
                        // out ordered.
                        VectorSorter.addSortedElementByKey(rows, rowObject, true, true);
                    }
                }

                rows.trimToSize();
                stoArray = new SelectableTableObject[rows.size()];
                rows.copyInto(stoArray);
                if (stoArray != null)
                    count = stoArray.length;
            }
        } catch (Exception ex) {
            // Any failure, such as a reply that is not a String array or a line the parser
            // rejects, leaves an empty array and shows the error; count stays 0.
            stoArray = new SelectableTableObject[0];
            argSupplier.getTreePanel().showErrorDlg(ex.toString());
        }
        return count;
    }
}
