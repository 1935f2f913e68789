/*
 * Runs each Oracle job from the host window as a user would and checks what it leaves behind. Each
 * test browses the tree to check nodes, walks a wizard or dialog page by page, and then reads the
 * saved template through GuiTestSupport.stored and the jobs log through GuiTestSupport.jobs. Every
 * test calls startHost, which points the dbext.store property at a new temporary folder, so no
 * test sees another's templates or jobs. The helpers here are also used by OracleRulesTest: start
 * opens a wizard at its intro page, next moves it on and waits until no load message shows, and
 * finish saves and runs.
 */
package vrts.dbext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vrts.dbext.GuiTestSupport.*;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.After;
import org.junit.Test;

import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

/** The Oracle jobs, each run from the host window as a user runs it. */
public class OracleJobsTest {

    /**
     * dialog() searches every shown window, so a dialog left open by one test could match a lookup
     * in the next; disposing all windows after each test prevents that.
     */
    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    @Test
    public void browseLoadsRowsAndPropagatesChecks() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        BRTreeNode root = loaded(node(v, "Oracle"));
        // Rows come back in this order, so row 1 is PROD, and its home field holds its Oracle home
        // path.
        assertEquals("[ORCL, PROD]", names(root));
        assertEquals("/u02/app/oracle/product/11.2.0/dbhome_1", ((OracleSIDTableRowObject) root.getNodeSTOArray()[1]).home);
        assertEquals("[Tablespaces, Datafiles, Archived Logs, Users]", names(loaded(node(v, "Oracle", "ORCL"))));
        // These counts are the data the host serves for ORCL: six datafiles, four archived logs
        // and two rows under tablespace USERS.
        assertEquals(6, loaded(node(v, "Oracle", "ORCL", "Datafiles")).getNodeSTOArray().length);
        assertEquals(4, loaded(node(v, "Oracle", "ORCL", "Archived Logs")).getNodeSTOArray().length);
        assertEquals(2, loaded(node(v, "Oracle", "ORCL", "Tablespaces", "USERS")).getNodeSTOArray().length);
        assertTrue(loaded(node(v, "Oracle", "ORCL", "Users", "SCOTT")).getNodeSTOArray().length > 0);
        BRTreeNode ts = loaded(node(v, "Oracle", "ORCL", "Tablespaces"));
        BRTreeNode users = node(v, "Oracle", "ORCL", "Tablespaces", "USERS");
        // check() clicks the node's check box through a mouse event, and the new states are then
        // polled for. Selection state 2 means fully checked and 1 means partly checked: USERS and
        // its first row become 2, while Tablespaces becomes 1 because only one of its tablespaces
        // is checked.
        check(v, users);
        waitUntil("USERS checked", () -> users.getSelectionState() == 2
                && users.getNodeSTOArray()[0].getSelectionState() == 2 && ts.getSelectionState() == 1);
        // The partly checked state also reaches the instance node ORCL.
        assertEquals(1, node(v, "Oracle", "ORCL").getSelectionState());
        // Clicking the partly checked Tablespaces node checks it fully, and USERS stays at 2.
        check(v, ts);
        waitUntil("all tablespaces", () -> ts.getSelectionState() == 2 && users.getSelectionState() == 2);
    }

    /**
     * The first wizard is cancelled and closed before a second one is started, so the test also
     * covers reopening the wizard after Cancel. The single job asserted at the end shows that the
     * cancelled wizard started nothing.
     */
    @Test
    public void rmanBackupSavesAndRuns() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        check(v, loaded(node(v, "Oracle", "ORCL", "Tablespaces", "USERS")));
        FormattedWizard cancelled = start(v, "Backup...", OracleBackupWizardDlg.class);
        click(cancelled, "Cancel");
        closed(cancelled);
        FormattedWizard w = start(v, "Backup...", OracleBackupWizardDlg.class);
        LogonPage logon = next(w, LogonPage.class);
        // With the catalog box checked, the page after logon is CatalogLogonPage; without it, as
        // in OracleRulesTest, the next page is RedoLogsPage.
        onEdt(() -> logon.useRMANCatalogCB.doClick());
        CatalogLogonPage catalog = next(w, CatalogLogonPage.class);
        onEdt(() -> {
            catalog.userNameTF.setText("rman");
            catalog.passwordTF.setText("cat");
        });
        next(w, RedoLogsPage.class);
        next(w, SelectionPage.class);
        BackupOptionsPage options = next(w, BackupOptionsPage.class);
        onEdt(() -> options.backupIdTF.setText("SET7"));
        next(w, DatabaseStatePage.class);
        ConfigVarsPage vars = next(w, ConfigVarsPage.class);
        onEdt(() -> {
            vars.classNameTF.setText("ora_pol");
            vars.scheduleNameTF.setText("Daily");
        });
        next(w, BackupLimitsPage.class);
        LastPage last = next(w, LastPage.class);
        List<String> summary = lines(last.templateList);
        // The last page's summary list has to name both the operation and the tablespace checked
        // in the tree before the wizard is finished.
        assertTrue(summary.toString(), summary.contains("Operation: RMAN Backup") && summary.contains("tablespace: USERS"));
        finish(w, last.saveTemplateCB, last.runTemplateNowCB, last.templateNameTF, "orcl_users");
        // Each value typed on a page comes back as a key=value pair: the backup id as bk_set_id,
        // the catalog user as recovery_login, and the policy name as classname. The checked tree
        // node gives oracle_sid and tablespace.
        List<String> tpl = stored("oracle", "orcl_users").pairs();
        assertTrue(tpl.toString(), tpl.containsAll(List.of("bk_set_id=SET7", "recovery_login=rman", "classname=ora_pol",
                "schedule=Daily", "oracle_sid=ORCL", "tablespace=USERS")));
        assertEquals(1, jobs().size());
        assertTrue(jobs().toString().contains("orcl_users\tRMAN Backup"));
    }

    /**
     * Checking a user selects the archiver wizard, whose pages run Logon, Selection, two export
     * option pages and Last, with no catalog or redo log pages.
     */
    @Test
    public void xmlExportSavesAndRuns() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        check(v, loaded(node(v, "Oracle", "ORCL", "Users", "SCOTT")));
        FormattedWizard w = start(v, "Backup...", OracleArchiverBackupWizardDlg.class);
        next(w, LogonPage.class);
        next(w, SelectionPage.class);
        ArchiverBackupOptions1Page exportOptions = next(w, ArchiverBackupOptions1Page.class);
        onEdt(() -> exportOptions.archiveNameTF.setText("scott_arc"));
        next(w, ArchiverBackupOptions2Page.class);
        LastPage last = next(w, LastPage.class);
        assertTrue(lines(last.templateList).contains("Operation: XMLExport"));
        finish(w, last.saveTemplateCB, last.runTemplateNowCB, last.templateNameTF, "scott_exp");
        List<String> tpl = stored("oracle", "scott_exp").pairs();
        // The archive name is stored as bporaexp_name, and the user checked in the tree as user.
        assertTrue(tpl.toString(), tpl.containsAll(List.of("bporaexp_name=scott_arc", "user=SCOTT")));
        assertTrue(jobs().toString().contains("scott_exp\tXMLExport"));
    }

    /**
     * On the Restore view the rollback check box, found by its text, is set before the wizard
     * starts. The test then types one SCN for the restore and another for the recovery, and
     * expects them to be stored separately as restore_scn and recover_scn.
     */
    @Test
    public void rollbackRecoveryByScnSavesAndRuns() throws Exception {
        HostMain host = startHost();
        BasePanel v = view(host, "Restore");
        check(v, loaded(node(v, "Oracle", "ORCL", "Tablespaces")));
        onEdt(() -> find(v, JCheckBox.class, b -> b.getText().contains("rollback")).setSelected(true));
        FormattedWizard w = start(v, "Restore...", OracleRestoreWizardDlg.class);
        next(w, LogonPage.class);
        next(w, RecoveryOptionsPage.class);
        PITRestorePage pit = next(w, PITRestorePage.class);
        onEdt(() -> {
            pit.limitBackupSetRB.doClick();
            pit.scnRB.doClick();
            pit.scnTF.setText("4711");
        });
        PITRecoveryPage limits = next(w, PITRecoveryPage.class);
        onEdt(() -> {
            limits.limitBackupSetRB.doClick();
            limits.scnRB.doClick();
            // Leaving the recovery SCN empty must turn Next off, and typing a value must turn it
            // back on; both states are polled because they follow the text change.
            limits.scnTF.setText("");
        });
        waitUntil("Next off without an SCN", () -> !nextButton(w).isEnabled());
        onEdt(() -> limits.scnTF.setText("4712"));
        waitUntil("Next on with an SCN", () -> nextButton(w).isEnabled());
        next(w, RecoveryDBStatePage.class);
        RecoverLastPage last = next(w, RecoverLastPage.class);
        // The summary shows the SCN from the restore page (4711), not the recovery SCN.
        assertTrue(lines(last.templateList).contains("restore_scn: 4711"));
        finish(w, last.saveTemplateCB, last.runTemplateNowCB, last.templateNameTF, "orcl_rb");
        List<String> tpl = stored("oracle", "orcl_rb").pairs();
        assertTrue(tpl.toString(), tpl.containsAll(List.of("job_type=5", "restore_scn=4711", "obj_type=Tablespaces",
                "recover_scn=4712")));
        assertTrue(jobs().toString().contains("orcl_rb\tRMAN Restore"));
    }

    @Test
    public void xmlImportSavesAndRuns() throws Exception {
        BasePanel v = view(startHost(), "Restore");
        check(v, loaded(node(v, "Oracle", "ORCL", "Users", "HR")));
        // The import wizard goes from logon straight to its two option pages and then to
        // RecoverLastPage, with no selection page.
        FormattedWizard w = start(v, "Restore...", OracleArchiverRestoreWizardDlg.class);
        next(w, LogonPage.class);
        ArchiverRestoreOptions1Page importOptions = next(w, ArchiverRestoreOptions1Page.class);
        onEdt(() -> importOptions.archiveNameTF.setText("hr_arc"));
        ArchiverRestoreOptions2Page source = next(w, ArchiverRestoreOptions2Page.class);
        onEdt(() -> {
            source.fromCB.doClick(); // no lower date bound
            source.restoreToDirectoryRB.doClick();
            source.restoreDirectoryNameTF.setText("/tmp/hr");
        });
        RecoverLastPage last = next(w, RecoverLastPage.class);
        assertTrue(lines(last.templateList).contains("Operation: XMLImport"));
        finish(w, last.saveTemplateCB, last.runTemplateNowCB, last.templateNameTF, "hr_imp");
        List<String> tpl = stored("oracle", "hr_imp").pairs();
        assertTrue(tpl.toString(), tpl.containsAll(List.of("bporaimp_name=hr_arc", "user=HR",
                "bporaimp_restore_to_directory=/tmp/hr")));
        // With the from box clicked off, the import stores no archive_date_from pair but still
        // stores an archive_date_to pair.
        assertTrue(tpl.toString(), tpl.stream().noneMatch(p -> p.startsWith("bporaimp_archive_date_from="))
                && tpl.stream().anyMatch(p -> p.startsWith("bporaimp_archive_date_to=")));
        assertTrue(jobs().toString().contains("hr_imp\tXMLImport"));
    }

    /**
     * Two templates are written straight into the store's oracle folder: header lines, a [pairs]
     * line, then key=value pairs. The admin dialog has to list both before it views, runs, edits,
     * deletes and renames them.
     */
    @Test
    public void templateAdministration() throws Exception {
        HostMain host = startHost();
        File dir = new File(System.getProperty("dbext.store"), "oracle");
        dir.mkdirs();
        Files.writeString(new File(dir, "nightly.tpl").toPath(),
                "type=RMAN Backup\ndescription=all\nuser=backup\n[pairs]\noracle_sid=ORCL\nobj_type=database\n");
        Files.writeString(new File(dir, "exp.tpl").toPath(),
                "type=XMLExport\ndescription=\nuser=backup\n[pairs]\noracle_sid=ORCL\nuser=SCOTT\n");
        JMenuItem item = host.getJMenuBar().getMenu(0).getItem(0);
        // The click runs later on the event thread, so this thread is free to wait for the admin
        // dialog it opens.
        javax.swing.SwingUtilities.invokeLater(item::doClick);
        Dialog admin = dialog(OracleTemplateAdminDialog.class);
        JTable table = find(admin, JTable.class, t -> true);
        waitUntil("list", () -> table.getRowCount() == 2);

        select(table, "nightly");
        click(admin, "View");
        Dialog view = dialog(OracleTemplateSummaryDialog.class);
        waitUntil("summary", () -> lines(find(view, JList.class, l -> true)).contains("oracle_sid: ORCL"));
        click(view, "Close");
        closed(view);

        // Running an RMAN template takes three steps: OracleTemplateLogonDialog, then the summary
        // dialog's Run, then a View Progress question answered No. After that the jobs log holds
        // the template's name and type.
        click(admin, "Run...");
        Dialog logon = dialog(OracleTemplateLogonDialog.class);
        click(logon, "OK");
        Dialog run = dialog(OracleTemplateSummaryDialog.class);
        click(run, "Run");
        click(dialog("View Progress"), "No");
        assertTrue(jobs().toString().contains("nightly\tRMAN Backup"));
        closingTheLogonRunsNothing(admin, OracleTemplateLogonDialog.class);

        // An export template asks for its logon through OracleExportTemplateLogonDialog instead,
        // which has its own user name and password fields.
        select(table, "exp");
        click(admin, "Run...");
        OracleExportTemplateLogonDialog exportLogon = (OracleExportTemplateLogonDialog) dialog(OracleExportTemplateLogonDialog.class);
        onEdt(() -> {
            exportLogon.userNameTF.setText("scott");
            exportLogon.passwordTF.setText("tiger");
        });
        click(exportLogon, "OK");
        click(dialog(OracleTemplateSummaryDialog.class), "Run");
        click(dialog("View Progress"), "No");
        assertTrue(jobs().toString().contains("exp\tXMLExport"));
        closingTheLogonRunsNothing(admin, OracleExportTemplateLogonDialog.class);

        // Edit opens the archiver backup wizard at its intro page; saving again under the same
        // name "exp" replaces the stored archive name.
        select(table, "exp");
        click(admin, "Edit...");
        FormattedWizard w = (FormattedWizard) dialog(OracleArchiverBackupWizardDlg.class);
        page(w, IntroPage.class);
        LogonPage logonPage = next(w, LogonPage.class);
        onEdt(() -> {
            logonPage.userNameTF.setText("system");
            logonPage.passwordTF.setText("manager");
        });
        ArchiverBackupOptions1Page exportOptions = next(w, ArchiverBackupOptions1Page.class);
        onEdt(() -> exportOptions.archiveNameTF.setText("exp2"));
        next(w, ArchiverBackupOptions2Page.class);
        LastPage last = next(w, LastPage.class);
        onEdt(() -> {
            last.saveTemplateCB.doClick();
            last.templateNameTF.setText("exp");
        });
        click(w, "Finish");
        closed(w);
        assertTrue(stored("oracle", "exp").pairs().contains("bporaexp_name=exp2"));

        select(table, "exp");
        click(admin, "Delete");
        // Delete asks for confirmation first, and the table drops to one row only after OK.
        click(dialog("Delete Oracle Template"), "OK");
        waitUntil("deleted", () -> table.getRowCount() == 1);
        select(table, "nightly");
        click(admin, "Rename...");
        Dialog rename = dialog("Rename Oracle Template");
        // The rename dialog's second text field holds the new name; a name of blanks alone has to
        // turn OK off.
        JTextField to = findAll(rename, JTextField.class).get(1);
        onEdt(() -> to.setText("  "));
        waitUntil("OK disabled", () -> find(rename, javax.swing.AbstractButton.class, b -> b.getText().equals("OK")).isEnabled() == false);
        onEdt(() -> to.setText("weekly"));
        click(rename, "OK");
        waitUntil("renamed", () -> table.getRowCount() == 1 && "weekly".equals(table.getValueAt(0, 0).toString()));
        // Renaming moves the stored template: it can be read as weekly and no longer as nightly.
        assertTrue(stored("oracle", "weekly") != null && stored("oracle", "nightly") == null);
    }

    /** Run again, the logon closed from its window frame: no summary shows and no job starts. */
    private static void closingTheLogonRunsNothing(Dialog admin, Class<? extends Dialog> logonType) throws Exception {
        // The job count is taken before the run, so the final assertion can show that closing the
        // logon window added no job.
        int ran = jobs().size();
        click(admin, "Run...");
        Dialog logon = dialog(logonType);
        onEdt(() -> logon.dispatchEvent(new java.awt.event.WindowEvent(logon, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        closed(logon);
        // The pause gives a summary dialog or load message time to appear if closing the logon had
        // gone on to the run.
        Thread.sleep(500);
        onEdt(() -> assertTrue(Arrays.stream(java.awt.Window.getWindows())
                .noneMatch(x -> x instanceof OracleTemplateSummaryDialog && x.isShowing()) && !loading()));
        assertEquals(ran, jobs().size());
    }

    // ---- steps ----

    static String names(BRTreeNode n) {
        // Gives the display names of the node's rows in row order, in the form "[A, B]".
        return Arrays.toString(Arrays.stream(n.getNodeSTOArray()).map(s -> s.getDisplayName()).toArray());
    }

    static FormattedWizard start(BasePanel v, String button, Class<? extends FormattedWizard> type) {
        click(v, button);
        FormattedWizard w = (FormattedWizard) dialog(type);
        // The intro page is waited for before anything is returned, so callers always begin a
        // wizard from the same page.
        page(w, IntroPage.class);
        return w;
    }

    static <T extends FormattedWizardPanel> T page(FormattedWizard w, Class<T> type) {
        // The page's class must match and no LoadInProgressMessage may be showing, so fields are
        // touched only after any load the page started has ended.
        waitUntil(type.getSimpleName(), () -> type.isInstance(w.getCurrentPanel()) && !loading());
        return type.cast(w.getCurrentPanel());
    }

    static javax.swing.AbstractButton nextButton(FormattedWizard w) {
        // Unlike click(), this finds the "Next >" button whether it is enabled or not, so its
        // enabled state can be tested.
        return find(w, javax.swing.AbstractButton.class, b -> "Next >".equals(b.getText()));
    }

    static <T extends FormattedWizardPanel> T next(FormattedWizard w, Class<T> type) {
        // click() waits until Next is shown and enabled, so a page that keeps Next off makes this
        // time out.
        click(w, "Next >");
        return page(w, type);
    }

    static boolean loading() {
        return Arrays.stream(java.awt.Window.getWindows()).anyMatch(x -> x instanceof LoadInProgressMessage && x.isShowing());
    }

    /** Checks save and run now, names the template and finishes; waits for the run report. */
    static void finish(FormattedWizard w, JCheckBox save, JCheckBox run, JTextField name, String template) throws Exception {
        onEdt(() -> {
            save.doClick();
            run.doClick();
            name.setText(template);
        });
        click(w, "Finish");
        // The run report is found by the text of its option pane message, not by its title.
        click(dialogOf("operation was started"), "OK");
    }

    static Dialog dialogOf(String text) {
        waitUntil("message " + text, () -> showing(text) != null);
        return showing(text);
    }

    /** The showing dialog whose option pane message holds the text. */
    static Dialog showing(String text) {
        for (java.awt.Window x : java.awt.Window.getWindows()) {
            // Each option pane's message goes through String.valueOf, so a message that is not a
            // String is matched by its text form.
            if (x instanceof Dialog && x.isShowing() && findAll((Container) x, javax.swing.JOptionPane.class).stream()
                    .anyMatch(p -> String.valueOf(p.getMessage()).contains(text))) {
                return (Dialog) x;
            }
        }
        return null;
    }

    static List<String> lines(JList<?> list) {
        ListModel<?> m = list.getModel();
        Vector<String> out = new Vector<>();
        for (int i = 0; i < m.getSize(); i++) {
            // Each element goes through String.valueOf, so a null entry becomes the text "null"
            // instead of failing.
            out.add(String.valueOf(m.getElementAt(i)));
        }
        return out;
    }

    static void select(JTable table, String name) throws Exception {
        onEdt(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                // Every row whose first cell matches is clicked in turn, with a press and a
                // release 5 pixels inside the cell, so with duplicate names the last match ends up
                // selected.
                if (name.equals(table.getValueAt(r, 0).toString())) {
                    Rectangle c = table.getCellRect(r, 0, true);
                    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, c.x + 5, c.y + 5, 1, false,
                            MouseEvent.BUTTON1));
                    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, c.x + 5, c.y + 5, 1, false,
                            MouseEvent.BUTTON1));
                }
            }
        });
    }
}
