/*
 * Defines, as an interface of compile-time constants, the group codes, column widths, job-type
 * numbers, the string keys under which Oracle job settings are stored and looked up, the numeric
 * type tags for Oracle browser objects, and the wizard page indices. Every field is a primitive or
 * String set from a constant expression, so Java inlines the values into the classes that use
 * them. Changing a value therefore means recompiling those classes as well, not just this
 * interface.
 */
package vrts.dbext;

/** 
 *  interface used to hold oracle related constants
 */
public interface OracleConstants
{

	// these values are used to catagorize oracle data files into groups
	public static final int NO_GROUP     =  0;
	/**
	 * NO_GROUP is zero, so an int group field that is never assigned reads as NO_GROUP through
	 * Java's default value; real groups start at 1.
	 */
	public static final int NORMAL_GROUP =  1;
	public static final int USERS_GROUP  =  2;

	public static final int MULTILINE_WIDTH      =  400;
	public static final int SHORT_LINE_COLUMNS   =  30;
	public static final int LONG_LINE_COLUMNS    =  52;

	// keywords used to for value retrieval from a Properties objects for
	// oracle job types
	public static final String  JOB_TYPE_KEY           = "job_type";
	public static final String  OBJECT_TYPE_KEY        = "obj_type";
	public static final String  TEMPLATE_ID1_KEY       = "template_id1";
	public static final String  TEMPLATE_ID2_KEY       = "template_id2";
	public static final String  SYS_LOGIN_KEY          = "oper_sys_login";
	public static final String  SYS_PASSWORD_KEY       = "oper_sys_passwd";

	// signals that a template has been loaded
	public static final int TEMPLATE_LOADED            =  1;

	// job types used to identify oracle jobs
	public static final int ORACLE_BACKUP_JOB          =  1;
	/**
	 * Job numbers start at 1, so zero, the default of an unset int, matches no job type.
	 * TEMPLATE_LOADED is also 1, the same as ORACLE_BACKUP_JOB, so a lone value of 1 cannot tell
	 * the two apart without other context.
	 */
	public static final int ORACLE_RESTORE_JOB         =  2;
	public static final int ORACLE_XML_EXPORT_JOB      =  3;
	public static final int ORACLE_XML_IMPORT_JOB      =  4;
	public static final int ORACLE_ROLLBACK_JOB        =  5;

	// keywords used to for value retrieval from a Bundle
	public static final String  VERSION_KEY            = "version";
	public static final String  API_VERSION_KEY        = "apiversion";
	public static final String  ORACLE_SID_KEY         = "oracle_sid";
	public static final String  ORACLE_HOME_KEY        = "oracle_home";
	public static final String  ORACLE_VERSION_KEY     = "oracle_version";
	public static final String  ORA_PFILE_KEY          = "ora_pfile";
	public static final String  DATAFILE_KEY           = "datafile";
	public static final String  TABLESPACE_KEY         = "tablespace";
	/**
	 * Keys match only exactly as written, and this one mixes case. String keys in Properties and
	 * maps compare case-sensitively, so a lookup with an all-lowercase spelling would not find the
	 * entry.
	 */
	public static final String  OS_AUTHENTICATED_KEY   = "OS_authenticated";
	public static final String  TARGET_DB_USERNAME_KEY = "targetdb_login";
	public static final String  TARGET_DB_PASSWORD_KEY = "targetdb_passwd";
	public static final String  TARGET_DB_TNSNAME_KEY  = "targetdb_tnsname";
	public static final String  RECOVERY_USERNAME_KEY  = "recovery_login";
	public static final String  RECOVERY_PASSWORD_KEY  = "recovery_passwd";
	public static final String  RECOVERY_TNSNAME_KEY   = "recovery_tnsname";

	public static final String	BACKUP_ARCHLOGS_KEY       = "backup_archlogs";
	public static final String	RANGE_FROM_KEY            = "range_from";
	public static final String	RANGE_UNTIL_KEY           = "range_until";
	public static final String	AUTO_ARCH_DELETE_KEY      = "auto_archdelete";
	public static final String	BFS_FORMAT_KEY            = "bfs_format";
	public static final String	BK_SET_ID_KEY             = "bk_set_id";
	public static final String	OFFLINE_BEFORE_BACKUP_KEY = "offline_before_backup";
	public static final String	ONLINE_AFTER_BACKUP_KEY   = "online_after_backup";
	public static final String	BK_METHOD_KEY             = "bk_method";
	public static final String	CLASS_NAME_KEY            = "classname";
	public static final String	SCHEDULE_KEY              = "schedule";
	public static final String  CLIENT_KEY                = "client";
	public static final String  SERVER_KEY                = "server";

	// additional data used for RMAN backups
	public static final String	MAX_READ_RATE_KEY          = "max_rrate";
	public static final String	MAX_BFS_SIZE_KEY           = "max_bfssize";
	public static final String	MAX_OPEN_FILES_KEY         = "max_openfiles";
	public static final String	MAX_FILES_PER_SET_KEY      = "max_filesperset";
	public static final String	MAX_BK_SET_SIZE_KEY        = "max_bksetsz";
	public static final String	MAX_ARCH_BK_SET_SIZE_KEY   = "max_archbksetsz";
	public static final String	NUM_CHANNEL_KEY            = "num_channels";
	public static final String	PC_FILES_SYSTEMS_KEY       = "pc_filesystems";
	public static final String	PC_STREAMS_KEY             = "pc_streams";

	public static final String	TEMPLATE_NAME_KEY          = "template_name";
	public static final String	TEMPLATE_DESCRIPTION_KEY   = "template_description";
	public static final String	SOURCE_TEMPLATE_NAME_KEY   = "source_template_name";

	public static final String	BACKUP_USERNAME_KEY        = "run_as_user";
	public static final String  RMAN_DEFAULTS_KEY          = "rman_defaults";

	// additional data used for RMAN Restore
	public static final String  OTA_RUN_KEY                = "ota_run";
	public static final String  DO_RESTORE_KEY             = "restore";
	public static final String  OMIT_ROF_RESTORE_KEY       = "restore_omit_readonly";
	public static final String	NBR_STREAMS_KEY            = "nbr_streams";
	public static final String  DO_RECOVER_KEY             = "recover";
	public static final String  OMIT_ROF_RECOVER_KEY       = "recover_omit_readonly";
	public static final String	SUPPRESS_REDO_KEY          = "incr_only";
	public static final String	DELETE_LOGS_KEY            = "delete_alogs";

	public static final String  RESTORE_MOST_RECENT        = "restore_most_recent";
	public static final String  RESTORE_LIMITED_BY         = "restore_limited_by";
	/**
	 * The USE_BS_* entries hold digit strings rather than words. They are the same three strings
	 * as the USE_PIT_* entries below, with date 100, SCN 101 and LSN 102 in both sets, so
	 * comparing a stored value with either family gives the same answer.
	 */
	public static final String  USE_BS_DATE_LIMIT          = "100";
	public static final String  BS_DATE_LIMIT              = "restore_datetime";
	public static final String  USE_BS_SCN_LIMIT           = "101";
	public static final String  BS_SCN_LIMIT               = "restore_scn";
	public static final String  USE_BS_LSN_LIMIT           = "102";
	public static final String  BS_LSN_LIMIT               = "restore_lsn";
	public static final String  BS_LSN_THREAD_LIMIT        = "restore_thread";

	public static final String  RECOVER_LAST_COMMIT        = "recover_last_commit";
	public static final String  RECOVER_LIMITED_BY         = "recover_limited_by";
	public static final String  USE_PIT_DATE_LIMIT         = "100";
	public static final String  PIT_DATE_LIMIT             = "recover_datetime";
	public static final String  USE_PIT_SCN_LIMIT          = "101";
	public static final String  PIT_SCN_LIMIT              = "recover_scn";
	public static final String  USE_PIT_LSN_LIMIT          = "102";
	public static final String  PIT_LSN_LIMIT              = "recover_lsn";
	public static final String  PIT_LSN_THREAD_LIMIT       = "recover_thread";

	public static final String  OFFLINE_BEFORE_RESTORE_KEY = "shutdown";
	public static final String  ONLINE_AFTER_RESTORE_KEY   = "startup";
	public static final String  RESET_LOGS_KEY             = "reset_logs";

	// additional data used for dbORAExp and dbORAImp
	public static final String	ORAEXP_CONSISTENT           = "bporaexp_consistent";
	public static final String	ORAEXP_LOG                  = "bporaexp_log";
	public static final String	ORAEXP_NAME                 = "bporaexp_name";
	public static final String	ORAEXP_QUERY                = "bporaexp_query";
	public static final String	ORAEXP_ROW_BUFFER           = "bporaexp_row_buffer";
	public static final String	ORAEXP_KEYWORD              = "bporaexp_keyword";
	public static final String	ORAEXP_SERVER               = "bporaexp_nb_ora_serv";
	public static final String	ORAEXP_CLIENT               = "bporaexp_nb_ora_client";
	public static final String	ORAEXP_POLICY               = "bporaexp_nb_ora_policy";
	public static final String	ORAEXP_SCHEDULE             = "bporaexp_nb_ora_sched";

	public static final String	ORAIMP_BFILE_DIR            = "bporaimp_bfile_directory";
	public static final String	ORAIMP_COMMIT               = "bporaimp_commit";
	public static final String	ORAIMP_IGNORE_ROWS          = "bporaimp_ignore_rows";
	public static final String	ORAIMP_LOG                  = "bporaimp_log";
	public static final String	ORAIMP_NAME                 = "bporaimp_name";
	public static final String	ORAIMP_ROW_BUFFER           = "bporaimp_row_buffer";
	public static final String	ORAIMP_ARCHIVE_FROM         = "bporaimp_archive_date_from";
	public static final String	ORAIMP_ARCHIVE_TO           = "bporaimp_archive_date_to";
	public static final String	ORAIMP_KEYWORD              = "bporaimp_keyword";
	public static final String	ORAIMP_SERVER               = "bporaimp_nb_ora_serv";
	public static final String	ORAIMP_CLIENT               = "bporaimp_nb_ora_client";
	public static final String	ORAIMP_SCHEMA_ONLY          = "bporaimp_restore_schema_only";
	public static final String	ORAIMP_TO_DIRECTORY         = "bporaimp_restore_to_directory";

	public static final String ORACLE_SEP              = ":";
	/**
	 * Ends in a space, so a condition appended directly stays a separate word: "where " + "owner =
	 * 'X'" gives "where owner = 'X'".
	 */
	public static final String ORACLE_QUERY_PREFIX_STRING = "where ";

	/**
	 * These codes are the type tags that leaf row classes pass to their superclass constructor.
	 * OracleDatafile uses ORACLE_DATAFILES_DATA, OracleTablespaceData uses ORACLE_TABLESPACES_DATA
	 * and OracleArchiveLog uses ORACLE_ARCHIVED_LOGS_DATA, and each of those classes answers false
	 * from isContainer.
	 */
	public static final long ORACLE_DATAFILES_DATA       = 110001;
	public static final long ORACLE_TABLESPACES_DATA     = 110002;
	public static final long ORACLE_ARCHIVED_LOGS_DATA   = 110003;

	/**
	 * Codes in this block tag the SID and its sub-containers, and OracleSID passes ORACLE_SIDS.
	 * OracleSIDData compares its objectType with ORACLE_TABLESPACES, ORACLE_DATAFILES,
	 * ORACLE_ARCHIVED_LOGS and ORACLE_USERS using == to pick an icon, and calls setImage for no
	 * other code. OracleTablespace and OracleUser reuse ORACLE_TABLESPACES and ORACLE_USERS as
	 * their own tags, and OracleUserData uses ORACLE_USERS_DATA. The values must stay distinct, or
	 * the icon choice would mix kinds.
	 */
	public static final long ORACLE_SIDS                 = 10110001;
	public static final long ORACLE_TABLESPACE_DATA      = 10110002;
	public static final long ORACLE_DATAFILES            = 10110003;
	public static final long ORACLE_TABLESPACES          = 10110004;
	public static final long ORACLE_ARCHIVED_LOGS        = 10110005;
	public static final long ORACLE_USERS                = 10110006;
	public static final long ORACLE_USERS_DATA           = 10110007;

	// the wizard panel pages used for Oracle operations
	public static final int INTRO_PAGE                   = 0;
	/**
	 * The backup pages are chained, each adding 1 to the one before. With INTRO_PAGE at 0 they run
	 * LOGON 1, CATALOG_LOGON 2, REDO_LOGS 3, TEMPLATE_SELECTION 4, BACKUP_OPTIONS 5 and
	 * BACKUP_DB_STATE 6, so moving one entry shifts every page chained after it.
	 */
	public static final int LOGON_PAGE                   = INTRO_PAGE + 1;
	public static final int CATALOG_LOGON_PAGE           = LOGON_PAGE + 1;
	public static final int REDO_LOGS_PAGE               = CATALOG_LOGON_PAGE + 1;
	public static final int TEMPLATE_SELECTION_PAGE      = REDO_LOGS_PAGE + 1;
	public static final int BACKUP_OPTIONS_PAGE          = TEMPLATE_SELECTION_PAGE + 1;
	/**
	 * The remaining pages are fixed offsets from INTRO_PAGE and overlap the chain.
	 * RECOVERY_OPTIONS equals REDO_LOGS at 3, POINT_IN_TIME_RESTORE equals BACKUP_OPTIONS at 5 and
	 * POINT_IN_TIME_RECOVER equals BACKUP_DB_STATE at 6. RESTORE_DB_STATE and CONFIG_VARS are both
	 * 7, RESTORE_LAST and BACKUP_LIMITS are both 8, and BACKUP_LAST is 9. Java rejects duplicate
	 * case values, so equal constants cannot both be case labels in one switch.
	 */
	public static final int RECOVERY_OPTIONS_PAGE        = INTRO_PAGE + 3;
	public static final int BACKUP_DB_STATE_PAGE         = BACKUP_OPTIONS_PAGE + 1;
	public static final int POINT_IN_TIME_RESTORE_PAGE   = INTRO_PAGE + 5;
	public static final int POINT_IN_TIME_RECOVER_PAGE   = INTRO_PAGE + 6;
	public static final int RESTORE_DB_STATE_PAGE        = INTRO_PAGE + 7;
	public static final int CONFIG_VARS_PAGE             = INTRO_PAGE + 7;
	public static final int RESTORE_LAST_PAGE            = INTRO_PAGE + 8;
	public static final int BACKUP_LIMITS_PAGE           = INTRO_PAGE + 8;
	public static final int BACKUP_LAST_PAGE             = INTRO_PAGE + 9;

	/**
	 * The archive-log pages reuse the same index space: backup options are 5 and 6 with the last
	 * page at 7, and restore options are 2 and 3 with the last page at 4. These also collide with
	 * the pages above; for example, ORAARC_RESTORE_OPTIONS1_PAGE equals CATALOG_LOGON_PAGE at 2.
	 */
	public static final int ORAARC_BACKUP_OPTIONS1_PAGE  = INTRO_PAGE + 5;
	public static final int ORAARC_BACKUP_OPTIONS2_PAGE  = INTRO_PAGE + 6;
	public static final int ORAARC_BACKUP_LAST_PAGE      = INTRO_PAGE + 7;
	public static final int ORAARC_RESTORE_OPTIONS1_PAGE = INTRO_PAGE + 2;
	public static final int ORAARC_RESTORE_OPTIONS2_PAGE = INTRO_PAGE + 3;
	public static final int ORAARC_RESTORE_LAST_PAGE     = INTRO_PAGE + 4;

} // end OracleConstants interface
