/*
 * Shared constants for the Oracle wizards: group kinds, text column widths, a separator, a query
 * prefix and page indices. Backup pages chain by +1 from INTRO_PAGE: LOGON 1, CATALOG_LOGON 2,
 * REDO_LOGS 3, TEMPLATE_SELECTION 4, BACKUP_OPTIONS 5, BACKUP_DB_STATE 6, CONFIG_VARS 7,
 * BACKUP_LIMITS 8, BACKUP_LAST 9.
 */
package vrts.dbext;

public interface OracleGUIConstants 
{
    public static final int NO_GROUP = 0;
    public static final int NORMAL_GROUP = 1;
    public static final int USERS_GROUP = 2;
    public static final int SHORT_LINE_COLUMNS = 30;
    public static final int LONG_LINE_COLUMNS = 52;
    public final static String ORACLE_SEP=":";
    public final static String ORACLE_QUERY_PREFIX_STRING = "where ";

	// backup pages:
	public final static int INTRO_PAGE     = 0;
    public final static int LOGON_PAGE = INTRO_PAGE + 1;
    public final static int CATALOG_LOGON_PAGE = LOGON_PAGE + 1;
    public final static int REDO_LOGS_PAGE = CATALOG_LOGON_PAGE + 1;
    public final static int TEMPLATE_SELECTION_PAGE = REDO_LOGS_PAGE + 1;
    public final static int BACKUP_OPTIONS_PAGE = TEMPLATE_SELECTION_PAGE + 1;
    public final static int RECOVERY_OPTIONS_PAGE = 3;
    public final static int BACKUP_DB_STATE_PAGE = BACKUP_OPTIONS_PAGE + 1;
    public final static int POINT_IN_TIME_RESTORE_PAGE = 5;
    public final static int POINT_IN_TIME_RECOVER_PAGE = 6;
    public final static int RESTORE_DB_STATE_PAGE = 7;
    public final static int CONFIG_VARS_PAGE = BACKUP_DB_STATE_PAGE + 1;
    /**
     * BACKUP_DB_STATE_PAGE + 2 gives 8, the same value as BACKUP_LIMITS_PAGE; the restore page
     * constants use their own literal numbers.
     */
    public final static int RESTORE_LAST_PAGE = BACKUP_DB_STATE_PAGE + 2;
    public final static int BACKUP_LIMITS_PAGE = CONFIG_VARS_PAGE + 1;
    public final static int BACKUP_LAST_PAGE = BACKUP_LIMITS_PAGE + 1;
	
    //OracleArchiveLogs
    public final static int ORAARC_BACKUP_OPTIONS1_PAGE = BACKUP_OPTIONS_PAGE;
    /**
     * Archive-log backup pages start at BACKUP_OPTIONS_PAGE: OPTIONS1 5, OPTIONS2 6, LAST 7.
     */
    public final static int ORAARC_BACKUP_OPTIONS2_PAGE = ORAARC_BACKUP_OPTIONS1_PAGE + 1;
    public final static int ORAARC_BACKUP_LAST_PAGE = ORAARC_BACKUP_OPTIONS1_PAGE + 2;

    public final static int ORAARC_RESTORE_OPTIONS1_PAGE = 2;
    public final static int ORAARC_RESTORE_OPTIONS2_PAGE = 3;
    public final static int ORAARC_RESTORE_LAST_PAGE = 4;
  }
