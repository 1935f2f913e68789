package vrts.dbext.db2;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.nbu.admin.icache.dbext.db2.parser.Bpubsdb2CommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.JBPTableModel;

/**
 * The DB2 Archive Logs node
 */
public class ArchiveLogsNode extends DB2Node {

    /**
     * Constructor for the archive logs node. 
     */
    public ArchiveLogsNode(String label, int type, BRTreeNodeArgSupplier argSupplier, 
            NodeArgSupplier nodeArgSupplier) {
        // The archive-logs container icon replaces the default node icon set by DB2Node.
        super(label, type, argSupplier, nodeArgSupplier, URL_GF_DB2_ARCHIVE_LOGS_CONTAINER_ICON);
        // This stores the same supplier as the inherited nodeArgSupplier field; loadData reads the
        // inherited one.
        this.nodeArgSupplier_ = nodeArgSupplier;
    }
    
    /**
     * Return the JBPTableModel. The JBPTableModel is a TableModel extension that 
     * provides convenient UI customizing functionality for a JBPTable.
     */
    public JBPTableModel getTableModel() {
        // Every archive-logs node returns the same shared static model instance.
        return tableModel_;
    }

    /**
     * Override which returns the node image.
     */
    public ImageIcon getImage() {
        return image;
    }
    
    /**
     * Add an ARCHIVELOG selection entry for each fully selected child,
     * including its full selection path.<BR>
     *
     * @param vecToAppendTo The Vector to which Objects should be added.
     */
    public void getSelectedObjects(java.util.Vector vecToAppendTo) {
        // A node with selection state 0 adds nothing, even when children are loaded.
        if (selectionState != NOT_SELECTED && stoArray != null) {
            for (int i=0; i < stoArray.length; i++) {
                // Only children in selection state 2 count; other states are skipped.
                if (stoArray[i].getSelectionState() == FULLY_SELECTED) {
                    // Example: a parent path "A:B" gives ARCHIVELOG="A:B:ARCHLOGS:log1".
                    vecToAppendTo.addElement("ARCHIVELOG=\"" + getPathForSelection() + stoArray[i].getDisplayName() + "\"");
                }
            }
        }
    }
    
    /**
     * Load the archive logs for this node from the server.
     */
    protected ServerRequestPacket loadData(String path, Object expansionOption) {
        // The path argument is ignored; the request is always built from this node's own
        // getPath().
        return nodeArgSupplier.getDB2Config().getArchiveLogs(getPath());
    }
    
    /**
     * Helper function for loading the STO array.
     */
    protected int createNodeSTOArray(Object[] items) {
        int createCount = 0;
        try {
            // Items must be a String array; any other array type throws here and the catch below
            // returns 0.
            String[] archiveLogs = (String[])items;
            if (archiveLogs != null) {
                Vector vecArchiveLogs = new Vector(archiveLogs.length);
                int i = 0;
                for (i=0; i < archiveLogs.length; i++) {
    				ArchiveLog archiveLog = null;
                    // Each raw server line is parsed into a dto and wrapped; a parse failure ends
                    // the whole load through the catch, which reports it.
                    archiveLog = new ArchiveLog(Bpubsdb2CommandParser.parseArchiveLog(archiveLogs[i]));
                    if (archiveLog != null) {
                        archiveLog.setSelectable(isSelectable());
                        // A node in selection state 2 passes it to every newly loaded child, so a
                        // new log inside a chosen node starts out chosen too.
                        if (selectionState == FULLY_SELECTED) {
                        	archiveLog.setSelectionState(FULLY_SELECTED);
                        }
                        vecArchiveLogs.add(archiveLog);
                    }
                }
                // free extra space in the Vector	
                vecArchiveLogs.trimToSize();
                // The array is replaced, not merged, so a reload drops any earlier per-child
                // selection.
                stoArray = new SelectableTableObject[vecArchiveLogs.size()];
                vecArchiveLogs.copyInto(stoArray);
                if (stoArray != null) {
                    createCount = stoArray.length;
                }
            }
        } catch (Exception e) {
            stoArray = new SelectableTableObject[0];
            argSupplier.getTreePanel().showErrorDlg(e.toString());
        }
        // Returns 0 on null input or any exception; null input keeps the previous stoArray, an
        // exception empties it and is shown to the user.
        return createCount;
    }
    
    /**
     * Build the selection path: the parent's path followed by ARCHLOGS,
     * each terminated by the file separator.
     */
    public String getPathForSelection() {
        String sep = getFileSeparator();
        StringBuffer sb = new StringBuffer();
        BRTreeNode parentNode = (BRTreeNode)getParent();
        if (parentNode != null) {
            sb.append(parentNode.getPath());
        }
        
        // The length check keeps a root-level node from starting with a bare separator.
        if (!sb.toString().endsWith(sep) && (sb.length() > 0))
            sb.append(sep);
        sb.append("ARCHLOGS");
        // The path always ends with a separator so a child's display name can be appended straight
        // after it.
        if (!sb.toString().endsWith(sep) && (sb.length() > 0))
            sb.append(sep);
        
        return sb.toString();
    }
    
    static JBPTableModel tableModel_ = null;
    static {
        tableModel_ = new ArchiveLogsTableModel();
    }
    
    private NodeArgSupplier nodeArgSupplier_ = null;

}
