/*
 * Checks the rules the Oracle jobs depend on, each through the host window using the helpers of
 * GuiTestSupport and OracleJobsTest. The rules are: the login is asked for again after a refusal,
 * the RMAN and user groups exclude each other, policy and schedule names are checked, the export
 * row buffer is range-checked, and partly checked archived logs turn into a date range. Each test
 * starts its own host, and tearDown disposes every window.
 */
package vrts.dbext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.dbext.GuiTestSupport.*;
import static vrts.dbext.OracleJobsTest.*;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import vrts.common.utilities.FormattedWizard;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.JBPTable;

/** The rules the Oracle jobs rest on. */
public class OracleRulesTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** PROD accepts only system/manager: the server login fails, a refusal shows and asks again. */
    @Test
    public void loginRetriesUntilAccepted() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        BRTreeNode root = loaded(node(v, "Oracle"));
        BROracleSIDNode prod = (BROracleSIDNode) root.getNodeSTOArray()[1].getTreeNode();
        // The node is selected later on the event thread because selecting it opens the login
        // dialog, which this thread must go on to find.
        SwingUtilities.invokeLater(() -> v.getTree().selectNode(prod));
        OracleLoginDlg login = (OracleLoginDlg) dialog(OracleLoginDlg.class);
        login(login, "system", "wrong");
        Dialog refused = dialog("Oracle Connection");
        String msg = String.valueOf(findAll(refused, JOptionPane.class).get(0).getMessage());
        assertTrue(msg, msg.contains("refused"));
        click(refused, "OK");
        // After the refusal the same dialog is shown again with its password cleared, and the user
        // name it accepts is kept on the node.
        waitUntil("asked again", () -> login.isShowing() && login.getPassword().isEmpty());
        login(login, "system", "manager");
        assertEquals("[Tablespaces, Datafiles, Archived Logs, Users]", names(loaded(prod)));
        assertEquals("system", prod.getUsername());
    }

    private static void login(OracleLoginDlg d, String user, String password) throws Exception {
        onEdt(() -> {
            d.setUserName(user);
            d.setPassword(password);
        });
        click(d, "OK");
    }

    /** A checked user makes the RMAN group unselectable and the reverse. */
    @Test
    public void groupsExcludeEachOther() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        BRTreeNode scott = loaded(node(v, "Oracle", "ORCL", "Users", "SCOTT"));
        BRTreeNode ts = node(v, "Oracle", "ORCL", "Tablespaces");
        check(v, scott);
        waitUntil("tablespaces locked", () -> scott.getSelectionState() == 2 && !ts.isSelectable());
        // A second click unchecks SCOTT (state 0), which makes Tablespaces selectable again.
        check(v, scott);
        waitUntil("tablespaces free", () -> scott.getSelectionState() == 0 && ts.isSelectable());
        check(v, ts);
        waitUntil("users locked", () -> ts.getSelectionState() == 2 && !scott.isSelectable());
        // Checking a tablespace locks the Users folder itself as well as the users under it.
        assertFalse(node(v, "Oracle", "ORCL", "Users").isSelectable());
    }

    /** Policy and schedule names with spaces keep the wizard on its page with a message. */
    @Test
    public void policyAndScheduleNamesAreChecked() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        check(v, loaded(node(v, "Oracle", "ORCL", "Datafiles")));
        FormattedWizard w = start(v, "Backup...", OracleBackupWizardDlg.class);
        for (Class<? extends vrts.common.utilities.FormattedWizardPanel> p : java.util.List.of(LogonPage.class,
                RedoLogsPage.class, SelectionPage.class, BackupOptionsPage.class, DatabaseStatePage.class)) {
            next(w, p);
        }
        ConfigVarsPage vars = next(w, ConfigVarsPage.class);
        // Each case gives a policy name, a schedule name and the text the error message must
        // contain; a space in either name must keep the wizard on ConfigVarsPage.
        String[][] cases = {{"bad name", "Daily", "policy name"}, {"ora_pol", "a b", "schedule name"}};
        for (String[] c : cases) {
            onEdt(() -> {
                vars.classNameTF.setText(c[0]);
                vars.scheduleNameTF.setText(c[1]);
            });
            click(w, "Next >");
            Dialog error = dialog(LocalizedConstants.ORACLE_CONFIG_VAR_ERROR_TITLE);
            String msg = String.valueOf(findAll(error, JOptionPane.class).get(0).getMessage());
            assertTrue(msg, msg.contains(c[2]));
            click(error, "OK");
            closed(error);
            assertTrue(w.getCurrentPanel() == vars);
        }
        // A schedule name with a hyphen, digit, dot and plus is accepted and lets the wizard move
        // on.
        onEdt(() -> vars.scheduleNameTF.setText("Daily-1.x+"));
        next(w, BackupLimitsPage.class);
    }

    /** The export's row buffer out of its range keeps the wizard on its page with a message. */
    @Test
    public void exportRowBufferIsRangeChecked() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        check(v, loaded(node(v, "Oracle", "ORCL", "Users", "SCOTT")));
        FormattedWizard w = start(v, "Backup...", OracleArchiverBackupWizardDlg.class);
        next(w, LogonPage.class);
        next(w, SelectionPage.class);
        ArchiverBackupOptions1Page options = next(w, ArchiverBackupOptions1Page.class);
        onEdt(() -> {
            options.archiveNameTF.setText("scott_arc");
            // 50000 is rejected with a range message, and 32767, entered next, is accepted.
            options.rowBufferNS.getInputField().setText("50000");
        });
        click(w, "Next >");
        Dialog error = dialog(LocalizedConstants.DATA_OUT_OF_RANGE_TITLE);
        click(error, "OK");
        closed(error);
        assertTrue(w.getCurrentPanel() == options);
        onEdt(() -> options.rowBufferNS.getInputField().setText("32767"));
        next(w, ArchiverBackupOptions2Page.class);
    }

    /** Some archived logs checked: the backup covers the range from the first to the last checked log. */
    @Test
    public void partlyCheckedLogsGiveARange() throws Exception {
        BasePanel v = view(startHost(), "Backup");
        BRTreeNode logs = loaded(node(v, "Oracle", "ORCL", "Archived Logs"));
        BROracleSIDNode orcl = (BROracleSIDNode) node(v, "Oracle", "ORCL");
        // Selecting ORCL replaced the view's table, so Archived Logs is selected again to show its
        // rows for checkRow to click.
        node(v, "Oracle", "ORCL", "Archived Logs");
        checkRow(v.getTable(), 0);
        checkRow(v.getTable(), 2);
        waitUntil("partly checked", () -> logs.getSelectionState() == 1);
        Vector<Object> objects = new Vector<>();
        // The range values are read from the config after getSelectedObjects has gathered the
        // selection. With rows 0 and 2 checked, the range is on and its bounds are the asserted
        // from and until values.
        onEdt(() -> orcl.getSelectedObjects(objects));
        OracleConfig cfg = orcl.getOracleConfig();
        assertTrue(cfg.getUseRangeLogs());
        assertEquals(1710194400L, cfg.getFromDate());
        assertEquals(1710241200L, cfg.getUntilDate());
        check(v, logs);
        waitUntil("all checked", () -> logs.getSelectionState() == 2);
        objects.clear();
        onEdt(() -> orcl.getSelectedObjects(objects));
        // Once every log is checked, the range is off and the whole folder is given as the
        // obj_type entry instead.
        assertFalse(cfg.getUseRangeLogs());
        assertTrue(objects.toString(), objects.contains("obj_type=\"Archived Logs\""));
    }

    private static void checkRow(JBPTable table, int row) throws Exception {
        onEdt(() -> {
            // The press lands 4 pixels into column 0, halfway down the row, where the row's check
            // box is clicked.
            Rectangle r = table.getCellRect(row, 0, false);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 4, r.y + r.height / 2, 1,
                    false, MouseEvent.BUTTON1));
        });
    }
}
