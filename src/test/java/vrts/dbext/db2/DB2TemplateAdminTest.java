/*
 * Exercises the DB2 template administration dialog opened from the File menu. Templates are stored
 * through DB2Config and BackupTemplate directly. The dialog's table is then used to view a
 * summary, to run a template after a logon, to cancel a second logon from its window frame, to
 * edit through the backup wizard, and to rename and delete. A second test deletes a still-listed
 * template from the store and checks that Run and Edit each show the server's error and open
 * neither a logon nor a wizard.
 */
package vrts.dbext.db2;

import static org.junit.Assert.*;
import static vrts.dbext.GuiTestSupport.*;
import static vrts.dbext.db2.Db2Steps.*;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import vrts.common.utilities.AttentionDialog;
import vrts.dbext.db2.wizard.backup.BackupWizard;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.icache.TemplateStore;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

public class DB2TemplateAdminTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** Stores a backup template of SAMPLE with the given sessions, the way the backup wizard does. */
    private static void store(HostMain host, BasePanel v, String name, String sessions) throws Exception {
        DB2Config config = new DB2Config(host.getSubject(), "localhost", v.getJBPConfig(), "", "");
        BackupTemplate t = new BackupTemplate();
        t.db2Config = config;
        config.loadTemplate("");
        config.setValue("SESSIONS", sessions);
        // Buffers are stored at twice the sessions, for example "2" gives "4", matching what the
        // wizard would fill in.
        config.setValue("BUFFERS", String.valueOf(2 * Integer.parseInt(sessions)));
        config.setUserValue("TARGETDB_LOGIN", "backup");
        t.setDataList(new Vector<>(List.of("DB_INSTANCE=\"db2inst1\"", "DB_NAME=\"SAMPLE\"")));
        config.createTemplateSummary(t);
        t.setTemplateName(name);
        t.setBackupUsername("backup");
        config.saveTemplate(t);
    }

    private static List<String> names(JTable table) throws Exception {
        List<String> names = new ArrayList<>();
        rows(table).forEach(row -> names.add(row.get(0)));
        return names;
    }

    private static void select(JTable table, String name) throws Exception {
        // Rows can arrive after the dialog opens, so the lookup is retried. With duplicate names,
        // only the first match is selected.
        waitUntil("row " + name, () -> {
            for (int i = 0; i < table.getRowCount(); i++) {
                if (name.equals(table.getValueAt(i, 0))) {
                    table.setRowSelectionInterval(i, i);
                    return true;
                }
            }
            return false;
        });
    }

    private static Dialog openAdmin(HostMain host) {
        JMenu file = host.getJMenuBar().getMenu(0);
        for (int i = 0; i < file.getItemCount(); i++) {
            // JMenu.getItem returns null for separators, hence the check. Every item with this
            // text is clicked, since the loop keeps going after a match.
            if (file.getItem(i) != null && "DB2 Templates...".equals(file.getItem(i).getText())) {
                SwingUtilities.invokeLater(file.getItem(i)::doClick);
            }
        }
        return dialog(TemplateAdminDialog.class);
    }

    @Test
    public void listsViewsRunsEditsRenamesAndDeletes() throws Exception {
        HostMain host = startHost();
        BasePanel v = view(host, "Backup");
        store(host, v, "nightly", "2");
        store(host, v, "weekly", "4");

        Dialog admin = openAdmin(host);
        JTable table = find(admin, JTable.class, t -> true);
        waitUntil("templates listed", () -> table.getRowCount() == 2);
        // Each row holds the name, the type and a third column that is empty for these templates.
        assertEquals(List.of(List.of("nightly", "Backup", ""), List.of("weekly", "Backup", "")), rows(table));

        select(table, "weekly");
        click(admin, "View");
        Dialog summary = dialog(TemplateSummaryDialog.class);
        assertTrue(lines(summary, "SESSIONS: 4").contains("DB_NAME: SAMPLE"));
        click(summary, "Close");
        closed(summary);

        select(table, "nightly");
        click(admin, "Run...");
        Dialog logon = dialog(TemplateLogonDialog.class);
        type(logon, 0, "db2inst1");
        type(logon, 1, "secret");
        click(logon, "OK");
        Dialog run = dialog(TemplateSummaryDialog.class);
        // The summary shows the logon user in place of the stored login backup, while the stored
        // sessions carry over.
        assertTrue(lines(run, "TARGETDB_LOGIN: db2inst1").contains("SESSIONS: 2"));
        click(run, "Run");
        // Answering No to the progress prompt still leaves the job queued, as the next assertion
        // shows.
        click(dialog("View Progress"), "No");
        assertEquals(1, jobs().size());
        assertTrue(jobs().get(0), jobs().get(0).contains("\tdb2\tnightly\tBackup\t"));
        click(admin, "Run...");
        Dialog closedLogon = dialog(TemplateLogonDialog.class); // closed from its frame: a cancel
        onEdt(() -> closedLogon.dispatchEvent(new WindowEvent(closedLogon, WindowEvent.WINDOW_CLOSING)));
        closed(closedLogon);
        // A dialog that never appears cannot be polled for, so the test waits a fixed time to give
        // any late dialog the chance to show.
        Thread.sleep(500);
        assertFalse(onEdt(() -> showing(TemplateSummaryDialog.class) || showing(LoadInProgressMessage.class)));
        assertEquals(1, jobs().size());

        click(admin, "Edit...");
        Dialog w = dialog(BackupWizard.class);
        next(w, 1);
        for (int i = 0; i < 3; i++) {
            // Fields 0 to 2 of the login page get the same login text.
            type(w, i, "backup");
        }
        next(w, 1); // an edit goes from the login to the options
        // Field 3 is the buffer size, since on-screen order puts it after sessions, parallelism
        // and buffers.
        type(w, 3, "2048");
        next(w, 1);
        lines(w, "BUFFER_SIZE: 2048");
        next(w, 1);
        type(w, 0, "nightly");
        click(w, "Finish");
        // The name already exists, so saving asks to overwrite; Yes replaces it.
        click(dialog(AttentionDialog.class), "Yes");
        closed(w);
        List<String> edited = stored("db2", "nightly").pairs();
        // The edit changes only the buffer size, and the template keeps its stored two sessions.
        assertTrue(edited.toString(), edited.containsAll(List.of("BUFFER_SIZE=2048", "SESSIONS=2")));

        select(table, "weekly");
        click(admin, "Rename...");
        Dialog rename = dialog(TemplateAdminDialog.RenameDialog.class);
        type(rename, 0, "   ");
        // A whitespace-only name keeps OK disabled.
        assertFalse(onEdt(() -> find(rename, AbstractButton.class, b -> "OK".equals(b.getText())).isEnabled()));
        type(rename, 0, "monthly");
        click(rename, "OK");
        // The renamed template is expected in the first row, ahead of nightly.
        waitUntil("renamed", () -> table.getRowCount() == 2 && "monthly".equals(table.getValueAt(0, 0)));
        assertEquals(List.of("monthly", "nightly"), names(table));

        select(table, "monthly");
        click(admin, "Delete");
        click(dialog(TemplateAdminDialog.DeleteDialog.class), "OK");
        waitUntil("deleted", () -> table.getRowCount() == 1);
        assertEquals(List.of("nightly"), names(table));
        // stored returns null once the template is deleted from the store.
        assertNull(stored("db2", "monthly"));
    }

    private static boolean showing(Class<?> type) {
        // True if any window of the type is showing; hidden or disposed instances do not count.
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** A listed template that is gone from the server stops Run and Edit with the server's error. */
    @Test
    public void runAndEditStopWhenTheTemplateCannotBeLoaded() throws Exception {
        HostMain host = startHost();
        store(host, view(host, "Backup"), "nightly", "2");
        Dialog admin = openAdmin(host);
        select(find(admin, JTable.class, t -> true), "nightly");
        // The template is removed from the store while the dialog still lists it, so Run and Edit
        // each ask the server for a missing template.
        new TemplateStore("db2", null, Map.of(), null).delete("nightly");
        for (String action : List.of("Run...", "Edit...")) {
            click(admin, action);
            Dialog error = dialog(AttentionDialog.class);
            String text = find(error, JTextArea.class, t -> true).getText();
            assertTrue(text, text.contains("nightly does not exist"));
            click(error, "OK");
            // The loading message is waited out before the checks, so that a wizard or logon
            // opened after the load is not missed.
            waitUntil("load ended", () -> !showing(LoadInProgressMessage.class));
            assertFalse(onEdt(() -> showing(TemplateLogonDialog.class) || showing(BackupWizard.class)));
        }
        assertTrue(jobs().isEmpty());
    }
}
