package vrts.dbext;

import static org.junit.Assert.assertTrue;
import static vrts.dbext.GuiTestSupport.*;

import org.junit.Test;

import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BasePanel;
import vrts.nbu.client.JBP.HostMain;

public class SmokeTest {
    @Test
    public void browse() throws Exception {
        HostMain host = startHost();
        BasePanel v = view(host, "Backup");
        BRTreeNode ts = loaded(node(v, "Oracle", "ORCL", "Tablespaces"));
        assertTrue(ts.getNodeSTOArray().length > 0);
        check(v, ts);
        waitUntil("checked", () -> ts.getSelectionState() == 2);
        closeAll();
    }
}
