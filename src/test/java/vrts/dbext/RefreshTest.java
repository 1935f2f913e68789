/*
 * Runs the host against a temporary copy of the bundled client-database sample, named through the
 * dbext.clientData property, and loads the Oracle and DB2 instance nodes. It then renames one
 * database under each in the file and triggers the refresh menu item on each node in turn, polling
 * until each node's child texts match the edited file. tearDown clears the property before closing
 * the windows.
 */
package vrts.dbext;

import static org.junit.Assert.assertEquals;
import static vrts.dbext.GuiTestSupport.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import vrts.nbu.admin.icache.ClientData;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

/** View > Refresh re-reads the shown node's rows and adds and drops child nodes to match. */
public class RefreshTest {

    @After
    public void tearDown() throws Exception {
        // Without this, later tests in the same JVM would still be pointed at this test's
        // temporary file.
        System.clearProperty("dbext.clientData");
        closeAll();
    }

    @Test
    public void refreshFollowsTheClientData() throws Exception {
        // Working on a temporary copy lets the test rewrite the data without touching the
        // classpath resource.
        File data = File.createTempFile("client-databases", ".txt");
        try (InputStream sample = ClientData.class.getResourceAsStream("client-databases.txt")) {
            Files.copy(sample, data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("dbext.clientData", data.getPath());
        HostMain host = startHost();
        BasePanel v = view(host, "Backup");
        BRTreeNode oracle = loaded(node(v, "Oracle"));
        BRTreeNode instance = loaded(node(v, "DB2", "db2inst1"));
        assertEquals(List.of("ORCL", "PROD"), children(oracle));
        assertEquals(List.of("SAMPLE", "PAYROLL"), children(instance));

        String text = Files.readString(data.toPath());
        // Only quoted names followed by a comma change: for example "PROD", becomes "TEST", so
        // ORCL and SAMPLE stay as they were.
        Files.writeString(data.toPath(), text.replace("\"PROD\",", "\"TEST\",").replace("\"PAYROLL\",", "\"HRDB\","));
        refresh(host, v, "Oracle");
        waitUntil("Oracle refreshed", () -> children(oracle).equals(List.of("ORCL", "TEST")));
        refresh(host, v, "DB2", "db2inst1");
        // Order matters here: after the refresh the instance is expected to list HRDB ahead of
        // SAMPLE, while Oracle keeps ORCL ahead of TEST.
        waitUntil("instance refreshed", () -> children(instance).equals(List.of("HRDB", "SAMPLE")));
    }

    private static void refresh(HostMain host, BasePanel v, String... path) throws Exception {
        // The returned node is dropped; the lookup runs before the click so that the refresh
        // applies to this path's node.
        node(v, path);
        // View and Refresh are found by position only, as the bar's second menu and its first
        // item, so reordering either one breaks this helper.
        JMenu view = host.getJMenuBar().getMenu(1);
        // The click is queued on the event thread without blocking the test thread; callers then
        // poll for the result.
        SwingUtilities.invokeLater(view.getItem(0)::doClick);
    }

    private static List<String> children(BRTreeNode node) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++) {
            names.add(node.getChildAt(i).getText());
        }
        return names;
    }
}
