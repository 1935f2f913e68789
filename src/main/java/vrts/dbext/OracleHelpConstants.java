package vrts.dbext;

/**
This is the interface used to collect all of the help topic tags used by the JVM GUI.
Please note that it is package private!
*/
interface OracleHelpConstants 
{
  
    /**
     * These tags are topic keys looked up by the help system, so changing a value breaks the link
     * to its topic unless the help content changes to match.
     */
    public final static String BACKUP_INTRO_HELP   = "IDD_ORABACKUP_WELCOME";
    public final static String BACKUP_LOGON_HELP   = "IDD_BK2_TARGET_CREDS";
    public final static String BACKUP_CATALOG_LOGON_HELP   = "IDD_BK3_RECOV_CREDS";
    public final static String ARCHIVE_LOGS_HELP  = "IDD_BK4_ARCH_REDO";
    public final static String TEMPLATE_SELECTION_HELP = "IDD_BK5_TEMPLATE_CONFIG";
    public final static String BACKUP_OPTIONS_HELP = "IDD_BK6_OPTS";
    public final static String DATABASE_STATE_HELP = "IDD_BK7_DB_STATE";
    public final static String BACKUP_METHOD_HELP = "IDD_BK8_METHOD";
    public final static String CONFIG_VARS_HELP = "IDD_BK9_CONFIG_VARS";
    public final static String BACKUP_LIMITS_HELP = "IDD_BK10_LIMITS";
    public final static String BACKUP_PROXY_LIMITS_HELP = "IDD_BK11_LIMITS_PROXY";
    public final static String BACKUP_LAST_HELP = "IDD_BK12_COMPLETION";

    public final static String RESTORE_INTRO_HELP   = "IDD_ORARESTORE_WELCOME";
    public final static String RESTORE_LOGON_HELP   = "IDD_RS2_TARGET_CREDS";
    public final static String RESTORE_CATALOG_LOGON_HELP   = "IDD_RS3_RECOV_CREDS";
    public final static String RECOVERY_OPTS_HELP  = "IDD_RS4_RECOV_OPTS";
    public final static String PIT_RESTORE_HELP   = "IDD_RS5_SET_SELECT";
    public final static String PIT_RECOVERY_HELP   = "IDD_RS6_RECOV_LIMITS";
    public final static String RECOVERY_DATABASE_STATE_HELP = "IDD_RS7_DB_STATE";
    public final static String RESTORE_LAST_HELP   = "IDD_RS8_COMPLETION";

    public final static String EXPORT_INTRO_HELP = "IDD_XMLEXPORT_WELCOME";
    public final static String EXPORT_LOGON_HELP = "IDD_ORAEXP2_TARGET_CREDS";
    public final static String EXPORT_TEMPLATE_SELECTION_HELP = "IDD_ORAEXP3_TEMPLATE_CONFIG";
    public final static String EXPORT_OPTIONS_HELP = "IDD_ORAEXP4_EXPORT_OPTIONS";
    public final static String EXPORT_DEST_OPTIONS_HELP = "IDD_ORAEXP5_DEST_OPTIONS";
    public final static String EXPORT_LAST_HELP = "IDD_ORAEXP6_COMPLETION";

    public final static String IMPORT_INTRO_HELP = "IDD_XMLIMPORT_WELCOME";
    public final static String IMPORT_LOGON_HELP = "IDD_ORAIMP2_TARGET_CREDS";
    public final static String IMPORT_OPTIONS_HELP = "IDD_ORAIMP3_IMPORT_OPTIONS";
    public final static String IMPORT_SOURCE_OPTIONS_HELP = "IDD_ORAIMP4_SOURCE_OPTIONS";
    public final static String IMPORT_LAST_HELP = "IDD_ORAIMP5_COMPLETION";

    /** Help Topic String for the Templates Administration Menu Option */
    public final static String RMAN_TEMPLATE_ADMIN_HELP = "RMANTemplateAdmin";

    /** Help Topic String for the Templates Run Wizard */
    public final static String RMAN_TEMPLATE_RUN_HELP = "RMANTemplateRun";

    /** Help Topic String for the Templates Summary Report Wizard */
    public final static String RMAN_TEMPLATE_SUMMARY_HELP = "RMANTemplateSummary";

    /** Help Topic String for the Export Template Run Wizard */
    public final static String EXPORT_TEMPLATE_RUN_HELP = "XMLExportTemplateRun";

	/** what to do with the help topics window.  TRUE == hide it, never give user access to it. */

    public final static boolean HIDE_HELP_TOC = true;

}
