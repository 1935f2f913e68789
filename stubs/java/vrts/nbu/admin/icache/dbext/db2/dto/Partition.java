/*
 * Stand-in for the backup server layer's DB2 database partition row (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

public class Partition {
    private final Integer number;
    private final String consistent;
    private final String backupPending;
    private final String restorePending;
    private final String rollforwardPending;
    private final String archiveLogging;
    private final String incrementalEnabled;

    public Partition(Integer number, String consistent, String backupPending, String restorePending, String rollforwardPending, String archiveLogging, String incrementalEnabled) {
        this.number = number;
        this.consistent = consistent;
        this.backupPending = backupPending;
        this.restorePending = restorePending;
        this.rollforwardPending = rollforwardPending;
        this.archiveLogging = archiveLogging;
        this.incrementalEnabled = incrementalEnabled;
    }

    public Integer getNumber() {
        return number;
    }

    public String getConsistent() {
        return consistent;
    }

    public String getBackupPending() {
        return backupPending;
    }

    public String getRestorePending() {
        return restorePending;
    }

    public String getRollforwardPending() {
        return rollforwardPending;
    }

    public String getArchiveLogging() {
        return archiveLogging;
    }

    public String getIncrementalEnabled() {
        return incrementalEnabled;
    }
}
