/*
 * Checks the backup wizard's input rules. Buffers follow twice the sessions, out-of-range option
 * values are reported together in one message, and Finish stays off until a non-blank name is
 * given with Save or Execute chosen. A second test starts the host with an empty server password
 * and checks that the login page still lets the user reach the initial settings page.
 */
package vrts.dbext.db2;

import static org.junit.Assert.*;
import static vrts.dbext.GuiTestSupport.*;
import static vrts.dbext.db2.Db2Steps.*;

import java.awt.Dialog;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import vrts.common.utilities.MultiLineAttentionDlg;
import vrts.dbext.DatabaseNumberSpinner;
import vrts.dbext.db2.wizard.backup.BackupWizard;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

public class DB2WizardRulesTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /**
     * The callers here run it on the event thread or inside a poll.
     */
    private static boolean finishOn(Dialog w) {
        return find(w, AbstractButton.class, b -> "Finish".equals(b.getText())).isEnabled();
    }

    @Test
    public void backupOptionsAreNumberCheckedAndFinishNeedsANameOrARun() throws Exception {
        HostMain host = startHost();
        BasePanel v = view(host, "Backup");
        check(v, loaded(node(v, "DB2", "db2inst1", "SAMPLE", "0")));
        Dialog w = open(v, "Backup...", BackupWizard.class);
        next(w, 3);

        // Spinners in page order: sessions, buffers, parallelism, buffer size; on screen the
        // fields read sessions, parallelism, buffers, buffer size.
        List<DatabaseNumberSpinner> spinners = findAll(w, DatabaseNumberSpinner.class);
        type(w, 0, "6");
        // Six sessions give twelve buffers, read from spinner index 1, which is buffers in page
        // order.
        waitUntil("buffers at twice the sessions", () -> spinners.get(1).getValue() == 12);
        // Typing goes by screen order: field 2 is buffers, set to 4, and field 1 is parallelism,
        // set to 5000.
        type(w, 2, "4");
        type(w, 1, "5000");
        click(w, "Next >");
        Dialog bad = dialog(MultiLineAttentionDlg.class);
        String message = find(bad, JTextArea.class, t -> true).getText();
        assertTrue(message, message.contains("Parallelism: Valid range is 1 to 1024"));
        assertTrue(message, message.contains("Buffers:"));
        // The message must have exactly three lines, so no field beyond these two can be reported
        // in it.
        assertEquals(message, 3, message.split("\n").length);
        click(bad, "OK");
        closed(bad);

        type(w, 2, "16");
        type(w, 1, "4");
        // With buffers 16 and parallelism 4, the page now passes, and the session count of 6 is
        // kept.
        next(w, 1);
        List<String> summary = lines(w, "SESSIONS: 6");
        assertTrue(summary.toString(), summary.containsAll(List.of("BUFFERS: 16", "PARALLELISM: 4")));

        next(w, 1);
        waitUntil("last page", () -> find(w, AbstractButton.class,
                b -> b.isShowing() && b.getText().contains("Execute")) != null);
        // No name has been typed yet, so Finish is off.
        assertFalse(onEdt(() -> finishOn(w)));
        type(w, 0, "  ");
        assertFalse(onEdt(() -> finishOn(w)));
        type(w, 0, "nightly");
        assertTrue(onEdt(() -> finishOn(w)));
        // Choosing Save clears it, leaving neither Save nor Execute, and Finish turns off even
        // though a name is set.
        choose(w, "Save");
        waitUntil("neither save nor run", () -> !finishOn(w));
        choose(w, "Execute");
        waitUntil("run only", () -> finishOn(w));
        click(w, "Cancel");
        closed(w);
        assertTrue(jobs().isEmpty());
        // Cancel on the last page neither queues a job nor stores the template.
        assertNull(stored("db2", "nightly"));
    }

    /** A server login with an empty password fills the login page and lets the user go on. */
    @Test
    public void loginWithAStoredUserAndAnEmptyPasswordGoesOn() throws Exception {
        // The empty password applies only while the host starts. The finally block clears the
        // property even if startup fails, so later tests do not inherit it.
        System.setProperty("dbext.password", "");
        HostMain host;
        try {
            host = startHost();
        } finally {
            System.clearProperty("dbext.password");
        }
        BasePanel v = view(host, "Backup");
        check(v, loaded(node(v, "DB2", "db2inst1", "SAMPLE", "0")));
        Dialog w = open(v, "Backup...", BackupWizard.class);
        // Two pages on from the start, the initial settings page must show, recognised by a choice
        // mentioning default settings.
        next(w, 2);
        waitUntil("initial settings", () -> find(w, AbstractButton.class,
                b -> b.isShowing() && b.getText().contains("default settings")) != null);
        click(w, "Cancel");
        closed(w);
    }
}
