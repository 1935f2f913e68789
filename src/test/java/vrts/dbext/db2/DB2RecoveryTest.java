/*
 * Drives the DB2 recovery wizard from the Restore view on a checked partition. Two sessions and an
 * alternate log location are entered, the summary is checked, and the run is saved as restore1 and
 * executed, queuing one job. Choosing rollback in the view then makes the summary and the stored
 * template report the Rollback type, and saving without Execute adds no job.
 */
package vrts.dbext.db2;

import static org.junit.Assert.*;
import static vrts.dbext.GuiTestSupport.*;
import static vrts.dbext.db2.Db2Steps.*;

import java.awt.Dialog;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import vrts.dbext.db2.wizard.recovery.RecoveryWizard;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

public class DB2RecoveryTest {

    @After
    public void tearDown() throws Exception {
        closeAll();
    }

    @Test
    public void recoverySavesAndRunsAndRollbackSetsTheType() throws Exception {
        HostMain host = startHost();
        BasePanel r = view(host, "Restore");
        check(r, loaded(node(r, "DB2", "db2inst1", "SAMPLE", "0")));

        Dialog w = open(r, "Restore...", RecoveryWizard.class);
        next(w, 3); // intro, login (restore and recover), time periods
        type(w, 0, "2");
        next(w, 1);
        choose(w, "Alternate");
        type(w, 0, "/db2alt/logs");
        next(w, 1);
        List<String> summary = lines(w, "Operation: Restore");
        // BUFFERS 4 is twice the two sessions typed above; both restore and recover are flagged.
        assertTrue(summary.toString(), summary.containsAll(List.of("OP_RESTORE: 1", "OP_RECOVER: 1",
                "SESSIONS: 2", "BUFFERS: 4", "REST_LOCN: /db2alt/logs", "PARTITION: DB2:db2inst1:SAMPLE:0")));
        next(w, 1);
        type(w, 0, "restore1");
        choose(w, "Execute");
        click(w, "Finish");
        closed(w);
        click(dialog("Restore"), "OK");
        assertEquals("Restore", stored("db2", "restore1").type());
        List<String> saved = stored("db2", "restore1").pairs();
        assertTrue(saved.toString(), saved.containsAll(List.of("SESSIONS=2", "REST_LOCN=/db2alt/logs")));
        assertEquals(1, jobs().size());
        assertTrue(jobs().get(0), jobs().get(0).contains("\tdb2\trestore1\tRestore\t"));

        choose(r, "rollback");
        w = open(r, "Restore...", RecoveryWizard.class);
        // Five pages is the same path as the first pass (three, then sessions, then location) and
        // reaches the summary.
        next(w, 5);
        lines(w, "Operation: Rollback");
        next(w, 1);
        type(w, 0, "rollback1");
        click(w, "Finish");
        closed(w);
        assertEquals("Rollback", stored("db2", "rollback1").type());
        // Only restore1 chose Execute, so the count stays at one.
        assertEquals(1, jobs().size());
    }
}
