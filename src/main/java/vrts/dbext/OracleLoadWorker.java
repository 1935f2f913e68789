/*
 * Receives load callbacks and discards the data; interrupted() sets loadInterrupted, and nothing
 * here resets it. The OracleConfig passed in is only stored.
 */
package vrts.dbext;

import vrts.common.server.ServerRequestPacket;
import vrts.nbu.admin.LoadInProgressWorker;

/**
Load worker that records whether the load was interrupted.
*/
public class OracleLoadWorker extends Object implements LoadInProgressWorker
{
    boolean loadInterrupted = false;
    ServerRequestPacket srp = null;
    OracleConfig oracleConfig;

    public OracleLoadWorker(OracleConfig oracleConfig) {
        this.oracleConfig = oracleConfig;
    }

    public void loadData(String key, Object data)
    {

    }

    public void interrupted()
    {
        loadInterrupted = true;
    }

    public void finished()
    {
    }

}
