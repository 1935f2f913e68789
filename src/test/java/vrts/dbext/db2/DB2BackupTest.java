/*
 * Drives the DB2 backup wizard from the Backup view with the Tablespaces folder checked. A first
 * open is cancelled. A three-session run is then saved as nightly and executed, and the test
 * checks the summary, the stored pairs, the encoded password and the single queued job. A second
 * pass with five sessions and the same name has to answer an overwrite prompt: No keeps the wizard
 * open and the old template, and Yes replaces the template without queuing a job.
 */
package vrts.dbext.db2;

import static org.junit.Assert.*;
import static vrts.dbext.GuiTestSupport.*;
import static vrts.dbext.db2.Db2Steps.*;

import java.awt.Dialog;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import vrts.common.server.VMangle;
import vrts.common.utilities.AttentionDialog;
import vrts.dbext.db2.wizard.backup.BackupWizard;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

public class DB2BackupTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    /** Opens the wizard, takes the default login and the given initial settings, sets the sessions. */
    private static Dialog toSummary(BasePanel v, String sessions) throws Exception {
        Dialog w = open(v, "Backup...", BackupWizard.class);
        // Three pages are passed on their defaults, so that field 0 of the page reached is the
        // session count.
        next(w, 3);
        type(w, 0, sessions);
        next(w, 1);
        return w;
    }

    @Test
    public void backupSavesRunsAndOverwritesOnYes() throws Exception {
        HostMain host = startHost();
        BasePanel v = view(host, "Backup");
        check(v, loaded(node(v, "DB2", "db2inst1", "SAMPLE", "0", "Tablespaces")));

        Dialog w = open(v, "Backup...", BackupWizard.class);
        click(w, "Cancel");
        closed(w);

        w = toSummary(v, "3");
        List<String> summary = lines(w, "SESSIONS: 3");
        // BUFFERS 6 is twice the three sessions; the buffer count follows the sessions unless the
        // user sets it.
        assertTrue(summary.toString(), summary.containsAll(List.of("Operation: Backup", "BUFFERS: 6",
                "DB_NAME: SAMPLE", "TABLESP_FOLDER: DB2:db2inst1:SAMPLE:0:TABLESPACE")));
        next(w, 1);
        click(w, "< Back"); // the summary is made again on the way back
        lines(w, "SESSIONS: 3");
        next(w, 1);
        type(w, 0, "nightly");
        choose(w, "Execute");
        click(w, "Finish");
        closed(w);
        // After Finish with Execute chosen, a dialog titled Backup confirms the run and has to be
        // dismissed before the store is read.
        click(dialog("Backup"), "OK");

        assertEquals("Backup", stored("db2", "nightly").type());
        List<String> saved = stored("db2", "nightly").pairs();
        assertTrue(saved.toString(), saved.containsAll(List.of("SESSIONS=3", "BUFFERS=6", "DB_NAME=SAMPLE",
                "TARGETDB_LOGIN=backup")));
        // Each TEMPLATE_ID pair has a one-character suffix, so substring(13) drops the key and the
        // equals sign, and sorting fixes which id comes first. For example, TEMPLATE_ID0=abc
        // yields abc.
        String[] ids = saved.stream().filter(p -> p.startsWith("TEMPLATE_ID")).sorted().map(p -> p.substring(13))
                .toArray(String[]::new);
        // The stored password must be the login encoded with the two ids in sorted order; swapping
        // them gives a different hex string.
        assertTrue(saved.contains("TARGETDB_PASSWD=" + VMangle.mangle(ids[0], ids[1], "backup")));
        assertEquals(1, jobs().size());
        assertTrue(jobs().get(0), jobs().get(0).contains("\tdb2\tnightly\tBackup\t"));

        w = toSummary(v, "5");
        lines(w, "SESSIONS: 5");
        next(w, 1);
        type(w, 0, "nightly");
        click(w, "Finish");
        click(dialog(AttentionDialog.class), "No");
        click(w, "Finish"); // the wizard stayed open, the template is unchanged
        assertTrue(stored("db2", "nightly").pairs().contains("SESSIONS=3"));
        click(dialog(AttentionDialog.class), "Yes");
        closed(w);
        assertTrue(stored("db2", "nightly").pairs().contains("SESSIONS=5"));
        // The second pass never chose Execute, so overwriting the template queues no second job.
        assertEquals(1, jobs().size());
    }
}
