/*
 * Stand-in for the backup server layer's parser of Oracle browse rows (the real server layer is not
 * available). A row is comma-separated and double-quoted (see ClientData); missing fields read as ""
 * or 0. Only parseSID answers null (for a row without a name).
 */
package vrts.nbu.admin.icache.dbext.oracle.parser;

import static vrts.nbu.admin.icache.ClientData.number;
import static vrts.nbu.admin.icache.ClientData.text;

import vrts.nbu.admin.icache.ClientData;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleArchiveLog;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleDatafile;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleSID;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleSIDData;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleTablespace;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleTablespaceData;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleUser;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleUserData;

public class BpdbsboraCommandParser {

    /** "name","home","version","status","mode" */
    public static OracleSID parseSID(String line) {
        String[] f = ClientData.fields(line);
        if (f[0].isEmpty()) {
            return null;
        }
        return new OracleSID(f[0], text(f, 1), text(f, 2), (int) number(f, 3), (int) number(f, 4));
    }

    /** "name","objectType" */
    public static OracleSIDData parseSIDData(String line) {
        String[] f = ClientData.fields(line);
        return new OracleSIDData(f[0], number(f, 1));
    }

    /** "name","size","status" */
    public static OracleTablespace parseTablespace(String line) {
        String[] f = ClientData.fields(line);
        return new OracleTablespace(f[0], number(f, 1), text(f, 2));
    }

    /** "name","size","status" */
    public static OracleTablespaceData parseTablespaceData(String line) {
        String[] f = ClientData.fields(line);
        return new OracleTablespaceData(f[0], number(f, 1), text(f, 2));
    }

    /** "name","size","tablespace","status" */
    public static OracleDatafile parseDatafileData(String line) {
        String[] f = ClientData.fields(line);
        return new OracleDatafile(f[0], number(f, 1), text(f, 2), text(f, 3));
    }

    /** "name","fromEpochSeconds","untilEpochSeconds","size" */
    public static OracleArchiveLog parseArchiveLogData(String line) {
        String[] f = ClientData.fields(line);
        return new OracleArchiveLog(f[0], number(f, 1), number(f, 2), number(f, 3));
    }

    /** "name" */
    public static OracleUser parseUser(String line) {
        return new OracleUser(ClientData.fields(line)[0]);
    }

    /** "name","type","tablespace","status" */
    public static OracleUserData parseUserData(String line) {
        String[] f = ClientData.fields(line);
        return new OracleUserData(f[0], text(f, 1), text(f, 2), text(f, 3));
    }
}
