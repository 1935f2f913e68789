/*
 * A plain holder for the choices in an RMAN restore template: whether to restore, whether to
 * recover, and the limit up to which recovery goes. restoreLimit picks which of date, SCN or log
 * sequence with thread applies, using the three constants. None of the setters check their values
 * or check whether the fields agree with one another.
 */
package vrts.dbext;

import java.util.Date;

public class OracleRMANRestoreTemplate extends OracleRMANTemplate {
    /**
     * The values allowed for restoreLimit, and they say which of the restore fields is meant.
     */
    public static final int DATE_LIMIT = 0;
    public static final int SCN_LIMIT = 1;
    public static final int LOG_SN_LIMIT = 2;
    private boolean doRestore;
    private boolean doRecover;
    /**
     * Defaults to 0, which equals DATE_LIMIT until it is set.
     */
    private int restoreLimit;
    private Date restoreDate;
    /**
     * The SCN, log sequence and thread are kept as text and are not parsed here.
     */
    private String restoreScn;
    private String restoreLogSn;
    private String restoreThread;
    /**
     * Starts false; only the setter changes it.
     */
    private boolean doingRollback = false;

    public void setDoRestore(boolean doRestore) {
        this.doRestore = doRestore;
    }

    public boolean isDoRestore() {
        return this.doRestore;
    }

    public void setDoRecover(boolean doRecover) {
        this.doRecover = doRecover;
    }

    public boolean isDoRecover() {
        return this.doRecover;
    }

    public void setRestoreLimit(int limit) {
        this.restoreLimit = limit;
    }

    public int getRestoreLimit() {
        return this.restoreLimit;
    }

    public void setRestoreDate(Date date) {
        this.restoreDate = date;
    }

    public Date getRestoreDate() {
        return this.restoreDate;
    }

    public void setRestoreScn(String value) {
        this.restoreScn = value;
    }

    public String getRestoreScn() {
        return this.restoreScn;
    }

    public void setRestoreLogSn(String value) {
        this.restoreLogSn = value;
    }

    public String getRestoreLogSn() {
        return this.restoreLogSn;
    }

    public void setRestoreThread(String value) {
        this.restoreThread = value;
    }

    public String getRestoreThread() {
        return this.restoreThread;
    }

    public void setDoingRollback(boolean doingRollback) {
        this.doingRollback = doingRollback;
    }

    public boolean isDoingRollback() {
        return doingRollback;
    }
}
