/*
 * Stand-in for the common library's server packet (the real library is not available):
 * the answer of one server request.
 */
package vrts.common.server;

public class ServerRequestPacket {
    /** 0 means success; 227 means nothing was found; any other value is an error. */
    public int statusCode;
    /** The answer's lines, one per row. */
    public String[] dataFromServer;
    public String errorMessage;

    public ServerRequestPacket(int statusCode, String[] dataFromServer, String errorMessage) {
        this.statusCode = statusCode;
        this.dataFromServer = dataFromServer;
        this.errorMessage = errorMessage;
    }
}
