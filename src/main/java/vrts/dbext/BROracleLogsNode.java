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
 * Tree node that lists an Oracle SID's archive logs; a partial selection is sent as a time range
 * rather than as a list of logs.
 */
public class BROracleLogsNode extends BROracleSIDChildNode {
    static JBPTableModel tableModel_;

    static {
        tableModel_ = null;
        tableModel_ = new OracleLogsTableModel();
    }

    public BROracleLogsNode(String name, int nodeType, BRTreeNodeArgSupplier brtreenodeargsupplier,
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
        if (selectionState == 2) {
            vector.addElement("obj_type=\"" + getNodeName() + "\"");
            return;
        }
        // On a partial selection the range covers the earliest fromDate through the latest
        // untilDate of the selected rows, so unselected logs that fall inside it are included too.
        if (selectionState == 1) {
            OracleConfig oracleconfig = oracleArgSupplier.getOracleConfig();
            // Starting from Long.MAX_VALUE and Long.MIN_VALUE makes the first selected row set
            // both bounds; if no row is selected, these extremes are stored unchanged.
            long minTime = 0x7fffffffffffffffL;
            long maxTime = 0x8000000000000000L;
            oracleconfig.setUseRangeOfLogs(true);
            for (int i = 0; i < stoArray.length; i++) {
                if (stoArray[i].getSelectionState() == 2) {
                    OracleArchiveLogTableRowObject oraclearchiveLogtablerowobject = (OracleArchiveLogTableRowObject) stoArray[i];
                    if (oraclearchiveLogtablerowobject.fromDate < minTime)
                        minTime = oraclearchiveLogtablerowobject.fromDate;
                    if (oraclearchiveLogtablerowobject.untilDate > maxTime)
                        maxTime = oraclearchiveLogtablerowobject.untilDate;
                }
            }

            oracleconfig.setFromDate(minTime);
            oracleconfig.setUntilDate(maxTime);
        }
    }

    protected ServerRequestPacket loadData(String s, Object obj) {
        return oracleArgSupplier.getOracleConfig().fetchArchiveLogsSRP(getPath());
    }

    /**
     * Unlike the datafiles node, a parse failure here is not caught and reaches the caller.
     */
    protected int createNodeSTOArray(Object aobj[]) {
        int i = 0;
        String as[] = (String[]) (String[]) aobj;
        if (as != null) {
            Vector vector = new Vector(as.length);
            for (int j = 0; j < as.length; j++) {
                OracleArchiveLogTableRowObject oraclearchiveLogtablerowobject = new OracleArchiveLogTableRowObject(BpdbsboraCommandParser.parseArchiveLogData(as[j]));
                if (oraclearchiveLogtablerowobject != null) {
                    oraclearchiveLogtablerowobject.setSelectable(isSelectable());
                    if (selectionState == 2)
                        oraclearchiveLogtablerowobject.setSelectionState(2);
                    VectorSorter.addSortedElementByKey(vector, oraclearchiveLogtablerowobject, true, true);
                }
            }

            vector.trimToSize();
            stoArray = new SelectableTableObject[vector.size()];
            vector.copyInto(stoArray);
            if (stoArray != null)
                i = stoArray.length;
        }
        return i;
    }
}
