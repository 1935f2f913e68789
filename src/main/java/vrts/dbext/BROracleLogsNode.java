/*
 * Shows the archive logs under an Oracle SID as a tree node whose rows come from the server.
 * createNodeSTOArray parses each reply line into a log row holding from and until times and keeps
 * the rows sorted in stoArray. A partial selection is not sent as per-log entries; it is turned
 * into a time range on the shared OracleConfig. All instances share one table model.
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

public class BROracleLogsNode extends BROracleSIDChildNode {
    /**
     * Created once when the class loads and returned by every instance.
     */
    static JBPTableModel tableModel_;

    static {
        tableModel_ = null;
        tableModel_ = new OracleLogsTableModel();
    }

    public BROracleLogsNode(String name, int nodeType, BRTreeNodeArgSupplier argSupplier,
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
     * Fully selected adds one obj_type entry; partly selected adds nothing and sets a time range
     * on the config instead; not selected does nothing.
     */
    public void getSelectedObjects(Vector selectedObjects) {
        if (selectionState == FULLY_SELECTED) {
            selectedObjects.addElement("obj_type=\"" + getNodeName() + "\"");
            return;
        }
        if (selectionState == PART_SELECTED) {
            OracleConfig oracleConfig = oracleArgSupplier.getOracleConfig();
            // Starting at the extreme longs makes the first selected row set both bounds.
            long minTime = Long.MAX_VALUE;
            long maxTime = Long.MIN_VALUE;
            oracleConfig.setUseRangeOfLogs(true);
            // For example, rows spanning 100–200 and 150–300 give a range from 100 to 300.
            for (int i = 0; i < stoArray.length; i++) {
                if (stoArray[i].getSelectionState() == FULLY_SELECTED) {
                    OracleArchiveLogTableRowObject logRow = (OracleArchiveLogTableRowObject) stoArray[i];
                    if (logRow.fromDate < minTime)
                        minTime = logRow.fromDate;
                    if (logRow.untilDate > maxTime)
                        maxTime = logRow.untilDate;
                }
            }

            oracleConfig.setFromDate(minTime);
            oracleConfig.setUntilDate(maxTime);
        }
    }

    protected ServerRequestPacket loadData(String name, Object arg) {
        return oracleArgSupplier.getOracleConfig().fetchArchiveLogsSRP(getPath());
    }

    /**
     * Unlike the datafiles node, a failed cast or parse here is not caught and propagates to the
     * caller.
     */
    protected int createNodeSTOArray(Object dataFromServer[]) {
        int count = 0;
        String lines[] = (String[]) dataFromServer;
        if (lines != null) {
            Vector rows = new Vector(lines.length);
            for (int i = 0; i < lines.length; i++) {
                OracleArchiveLogTableRowObject logRow = new OracleArchiveLogTableRowObject(BpdbsboraCommandParser.parseArchiveLogData(lines[i]));
                if (logRow != null) {
                    logRow.setSelectable(isSelectable());
                    // New rows start fully selected when the whole node is selected.
                    if (selectionState == FULLY_SELECTED)
                        logRow.setSelectionState(FULLY_SELECTED);
                    VectorSorter.addSortedElementByKey(rows, logRow, true, true);
                }
            }

            rows.trimToSize();
            stoArray = new SelectableTableObject[rows.size()];
            rows.copyInto(stoArray);
            if (stoArray != null)
                count = stoArray.length;
        }
        return count;
    }
}
