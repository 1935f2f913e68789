/*
 * Stand-in for the backup server layer's parser of DB2 browse rows (the real server layer is not
 * available). A row is comma-separated and double-quoted (see ClientData); missing fields read as ""
 * or 0. Only parseInstance answers null (for a row without a name).
 */
package vrts.nbu.admin.icache.dbext.db2.parser;

import static vrts.nbu.admin.icache.ClientData.number;
import static vrts.nbu.admin.icache.ClientData.text;

import vrts.nbu.admin.icache.ClientData;
import vrts.nbu.admin.icache.dbext.db2.dto.ArchiveLog;
import vrts.nbu.admin.icache.dbext.db2.dto.Container;
import vrts.nbu.admin.icache.dbext.db2.dto.Database;
import vrts.nbu.admin.icache.dbext.db2.dto.Instance;
import vrts.nbu.admin.icache.dbext.db2.dto.Partition;
import vrts.nbu.admin.icache.dbext.db2.dto.PartitionData;
import vrts.nbu.admin.icache.dbext.db2.dto.Tablespace;

public class Bpubsdb2CommandParser {

    /** "name","location" */
    public static Instance parseInstance(String line) {
        String[] f = ClientData.fields(line);
        return f[0].isEmpty() ? null : new Instance(f[0], text(f, 1));
    }

    /** "name","release","entryType","partitionNumber" */
    public static Database parseDatabase(String line) {
        String[] f = ClientData.fields(line);
        return new Database(f[0], text(f, 1), text(f, 2), (int) number(f, 3));
    }

    /** "number","consistent","backupPending","restorePending","rollforwardPending","archiveLogging","incrementalEnabled" */
    public static Partition parsePartition(String line) {
        String[] f = ClientData.fields(line);
        return new Partition((int) number(f, 0), text(f, 1), text(f, 2), text(f, 3), text(f, 4), text(f, 5),
                text(f, 6));
    }

    /** "name","objectType" */
    public static PartitionData parsePartitionData(String line) {
        String[] f = ClientData.fields(line);
        return new PartitionData(f[0], number(f, 1));
    }

    /** "name","id","managedBy","contents","size","status" */
    public static Tablespace parseTablespace(String line) {
        String[] f = ClientData.fields(line);
        return new Tablespace(f[0], number(f, 1), text(f, 2), text(f, 3), number(f, 4), text(f, 5));
    }

    /** "id","type","typeString","location","size","status" */
    public static Container parseContainer(String line) {
        String[] f = ClientData.fields(line);
        return new Container(f[0], number(f, 1), text(f, 2), text(f, 3), number(f, 4), text(f, 5));
    }

    /** "location","modifiedEpochSeconds","size" */
    public static ArchiveLog parseArchiveLog(String line) {
        String[] f = ClientData.fields(line);
        return new ArchiveLog(f[0], number(f, 1), number(f, 2));
    }
}
