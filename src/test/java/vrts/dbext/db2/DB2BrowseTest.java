/*
 * Walks the Backup view's DB2 tree level by level. It checks the table rows shown for the
 * instance, its databases, a partition, that partition's two folders, the tablespaces and a
 * tablespace's containers, along with the container icons and an archive-log date. It then checks
 * that checking a folder fills it and its rows and leaves the partition partial, and that the
 * Restore view lists the same databases. The second test checks a partition before its first load,
 * then checks that the folders loaded under it copy their rows' states and that only the
 * still-checked folder reaches the selected objects.
 */
package vrts.dbext.db2;

import static org.junit.Assert.*;
import static vrts.dbext.GuiTestSupport.*;
import static vrts.dbext.db2.Db2Steps.rows;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import vrts.common.utilities.SelectableTableObject;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

public class DB2BrowseTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** The table's rows once it shows the node's n rows. */
    private static List<List<String>> shown(BasePanel v, BRTreeNode node, int n) throws Exception {
        // The table fills only after the node loads, so the row count is polled. If n differs from
        // the node's real row count, the wait never succeeds.
        loaded(node);
        waitUntil("table of " + node, () -> v.getTable().getRowCount() == n);
        return rows(v.getTable());
    }

    @Test
    public void browsesEveryLevelAndPropagatesChecks() throws Exception {
        HostMain host = startHost();
        BasePanel v = view(host, "Backup");
        assertEquals(List.of("db2inst1", "/home/db2inst1/sqllib"), shown(v, node(v, "DB2"), 1).get(0));
        List<List<String>> dbs = shown(v, node(v, "DB2", "db2inst1"), 2);
        assertEquals(List.of("SAMPLE", "PAYROLL"), List.of(dbs.get(0).get(0), dbs.get(1).get(0)));
        // The first row under PAYROLL is its partition, named 0.
        assertEquals("0", shown(v, node(v, "DB2", "db2inst1", "PAYROLL"), 2).get(0).get(0));
        List<List<String>> folders = shown(v, node(v, "DB2", "db2inst1", "SAMPLE", "0"), 2);
        assertEquals(List.of(List.of("Tablespaces"), List.of("Archive Logs")), folders);

        BRTreeNode tablespaces = node(v, "DB2", "db2inst1", "SAMPLE", "0", "Tablespaces");
        List<List<String>> ts = shown(v, tablespaces, 3);
        assertEquals(List.of("USERSPACE1", "2", "Database", "Large", "67108864", "Normal"), ts.get(2));

        BRTreeNode userspace = node(v, "DB2", "db2inst1", "SAMPLE", "0", "Tablespaces", "USERSPACE1");
        List<List<String>> containers = shown(v, userspace, 2);
        assertEquals(List.of("1", "Device", "/dev/rdsk/c1t2d0s4", "33554432", "Accessible"), containers.get(1));
        SelectableTableObject[] kinds = userspace.getNodeSTOArray();
        // The two USERSPACE1 containers use different icons, and row 1 is the Device container of
        // the assertion above, which shows the volume image.
        assertSame(Container.fileImage, kinds[0].getImage());
        assertSame(Container.volumeImage, kinds[1].getImage());
        // TEMPSPACE1 is loaded only to read its first container row, whose icon is the folder
        // image.
        SelectableTableObject temp = loaded(node(v, "DB2", "db2inst1", "SAMPLE", "0", "Tablespaces", "TEMPSPACE1"))
                .getNodeSTOArray()[0];
        assertSame(Container.folderImage, temp.getImage());

        BRTreeNode logs = node(v, "DB2", "db2inst1", "SAMPLE", "0", "Archive Logs");
        shown(v, logs, 3);
        // Cell (0, 1) holds a Date object rather than text, so it is read directly on the event
        // thread instead of through rows(), which would turn it into a string.
        assertEquals(new Date(1710206100000L), onEdt(() -> v.getTable().getValueAt(0, 1)));

        check(v, tablespaces);
        BRTreeNode partition = node(v, "DB2", "db2inst1", "SAMPLE", "0");
        // State 2 is full and state 1 partial. The folder and its second row become full, while
        // the partition turns partial because Archive Logs stays unchecked.
        waitUntil("checked down and up", () -> tablespaces.getSelectionState() == 2
                && tablespaces.getNodeSTOArray()[1].getSelectionState() == 2 && partition.getSelectionState() == 1);

        BasePanel r = view(host, "Restore");
        // The Restore view builds its own tree and lists SAMPLE first as well.
        assertEquals("SAMPLE", shown(r, node(r, "DB2", "db2inst1"), 2).get(0).get(0));
    }

    /** Folders loaded under a partition checked before its first load show their rows' check, and back up as shown. */
    @Test
    public void nodesLoadedUnderACheckedNodeShowTheirRowsCheck() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        BRTreeNode root = node(v, "DB2");
        BRTreeNode sample = loaded(node(v, "DB2", "db2inst1", "SAMPLE"));
        // The child is taken without loading it, so the check below lands before the partition's
        // first load.
        BRTreeNode partition = onEdt(() -> (BRTreeNode) sample.getChildAt(0));
        check(v, partition);
        waitUntil("partition checked", () -> partition.getSelectionState() == 2);
        loaded(node(v, "DB2", "db2inst1", "SAMPLE", "0"));
        // Every folder node created by the load must carry the same selection state as its row in
        // the partition's table.
        for (SelectableTableObject row : partition.getNodeSTOArray()) {
            assertEquals(row.getDisplayName(), row.getSelectionState(),
                    ((BRTreeNode) row.getTreeNode()).getSelectionState());
        }
        // Archive Logs was filled by the partition check, so this click clears it, and the
        // partition drops to partial.
        check(v, node(v, "DB2", "db2inst1", "SAMPLE", "0", "Archive Logs"));
        waitUntil("partly checked", () -> partition.getSelectionState() == 1);
        Vector<Object> objects = new Vector<>();
        onEdt(() -> root.getSelectedObjects(objects));
        // The selected objects must name the tablespace folder and must hold no archive-log entry.
        assertTrue(objects.toString(), objects.contains("TABLESP_FOLDER=\"DB2:db2inst1:SAMPLE:0:TABLESPACE\"")
                && !objects.toString().contains("ARCHLOG"));
    }
}
