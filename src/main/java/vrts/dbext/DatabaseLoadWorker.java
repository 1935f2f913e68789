/*
 * A LoadInProgressWorker whose loadData and finished do nothing. It only records an interruption
 * in loadInterrupted (initially false) and returns the protected srp packet, which starts as null.
 */
package vrts.dbext;

import vrts.common.server.ServerRequestPacket;
import vrts.nbu.admin.LoadInProgressWorker;

public class DatabaseLoadWorker implements LoadInProgressWorker {
	
    protected boolean loadInterrupted = false;
    
    protected ServerRequestPacket srp = null;
    
    public void loadData(String machine, Object User){
	}
	
	public void interrupted(){
		loadInterrupted = true;
	}
	
    public boolean isLoadInterrupted(){
		return loadInterrupted;
	}
	
	public ServerRequestPacket getServerRequestPacket(){
		return srp;
	}
	
	public void finished(){
	}
}
