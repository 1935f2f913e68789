package vrts.dbext;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.admin.icache.dbext.oracle.parser.BpdbsboraCommandParser;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

/**
 * Tree node that lists an Oracle SID's datafiles and reports which are selected for restore.
 */
public class BROracleDatafilesNode extends BROracleSIDChildNode {
    /**
     * One table model is shared by all instances of this node.
     */
    static JBPTableModel tableModel_;

    static {
        tableModel_ = null;
        tableModel_ = new OracleDatafilesTableModel();
    }

    public BROracleDatafilesNode(String name, int nodeType, BRTreeNodeArgSupplier brtreenodeargsupplier,
            OracleNodeArgSupplier oraclenodeargsupplier) {
        super(name, nodeType, brtreenodeargsupplier, oraclenodeargsupplier, URL_TR_DIR_CLOSED);
    }

    public JBPTableModel getTableModel() {
        return tableModel_;
    }

    public ImageIcon getImage() {
        return image;
    }

    public void getSelectedObjects(Vector vector) {
        // Selection state 0 adds nothing, 2 adds the whole object type, and any other state adds
        // each fully selected datafile by name.
        if (selectionState == 0)
            return;
        if (selectionState == 2) {
            vector.addElement("obj_type=\"" + getNodeName() + "\"");
            return;
        }
        if (stoArray != null) {
            for (int i = 0; i < stoArray.length; i++)
                if (stoArray[i].getSelectionState() == 2)
                    vector.addElement("datafile=\"" + stoArray[i].getDisplayName() + "\"");
        }
    }

    protected ServerRequestPacket loadData(String s, Object obj) {
        return oracleArgSupplier.getOracleConfig().fetchDatafilesSRP(getPath());
    }

    /**
     * Builds the sorted row array from the server reply and returns its length.
     */
    protected int createNodeSTOArray(Object aobj[]) {
        int i = 0;
        try {
            String as[] = (String[]) (String[]) aobj;
            if (as != null) {
                Vector vector = new Vector(as.length);
                for (int j = 0; j < as.length; j++) {
                    OracleDatafileTableRowObject oracledatafiletablerowobject = new OracleDatafileTableRowObject(BpdbsboraCommandParser.parseDatafileData(as[j]));
                    if (oracledatafiletablerowobject != null) {
                        oracledatafiletablerowobject.setSelectable(isSelectable());
                        // A fully selected node marks every new row as selected.
                        if (selectionState == 2)
                            oracledatafiletablerowobject.setSelectionState(2);
                        VectorSorter.addSortedElementByKey(vector, oracledatafiletablerowobject, true, true);
                    }
                }

                vector.trimToSize();
                stoArray = new SelectableTableObject[vector.size()];
                vector.copyInto(stoArray);
                if (stoArray != null)
                    i = stoArray.length;
            }
        } catch (Exception ex) {
            stoArray = new SelectableTableObject[0];
            argSupplier.getTreePanel().showErrorDlg(ex.toString());
        }
        return i;
    }
}
