/*
 * Supplies the translated user-interface text, message patterns, one zero layout gap and the icon
 * locations used by the wizards and template screens of this package. Nearly every field is
 * computed by passing ResourceTranslator a lookup key, English wording and DBEXT_BUNDLE_NAME;
 * three fields instead use translateDefaultBundle, which takes no bundle name. Icon fields come in
 * pairs: a translated resource path, then a URL that Util.getURL builds from that path, so each
 * path must be declared above its URL. All values are computed once, when the interface is
 * initialized, and do not follow later locale changes.
 */
package vrts.dbext;

import java.awt.Insets;
import java.net.URL;

import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Because this is an interface, every field is implicitly public, static and final, so the mix of
 * public and bare static final modifiers below makes no difference to visibility. Code that
 * implements or names this interface also sees the vrts.LocalizedConstants fields. A field
 * declared here with the same simple name as one in the parent hides the parent's field for code
 * that reaches it through this interface.
 */
public interface LocalizedConstants extends vrts.LocalizedConstants
{
    /**
     * This is a compile-time constant, so the compiler copies its value into each place it is
     * used, and reading it alone does not run any of the translation calls below. Every
     * translateBundle call in the interface passes it as the third argument, so renaming the
     * bundle here retargets all of those lookups at once. The translateDefaultBundle fields never
     * use it.
     */
    public static final String DBEXT_BUNDLE_NAME = "vrts.nbvsm_l10n.dbexti18n";

	/**
	 * Every translated field has this shape: a key, the English wording, and the bundle name. The
	 * key ties the field to its entry in the named bundle, so a new field needs a key of its own;
	 * two fields given the same key would be looked up in exactly the same way.
	 */
	static final String BACKUP_INTRO_WELCOME_LABEL = ResourceTranslator.translateBundle("JnBOraL00001",
		"Welcome to the NetBackup for Oracle RMAN Template Generation Wizard.",
		DBEXT_BUNDLE_NAME);

	static final String RESTORE_INTRO_WELCOME_LABEL = ResourceTranslator.translateBundle("JnBOraL00002",
		"Welcome to the NetBackup for Oracle Recovery Wizard.",
		DBEXT_BUNDLE_NAME);

	/**
	 * The backup and restore intro texts are split into numbered messages rather than one long
	 * string. Each paragraph therefore has its own key and is translated as a separate unit.
	 * MESSAGE3 and MESSAGE4 are declared much further down, under later keys, so they are found by
	 * field name, not by position.
	 */
	static final String BACKUP_INTRO_MESSAGE1_LABEL	= ResourceTranslator.translateBundle("JnBOraL00003",
		"This wizard solicits information used for performing Oracle RMAN backups.",
		DBEXT_BUNDLE_NAME);

	static final String RESTORE_INTRO_MESSAGE1_LABEL= ResourceTranslator.translateBundle("JnBOraL00004",
		"This wizard solicits information used to perform Oracle RMAN recovery.",
		DBEXT_BUNDLE_NAME);

	/**
	 * Adjacent literals joined with + form a single compile-time constant before translateBundle
	 * receives it. The trailing space in the first piece is the only thing that separates the two
	 * sentences; removing it would run the words together in the English text.
	 */
	static final String BACKUP_INTRO_MESSAGE2_LABEL	= ResourceTranslator.translateBundle("JnBOraL00005",
		"Completing the wizard produces a template that can be used to perform " +
		"automatic scheduled backups or manual user-directed backups.",
		DBEXT_BUNDLE_NAME);

	static final String RESTORE_INTRO_MESSAGE2_LABEL= ResourceTranslator.translateBundle("JnBOraL00006",
		"Completing the wizard produces a recovery template that NetBackup can run. " +
		"You can also convert the template to a script, and modify it to create a custom recovery.",
		DBEXT_BUNDLE_NAME);

	/**
	 * Form captions such as this one end in a colon. The LAB_ fields further down carry no colon,
	 * and TEMPLATE_NAME_LABEL and TEMPLATE_NAME show the two forms side by side for the same idea
	 * under different keys.
	 */
	static final String SPECIFY_TEMPLATE_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00007",
		"Specify template name:",
		DBEXT_BUNDLE_NAME);

	static final String RMAN_LOG_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00008",
		"Name of the generated RMAN log:",
		DBEXT_BUNDLE_NAME);

	static final String STORAGE_DEVICE_LABEL = ResourceTranslator.translateBundle("JnBOraL00009",
		"Storage Device:",
		DBEXT_BUNDLE_NAME);

	/**
	 * NBR_PARALLEL_REC_STREAMS_LABEL is the longer counterpart of this caption, used for restore
	 * and recover. The two have separate keys, so a wording change to one does not carry over to
	 * the other.
	 */
	static final String NBR_PARALLEL_STREAMS_LABEL	= ResourceTranslator.translateBundle("JnBOraL00010",
		"Number of parallel streams:",
		DBEXT_BUNDLE_NAME);

	/**
	 * USERNAME_LABEL_SYSDBA, further down, is a second user-name caption that adds a privilege
	 * note. USERNAME_FOR_SCHED_BACKUPS and USERNAME_FOR_SCHED_EXPORTS are variants for scheduled
	 * jobs. Each has its own key, so they are translated independently.
	 */
	static final String USERNAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00011",
		"User name:",
		DBEXT_BUNDLE_NAME);

	/**
	 * CONFIRM_PASSWORD_LABEL and LAB_PASSWORD_MISMATCH, further down, complete the password texts.
	 * The mismatch message is looked up through translateDefaultBundle rather than
	 * DBEXT_BUNDLE_NAME, so its translation lives in a different place from this caption's.
	 */
	static final String PASSWORD_LABEL = ResourceTranslator.translateBundle("JnBOraL00012",
		"Password:",
		DBEXT_BUNDLE_NAME);

	static final String SERVICE_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00013",
		"Net service name (TNS Alias):",
		DBEXT_BUNDLE_NAME);

	static final String TEMPLATE_SUMMARY_LABEL = ResourceTranslator.translateBundle("JnBOraL00014",
		"Template Summary:",
		DBEXT_BUNDLE_NAME);

	static final String DB_PARAM_FILE_LABEL	= ResourceTranslator.translateBundle("JnBOraL00015",
		"Oracle database initialization parameter file:",
		DBEXT_BUNDLE_NAME);

	/**
	 * The field name and its English wording do not match. Callers refer to it by field name, so
	 * rewording the string is a change to this line only, while renaming the field means changing
	 * every reference to it. ORAARC_POLICY_NAME_LABEL and DB2_BACKUP_POLICY_LABEL are separate,
	 * shorter policy captions.
	 */
	static final String CLASS_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00016",
		"Backup policy name:",
		DBEXT_BUNDLE_NAME);

	static final String SCHEDULE_NAME_LABEL	= ResourceTranslator.translateBundle("JnBOraL00017",
		"Schedule name:",
		DBEXT_BUNDLE_NAME);

	static final String SERVER_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00018",
		"Server name:",
		DBEXT_BUNDLE_NAME);

	static final String CLIENT_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00019",
		"Client name:",
		DBEXT_BUNDLE_NAME);

	static final String BACKUP_FILENAME_FMT_LABEL = ResourceTranslator.translateBundle("JnBOraL00020",
		"Backup file name format:",
		DBEXT_BUNDLE_NAME);

	/**
	 * RECOVERY_DB_STATE_DESC is the recovery counterpart of this description. BKP_OFFLINE_CMDS_CB
	 * and BKP_ONLINE_CMDS_CB are the two check-box texts for the same choice, and
	 * DATABASE_STATE_HEADER with its subheader titles the page. Their keys come from different
	 * series, so searching by key does not find them all together.
	 */
	static final String BKP_DATABASE_STATE_DESC	= ResourceTranslator.translateBundle("JnBOraL00021",
		"A cold backup requires that the database be offline. " +
		"The database can be automatically taken offline prior to the start of the backup.",
		DBEXT_BUNDLE_NAME);

	/**
	 * This text belongs to one set with CONFIG_VARS_MSG2_LABEL, CONFIG_VARS_TITLE,
	 * CONFIG_VARS_HEADER and CONFIG_VARS_SUBHEADER. Their keys are drawn from the L, T, H and SH
	 * series, so a name search on CONFIG_VARS finds the whole set where a key search would not.
	 */
	static final String CONFIG_VARS_MSG1_LABEL = ResourceTranslator.translateBundle("JnBOraL00022",
		"NetBackup normally executes a backup using defined configuration information from policy definitions and configuration files. " +
		"However, in some environments, it may be necessary to set certain configuration variables when a backup is started.",
		DBEXT_BUNDLE_NAME);

	static final String CONFIG_VARS_MSG2_LABEL = ResourceTranslator.translateBundle("JnBOraL00023",
		"Any variables set below will be used during the backup and their values will have precedence over any previous setting.",
		DBEXT_BUNDLE_NAME);

	/**
	 * This is a bare unit word with no trailing colon, unlike the captions around it.
	 * NUMBER_SPINNER_TEXT_FMT, further down, is a two-slot pattern that takes a number and a word
	 * like this one; for example, 1024 and KB give 1024 KB.
	 */
	static final String KB_LABEL = ResourceTranslator.translateBundle("JnBOraL00024",
		"KB",
		DBEXT_BUNDLE_NAME);

	/**
	 * The two choices this text introduces are DEFAULT_CONF_RB and COPY_CONF_RB.
	 * TEMPLATE_SELECTION_HEADER and TEMPLATE_SELECTION_SUBHEADER title the same step, and
	 * DB2_BACKUP_DEFAULT_SETTINGS_RB and DB2_BACKUP_EXISTING_TEMPLATE_RB are a parallel pair with
	 * their own keys.
	 */
	static final String SELECT_TEMPLATE_MSG_LABEL = ResourceTranslator.translateBundle("JnBOraL00025",
		"Use the default configuration or an existing template's configuration.",
		DBEXT_BUNDLE_NAME);

	static final String TEMPLATE_NAME_LABEL	= ResourceTranslator.translateBundle("JnBOraL00026",
		"Template name:",
		DBEXT_BUNDLE_NAME);

	/**
	 * The choices described here are NORMAL_RB, PROXY_BLI_RB and PROXY_OFFHOST_RB in the
	 * radio-button section, titled by BACKUP_METHOD_TITLE, PROXY_METHOD_TITLE and the
	 * BACKUP_METHOD header pair. A wording change to the method names there usually calls for
	 * matching wording here, since nothing ties them together but the text.
	 */
	static final String BACKUP_METHOD_MSG = ResourceTranslator.translateBundle("JnBOraL00027",
		"Normally RMAN will control the data transfer between an Oracle database file and the storage device. " +
		"If you want NetBackup to control the data transfer, select a Proxy backup method",
		DBEXT_BUNDLE_NAME);

	/**
	 * TEMPLATE_DESCRIPTOR, further down, carries the same word without the colon under a different
	 * key. The two are not interchangeable, because one is a caption and the other a bare heading.
	 */
	public final static String DESCRIPTOR_LABEL	= ResourceTranslator.translateBundle("JnBOraL00032",
		"Description:",
		DBEXT_BUNDLE_NAME);

	public final static String OS_LOGON_MSG = ResourceTranslator.translateBundle("JnBOraL00033",
		"Specify an OS user account to be used to perform a backup. The default is the current OS account. " +
		"A new OS user account may be needed if this template is intended for a scheduled backup.",
		DBEXT_BUNDLE_NAME);

	/**
	 * BACKUP_SET_ID_LABEL is a separate caption for the same identifier without the word Restrict.
	 * USE_BACKUP_SET_LIMITS_RB and BACKUP_SET_LIMITS_TITLE belong to the same restore choice.
	 */
	static final String RESTRICT_BS_ID_LABEL = ResourceTranslator.translateBundle("JnBOraL00034",
		"Restrict to backup set identifier:",
		DBEXT_BUNDLE_NAME);

	/**
	 * This paragraph introduces the pair USE_MOST_RECENT_RB and USE_BACKUP_SET_LIMITS_RB.
	 * POINT_IN_TIME_RESTORE_HEADER and its subheader title that step.
	 */
	static final String RESTORE_OPTIONS_MSG_LABEL = ResourceTranslator.translateBundle("JnBOraL00035",
		"When restoring a database object, the most recent backup will be used. " +
		"If you want to use an older backup, you must limit the selection to those backup sets which would be " +
		"suitable for performing your point-in-time recovery",
		DBEXT_BUNDLE_NAME);

	/**
	 * THREAD_LABEL has no colon, so it reads as a word placed next to a value rather than as a
	 * caption.
	 */
	static final String THREAD_LABEL = ResourceTranslator.translateBundle("JnBOraL00036",
		"Thread",
		DBEXT_BUNDLE_NAME);

	/**
	 * This paragraph leads into USE_LAST_XACTION_RB and USE_POINT_IN_TIME_RB. The three
	 * alternative limits USE_DATE_RB, USE_SCN_RB and USE_LOG_SN_RB then sit under
	 * POINT_IN_TIME_LIMITS_TITLE.
	 */
	static final String RECOVER_OPTIONS_MSG_LABEL = ResourceTranslator.translateBundle("JnBOraL00037",
		"When recovering a database, all redo logs necessary to make the " +
		"files current will be applied. If you want to recover to a specific point-in-time, you must specify an upper " +
		"limit for recovery",
		DBEXT_BUNDLE_NAME);

	static final String RECOVERY_DB_STATE_DESC = ResourceTranslator.translateBundle("JnBOraL00038",
		"To restore/recover, the database must be offline. " +
		"The database can be automatically taken offline prior to the start of the recovery.",
		DBEXT_BUNDLE_NAME);

	static final String BACKUP_SET_ID_LABEL	= ResourceTranslator.translateBundle("JnBOraL00039",
		"Backup set identifier:",
		DBEXT_BUNDLE_NAME);

	/**
	 * Each limit caption from here to NBR_STREAMS_PER_FS_LABEL carries its unit, where it has one,
	 * inside the translated text. The unit is therefore localized together with the caption under
	 * a single key, rather than as a separate field.
	 */
	static final String READ_RATE_LABEL	= ResourceTranslator.translateBundle("JnBOraL00040",
		"Read rate (Kblocks/sec):",
		DBEXT_BUNDLE_NAME);

	static final String SIZE_BACKUP_PIECE_LABEL	= ResourceTranslator.translateBundle("JnBOraL00041",
		"Size of a backup piece (KB):",
		DBEXT_BUNDLE_NAME);

	static final String NBR_OPEN_FILES_LABEL = ResourceTranslator.translateBundle("JnBOraL00042",
		"Number of open files:",
		DBEXT_BUNDLE_NAME);

	static final String NBR_FILES_PER_BACKUP_SET_LABEL	= ResourceTranslator.translateBundle("JnBOraL00043",
		"Number of files per backup set:",
		DBEXT_BUNDLE_NAME);

	static final String SIZE_BACKUP_SET_LABEL = ResourceTranslator.translateBundle("JnBOraL00044",
		"Size of the backup set(KB):",
		DBEXT_BUNDLE_NAME);

	static final String SIZE_BACKUP_SET_FOR_ARCHIVED_LOGS_LABEL	= ResourceTranslator.translateBundle("JnBOraL00045",
		"Size of the backup set for archived logs(KB):",
		DBEXT_BUNDLE_NAME);

	/**
	 * OVERRIDE_PARALLEL_STREAMS_RB holds nearly the same words without the colon, under its own
	 * key. Keeping both wordings in step is a matter of editing both fields.
	 */
	static final String OVERRIDE_NBR_PARALLEL_STREAMS_LABEL	= ResourceTranslator.translateBundle("JnBOraL00046",
		"Override number of parallel file system backups:",
		DBEXT_BUNDLE_NAME);

	static final String NBR_STREAMS_PER_FS_LABEL = ResourceTranslator.translateBundle("JnBOraL00047",
		"Number of streams per file system:",
		DBEXT_BUNDLE_NAME);

	/**
	 * RESTORE_INTRO_MESSAGE3_LABEL is the third restore intro paragraph.
	 * RESTORE_INTRO_MESSAGE4_LABEL, at a much later key, is the fourth.
	 */
	static final String RESTORE_INTRO_MESSAGE3_LABEL = ResourceTranslator.translateBundle("JnBOraL00048",
		"The wizard supports most recovery scenarios, however, some capabilities offered by the RMAN script language are not available through the wizard.",
		DBEXT_BUNDLE_NAME);

	static final String SELECTION_SUMMARY_LABEL = ResourceTranslator.translateBundle("JnBOraL00049",
		"Selection Summary:",
		DBEXT_BUNDLE_NAME);

	/**
	 * The messages from here to UNABLE_TO_SUMMARIZE_TEMPLATE_MSG are fixed sentences with no
	 * placeholder. Any template name or detail shown alongside them has to come from other text;
	 * the _FMT patterns further down are the fields that take a name.
	 */
	static final String CANT_LOAD_DEFAULT_CONF_MSG = ResourceTranslator.translateBundle("JnBOraL00050",
		"Unable to load default configuration.",
		DBEXT_BUNDLE_NAME);

	/**
	 * TEMPLATE_ERROR_TITLE holds the same English under a different key. A translation can
	 * therefore give the message and the title different wording, and changing one leaves the
	 * other as it is.
	 */
	static final String TEMPLATE_ERROR_MSG = ResourceTranslator.translateBundle("JnBOraL00051",
		"Template Error",
		DBEXT_BUNDLE_NAME);

	static final String USERNAME_FOR_SCHED_BACKUPS = ResourceTranslator.translateBundle("JnBOraL00052",
		"User name for scheduled backup(s):",
		DBEXT_BUNDLE_NAME);

	static final String UNABLE_TO_DELETE_TEMPLATE_MSG = ResourceTranslator.translateBundle("JnBOraL00053",
		"Unable to delete template.",
		DBEXT_BUNDLE_NAME);

	static final String UNABLE_TO_RENAME_TEMPLATE_MSG = ResourceTranslator.translateBundle("JnBOraL00054",
		"Unable to rename template.",
		DBEXT_BUNDLE_NAME);

	/**
	 * The _LABEL suffix notwithstanding, this text holds a {0} slot that must be filled before
	 * display. With nightly as the argument it reads Template Summary for: nightly.
	 */
	static final String TEMPLATE_SUMMARY_FOR_LABEL = ResourceTranslator.translateBundle("JnBOraL00055",
		"Template Summary for: {0}",
		DBEXT_BUNDLE_NAME);

	static final String RUN_CONTINUE_LABEL = ResourceTranslator.translateBundle("JnBOraL00056",
		"Click OK to continue.",
		DBEXT_BUNDLE_NAME);

	/**
	 * This text ends in a colon and a space and has no placeholder, so any name must be appended
	 * after it. TEMPLATE_DELETE_CONFIRMATION, further down, is the placeholder form of the same
	 * question, ending in a question mark.
	 */
	static final String TEMPLATE_DELETE_LABEL = ResourceTranslator.translateBundle("JnBOraL00057",
		"Do you want to delete template: ",
		DBEXT_BUNDLE_NAME);

	/**
	 * TEMPLATE_RENAME_FROM_LABEL and TEMPLATE_RENAME_TO_LABEL form a caption pair.
	 * RENAMING_TEMPLATE_FMT expresses the same old-and-new order as a single pattern, with {0} for
	 * the old name and {1} for the new one.
	 */
	static final String TEMPLATE_RENAME_FROM_LABEL = ResourceTranslator.translateBundle("JnBOraL00058",
		"From:",
		DBEXT_BUNDLE_NAME);

	static final String TEMPLATE_RENAME_TO_LABEL = ResourceTranslator.translateBundle("JnBOraL00059",
		"To:",
		DBEXT_BUNDLE_NAME);

	static final String UNABLE_TO_RUN_TEMPLATE_MSG = ResourceTranslator.translateBundle("JnBOraL00060",
		"Unable to run template.",
		DBEXT_BUNDLE_NAME);

	static final String UNABLE_TO_LOAD_TEMPLATE_MSG = ResourceTranslator.translateBundle("JnBOraL00061",
		"Unable to load template.",
		DBEXT_BUNDLE_NAME);

	static final String UNABLE_TO_SUMMARIZE_TEMPLATE_MSG = ResourceTranslator.translateBundle("JnBOraL00062",
		"Unable to view template summary.",
		DBEXT_BUNDLE_NAME);

	/**
	 * This caption completes a date range whose start is not captioned here. LAB_FROM_DATE and
	 * LAB_UNTIL_DATE, further down, are the bare heading versions of both ends.
	 */
	static final String REDO_LOGS_UNTIL_LABEL = ResourceTranslator.translateBundle("JnBOraL00065",
		"Until:",
		DBEXT_BUNDLE_NAME);

	/**
	 * DATE_ERROR_TITLE is the title paired with this message. The rule it states is only text:
	 * nothing in this interface compares the two dates.
	 */
	static final String FROM_UNTIL_DATE_ERROR_MSG = ResourceTranslator.translateBundle("JnBOraL00066",
		"From date must be earlier than Until date",
		DBEXT_BUNDLE_NAME);

	/**
	 * The trailing colon makes this a lead-in to further text. DATA_OUT_OF_RANGE_TITLE and
	 * LAB_VALID_RANGE_FMT belong to the same out-of-range report.
	 */
	static final String FIELDS_OUT_OF_RANGE_MSG = ResourceTranslator.translateBundle("JnBOraL00067",
		"The following fields are out of range:",
		DBEXT_BUNDLE_NAME);

	/**
	 * The loading and running texts come in pairs, one pair per wizard. The XML export and import
	 * pairs start at LOADING_ORACLE_XMLEXPORT_WIZARD, and the other database kind's pairs start at
	 * LOADING_DB2_BACKUP_WIZARD, each with its own key series.
	 */
	static final String LOADING_ORACLE_BACKUP_WIZARD = ResourceTranslator.translateBundle("JnBOraL00068",
		"Loading NetBackup for Oracle Backup Wizard",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_ORACLE_BACKUP_WIZARD = ResourceTranslator.translateBundle("JnBOraL00069",
		"Running NetBackup for Oracle Backup Wizard",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_ORACLE_RECOVERY_WIZARD = ResourceTranslator.translateBundle("JnBOraL00070",
		"Loading NetBackup for Oracle Recovery Wizard",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_ORACLE_RECOVERY_WIZARD = ResourceTranslator.translateBundle("JnBOraL00071",
		"Running NetBackup for Oracle Recovery Wizard",
		DBEXT_BUNDLE_NAME);

	/**
	 * The two spaces between the sentences are part of the English literal. Only the key matters
	 * to the lookup, so that spacing has no effect on how the text is found.
	 */
	static final String RESET_OPTIONS_VALUES_MSG = ResourceTranslator.translateBundle("JnBOraL00072",
		"All specified options will be reset to default values.  Do you want to continue?",
		DBEXT_BUNDLE_NAME);

	/**
	 * Despite the _FMT in its name, this text holds no {n} placeholder and takes no arguments. In
	 * that it differs from the status patterns that follow it.
	 */
	static final String BACKUP_FILENAME_FMT_DESCRIPTION	= ResourceTranslator.translateBundle("JnBOraL00073",
		"Unique identifiers are required for each backup piece. " +
		"The backup file name format provided ensures unique identifiers. " +
		"This format does not need to be changed unless a custom format is desired.",
		DBEXT_BUNDLE_NAME);

	static final String RETRIEVING_TEMPLATE_LIST_LABEL = ResourceTranslator.translateBundle("JnBOraL00074",
		"Retrieving template list",
		DBEXT_BUNDLE_NAME);

	/**
	 * Each _FMT field from here to SAVING_RUNNING_TEMPLATE_FMT carries {0}, and
	 * RENAMING_TEMPLATE_FMT carries {0} and {1}. A translation must keep every numbered slot so
	 * that the template name still appears. LOADING_TEMPLATE_SUMMARY_LABEL, below, is the fixed
	 * version to use when no name is available.
	 */
	static final String LOADING_TEMPLATE_SUMMARY_FMT = ResourceTranslator.translateBundle("JnBOraL00075",
		"Loading summary for template : {0}",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_TEMPLATE_SUMMARY_LABEL = ResourceTranslator.translateBundle("JnBOraL00076",
		"Loading template summary",
		DBEXT_BUNDLE_NAME);

	/**
	 * {0} is the old name and {1} the new one. With the arguments nightly and weekly the text
	 * reads Renaming template : nightly to weekly. A translation may reorder the words, but it
	 * must keep both numbered slots so that each name stays in its role.
	 */
	static final String RENAMING_TEMPLATE_FMT = ResourceTranslator.translateBundle("JnBOraL00077",
		"Renaming template : {0} to {1}",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_TEMPLATE_FMT = ResourceTranslator.translateBundle("JnBOraL00078",
		"Running template : {0}",
		DBEXT_BUNDLE_NAME);

	static final String SAVING_TEMPLATE_FMT	= ResourceTranslator.translateBundle("JnBOraL00079",
		"Saving template : {0}",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_TEMPLATE_FMT = ResourceTranslator.translateBundle("JnBOraL00080",
		"Loading template : {0}",
		DBEXT_BUNDLE_NAME);

	static final String DELETING_TEMPLATE_FMT = ResourceTranslator.translateBundle("JnBOraL00081",
		"Deleting template : {0}",
		DBEXT_BUNDLE_NAME);

	static final String SAVING_RUNNING_TEMPLATE_FMT	= ResourceTranslator.translateBundle("JnBOraL00082",
		"Saving and running template : {0}",
		DBEXT_BUNDLE_NAME);

	/**
	 * RUNNING_TEMPLATE_LABEL is the fixed counterpart of RUNNING_TEMPLATE_FMT and takes no
	 * argument.
	 */
	static final String RUNNING_TEMPLATE_LABEL = ResourceTranslator.translateBundle("JnBOraL00083",
		"Running template",
		DBEXT_BUNDLE_NAME);

	static final String USERNAME_LABEL_SYSDBA =	ResourceTranslator.translateBundle("JnBOraL00084",
		"User name: (must have SYSDBA privilege)",
		DBEXT_BUNDLE_NAME);

	/**
	 * DEFAULT_LIMITS_LABEL and SPECIFY_LIMITS_LABEL are a pair of alternatives.
	 * MAX_IO_LIMITS_TITLE, MAX_BACKUP_SET_LIMITS_TITLE and the BACKUP_LIMITS header texts group
	 * the fields they govern.
	 */
	static final String DEFAULT_LIMITS_LABEL = ResourceTranslator.translateBundle("JnBOraL00085",
		"Use RMAN defaults for maximum limits",
		DBEXT_BUNDLE_NAME);

	static final String SPECIFY_LIMITS_LABEL = ResourceTranslator.translateBundle("JnBOraL00086",
		"Specify maximum limits",
		DBEXT_BUNDLE_NAME);

	/**
	 * The ORAARC_ fields are the export and import counterparts of the intro, caption and title
	 * texts above. They share DBEXT_BUNDLE_NAME and continue the same JnBOraL key numbering
	 * instead of starting a new prefix.
	 */
	static final String ORAARC_BACKUP_INTRO_WELCOME_LABEL = ResourceTranslator.translateBundle("JnBOraL00087",
		"Welcome to the NetBackup for Oracle XML Export Wizard.",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_RESTORE_INTRO_WELCOME_LABEL = ResourceTranslator.translateBundle("JnBOraL00088",
		"Welcome to the NetBackup for Oracle XML Import Wizard.",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_BACKUP_INTRO_MESSAGE1_LABEL = ResourceTranslator.translateBundle("JnBOraL00089",
		"Because User objects have been selected, the NetBackup for Oracle XML Export Wizard " +
		"will solicit information used to perform XML exports.",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_RESTORE_INTRO_MESSAGE1_LABEL	= ResourceTranslator.translateBundle("JnBOraL00090",
		"Because User objects have been selected, the NetBackup for Oracle XML Import Wizard " +
		"will solicit information used to perform an XML import.",
		DBEXT_BUNDLE_NAME);

	/**
	 * The word required appears only in the caption; nothing in this interface enforces it. The
	 * same holds for the full-pathname notes in ORAARC_LOG_DIR_LABEL, ORAARC_BFILE_DIR_LABEL and
	 * ORAARC_RESTORE_DIRECTORY_LABEL.
	 */
	static final String ORAARC_ARCHIVE_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00091",
		"Archive name (required):",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_LOG_DIR_LABEL = ResourceTranslator.translateBundle("JnBOraL00092",
		"Log file (specify full pathname):",
		DBEXT_BUNDLE_NAME);

	/**
	 * The embedded example is a query fragment inside ordinary label text, so the whole caption,
	 * example included, is one translatable unit under this key.
	 */
	static final String ORAARC_QUERY_LABEL = ResourceTranslator.translateBundle("JnBOraL00093",
		"Query (SQL where clause)  (Example: where deptno > 1000):",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_ROW_BUFFER_LABEL = ResourceTranslator.translateBundle("JnBOraL00094",
		"Row buffer size:",
		DBEXT_BUNDLE_NAME);

	/**
	 * ORAARC_NETBACKUP_MODE_LABEL and ORAARC_DIRECTORY_MODE_LABEL are the two destination choices
	 * for export. ORAARC_NETBACKUP_INPUT_MODE_LABEL and ORAARC_DIRECTORY_INPUT_MODE_LABEL are the
	 * matching source choices for import, under separate keys.
	 */
	static final String ORAARC_NETBACKUP_MODE_LABEL	= ResourceTranslator.translateBundle("JnBOraL00095",
		"Use NetBackup for archive destination",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_DIRECTORY_MODE_LABEL	= ResourceTranslator.translateBundle("JnBOraL00096",
		"Create XML archive files in a directory",
		DBEXT_BUNDLE_NAME);

	/**
	 * ORAARC_KEYWORD_LABEL and ORAARC_DIRECTORY_LABEL caption the fields that go with the two
	 * destination modes above. ORAARC_NETBACKUP_PARAMETERS_TITLE and
	 * ORAARC_DIRECTORY_PARAMETERS_TITLE are their group titles.
	 */
	static final String ORAARC_KEYWORD_LABEL = ResourceTranslator.translateBundle("JnBOraL00097",
		"Keyword for selecting the archive:",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_DIRECTORY_LABEL = ResourceTranslator.translateBundle("JnBOraL00098",
		"Directory:",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_BFILE_DIR_LABEL = ResourceTranslator.translateBundle("JnBOraL00099",
		"BFILE directory (specify full pathname):",
		DBEXT_BUNDLE_NAME);

	/**
	 * ORAARC_IMPORT_INTO_ORACLE_LABEL and ORAARC_RESTORE_TO_DIRECTORY_LABEL are the two import
	 * targets. ORAARC_RESTORE_DIRECTORY_LABEL and ORAARC_RESTORE_DESTINATION_PARAMETERS_TITLE
	 * belong to the directory target.
	 */
	static final String ORAARC_IMPORT_INTO_ORACLE_LABEL = ResourceTranslator.translateBundle("JnBOraL00100",
		"Import directly into Oracle",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_RESTORE_TO_DIRECTORY_LABEL = ResourceTranslator.translateBundle("JnBOraL00101",
		"Restore XML files to directory",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_RESTORE_DIRECTORY_LABEL = ResourceTranslator.translateBundle("JnBOraL00102",
		"Restore Directory (specify full pathname):",
		DBEXT_BUNDLE_NAME);

	/**
	 * ORAARC_ARCHIVE_DATE_FROM_LABEL and ORAARC_ARCHIVE_DATE_TO_LABEL form a range pair, with
	 * their own keys apart from REDO_LOGS_UNTIL_LABEL and the LAB_ date headings.
	 */
	static final String ORAARC_ARCHIVE_DATE_FROM_LABEL = ResourceTranslator.translateBundle("JnBOraL00103",
		"Archive Date From:",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_ARCHIVE_DATE_TO_LABEL = ResourceTranslator.translateBundle("JnBOraL00104",
		"Archive Date To:",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_NETBACKUP_INPUT_MODE_LABEL = ResourceTranslator.translateBundle("JnBOraL00105",
		"Use NetBackup for archive source",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_DIRECTORY_INPUT_MODE_LABEL = ResourceTranslator.translateBundle("JnBOraL00106",
		"Read XML archive files from a directory",
		DBEXT_BUNDLE_NAME);

	/**
	 * USERNAME_FOR_SCHED_EXPORTS is the export variant of USERNAME_FOR_SCHED_BACKUPS; the two
	 * differ only in the last word and in their keys.
	 */
	static final String USERNAME_FOR_SCHED_EXPORTS = ResourceTranslator.translateBundle("JnBOraL00107",
		"User name for scheduled export(s):",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_POLICY_NAME_LABEL = ResourceTranslator.translateBundle("JnBOraL00108",
		"Policy name:",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_ORACLE_XMLEXPORT_WIZARD = ResourceTranslator.translateBundle("JnBOraL00109",
		"Loading NetBackup for Oracle XML Export Wizard",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_ORACLE_XMLEXPORT_WIZARD = ResourceTranslator.translateBundle("JnBOraL00110",
		"Running NetBackup for Oracle XML Export Wizard",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_ORACLE_XMLIMPORT_WIZARD	= ResourceTranslator.translateBundle("JnBOraL00111",
		"Loading NetBackup for Oracle XML Import Wizard",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_ORACLE_XMLIMPORT_WIZARD	= ResourceTranslator.translateBundle("JnBOraL00112",
		"Running NetBackup for Oracle XML Import Wizard",
		DBEXT_BUNDLE_NAME);

	/**
	 * The four short names from here to LAB_ORACLE_RESTORE are matched by LAB_DB2_BACKUP,
	 * LAB_DB2_RECOVERY and LAB_DB2 for the other database kind, and LAB_ORACLE near the end of the
	 * interface.
	 */
	static final String LAB_ORACLE_EXPORT = ResourceTranslator.translateBundle("JnBOraL00113",
		"Oracle XML Export",
		DBEXT_BUNDLE_NAME);

	static final String LAB_ORACLE_IMPORT = ResourceTranslator.translateBundle("JnBOraL00114",
		"Oracle XML Import",
		DBEXT_BUNDLE_NAME);

	static final String LAB_ORACLE_BACKUP = ResourceTranslator.translateBundle("JnBOraL00115",
		"Oracle Backup",
		DBEXT_BUNDLE_NAME);

	static final String LAB_ORACLE_RESTORE = ResourceTranslator.translateBundle("JnBOraL00116",
		"Oracle Restore/Recovery",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_BACKUP_INTRO_MESSAGE2_LABEL = ResourceTranslator.translateBundle("JnBOraL00117",
		"Completing the wizard will produce a template that can be used to export the " +
		"data into XML format. The template can be used for both automatic scheduled XML " +
		"exports and manual user-directed XML exports.",
		DBEXT_BUNDLE_NAME);

	static final String ORAARC_RESTORE_INTRO_MESSAGE2_LABEL	= ResourceTranslator.translateBundle("JnBOraL00118",
		"Completing the wizard will produce a template that can be used to import Oracle data in " +
		"an XML format.",
		DBEXT_BUNDLE_NAME);

	/**
	 * This third backup intro paragraph sits far from messages one and two, under a much later
	 * key. Grouping therefore comes from the field name, not from position in the interface or key
	 * order.
	 */
	static final String BACKUP_INTRO_MESSAGE3_LABEL	= ResourceTranslator.translateBundle("JnBOraL00119",
		"The wizard supports most backup scenarios, however, some capabilities offered by the RMAN script language are not available through the wizard.",
		DBEXT_BUNDLE_NAME);

	/**
	 * The line break inside this expression is ordinary Java layout: the two literals still join
	 * into one constant. The escaped quotes are part of the English text.
	 */
	static final String RESTORE_INTRO_MESSAGE4_LABEL = ResourceTranslator.translateBundle("JnBOraL00120",
		"Recovery can be a complex process that may involve manual steps.  Please consult the \"Oracle Backup and Recovery Guide\" " +
	"before attempting a database recovery.",
		DBEXT_BUNDLE_NAME);

	/**
	 * The DB2_ fields use a JnBDb2 key prefix but the same DBEXT_BUNDLE_NAME, so both key families
	 * have to be present in that one bundle for these lookups.
	 */
	static final String DB2_BACKUP_INTRO_WELCOME_LABEL = ResourceTranslator.translateBundle("JnBDb2L00001",
		"Welcome to the NetBackup for DB2 Backup Wizard",
		DBEXT_BUNDLE_NAME);

	static final String DB2_RECOVERY_INTRO_WELCOME_LABEL = ResourceTranslator.translateBundle("JnBDb2L00002",
		"Welcome to the NetBackup for DB2 Recovery Wizard",
		DBEXT_BUNDLE_NAME);

	/**
	 * This first DB2 backup intro message combines the two sentences that the JnBOra backup intro
	 * keeps as separate MESSAGE1 and MESSAGE2 fields. The two families are therefore not
	 * one-to-one by message number.
	 */
	static final String DB2_BACKUP_INTRO_MESSAGE1_LABEL	= ResourceTranslator.translateBundle("JnBDb2L00003",
		"This wizard solicits information used for performing DB2 database backups. " +
		"Completing the wizard produces a template that can be used to perform automatic scheduled " +
		"backups or manual user-directed backups",
		DBEXT_BUNDLE_NAME);

	static final String DB2_BACKUP_INTRO_MESSAGE2_LABEL	= ResourceTranslator.translateBundle("JnBDb2L00004",
		"The wizard supports most backup scenarios, however, some capabilities of DB2 BACKUP and NetBackup are not available through the wizard.",
		DBEXT_BUNDLE_NAME);

	static final String DB2_BACKUP_INTRO_MESSAGE3_LABEL	= ResourceTranslator.translateBundle("JnBDb2L00006",
		"Careful backup planning is important for successful database recovery.  Please consult the \"IBM DB2 Data Recovery and High Availability Guide and Reference\" " +
		"for complete backup and recovery planning.",
		DBEXT_BUNDLE_NAME);

	static final String DB2_RECOVERY_INTRO_MESSAGE1_LABEL = ResourceTranslator.translateBundle("JnBDb2L00007",
		"This wizard solicits information used for recovering a DB2 database. " +
		"Completing the wizard produces a recovery template that can be run by NetBackup. " +
		"You can also convert the template to a script, and modify it to create a custom recovery.",
		DBEXT_BUNDLE_NAME);

	static final String DB2_RECOVERY_INTRO_MESSAGE2_LABEL	= ResourceTranslator.translateBundle("JnBDb2L00008",
		"The wizard supports most recovery scenarios, however, some capabilities of DB2 RESTORE and NetBackup are not available through the wizard.",
		DBEXT_BUNDLE_NAME);

	static final String DB2_RECOVERY_INTRO_MESSAGE3_LABEL	= ResourceTranslator.translateBundle("JnBDb2L00009",
		"Recovery can be a complex process that may involve manual steps. " +
		"Please consult the \"IBM DB2 Data Recovery and High Availability Guide and Reference\" " +
		"before attempting a database recovery.",
		DBEXT_BUNDLE_NAME);

	/**
	 * DB2_SESSIONS_LABEL through DB2_BUFFER_SIZE_LABEL carry no unit in their text, unlike the
	 * limit captions above. DB2_BACKUP_PERFORMANCE_TITLE and DB2_RECOVERY_PERFORMANCE_TITLE are
	 * the group titles that share them.
	 */
	static final String DB2_SESSIONS_LABEL = ResourceTranslator.translateBundle("JnBDb2L00011",
		"Sessions:",
		DBEXT_BUNDLE_NAME);

	static final String DB2_BUFFERS_LABEL = ResourceTranslator.translateBundle("JnBDb2L00012",
		"Buffers:",
		DBEXT_BUNDLE_NAME);

	static final String DB2_PARALLELISM_LABEL = ResourceTranslator.translateBundle("JnBDb2L00013",
		"Parallelism:",
		DBEXT_BUNDLE_NAME);

	static final String DB2_BUFFER_SIZE_LABEL = ResourceTranslator.translateBundle("JnBDb2L00014",
		"Buffer size:",
		DBEXT_BUNDLE_NAME);

	/**
	 * DB2_BACKUP_SAVE_TEMPLATE_CB and DB2_RECOVERY_SAVE_TEMPLATE_CB name different save locations
	 * under separate keys. DB2_EXECUTE_TEMPLATE_CB is a single text, not split into backup and
	 * recovery versions.
	 */
	static final String DB2_BACKUP_SAVE_TEMPLATE_CB	= ResourceTranslator.translateBundle("JnBDb2L00015",
		"Save template on the NetBackup master server",
		DBEXT_BUNDLE_NAME);

	static final String DB2_RECOVERY_SAVE_TEMPLATE_CB = ResourceTranslator.translateBundle("JnBDb2L00016",
		"Save template on the NetBackup client",
		DBEXT_BUNDLE_NAME);

	static final String DB2_EXECUTE_TEMPLATE_CB	= ResourceTranslator.translateBundle("JnBDb2L00017",
		"Execute template immediately after finishing",
		DBEXT_BUNDLE_NAME);

	/**
	 * DB2_BACKUP_POLICY_LABEL and DB2_BACKUP_SCHEDULE_LABEL are shorter variants of
	 * CLASS_NAME_LABEL and SCHEDULE_NAME_LABEL, under their own keys.
	 */
	static final String DB2_BACKUP_POLICY_LABEL	= ResourceTranslator.translateBundle("JnBDb2L00018",
		"Policy:",
		DBEXT_BUNDLE_NAME);

	static final String DB2_BACKUP_SCHEDULE_LABEL = ResourceTranslator.translateBundle("JnBDb2L00019",
		"Schedule:",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_DB2_BACKUP_WIZARD = ResourceTranslator.translateBundle("JnBDb2L00020",
		"Loading NetBackup for DB2 Backup Wizard",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_DB2_BACKUP_WIZARD =	ResourceTranslator.translateBundle("JnBDb2L00021",
		"Running NetBackup for DB2 Backup Wizard",
		DBEXT_BUNDLE_NAME);

	static final String LOADING_DB2_RECOVERY_WIZARD = ResourceTranslator.translateBundle("JnBDb2L00022",
		"Loading NetBackup for DB2 Recovery Wizard",
		DBEXT_BUNDLE_NAME);

	static final String RUNNING_DB2_RECOVERY_WIZARD = ResourceTranslator.translateBundle("JnBDb2L00023",
		"Running NetBackup for DB2 Recovery Wizard",
		DBEXT_BUNDLE_NAME);

	/**
	 * Although named like a check box, this text ends in a colon like a caption. Both the wording
	 * and the name have to be kept as they are, since callers look it up by the name.
	 */
	static final String DB2_RECOVERY_NEW_LOCATION_CB = ResourceTranslator.translateBundle("JnBDb2L00024",
		"Alternate archived log path to use during recovery:",
		DBEXT_BUNDLE_NAME);

	static final String LAB_DB2_BACKUP = ResourceTranslator.translateBundle("JnBDb2L00025",
		"DB2 Backup",
		DBEXT_BUNDLE_NAME);

	static final String LAB_DB2_RECOVERY = ResourceTranslator.translateBundle("JnBDb2L00026",
		"DB2 Recovery",
		DBEXT_BUNDLE_NAME);

	static final String LAB_DB2 = ResourceTranslator.translateBundle("JnBDb2L00027",
		"DB2",
		DBEXT_BUNDLE_NAME);

	/**
	 * Unlike its neighbours, this field is resolved through translateDefaultBundle, which is given
	 * no bundle name. Its key is therefore not looked up under DBEXT_BUNDLE_NAME, even though it
	 * carries the JnBDb2 prefix.
	 */
	static final String LAB_PASSWORD_MISMATCH = ResourceTranslator.translateDefaultBundle("JnBDb2L00028",
		"Password and confirmation password do not match");

	/**
	 * This caption uses a JnBOraL key while sitting among DB2_ fields. With PASSWORD_LABEL and
	 * LAB_PASSWORD_MISMATCH it forms the password-entry set.
	 */
	static final String CONFIRM_PASSWORD_LABEL	= ResourceTranslator.translateBundle("JnBOraL00127",
		"Confirm password:",
		DBEXT_BUNDLE_NAME);


	/**
	 * This is the placeholder form of TEMPLATE_DELETE_LABEL. With nightly as the argument it reads
	 * Do you want to delete template: nightly?
	 */
	static final String TEMPLATE_DELETE_CONFIRMATION = ResourceTranslator.translateBundle("JnBOraDelCon",
		"Do you want to delete template: {0}?",
		DBEXT_BUNDLE_NAME);

	/**
	 * The LAB_ fields from here to LAB_DATAFILES, and again from LAB_TYPE onward, are bare nouns
	 * with no trailing colon. The aligned spacing after the equals signs is layout only.
	 */
	public static final String LAB_ORACLE_SID =        ResourceTranslator.translateBundle("JnBOraL01000",
		"Oracle SID",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_ORACLE_HOME =       ResourceTranslator.translateBundle("JnBOraL01001",
		"Home",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_VERSION =           ResourceTranslator.translateBundle("JnBOraL01002",
		"Version",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_STATUS =            ResourceTranslator.translateBundle("JnBOraL01003",
		"Status",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_MODE =              ResourceTranslator.translateBundle("JnBOraL01004",
		"Mode",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_NAME =              ResourceTranslator.translateBundle("JnBOraL01005",
		"Name",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_FROM_DATE =         ResourceTranslator.translateBundle("JnBOraL01006",
		"From Date",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_UNTIL_DATE =        ResourceTranslator.translateBundle("JnBOraL01007",
		"Until Date",
		DBEXT_BUNDLE_NAME);

	/**
	 * LAB_TABLESPACES and LAB_TABLESPACE, further down, are plural and singular under separate
	 * keys, so a translation can inflect each one on its own.
	 */
	public static final String LAB_TABLESPACES =       ResourceTranslator.translateBundle("JnBOraL01008",
		"Tablespaces",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_SIZE =              ResourceTranslator.translateBundle("JnBOraL01009",
		"Size",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_SIZE_USED =         ResourceTranslator.translateBundle("JnBOraL01010",
		"Size Used",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_ARCHIVED_LOGS =     ResourceTranslator.translateBundle("JnBOraL01011",
		"Archived Logs",
		DBEXT_BUNDLE_NAME);

	public static final String LAB_DATAFILES =         ResourceTranslator.translateBundle("JnBOraL01012",
		"Datafiles",
		DBEXT_BUNDLE_NAME);

	/**
	 * NBR_PARALLEL_STREAMS_LABEL is the backup counterpart of this caption. The two are kept
	 * separate so their wording can differ.
	 */
	public static final String NBR_PARALLEL_REC_STREAMS_LABEL = ResourceTranslator.translateBundle("JnBOraL01013",
		"Number of parallel streams for restore and/or recover:",
		DBEXT_BUNDLE_NAME);

    /**
     * TEMPLATE_NAME and TEMPLATE_DESCRIPTOR are colon-less headings, distinct from
     * TEMPLATE_NAME_LABEL and DESCRIPTOR_LABEL. TEMPLATE_TABLE_TITLE titles the group they head.
     */
    public static final String TEMPLATE_NAME            = ResourceTranslator.translateBundle("JnBOraL01014",
        "Template Name",
		DBEXT_BUNDLE_NAME);

    public static final String TEMPLATE_DESCRIPTOR      = ResourceTranslator.translateBundle("JnBOraL01015",
        "Description",
        DBEXT_BUNDLE_NAME);

    public static final String TEMPLATE_TABLE_TITLE     = ResourceTranslator.translateBundle("JnBOraL01016",
        "Select Template",
        DBEXT_BUNDLE_NAME);

    public static final String LAB_TYPE = ResourceTranslator.translateBundle ("JnBOraL01017",
		"Type",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_TABLESPACE = ResourceTranslator.translateBundle ("JnBOraL01018",
		"Tablespace",
		DBEXT_BUNDLE_NAME);

    /**
     * From here to LAB_CATALOG_DATABASE_PARTITION_NUMBER the keys switch to the JnBDb2L01 series.
     * The field names have no DB2_ prefix, so they share one namespace with the LAB_ fields of the
     * other key family.
     */
    public static final String LAB_LOCATION = ResourceTranslator.translateBundle ("JnBDb2L01001",
		"Location",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_RELEASE_LEVEL = ResourceTranslator.translateBundle ("JnBDb2L01002",
		"Database Release Level",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_ENTRY_TYPE = ResourceTranslator.translateBundle ("JnBDb2L01003",
		"Directory Entry Type",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_PARTITION_NUMBER = ResourceTranslator.translateBundle ("JnBDb2L01004",
		"Partition Number",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_CONSISTENT = ResourceTranslator.translateBundle ("JnBDb2L01005",
		"Consistent",
		DBEXT_BUNDLE_NAME);

    /**
     * LAB_BACKUP_PENDING through LAB_INCREMENTAL_ENABLED are headings for status properties. They
     * hold only the property names; any values shown beside them come from outside this interface.
     */
    public static final String LAB_BACKUP_PENDING = ResourceTranslator.translateBundle ("JnBDb2L01006",
		"Backup Pending",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_RESTORE_PENDING = ResourceTranslator.translateBundle ("JnBDb2L01007",
		"Restore Pending",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_ROLLFORWARD_PENDING = ResourceTranslator.translateBundle ("JnBDb2L01008",
		"Rollforward Pending",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_ARCHIVE_LOGGING = ResourceTranslator.translateBundle ("JnBDb2L01009",
		"Archive Logging",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_INCREMENTAL_ENABLED = ResourceTranslator.translateBundle ("JnBDb2L01010",
		"Incremental Enabled",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_ID = ResourceTranslator.translateBundle ("JnBDb2L01011",
		"ID",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_MANAGED_BY = ResourceTranslator.translateBundle ("JnBDb2L01012",
		"Managed By",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_CONTENTS = ResourceTranslator.translateBundle ("JnBDb2L01013",
		"Contents",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_FOLDERS = ResourceTranslator.translateBundle ("JnBDb2L01014",
		"Folders",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_DATABASE_NAME = ResourceTranslator.translateBundle ("JnBDb2L01015",
		"Database Name",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_INSTANCE_NAME = ResourceTranslator.translateBundle ("JnBDb2L01016",
		"Instance Name",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_CONTAINER_ID = ResourceTranslator.translateBundle ("JnBDb2L01017",
		"Container ID",
		DBEXT_BUNDLE_NAME);

    public static final String LAB_CATALOG_DATABASE_PARTITION_NUMBER = ResourceTranslator.translateBundle ("JnBDb2L01018",
		"Catalog Database Partition Number",
		DBEXT_BUNDLE_NAME);


    // formats
    public static final String TEMPLATE_NOT_FOUND_FMT = ResourceTranslator.translateBundle("JnBOraFmt000",
        "The specified template, {0}, could not be loaded.",
        DBEXT_BUNDLE_NAME);

	/**
	 * The two \n escapes put a blank line between the statement and the question. With nightly as
	 * {0} the text is The specified template, nightly, already exists., then an empty line, then
	 * the question.
	 */
	public final static String TEMPLATE_EXISTS_FMT = ResourceTranslator.translateBundle("JnBOraFmt001",
		"The specified template, {0}, already exists.\n\nDo you want to overwrite it?",
		DBEXT_BUNDLE_NAME);

	/**
	 * This pattern is resolved through translateDefaultBundle, not DBEXT_BUNDLE_NAME. {0} is the
	 * lower bound and {1} the upper, so the arguments 1 and 32 give Valid range is 1 to 32.
	 */
	public final static String LAB_VALID_RANGE_FMT = ResourceTranslator.translateDefaultBundle("JnBOraFmt002",
		"Valid range is {0} to {1}");

	/**
	 * The pattern consists only of two slots and a space, and it is translated so that a language
	 * can reorder or re-space them. The arguments 1024 and KB give 1024 KB. Like
	 * LAB_VALID_RANGE_FMT, it is resolved without DBEXT_BUNDLE_NAME.
	 */
	public static final String NUMBER_SPINNER_TEXT_FMT = ResourceTranslator.translateDefaultBundle("JnBOraFmt003",
		"{0} {1}");

    // radio buttons
	public final static String ALL_LOGS_RB = ResourceTranslator.translateBundle("JnBOraRB0001",
		"All redo logs",
		DBEXT_BUNDLE_NAME);

	/**
	 * ALL_LOGS_RB and RANGE_LOGS_RB are the two alternatives for redo logs. DATE_RANGE_TITLE and
	 * REDO_LOGS_UNTIL_LABEL belong to the range choice.
	 */
	public final static String RANGE_LOGS_RB = ResourceTranslator.translateBundle("JnBOraRB0002",
		"Redo logs in specified date range",
		DBEXT_BUNDLE_NAME);

    /**
     * OS_AUTH_RB and ORACLE_AUTH_RB are the two choices titled by AUTH_METHOD_TITLE.
     */
    static final String OS_AUTH_RB = ResourceTranslator.translateBundle("JnBOraRB0003",
        "OS Authentication",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_AUTH_RB = ResourceTranslator.translateBundle("JnBOraRB0004",
        "Oracle Authentication",
        DBEXT_BUNDLE_NAME);

    static final String DEFAULT_CONF_RB = ResourceTranslator.translateBundle("JnBOraRB0005",
        "Default configuration",
        DBEXT_BUNDLE_NAME);

    static final String COPY_CONF_RB = ResourceTranslator.translateBundle("JnBOraRB0006",
        "Existing template configuration",
        DBEXT_BUNDLE_NAME);

    /**
     * USE_MOST_RECENT_RB and USE_BACKUP_SET_LIMITS_RB are the alternatives described by
     * RESTORE_OPTIONS_MSG_LABEL.
     */
    static final String USE_MOST_RECENT_RB = ResourceTranslator.translateBundle("JnBOraRB0007",
        "Use most recent backup set",
        DBEXT_BUNDLE_NAME);

    static final String USE_BACKUP_SET_LIMITS_RB = ResourceTranslator.translateBundle("JnBOraRB0008",
        "Use backup set with specified limits",
        DBEXT_BUNDLE_NAME);

    /**
     * USE_LAST_XACTION_RB and USE_POINT_IN_TIME_RB are the alternatives described by
     * RECOVER_OPTIONS_MSG_LABEL.
     */
    static final String USE_LAST_XACTION_RB	= ResourceTranslator.translateBundle("JnBOraRB0009",
        "Recover to last committed transaction",
        DBEXT_BUNDLE_NAME);

    static final String USE_POINT_IN_TIME_RB = ResourceTranslator.translateBundle("JnBOraRB0010",
        "Recover to a point-in-time with specific limits",
        DBEXT_BUNDLE_NAME);

	/**
	 * USE_DATE_RB, USE_SCN_RB and USE_LOG_SN_RB end in colons like captions, because each names
	 * the single limit being entered.
	 */
	static final String USE_DATE_RB = ResourceTranslator.translateBundle("JnBOraRB0011",
		"Date:",
		DBEXT_BUNDLE_NAME);

	static final String USE_SCN_RB = ResourceTranslator.translateBundle("JnBOraRB0012",
		"System Change Number:",
		DBEXT_BUNDLE_NAME);

	static final String USE_LOG_SN_RB = ResourceTranslator.translateBundle("JnBOraRB0013",
		"Log Sequence Number:",
		DBEXT_BUNDLE_NAME);

	/**
	 * NORMAL_RB, PROXY_BLI_RB and PROXY_OFFHOST_RB are the method choices described by
	 * BACKUP_METHOD_MSG.
	 */
	static final String NORMAL_RB = ResourceTranslator.translateBundle("JnBOraRB0014",
		"Normal",
		DBEXT_BUNDLE_NAME);

	static final String PROXY_BLI_RB = ResourceTranslator.translateBundle("JnBOraRB0015",
		"Proxy/Block Level Incremental",
		DBEXT_BUNDLE_NAME);

	static final String PROXY_OFFHOST_RB = ResourceTranslator.translateBundle("JnBOraRB0016",
		"Proxy/Off-host(ServerFree)",
		DBEXT_BUNDLE_NAME);

	static final String OVERRIDE_PARALLEL_STREAMS_RB = ResourceTranslator.translateBundle("JnBOraRB0017",
		"Override number of parallel file system backups",
		DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_DEFAULT_SETTINGS_RB = ResourceTranslator.translateBundle("JnBDb2RB0001",
        "Create template using default settings",
        DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_EXISTING_TEMPLATE_RB = ResourceTranslator.translateBundle("JnBDb2RB0002",
        "Create template using settings from an existing template",
        DBEXT_BUNDLE_NAME);

    /**
     * The three DB2_BACKUP_ user-access choices here mirror the three DB2_RECOVERY_ ones further
     * down under separate keys. DB2_DATABASE_ACCESS_TITLE titles both sets.
     */
    static final String DB2_BACKUP_WHILE_CONNECTED_RB = ResourceTranslator.translateBundle("JnBDb2RB0003",
        "Perform the backup while users are connected",
        DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_DISCONNECT_USERS_RB = ResourceTranslator.translateBundle("JnBDb2RB0004",
        "Disconnect users and prohibit access during the backup",
        DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_ABORT_RB = ResourceTranslator.translateBundle("JnBDb2RB0005",
        "Abort the backup if users are connected",
        DBEXT_BUNDLE_NAME);

    /**
     * DB2_RECOVERY_MOST_RECENT_RB and DB2_RECOVERY_TAKEN_AT_RB go under DB2_RESTORE_TIME_TITLE.
     * The text of the second ends without a date, so whatever date is chosen appears outside this
     * string.
     */
    static final String DB2_RECOVERY_MOST_RECENT_RB = ResourceTranslator.translateBundle("JnBDb2RB0006",
        "Restore from the most recent backup images",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_TAKEN_AT_RB = ResourceTranslator.translateBundle("JnBDb2RB0007",
        "Restore from backup images taken on or before",
        DBEXT_BUNDLE_NAME);

    /**
     * The three rollforward choices from here to DB2_RECOVERY_DO_NOT_ROLLFORWARD_RB go under
     * DB2_RECOVERY_TIME_TITLE. DB2_RECOVERY_ROLLFORWARD_ON_RB, like DB2_RECOVERY_TAKEN_AT_RB, ends
     * without the date it refers to.
     */
    static final String DB2_RECOVERY_ROLLFORWARD_TO_END_RB = ResourceTranslator.translateBundle("JnBDb2RB0008",
        "Rollforward until the end of available logs",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_ROLLFORWARD_ON_RB = ResourceTranslator.translateBundle("JnBDb2RB0009",
        "Rollforward transactions logged on or before",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_DO_NOT_ROLLFORWARD_RB = ResourceTranslator.translateBundle("JnBDb2RB0010",
        "Do not rollforward - bring database online immediately after the restore",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_WHILE_CONNECTED_RB = ResourceTranslator.translateBundle("JnBDb2RB0011",
        "Perform the recovery while users are connected",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_DISCONNECT_USERS_RB = ResourceTranslator.translateBundle("JnBDb2RB0012",
        "Disconnect users and prohibit access during the recovery",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_ABORT_RB = ResourceTranslator.translateBundle("JnBDb2RB0013",
        "Abort the recovery if users are connected",
        DBEXT_BUNDLE_NAME);

    /**
     * DB2_RECOVERY_ONLINE_RB and DB2_RECOVERY_OFFLINE_RB go under DB2_RECOVERY_AVAILABILITY_TITLE.
     * DB2_RECOVERY_RECOVER_SELECTED_RB and DB2_RECOVERY_RECOVER_ALL_RB go under
     * DB2_RECOVERY_PARTITIONS_TITLE.
     */
    static final String DB2_RECOVERY_ONLINE_RB = ResourceTranslator.translateBundle("JnBDb2RB0014",
        "Online - the database is made available when complete",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_OFFLINE_RB = ResourceTranslator.translateBundle("JnBDb2RB0015",
        "Offline - the database is kept in rollforward-pending state",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_RECOVER_SELECTED_RB = ResourceTranslator.translateBundle("JnBDb2RB0016",
        "Recover only the selected local partitions",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_RECOVER_ALL_RB = ResourceTranslator.translateBundle("JnBDb2RB0017",
        "Recover on all local and remote partitions",
        DBEXT_BUNDLE_NAME);


    // check boxes
    public final static String RMAN_CATALOG_CB = ResourceTranslator.translateBundle("JnBOraCB0001",
        "Use Oracle RMAN recovery catalog",
        DBEXT_BUNDLE_NAME);

    /**
     * RUN_IMMEDIATELY_CB, RUN_EXPORT_NOW_CB, RUN_IMPORT_IMMEDIATELY_CB and DB2_EXECUTE_TEMPLATE_CB
     * are parallel texts, each under its own key.
     */
    public final static String RUN_TEMPLATE_NOW_CB = ResourceTranslator.translateBundle("JnBOraCB0002",
        "Perform backup immediately after wizard finishes",
        DBEXT_BUNDLE_NAME);

    /**
     * BKP_OFFLINE_CMDS_CB and BKP_ONLINE_CMDS_CB are the backup pair. RECOVER_OFFLINE_CB and
     * RECOVER_ONLINE_CB are the separately keyed restore pair. The capitals are part of the
     * English text.
     */
    static final String BKP_OFFLINE_CMDS_CB = ResourceTranslator.translateBundle("JnBOraCB0004",
        "Take the database OFFLINE BEFORE the backup starts.",
        DBEXT_BUNDLE_NAME);

    static final String BKP_ONLINE_CMDS_CB = ResourceTranslator.translateBundle("JnBOraCB0005",
        "Bring the database ONLINE AFTER the backup completes.",
        DBEXT_BUNDLE_NAME);

    /**
     * INCLUDE_REDO_LOGS_CB and DELETE_REDO_LOGS_CB cover logs that are backed up. DELETE_LOGS_CB,
     * further down, covers logs that are restored; it has its own key and wording.
     */
    static final String INCLUDE_REDO_LOGS_CB = ResourceTranslator.translateBundle("JnBOraCB0006",
        "Include archived redo logs in backup",
        DBEXT_BUNDLE_NAME);

    static final String DELETE_REDO_LOGS_CB = ResourceTranslator.translateBundle("JnBOraCB0007",
        "Delete archived redo logs after they are backed up",
        DBEXT_BUNDLE_NAME);

    static final String SAVE_TEMPLATE_CB = ResourceTranslator.translateBundle("JnBOraCB0014",
        "Save Template",
        DBEXT_BUNDLE_NAME);

    static final String SCHEDULE_BACKUP_OS_LOGON_CB = ResourceTranslator.translateBundle("JnBOraCB0015",
        "Scheduled backup OS logon",
        DBEXT_BUNDLE_NAME);

    static final String RESTORE_CB = ResourceTranslator.translateBundle("JnBOraCB0016",
        "Restore",
        DBEXT_BUNDLE_NAME);

    static final String RECOVER_CB = ResourceTranslator.translateBundle("JnBOraCB0017",
        "Recover",
        DBEXT_BUNDLE_NAME);

    /**
     * Unlike the other check-box texts, this one holds a {0} slot at the very start, so the
     * filled-in value opens the sentence. It must be formatted before display.
     */
    static final String OMIT_READ_ONLY_CB = ResourceTranslator.translateBundle("JnBOraCB0018",
        "{0} read-only files if they are not current",
        DBEXT_BUNDLE_NAME);

    static final String SUPPRESS_REDO_CB = ResourceTranslator.translateBundle("JnBOraCB0019",
        "Suppress the application of redo logs (apply increment backups only)",
        DBEXT_BUNDLE_NAME);

    static final String DELETE_LOGS_CB = ResourceTranslator.translateBundle("JnBOraCB0020",
        "Delete restored archived logs that are no longer needed",
        DBEXT_BUNDLE_NAME);

    static final String RECOVER_OFFLINE_CB = ResourceTranslator.translateBundle("JnBOraCB0021",
        "Take the database OFFLINE BEFORE restore/recover starts.",
        DBEXT_BUNDLE_NAME);

    static final String RECOVER_ONLINE_CB = ResourceTranslator.translateBundle("JnBOraCB0022",
        "Bring the database ONLINE AFTER restore/recover completes.",
        DBEXT_BUNDLE_NAME);

    static final String RESET_LOGS_CB =	ResourceTranslator.translateBundle("JnBOraCB0023",
        "Reset logs on database open.",
        DBEXT_BUNDLE_NAME);

    static final String RUN_IMMEDIATELY_CB = ResourceTranslator.translateBundle("JnBOraCB0024",
        "Run immediately after finishing wizard.",
        DBEXT_BUNDLE_NAME);

    /**
     * SAVE_AS_CB ends in a colon because the name follows it. SAVE_TEMPLATE_CB is the plain
     * version without a name.
     */
    static final String SAVE_AS_CB = ResourceTranslator.translateBundle("JnBOraCB0025",
        "Save as:",
        DBEXT_BUNDLE_NAME);

    /**
     * ORAARC_CONSISTENT_CB applies to export. ORAARC_IGNORE_ROWS_CB, ORAARC_COMMIT_CB and
     * ORAARC_RESTORE_SCHEMA_ONLY_CB word import options. All four share the JnBOraCB series.
     */
    static final String ORAARC_CONSISTENT_CB = ResourceTranslator.translateBundle("JnBOraCB0026",
        "Create an archive that is consistent to a single point in time for multiple tables.",
        DBEXT_BUNDLE_NAME);

    static final String ORAARC_IGNORE_ROWS_CB = ResourceTranslator.translateBundle("JnBOraCB0027",
        "Ignore existing rows (forces inserts to occur in tables that are not empty)",
        DBEXT_BUNDLE_NAME);

    static final String ORAARC_COMMIT_CB = ResourceTranslator.translateBundle("JnBOraCB0028",
        "Commit changes after every row buffer insert",
        DBEXT_BUNDLE_NAME);

    static final String ORAARC_RESTORE_SCHEMA_ONLY_CB = ResourceTranslator.translateBundle("JnBOraCB0029",
        "Restore XML Schema Only",
        DBEXT_BUNDLE_NAME);

    static final String RUN_EXPORT_NOW_CB = ResourceTranslator.translateBundle("JnBOraCB0030",
        "Perform XML export immediately after wizard finishes",
        DBEXT_BUNDLE_NAME);

	static final String RUN_IMPORT_IMMEDIATELY_CB = ResourceTranslator.translateBundle("JnBOraCB0031",
		"Run XML import immediately after finishing wizard.",
		DBEXT_BUNDLE_NAME);

	/**
	 * DB2_RECOVERY_RESTORE_COMPONENTS_CB and DB2_RECOVERY_RECOVER_TRANSACTIONS_CB are the two
	 * tasks listed under DB2_RECOVERY_PURPOSE_TITLE. They parallel RESTORE_CB and RECOVER_CB under
	 * separate keys.
	 */
	static final String DB2_RECOVERY_RESTORE_COMPONENTS_CB = ResourceTranslator.translateBundle("JnBDb2CB0001",
		"Restore database components from backup images",
		DBEXT_BUNDLE_NAME);

	static final String DB2_RECOVERY_RECOVER_TRANSACTIONS_CB = ResourceTranslator.translateBundle("JnBDb2CB0002",
		"Recover database transactions from log files",
		DBEXT_BUNDLE_NAME);

    // titles
    public final static String OUTPUT_FILENAMES_TITLE = ResourceTranslator.translateBundle("JnBOraT00001",
        "Output File Names",
        DBEXT_BUNDLE_NAME);

    public final static String IO_OUTPUT_TITLE = ResourceTranslator.translateBundle("JnBOraT00002",
        "I/O Output",
        DBEXT_BUNDLE_NAME);

    /**
     * LOGON_TITLE and CATALOG_LOGON_TITLE have the LOGON_HEADER and CATALOG_LOGON_HEADER texts
     * further down as counterparts. CATALOG_LOGON_TITLE and CATALOG_LOGON_HEADER share identical
     * English under different keys.
     */
    public final static String LOGON_TITLE = ResourceTranslator.translateBundle("JnBOraT00003",
        "Oracle Logon Credentials",
        DBEXT_BUNDLE_NAME);

    public final static String CATALOG_LOGON_TITLE = ResourceTranslator.translateBundle("JnBOraT00004",
        "Recovery Catalog Logon Credentials",
        DBEXT_BUNDLE_NAME);

    public static final String REDO_LOG_OPTIONS_TITLE = ResourceTranslator.translateBundle("JnBOraT00006",
        "Archived Redo Log Options",
        DBEXT_BUNDLE_NAME);

    public static final String DATE_RANGE_TITLE = ResourceTranslator.translateBundle("JnBOraT00007",
        "Date Range",
        DBEXT_BUNDLE_NAME);

    public final static String CONFIG_VARS_TITLE = ResourceTranslator.translateBundle("JnBOraT00008",
        "NetBackup for Oracle Configuration Variables",
        DBEXT_BUNDLE_NAME);

    public final static String MAX_IO_LIMITS_TITLE = ResourceTranslator.translateBundle("JnBOraT00009",
        "Maximum I/O Limits",
        DBEXT_BUNDLE_NAME);

    public final static String MAX_BACKUP_SET_LIMITS_TITLE = ResourceTranslator.translateBundle("JnBOraT00010",
        "Maximum Backup Set Limits",
        DBEXT_BUNDLE_NAME);

    public final static String OS_LOGON_CREDENTIALS_TITLE = ResourceTranslator.translateBundle("JnBOraT00011",
        "OS Logon Credentials",
        DBEXT_BUNDLE_NAME);

    public final static String AUTH_METHOD_TITLE = ResourceTranslator.translateBundle("JnBOraT00012",
        "Authentication Method",
        DBEXT_BUNDLE_NAME);

    public final static String TEMPLATE_INFO_TITLE = ResourceTranslator.translateBundle("JnBOraT00013",
        "Template Information",
        DBEXT_BUNDLE_NAME);

    public final static String BACKUP_METHOD_TITLE = ResourceTranslator.translateBundle("JnBOraT00014",
        "Backup Method",
        DBEXT_BUNDLE_NAME);

    public static final String PROXY_METHOD_TITLE = ResourceTranslator.translateBundle("JnBOraT00015",
        "Proxy Method",
        DBEXT_BUNDLE_NAME);

    public static final String RESTORE_OPTIONS_TITLE = ResourceTranslator.translateBundle("JnBOraT00016",
        "Restore Options",
		DBEXT_BUNDLE_NAME);

    public static final String RECOVER_OPTIONS_TITLE = ResourceTranslator.translateBundle("JnBOraT00017",
        "Recover Options",
        DBEXT_BUNDLE_NAME);

    public static final String BACKUP_SET_LIMITS_TITLE = ResourceTranslator.translateBundle("JnBOraT00018",
        "Backup Set Limits",
        DBEXT_BUNDLE_NAME);

    public static final String POINT_IN_TIME_LIMITS_TITLE = ResourceTranslator.translateBundle("JnBOraT00019",
        "Point-in-time Limits",
        DBEXT_BUNDLE_NAME);

    public static final String ORAARC_NETBACKUP_PARAMETERS_TITLE = ResourceTranslator.translateBundle("JnBOraT00020",
        "NetBackup Parameters",
        DBEXT_BUNDLE_NAME);

    public static final String ORAARC_DIRECTORY_PARAMETERS_TITLE = ResourceTranslator.translateBundle("JnBOraT00021",
        "Directory Parameter",
        DBEXT_BUNDLE_NAME);

    public static final String ORAARC_RESTORE_DESTINATION_PARAMETERS_TITLE = ResourceTranslator.translateBundle("JnBOraT00022",
        "Directory Restore Parameters",
        DBEXT_BUNDLE_NAME);

	/**
	 * DB2_RECOVERY_PURPOSE_TITLE ends in a colon because the task check boxes follow it. The other
	 * DB2_ titles down to DB2_RECOVERY_PARTITIONS_TITLE are plain group names.
	 */
	static final String DB2_RECOVERY_PURPOSE_TITLE = ResourceTranslator.translateBundle("JnBDb2T00001",
		"This template will be used to:",
		DBEXT_BUNDLE_NAME);

    static final String DB2_DATABASE_ACCESS_TITLE = ResourceTranslator.translateBundle("JnBDb2T00002",
        "Database user access",
        DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_PERFORMANCE_TITLE = ResourceTranslator.translateBundle("JnBDb2T00003",
        "Backup performance",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RESTORE_TIME_TITLE = ResourceTranslator.translateBundle("JnBDb2T00004",
        "Restore Time",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_TIME_TITLE = ResourceTranslator.translateBundle("JnBDb2T00005",
        "Recovery Time",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_PERFORMANCE_TITLE = ResourceTranslator.translateBundle("JnBDb2T00006",
        "Restore performance",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_AVAILABILITY_TITLE = ResourceTranslator.translateBundle("JnBDb2T00007",
        "Availability",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_PARTITIONS_TITLE = ResourceTranslator.translateBundle("JnBDb2T00008",
        "Partitions",
        DBEXT_BUNDLE_NAME);

    // pane titles (wizard titles)
    public final static String ORACLE_BACKUP_WIZARD_TITLE = ResourceTranslator.translateBundle("JnBOraTL0001",
        "NetBackup for Oracle Backup Wizard",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_RESTORE_WIZARD_TITLE	= ResourceTranslator.translateBundle("JnBOraTL0002",
        "NetBackup for Oracle Recovery Wizard",
        DBEXT_BUNDLE_NAME);

    static final String DATABASE_CONNECT_INFO_TITLE = ResourceTranslator.translateBundle("JnBOraTL0003",
        "Database Connect Information",
        DBEXT_BUNDLE_NAME);

    /**
     * This title repeats the English of TEMPLATE_ERROR_MSG. Separate keys let the two be
     * translated, or later reworded, independently.
     */
    static final String TEMPLATE_ERROR_TITLE = ResourceTranslator.translateBundle("JnBOraTL0004",
        "Template Error",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_TEMPLATE_ADMIN_TITLE	= ResourceTranslator.translateBundle("JnBOraTL0005",
        "Oracle Template Administration",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_VIEW_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0006",
        "View Oracle Template",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_RUN_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0007",
        "Run Oracle Template",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_DELETE_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0008",
        "Delete Oracle Template",
        DBEXT_BUNDLE_NAME);

    static final String ORACLE_RENAME_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0009",
        "Rename Oracle Template",
        DBEXT_BUNDLE_NAME);

    /**
     * DATE_ERROR_TITLE and DATA_OUT_OF_RANGE_TITLE are the titles for FROM_UNTIL_DATE_ERROR_MSG
     * and FIELDS_OUT_OF_RANGE_MSG, respectively.
     */
    static final String DATE_ERROR_TITLE = ResourceTranslator.translateBundle("JnBOraTL0012",
        "Date Error",
        DBEXT_BUNDLE_NAME);

    static final String DATA_OUT_OF_RANGE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0013",
        "Data Out of Range",
        DBEXT_BUNDLE_NAME);

    static final String UNABLE_TO_SAVE_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0014",
        "Unable to Save Template",
        DBEXT_BUNDLE_NAME);

    /**
     * The single-word titles from here to SAVE_RUN_TITLE match the operation names used in the
     * status patterns, such as RUNNING_TEMPLATE_FMT and SAVING_RUNNING_TEMPLATE_FMT, but they are
     * keyed separately.
     */
    public static final String WARNING_TITLE = ResourceTranslator.translateBundle("JnBOraTL0015",
        "Warning",
        DBEXT_BUNDLE_NAME);

    public static final String DELETE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0016",
        "Delete",
        DBEXT_BUNDLE_NAME);

    public static final String RENAME_TITLE = ResourceTranslator.translateBundle("JnBOraTL0017",
        "Rename",
        DBEXT_BUNDLE_NAME);

    public static final String RUN_TITLE = ResourceTranslator.translateBundle("JnBOraTL0018",
        "Run",
        DBEXT_BUNDLE_NAME);

    public static final String SAVE_TITLE = ResourceTranslator.translateBundle("JnBOraTL0019",
        "Save",
        DBEXT_BUNDLE_NAME);

    public static final String LOAD_TITLE = ResourceTranslator.translateBundle("JnBOraTL0020",
        "Load",
        DBEXT_BUNDLE_NAME);

    public static final String SAVE_RUN_TITLE = ResourceTranslator.translateBundle("JnBOraTL0021",
        "Save and Run",
        DBEXT_BUNDLE_NAME);

    public static final String ORAARC_BACKUP_WIZARD_TITLE = ResourceTranslator.translateBundle("JnBOraTL0022",
        "NetBackup for Oracle XML Export Wizard",
        DBEXT_BUNDLE_NAME);

    public static final String ORAARC_RESTORE_WIZARD_TITLE = ResourceTranslator.translateBundle("JnBOraTL0023",
        "NetBackup for Oracle XML Import Wizard",
        DBEXT_BUNDLE_NAME);

    public static final String ORACLE_CONNECTION_TITLE = ResourceTranslator.translateBundle("JnBOraTL0024",
        "Oracle Connection",
        DBEXT_BUNDLE_NAME);

    /**
     * ORACLE_CONFIG_VAR_ERROR_TITLE and ORACLE_ARCHIVE_DEST_ERROR_TITLE put the bundle name on the
     * same line as the text. The argument order is the same as in every other call.
     */
    public static final String ORACLE_CONFIG_VAR_ERROR_TITLE = ResourceTranslator.translateBundle("JnBOraTL0025",
        "Invalid Configuration Variable", DBEXT_BUNDLE_NAME);

    public static final String ORACLE_ARCHIVE_DEST_ERROR_TITLE = ResourceTranslator.translateBundle("JnBOraTL0026",
        "Invalid Archive Destination Options", DBEXT_BUNDLE_NAME);

    /**
     * The DB2_ wizard and template titles down to DB2_RENAME_TEMPLATE_TITLE mirror the ORACLE_
     * titles above, with their own keys.
     */
    public static final String DB2_BACKUP_WIZARD_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0001",
        "NetBackup for DB2 Backup Wizard", DBEXT_BUNDLE_NAME);

    public static final String DB2_RECOVERY_WIZARD_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0002",
        "NetBackup for DB2 Recovery Wizard", DBEXT_BUNDLE_NAME);

    public static final String DB2_TEMPLATE_ADMIN_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0003",
        "DB2 Template Administration", DBEXT_BUNDLE_NAME);

    public static final String DB2_VIEW_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0004",
        "View DB2 Template", DBEXT_BUNDLE_NAME);

    public static final String DB2_RUN_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0005",
        "Run DB2 Template", DBEXT_BUNDLE_NAME);

    public static final String DB2_DELETE_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0006",
        "Delete DB2 Template", DBEXT_BUNDLE_NAME);

    public static final String DB2_RENAME_TEMPLATE_TITLE = ResourceTranslator.translateBundle("JnBDb2TL0007",
        "Rename DB2 Template", DBEXT_BUNDLE_NAME);

    /**
     * INTRO_FOOTER and LAST_FOOTER, near the end of the header section, are the two footer texts.
     * Both use the JnBOraFT key series named in the comment above LAST_FOOTER.
     */
    public static final String INTRO_FOOTER	= ResourceTranslator.translateBundle("JnBOraFT0000",
        "To begin, click Next.  For assistance, click Help",
        DBEXT_BUNDLE_NAME);

	// headers and subheaders
    public static final String TEMPLATE_SELECTION_HEADER = ResourceTranslator.translateBundle("JnBOraH00001",
        "Configuration Options",
        DBEXT_BUNDLE_NAME);
    /**
     * Header and subheader fields come in pairs, an H key followed by its matching SH key.
     * Changing one page's title therefore usually means editing both fields of its pair.
     */
    public static final String TEMPLATE_SELECTION_SUBHEADER	= ResourceTranslator.translateBundle("JnBOraSH0001",
        "Choose a configuration",
        DBEXT_BUNDLE_NAME);

	public static final String LOGON_HEADER	= ResourceTranslator.translateBundle("JnBOraH00002",
		"Target Database Logon Credentials",
		DBEXT_BUNDLE_NAME);
	public static final String LOGON_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0002",
		"Specify the target database logon credentials.",
		DBEXT_BUNDLE_NAME);

	public static final String CATALOG_LOGON_HEADER	= ResourceTranslator.translateBundle("JnBOraH00003",
		"Recovery Catalog Logon Credentials",
		DBEXT_BUNDLE_NAME);
	public static final String CATALOG_LOGON_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0003",
		"Specify the recovery catalog logon credentials.",
		DBEXT_BUNDLE_NAME);

	public static final String BACKUP_OPTIONS_HEADER = ResourceTranslator.translateBundle("JnBOraH00004",
		"Backup Options",
		DBEXT_BUNDLE_NAME);
	public static final String BACKUP_OPTIONS_SUBHEADER	= ResourceTranslator.translateBundle("JnBOraSH0004",
		"Specify the backup filename format and "+
		"optionally add an ID for the backup set(s).",
		DBEXT_BUNDLE_NAME);

	public static final String DATABASE_STATE_HEADER = ResourceTranslator.translateBundle("JnBOraH00005",
		"Database State",
		DBEXT_BUNDLE_NAME);
	public static final String DATABASE_STATE_SUBHEADER	= ResourceTranslator.translateBundle("JnBOraSH0005",
		"Choose to stop and start the database.",
		DBEXT_BUNDLE_NAME);

	public static final String REDO_LOGS_HEADER = ResourceTranslator.translateBundle("JnBOraH00006",
		"Archived Redo Logs",
		DBEXT_BUNDLE_NAME);
	public static final String REDO_LOGS_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0006",
		"Specify archived redo log options.",
		DBEXT_BUNDLE_NAME);

	public static final String BACKUP_METHOD_HEADER	= ResourceTranslator.translateBundle("JnBOraH00007",
		"NetBackup Backup Method",
		DBEXT_BUNDLE_NAME);
	public static final String BACKUP_METHOD_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0007",
		"Provide the Backup Method",
		DBEXT_BUNDLE_NAME);

	public static final String CONFIG_VARS_HEADER = ResourceTranslator.translateBundle("JnBOraH00008",
		"NetBackup Configuration Variables",
		DBEXT_BUNDLE_NAME);
	public static final String CONFIG_VARS_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0008",
		"Provide values specific to this backup for the following configuration variables.",
		DBEXT_BUNDLE_NAME);

	public static final String BACKUP_LIMITS_HEADER	= ResourceTranslator.translateBundle("JnBOraH00009",
		"Backup Limits",
		DBEXT_BUNDLE_NAME);
	public static final String BACKUP_LIMITS_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0009",
		"Modify the default I/O and backup set limits used by RMAN.",
		DBEXT_BUNDLE_NAME);
	/**
	 * This is an alternative subheader under the same BACKUP_LIMITS_HEADER. It omits the closing
	 * words of BACKUP_LIMITS_SUBHEADER and has its own key.
	 */
	public static final String BACKUP_PROXY_LIMITS_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0010",
		"Modify the default I/O and backup set limits.",
		DBEXT_BUNDLE_NAME);

	static final String RECOVERY_OPTIONS_HEADER	= ResourceTranslator.translateBundle("JnBOraH00021",
		"Recovery Options",
		DBEXT_BUNDLE_NAME);
	static final String RECOVERY_OPTIONS_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0021",
		"Specify the task(s) to perform and any associated options.",
		DBEXT_BUNDLE_NAME);

	/**
	 * The header is public while its subheader below has no modifier, but as interface fields both
	 * are public.
	 */
	public static final String POINT_IN_TIME_RESTORE_HEADER	= ResourceTranslator.translateBundle("JnBOraH00022",
		"Restore Limits",
		DBEXT_BUNDLE_NAME);
	static final String POINT_IN_TIME_RESTORE_SUBHEADER	= ResourceTranslator.translateBundle("JnBOraSH0022",
		"Indicate the backup set for restore.",
		DBEXT_BUNDLE_NAME);

	public static final String POINT_IN_TIME_RECOVERY_HEADER = ResourceTranslator.translateBundle("JnBOraH00023",
		"Recover Limits",
		DBEXT_BUNDLE_NAME);
	public static final String POINT_IN_TIME_RECOVERY_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0023",
		"Specify an upper limit for recovery.",
		DBEXT_BUNDLE_NAME);

	public static final String ORAARC_BACKUP_OPTIONS1_HEADER = ResourceTranslator.translateBundle("JnBOraH00024",
		"Archive Export Options",
		DBEXT_BUNDLE_NAME);
	public static final String ORAARC_BACKUP_OPTIONS1_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0025",
		"Specify the archive name that is used as the name of the master XML schema file, " +
		"along with any optional parameters to be used for the export.",
		DBEXT_BUNDLE_NAME);

	public static final String ORAARC_RESTORE_OPTIONS1_HEADER = ResourceTranslator.translateBundle("JnBOraH00028",
		"Archive Import Options",
		DBEXT_BUNDLE_NAME);
	public static final String ORAARC_RESTORE_OPTIONS1_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0029",
		"Specify the archive name that contains the selected user objects, "+
		"along with any optional parameters to be used for the import.",
		DBEXT_BUNDLE_NAME);

	public static final String ORAARC_RESTORE_OPTIONS2_HEADER = ResourceTranslator.translateBundle("JnBOraH00032",
		"NetBackup Archive Source Options",
		DBEXT_BUNDLE_NAME);
	public static final String ORAARC_RESTORE_OPTIONS2_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0033",
		"Optionally specify configuration variables that will be used for this import. "+
		"These will take precedence over any NetBackup default settings.",
		DBEXT_BUNDLE_NAME);

	public static final String ORAARC_BACKUP_OPTIONS2_HEADER = ResourceTranslator.translateBundle("JnBOraH00036",
		"NetBackup Archive Destination Options",
		DBEXT_BUNDLE_NAME);
	public static final String ORAARC_BACKUP_OPTIONS2_SUBHEADER = ResourceTranslator.translateBundle("JnBOraSH0037",
		"Optionally provide configuration variables that will be used for this archive that "+
		"will take precedence over any default settings used by NetBackup. " +
		"Specify a keyword phrase to be used by NetBackup to associate with images being created " +
		"by the archive operation.",
		DBEXT_BUNDLE_NAME);


	/**
	 * The DB2_ headers and subheaders that follow use the JnBDb2H and JnBDb2SH series. They do not
	 * come in strict one-to-one pairs: there are more subheaders than headers.
	 */
	static final String DB2_DATABASE_LOGIN_HEADER = ResourceTranslator.translateBundle("JnBDb2H00001",
		"Database Login",
		DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_INITIAL_SETTINGS_HEADER = ResourceTranslator.translateBundle("JnBDb2H00002",
        "Initial Settings",
        DBEXT_BUNDLE_NAME);

    static final String DB2_TEMPLATE_SUMMARY_HEADER = ResourceTranslator.translateBundle("JnBDb2H00003",
        "Template Summary",
        DBEXT_BUNDLE_NAME);

    static final String DB2_TEMPLATE_COMPLETE_HEADER = ResourceTranslator.translateBundle("JnBDb2H00004",
        "Template Complete",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_TIME_PERIODS_HEADER = ResourceTranslator.translateBundle("JnBDb2H00005",
        "Time Periods",
        DBEXT_BUNDLE_NAME);

	static final String DB2_BACKUP_DATABASE_LOGIN_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0001",
		"Specify the user account for performing the backup.",
		DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_DATABASE_LOGIN_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0002",
        "Specify the user account and purpose for performing the recovery.",
        DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_INITIAL_SETTINGS_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0003",
        "Specify the source of the initial template settings",
        DBEXT_BUNDLE_NAME);

    static final String DB2_BACKUP_BACKUP_OPTIONS_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0004",
        "Specify the database backup options",
        DBEXT_BUNDLE_NAME);

    static final String DB2_TEMPLATE_SUMMARY_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0005",
        "Review the template settings.",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_TIME_PERIODS_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0006",
        "Specify the restore and recovery times.",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_RESTORE_OPTIONS_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0007",
        "Specify restore access, performance and search options",
        DBEXT_BUNDLE_NAME);

    static final String DB2_RECOVERY_RECOVERY_OPTIONS_SUBHEADER = ResourceTranslator.translateBundle("JnBDb2SH0008",
        "Specify the transaction log rollforward settings.",
        DBEXT_BUNDLE_NAME);

    // key is JnBOraFT00XX
	static final String LAST_FOOTER	= ResourceTranslator.translateBundle("JnBOraFT0010",
		"To close the wizard, click Finish.",
		DBEXT_BUNDLE_NAME);


	/**
	 * A single Insets instance is shared by every user of this constant. Its fields are public and
	 * mutable in AWT, so it has to be treated as read-only, or a change in one place would alter
	 * the gap everywhere.
	 */
	public static final Insets ORACLE_PANEL_GAP	= new Insets(0, 0, 0, 0);

	/**
	 * The resource path comes from GF_GSwizard in vrts.nbu.LocalizedConstants, not from a
	 * translated field here, but it is resolved with this package's DBEXT_BUNDLE_NAME.
	 */
	public static final java.net.URL ORACLE_IMAGE_URL =
		vrts.common.utilities.Util.getURL(vrts.nbu.LocalizedConstants.GF_GSwizard,
		DBEXT_BUNDLE_NAME);


	/**
	 * Even the icon path is passed through translateBundle, so a bundle entry for this key can
	 * substitute a different image path. It must stay above URL_GF_DEF_ORACLE_ICON, because a
	 * simple-name reference to a field declared later is a compile error.
	 */
	public final static String GF_DEF_ORACLE_ICON = ResourceTranslator.translateBundle("JnBGFOra0000",
		"vrts/dbext/images/oracle-16.gif",
		DBEXT_BUNDLE_NAME);

	/**
	 * The URL is built from the translated path above, not from the literal, so it points wherever
	 * the bundle's value says. Like the other fields, it is computed once, at interface
	 * initialization.
	 */
	public final static URL URL_GF_DEF_ORACLE_ICON =
		Util.getURL(GF_DEF_ORACLE_ICON, DBEXT_BUNDLE_NAME);


    /**
     * Each GF_ path below is paired with a URL_GF_ field built from it in the same way. Adding an
     * icon means adding both fields, the path first.
     */
    static public final String GF_ORACLE_USER_ICON = ResourceTranslator.translateBundle("JnBGFOra0001",
        "vrts/dbext/images/user_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_USER_ICON =
		Util.getURL(GF_ORACLE_USER_ICON, DBEXT_BUNDLE_NAME);


    /**
     * Icons come in item and container versions, such as user and usercontainer, each with its own
     * key, path and URL field.
     */
    static public final String GF_ORACLE_USER_CONTAINER_ICON = ResourceTranslator.translateBundle("JnBGFOra0002",
        "vrts/dbext/images/usercontainer_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_USER_CONTAINER_ICON =
		Util.getURL(GF_ORACLE_USER_CONTAINER_ICON, DBEXT_BUNDLE_NAME);


    static public final String GF_ORACLE_DATABASE_ICON = ResourceTranslator.translateBundle("JnBGFOra0003",
        "vrts/dbext/images/database_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_DATABASE_ICON =
		Util.getURL(GF_ORACLE_DATABASE_ICON, DBEXT_BUNDLE_NAME);


    static public final String GF_ORACLE_DATABASE_CONTAINER_ICON = ResourceTranslator.translateBundle("JnBGFOra0004",
        "vrts/dbext/images/databasecontainer_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_DATABASE_CONTAINER_ICON =
		Util.getURL(GF_ORACLE_DATABASE_CONTAINER_ICON, DBEXT_BUNDLE_NAME);


    static public final String GF_ORACLE_TABLESPACE_ICON = ResourceTranslator.translateBundle("JnBGFOra0005",
        "vrts/dbext/images/tablespace_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_TABLESPACE_ICON =
		Util.getURL(GF_ORACLE_TABLESPACE_ICON, DBEXT_BUNDLE_NAME);


    static public final String GF_ORACLE_TABLESPACE_CONTAINER_ICON = ResourceTranslator.translateBundle("JnBGFOra0006",
        "vrts/dbext/images/tablespacecontainer_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_TABLESPACE_CONTAINER_ICON =
		Util.getURL(GF_ORACLE_TABLESPACE_CONTAINER_ICON, DBEXT_BUNDLE_NAME);


    static public final String GF_ORACLE_TABLE_ICON = ResourceTranslator.translateBundle("JnBGFOra0007",
        "vrts/dbext/images/table_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_TABLE_ICON =
		Util.getURL(GF_ORACLE_TABLE_ICON, DBEXT_BUNDLE_NAME);


    static public final String GF_ORACLE_DATAFILE_ICON = ResourceTranslator.translateBundle("JnBGFOra0008",
        "vrts/dbext/images/datafile_16.gif",
        DBEXT_BUNDLE_NAME);

	static public final URL URL_GF_ORACLE_DATAFILE_ICON =
		Util.getURL(GF_ORACLE_DATAFILE_ICON, DBEXT_BUNDLE_NAME);

	/**
	 * The DB2_ icon paths sit in a db2/images subfolder but use the same bundle and the same
	 * path-then-URL pairing as the icons above.
	 */
	public static final String GF_DB2_ICON = ResourceTranslator.translateBundle("JnBGFDb20001",
		"vrts/dbext/db2/images/db2_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_ICON =
		Util.getURL(GF_DB2_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_INSTANCE_ICON = ResourceTranslator.translateBundle("JnBGFDb20002",
		"vrts/dbext/db2/images/instance_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_INSTANCE_ICON =
		Util.getURL(GF_DB2_INSTANCE_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_DATABASE_ICON = ResourceTranslator.translateBundle("JnBGFDb20003",
		"vrts/dbext/db2/images/database_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_DATABASE_ICON =
		Util.getURL(GF_DB2_DATABASE_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_PARTITION_ICON = ResourceTranslator.translateBundle("JnBGFDb20004",
		"vrts/dbext/db2/images/partition_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_PARTITION_ICON =
		Util.getURL(GF_DB2_PARTITION_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_ARCHIVE_LOGS_CONTAINER_ICON = ResourceTranslator.translateBundle("JnBGFDb20005",
		"vrts/dbext/db2/images/archive_logs_container_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_ARCHIVE_LOGS_CONTAINER_ICON =
		Util.getURL(GF_DB2_ARCHIVE_LOGS_CONTAINER_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_ARCHIVE_LOGS_ICON	= ResourceTranslator.translateBundle("JnBGFDb20006",
		"vrts/dbext/db2/images/archive_logs_16.gif",
		DBEXT_BUNDLE_NAME);

	/**
	 * Written on one line, but identical in effect to the two-line URL fields: it is derived from
	 * the translated GF_DB2_ARCHIVE_LOGS_ICON path above it.
	 */
	public static final URL URL_GF_DB2_ARCHIVE_LOGS_ICON = Util.getURL(GF_DB2_ARCHIVE_LOGS_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_TABLESPACE_ICON	= ResourceTranslator.translateBundle("JnBGFDb20007",
		"vrts/dbext/db2/images/tablespace_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_TABLESPACE_ICON = Util.getURL(GF_DB2_TABLESPACE_ICON, DBEXT_BUNDLE_NAME);

	public static final String GF_DB2_TABLESPACE_CONTAINER_ICON = ResourceTranslator.translateBundle("JnBGFDb20008",
		"vrts/dbext/db2/images/tablespace_container_16.gif",
		DBEXT_BUNDLE_NAME);

	public static final URL URL_GF_DB2_TABLESPACE_CONTAINER_ICON =
		Util.getURL(GF_DB2_TABLESPACE_CONTAINER_ICON, DBEXT_BUNDLE_NAME);



    /**
     * LAB_ORACLE is the short name that pairs with LAB_DB2, each under its own key series.
     */
    static final String LAB_ORACLE = ResourceTranslator.translateBundle("JnBOra000001", "Oracle", DBEXT_BUNDLE_NAME);

    /**
     * These texts end in a pipe and a single letter that are part of the English literal. A
     * translation returned for the key is used in the same shape as the literal, so the suffix has
     * to survive translation.
     */
    public static final String BT_View = ResourceTranslator.translateBundle("JnBOraBTView", "View|V", DBEXT_BUNDLE_NAME);
    /**
     * The ellipsis is part of the text. BTe_Rename and BTe_Edit keep the pipe-and-letter suffix
     * after it, as BT_View does.
     */
    public static final String BTe_Rename = ResourceTranslator.translateBundle("JnBOraBTeRen", "Rename...|N", DBEXT_BUNDLE_NAME);
    public static final String BTe_Edit =  ResourceTranslator.translateBundle("JnBOraBTeEdt", "Edit...|E", DBEXT_BUNDLE_NAME);
    /**
     * BT_Database_Recovery is a short title and LB_Database_Recovery the longer descriptive
     * sentence that goes with it. Neither has the pipe suffix.
     */
    public static final String BT_Database_Recovery =  ResourceTranslator.translateBundle("JnBOraBT_DBR", "Database Recovery", DBEXT_BUNDLE_NAME);
    public static final String LB_Database_Recovery =  ResourceTranslator.translateBundle("JnBOraLB_DBR", "Get step-by-step help setting up NetBackup from start to finish for Database Recovery", DBEXT_BUNDLE_NAME);
    /**
     * The first two priority texts carry the pipe-and-letter suffix, but LAB_JOB_PRIORITY_INFO
     * does not, since it is a parenthesised note rather than a captioned control.
     */
    public static final String LAB_JOB_PRIORITY_OVERRIDE = ResourceTranslator.translateBundle("JnBOraPri001", "Override default priority|V", DBEXT_BUNDLE_NAME);
    public static final String LAB_SET_RESTORE_JOB_PRIORITY = ResourceTranslator.translateBundle("JnBOraPri002", "Job Priority|P", DBEXT_BUNDLE_NAME);
    public static final String LAB_JOB_PRIORITY_INFO = ResourceTranslator.translateBundle("JnBOraPri003", "(higher number is greater priority)", DBEXT_BUNDLE_NAME);

}
