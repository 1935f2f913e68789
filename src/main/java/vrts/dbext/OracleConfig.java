package vrts.dbext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.security.auth.Subject;

import vrts.common.server.ServerRequestPacket;
import vrts.common.server.VMangle;
import vrts.common.utilities.AuthenticationUtil;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.OraclePortal;
import vrts.nbu.admin.icache.dbext.oracle.adapter.OracleDelegate;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.icache.dbext.oracle.dto.DatabaseTemplate;
import vrts.nbu.admin.icache.dbext.oracle.dto.IOracleRMANTemplate;
import vrts.nbu.admin.icache.dbext.oracle.dto.TemplateSummaryResult;
import vrts.nbu.admin.icache.dbext.oracle.exception.OraclePortalException;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BaseTableModel;
import vrts.nbu.client.JBP.JBPConfig;

/**
 * Encapsulates Oracle configuration information.
 * Also serves as a common point for all panels
 * involved in configuring and controlling
 * Oracle templates and policies.
 */
public class OracleConfig implements LocalizedConstants, OracleConstants
{
    /**
     * Read again on each call to supply the login user name and the operating-system password, so
     * the current credentials of this Subject are always used.
     */
    private javax.security.auth.Subject subject = null;

    private String oraInitFile;      // "Oracle Initialization File" value

    /**
     * Indicates if when we are doing redirected restores, we will use
     * an range of archive logs.  We track this since the "Recovery Until
     * Date" and "Recovery Until SCN" fields are disabled when this is
     * turned on.
     */
    private boolean useRangeOfLogs = false;

    /**
     * Indicates the "from" date when we are using a range of archived logs.
     */
    private long fromDate;

    /**
     * Indicates the "until" date when we are using a range of archived logs.
     */
    private long untilDate;

    /**
     * True if we are browsing for restore; passed along with the browse requests.
     */
    private boolean browsingForRestore = false;

    /**
     * We cache this name/value pair file after summarizing, in case the user
     * decides to run it right away.
     */
    public String nameValuePairsFile_ = null;

    /**
     * True if we are editing an existing policy or template,
     * false if we are adding a new one.
     * userValues are cleared if this flag is true.
     */
    private boolean doingEdit_ = false;

    /**
     * JBPConfig object.
     * Used to get server and client names.
     */
    private JBPConfig jbpConfig_ = null;

    /**
     * The remote delegate used for actions related to Oracle.
     */
    private OracleDelegate oracleDelegate;
    /**
     * Sent with every browse request and with the backup and export template lists; service stays
     * null until setUsernamePassword is called.
     */
    private String username;
    private String password;
    private String service;

    /**
     * Default values read from the template or policy.
     */
    private Hashtable defaultValues = null;

    /**
     * New values to be written to the template or policy.
     */
    private Hashtable newValues = null;

    /**
     * User-specified extentions/values that are passed down
     * when summarizing templates.
     */
    private Hashtable userValues = null;

    /**
     * Creates a new OracleConfig object.
     * Lots of getter/setter methods to/from the
     * newValues, defaultValues, and userValues
     * hashtables exist to handel all BP and OE
     * directives.
     *
     * @param subject The Subject for authentication.
     * @param server The name of the selected server
     * for this configuration.
     */
    public OracleConfig( final javax.security.auth.Subject subject, final String server,
            JBPConfig jbpConfig, String username, String password )
    {
        this.subject = subject;
        // The delegate is resolved once from the server passed in here, while the remote calls
        // below take the server and client names from jbpConfig instead.
        this.oracleDelegate = PortalControl.getServerPortal(subject, server).
                getOracleDelegate();
        jbpConfig_ = jbpConfig;
        this.username = username;
        this.password = password;

        // Initial capacities for the value hashtables.
        defaultValues = new Hashtable(43);
        newValues     = new Hashtable(43);
        userValues    = new Hashtable(19);
    }

    public String getServerName()
    {
        return jbpConfig_.getServerName();
    }

    public String getClientName()
    {
        return jbpConfig_.getClient();
    }

    public String getLoginUserName()
    {
        // The user is fetched from the Subject on every call rather than cached.
        return AuthenticationUtil.getServerRequest(subject).getUser();
    }

    /**
     * If doingEdit_ is true, the userValues
     * hashtable is cleared along with the other hashtables.
     *
     * @return The doingEdit_ flag.
     */
    public boolean isEditMode()
    {
        return doingEdit_;
    }

    /**
     * Sets the flag which tells if we are adding/editing
     * a policy.
     */
    public void setEditMode( boolean editMode )
    {
        doingEdit_ = editMode;
    }

    /**
     * Gets a OracleConfig value by checking newValues
     * for a name/value pair. If the name isn't
     * found in newValues hashtable, defaultValues
     * hashtable is searched to get a default value.
     *
     * @param name The String representing the variable.
     * @return Get the value String.
     */
    public String getValue( String name )
    {
        // A value in newValues always wins over the default, so a cleared new value falls back to
        // the default instead of to nothing.
        Object val = newValues.get( name );
        if( val == null )
        {
            val = defaultValues.get( name );
        }

        if( val == null )
        {
            // Never returns null: a name in neither table gives an empty string.
            return "";
        }

        return val.toString();
    }

    /**
     * Sets a OracleConfig value.
     */
    public void setValue( String name, String value )
    {
        // Hashtable rejects a null name or value with a NullPointerException, so an unset value
        // must go through clearValue instead.
        newValues.put( name, value );
    }

    /**
     * Remove a name/value pair from newValues hashtable.
     */
    public void clearValue( String name )
    {
        newValues.remove( name );
    }

    /**
     * Gets a value from the userValues hashtable.
     */
    public String getUserValue( String name )
    {
        // Unlike getValue, this returns null when the name is absent; the password handling below
        // relies on that.
        return ( String )userValues.get( name );
    }

    /**
     * Sets a name/value pair in the hashtable with
     * user-added options.
     */
    public void setUserValue( String name, String value )
    {
        userValues.put( name, value );
    }

    /**
     * Remove a name/value pair from userValues hashtable.
     */
    public void clearUserValue( String name )
    {
        userValues.remove( name );
    }

    /**
     * Clears the defaultValues, newValues, and userValues hashtables.
     * The userValues hashtable will be cleared out depending on the
     * state of the doingEdit_ flag or if the removeUserDirectives flag
     * is set to true.
     */
    public void clearHashtables( boolean removeUserDirectives)
    {
        defaultValues.clear();
        newValues.clear();

        // User directives survive a reload of defaults when adding, and are dropped only in edit
        // mode or when the caller asks.
        if( doingEdit_ || removeUserDirectives )
        {
            userValues.clear();
        }
    }

    /**
     * Clears the defaultValues, newValues, and userValues hashtables.
     * The userValues hashtable will be cleared out depending on the
     * state of the doingEdit_ flag.
     */
    public void clearHashtables()
    {
        clearHashtables( false );
    }

    /**
     * Sets value of Oracle Initialization String
     */
    public void setORAInitFile( String file )
    {
        oraInitFile = file;
    }

    /**
     * Gets the full path to the Oracle initialization file.
     */
    public String getORAInitFile()
    {
        return oraInitFile;
    }

    /**
     * This method sets whether or not any point-in-time recoveries will be
     * using a range of archive logs.
     */
    public void setUseRangeOfLogs(boolean useRangeOfLogs)
    {
        this.useRangeOfLogs = useRangeOfLogs;
    }

    /**
     * This method tells the caller if any point-in-time recoveries will be
     * using a range of archive logs.
     */
    public boolean getUseRangeLogs()
    {
        return useRangeOfLogs;
    }

    /**
     * Sets the "from" date value if we are performing a redirected restore
     * using a range of archived logs.
     */
    public void setFromDate(long fromDate)
    {
        this.fromDate = fromDate;
    }

    /**
     * Returns the "from" date value if we are performing a redirected restore
     * using a range of archived logs.
     */
    public long getFromDate()
    {
        return fromDate;
    }

    /**
     * Sets the "until" date value if we are performing a redirected restore
     * using a range of archived logs.
     */
    public void setUntilDate(long untilDate)
    {
        this.untilDate = untilDate;
    }

    /**
     * Returns the "until" date value if we are performing a redirected restore
     * using a range of archived logs.
     */
    public long getUntilDate()
    {
        return untilDate;
    }

    /**
     * This method tracks whether we are browsing for restore.
     */
    public void setBrowsingForRestore(boolean browsingForRestore)
    {
        this.browsingForRestore = browsingForRestore;
    }

    /**
     * Sets the username, password, and service name that are sent
     * along with the browse requests.
     */
    public void setUsernamePassword(String username, String password, String service)
    {
        this.username = username;
        this.password = password;
        this.service  = service;
    }

    /**
     * Sets the username and password that are sent along with the
     * browse requests, with an empty service name.
     */
    public void setUsernamePassword(String username, String password)
    {
        setUsernamePassword(username, password, "");
    }

    /**
     * This method loads the name value pairs read from the template or BP
     * directive file.
     *
     * @param tempPolDirectives The String[] holding all name value pairs.
     * The strings are of the form name = value.
     */
    private void loadDefaults( String[] tempPolDirectives )
    {
        // Any exception ends the loop; entries stored so far stay in defaultValues, the rest are
        // dropped, and the caller is not told.
        try
        {
            int i = 0;

            for( i = 0; i < tempPolDirectives.length; i++ )
            {
                // StringTokenizer skips empty tokens, so runs of '=' collapse and a leading '=' is
                // ignored: "a==b" stores "b" under "a".
                StringTokenizer tokenizer = new StringTokenizer( tempPolDirectives[i], "=" );

                // Lines without '=' or with nothing after it give fewer than two tokens and are
                // skipped. The name is kept exactly as it appears before the first '='.
                if( tokenizer.countTokens() > 1 )
                {
                    String name = tokenizer.nextToken();

                    // The value is the second token.
                    StringBuffer value = new StringBuffer( tokenizer.nextToken() );

                    // If the value has an = in the middle of it, we
                    // need to make sure that 'value' is
                    // correct by appending them back together.
                    while( tokenizer.hasMoreTokens() )
                    {
                        // Rebuilds a value that held '=': "conn=a=b" stores "a=b" under "conn".
                        value.append( "=" ).append( tokenizer.nextToken() );
                    }

                    // Now that we have properly parsed this line, put the
                    // values into the defaultValues hashtable without quotes.
                    defaultValues.put( name, Util.removeQuotes(value.toString()) );
                }
            }
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Calls the VMangle utility method.
     *
     * @param key1 The first key.
     * @param key2 The second key.
     * @param password The password.
     *
     * @return String The re-written version of the password.
     */
    private static String mangle( String key1, String key2, String password )
    {
        // The same key1 and key2 must be sent beside the result as template_id1 and template_id2.
        return VMangle.mangle( key1, key2, password );
    }

    /**
     * Calls the remote method fetchTemplateList().
     *
     * @return DatabaseTemplate[] A list of available templates
     *                  on the specified media server.
     */
    public DatabaseTemplate[] fetchTemplateList()
            throws OraclePortalException, PortalException
    {
        // Template lists are scoped to the server and client names from jbpConfig.
        return oracleDelegate.fetchTemplateList(getServerName(), getClientName());
    }

    /**
     * Calls the remote method fetchBackupTemplateList().
     *
     * @return String[] A list of Backup templates on the selected media server.
     */
    public String[] fetchBackupTemplateList()
            throws OraclePortalException, PortalException
    {
        return oracleDelegate.fetchBackupTemplateList(getServerName(), getClientName(),
                username, password, service);
    }

    /**
     * Calls the remote method fetchExportTemplateList().
     *
     * @return String[] A list of Exort templates on the selected media server.
     */
    public String[] fetchExportTemplateList()
            throws OraclePortalException, PortalException
    {
        return oracleDelegate.fetchExportTemplateList(getServerName(), getClientName(),
                username, password, service);
    }

    /**
     * Calls the remote method fetchSIDsSRP()
     */
    public static ServerRequestPacket fetchSIDsSRP(String mediaServer)
    {
        // Static: it uses neither the delegate nor the stored credentials.
        return OraclePortal.fetchSIDsSRP(mediaServer);
    }

    /**
     * Calls the remote method fetchSIDDataSRP()
     */
    public ServerRequestPacket fetchSIDDataSRP(String sid)
    {
        // The restore flag and credentials are taken as they stand at the time of the call, so set
        // them before browsing.
        return oracleDelegate.fetchSIDDataSRP(sid, browsingForRestore,
                                        username, password, service);
    }

    /**
     * Calls the remote method fetchArchiveLogsSRP()
     */
    public ServerRequestPacket fetchArchiveLogsSRP(String sid)
    {
        return oracleDelegate.fetchArchiveLogsSRP(sid, browsingForRestore,
                                            username, password, service);
    }

    /**
     * Calls the remote method fetchDatafilesSRP()
     */
    public ServerRequestPacket fetchDatafilesSRP(String sid)
    {
        return oracleDelegate.fetchDatafilesSRP(sid, browsingForRestore,
                                          username, password, service);
    }

    /**
     * Calls the remote method fetchTablespacesSRP()
     */
    public ServerRequestPacket fetchTablespacesSRP(String sid)
    {
        return oracleDelegate.fetchTablespacesSRP(sid, browsingForRestore,
                                            username, password, service);
    }

    /**
     * Calls the remote method fetchTablespaceDataSRP()
     */
    public ServerRequestPacket fetchTablespaceDataSRP(String tablespaceNode)
    {
        return oracleDelegate.fetchTablespaceDataSRP(tablespaceNode, browsingForRestore,
                                               username, password, service);
    }

    /**
     * Calls the remote method fetchUsersSRP()
     */
    public ServerRequestPacket fetchUsersSRP(String sid)
    {
        return oracleDelegate.fetchUsersSRP(sid, browsingForRestore,
                                      username, password, service);
    }

    /**
     * Calls the remote method fetchUserDataSRP()
     */
    public ServerRequestPacket fetchUserDataSRP(String userNode)
    {
        return oracleDelegate.fetchUserDataSRP(userNode, browsingForRestore,
                                         username, password, service);
    }

    /**
     * Calls the remote method isInstalled().
     *
     * @return boolean True if Oracle is installed, false if not.
     */
    public static boolean isInstalled()
    {
        // Static: it does not go through the delegate of any instance.
        return OraclePortal.isInstalled();
    }

    /**
     * Calls the remote method createTemplateSummary().
     *
     * @param template The IOracleRMANTemplate object which has all of the tables from the GUI
     *                   converted to Vectors.
     * @return String[] A list of requirements.
     */
    public String[] createTemplateSummary( IOracleRMANTemplate template )
            throws OraclePortalException, PortalException
    {
        String[] nameValuePairs = getTemplateSummaryNameValuePairs(template);
        // An empty string is sent if source_template_name was never loaded or set.
        String name = this.getValue("source_template_name");
        return oracleDelegate.createTemplateSummary(template, nameValuePairs, name,
                getServerName(), getClientName());
    }

    /**
     * Calls the remote method runTemplate().
     */
    public boolean runTemplate( IOracleRMANTemplate template )
            throws OraclePortalException, PortalException
    {
        String name = this.getValue("source_template_name");
        return oracleDelegate.runTemplate( template, name,
                getServerName(), getClientName());
    }

    /**
     * Calls remote method saveTemplate().
     */
    public boolean saveTemplate( IOracleRMANTemplate template )
            throws OraclePortalException, PortalException
    {
        String name = this.getValue("source_template_name");
        return oracleDelegate.saveTemplate( template, name,
                getServerName(), getClientName());
    }

    /**
     * Loads a template and stores its name/value pairs as the default values.
     */
    public boolean loadTemplate( String name )
            throws OraclePortalException, PortalException
    {
        return loadTemplate(name, false);
    }

    public boolean loadTemplate( String name, boolean archiver )
            throws OraclePortalException, PortalException
    {
        boolean loadOK = false;
        String[] defaults;

        defaults = oracleDelegate.loadTemplate( name, archiver,
                getServerName(), getClientName());
        // A null reply returns false and leaves every table untouched.
        if( defaults != null )
        {
            // Clear all hashtable values, after all, we are loading up a new template!
            clearHashtables();
            // Clearing comes first so that keys from the previous template do not linger among the
            // defaults.
            loadDefaults( defaults );
            loadOK = true;
        }

        return loadOK;
    }

    /**
     * Runs a template using the cached name/value pair file, if any.
     */
    public boolean runTemplate( String name )
            throws OraclePortalException, PortalException
    {
        return runTemplate(name, false);
    }

    public boolean deleteTemplate( String name )
            throws OraclePortalException, PortalException
    {
        return oracleDelegate.deleteTemplate( name,
                getServerName(), getClientName());
    }

    public boolean renameTemplate( String oldName, String newName )
            throws OraclePortalException, PortalException
    {
        return oracleDelegate.renameTemplate( oldName, newName,
                getServerName(), getClientName());
    }

    public boolean runTemplate( String name, boolean archiver )
            throws OraclePortalException, PortalException
    {
        // Sends the file cached by the last summarizeTemplate call, or null if there was none.
        boolean success = oracleDelegate.runTemplate( name, archiver, nameValuePairsFile_,
                getServerName(), getClientName());
        // Each summary is used by one run at most; a second run without a new summary sends null.
        nameValuePairsFile_ = null; // reset this for next summarize...
        return success;
    }

    /**
     * Gets a TemplateSummaryResult holding info from the call to create a
     * name/value pair summary of the template stored in this OracleConfig
     * object at the server. See <code>TemplateSummaryResult</code> class for
     * more information about the content of this Object.
     */
    public TemplateSummaryResult summarizeTemplate( String name )
            throws OraclePortalException, PortalException
    {
        return summarizeTemplate(name, false);
    }

    public TemplateSummaryResult summarizeTemplate( String name, boolean archiver )
            throws OraclePortalException, PortalException
    {
        // The pairs are built from the current tables, so values must be set before summarizing.
        String[] nameValuePairs = createNameValuePairsFile(archiver);
        TemplateSummaryResult rc = oracleDelegate.fetchSummaryResult(
                name, archiver, nameValuePairs, getServerName(), getClientName());
        // Cached here for the run that follows; see runTemplate.
        nameValuePairsFile_ = rc.getNameValuePairFile();
        return rc;
    }

    /**
     * Compiles the job type, login data, user-added values and changed
     * values into a String array of name/value pairs.
     *
     * @param archiveOnly If we are only backing up archive, set to true.
     *                    By default, it will be false, unless otherwise specified.
     * @return a String array of the name/value pairs, or null if there are none
     */
    private String[] createNameValuePairsFile( boolean archiveOnly )
    {
        String[] nvp = null; // name-value pair array
        
        Vector nvpVect = new Vector( 43 );
        if( archiveOnly )
        {
            // The archiveOnly flag picks job_type 3, and any other call sends 1.
            nvpVect.addElement("job_type=\"3\""); // We want to archive-only...
        }
        else
        {
            nvpVect.addElement("job_type=\"1\""); // No Archiving option
        }

        // A fresh key pair is made on every call, so mangled values from two calls cannot be
        // mixed.
        String key1 = Util.generateRandomNumInHex();
        String key2 = Util.generateRandomNumInHex();

        nvpVect.addElement("template_id1=\"" + key1 + "\"");
        nvpVect.addElement("template_id2=\"" + key2 + "\"");
        nvpVect.addElement("oper_sys_login=\"" + this.getLoginUserName() + "\"");
        nvpVect.addElement("oper_sys_passwd=\"" +
                mangle( key1, key2, AuthenticationUtil.getServerRequest(subject).getPassword()) + "\"");

        Enumeration keys;
        String key;
        String val;

        // Only the recovery and target DB's get the password mangle routine.
        String tdbVal = this.getUserValue( "targetdb_passwd" );
        // The mangled password is put into userValues before the loop below, which is what sends
        // it. Restoring afterwards keeps the plain value for the next call, which makes new keys.
        if( tdbVal != null )
        {
            setUserValue("targetdb_passwd", mangle( key1, key2, tdbVal ));
        }
        String rdbVal = this.getUserValue( "recovery_passwd" );
        if( rdbVal != null )
        {
            setUserValue("recovery_passwd", mangle( key1, key2, rdbVal ));
        }

        // Now add in the values the user added.
        keys = userValues.keys();
        // Every user value is sent, even one equal to a default.
        while( keys.hasMoreElements() )
        {
            key = ( String )keys.nextElement();
            val = (String) userValues.get( key );
            nvpVect.addElement( key + "=\"" + val + "\"" );
        }
        // The plain passwords are put back, so a later summary does not mangle them twice.
        if( tdbVal != null )
            setUserValue("targetdb_passwd", tdbVal);
        if( rdbVal != null )
            setUserValue("recovery_passwd", rdbVal);

        // Now, add in only name/value pairs where the user has
        // changed the value from the default!
        keys = newValues.keys();
        while( keys.hasMoreElements() )
        {
            key = ( String )keys.nextElement();
            val = (String)newValues.get( key );
            // A key with no default compares unequal to null and is always sent. A new value that
            // matches its default is left out.
            if( !val.equals((String)defaultValues.get( key )) )
            {
                nvpVect.addElement( key + "=\"" + val + "\"" );
            }
        }

        // trim vector size to what we need.
        nvpVect.trimToSize();

        // Entries in the result follow this order: job type, keys, login, user values, changed
        // values.
        if( nvpVect.size() > 0 )
        {
            // Make our String array from the vector.
            nvp = new String[nvpVect.size()];
            nvpVect.copyInto(nvp);
        }
        return nvp;
    }

    /**
     * Create the name value pairs for the summarize/run operation.
     */
    private String[] getTemplateSummaryNameValuePairs(IOracleRMANTemplate template)
    {
        String[] nvp = null; // name-value pair array
        
        Vector nvpVect = new Vector( 43 );
        // Checked in this order: backup alone gives 1, backup with archiver gives 3, archiver
        // alone gives 4, rollback gives 5 only when neither backup nor archiver is set, and
        // anything else gives 2.
        if(template.isDoingBackup() && !template.isDoingArchiver())
        {
            nvpVect.addElement("job_type=\"1\"");
        }
        else if(template.isDoingBackup() && template.isDoingArchiver())
        {
            nvpVect.addElement("job_type=\"3\"");
        }
        else if(template.isDoingArchiver())
        {
            nvpVect.addElement("job_type=\"4\"");
        }
        else if(template.isDoingRollback())
        {
            nvpVect.addElement("job_type=\"5\"");
        }
        else
        {
            nvpVect.addElement("job_type=\"2\"");
        }

        String key1 = Util.generateRandomNumInHex();
        String key2 = Util.generateRandomNumInHex();

        nvpVect.addElement("template_id1=\"" + key1 + "\"");
        nvpVect.addElement("template_id2=\"" + key2 + "\"");
        nvpVect.addElement("oper_sys_login=\"" + this.getLoginUserName() + "\"");
        nvpVect.addElement("oper_sys_passwd=\"" +
                mangle( key1, key2, AuthenticationUtil.getServerRequest(subject).getPassword()) + "\"");

        Enumeration keys;
        String key;
        String val;

        // Only the recovery and target DB's get the password mangle routine.
        String tdbVal = this.getUserValue( "targetdb_passwd" );
        // Same mangle-and-restore order as in createNameValuePairsFile, with a new key pair for
        // this call.
        if( tdbVal != null )
        {
            setUserValue("targetdb_passwd", mangle( key1, key2, tdbVal ));
        }
        String rdbVal = this.getUserValue( "recovery_passwd" );
        if( rdbVal != null )
        {
            setUserValue("recovery_passwd", mangle( key1, key2, rdbVal ));
        }

        // Now add in the values the user added.
        keys = userValues.keys();
        while( keys.hasMoreElements() )
        {
            key = ( String )keys.nextElement();
            val = (String) userValues.get( key );
            nvpVect.addElement( key + "=\"" + val + "\"" );
        }
        // The plain passwords are put back, so a later summary does not mangle them twice.
        if( tdbVal != null )
            setUserValue("targetdb_passwd", tdbVal);
        if( rdbVal != null )
            setUserValue("recovery_passwd", rdbVal);

        // Now, add in only name/value pairs where the user has
        // changed the value from the default!
        keys = newValues.keys();
        while( keys.hasMoreElements() )
        {
            key = ( String )keys.nextElement();
            val = (String)newValues.get( key );
            if( !val.equals((String)defaultValues.get( key )) )
            {
                nvpVect.addElement( key + "=\"" + val + "\"" );
            }
        }

        // Add in name/value pairs from the template's dataList vector.
        if( template.getDataList() != null )
        {
            // The template's data list goes last, after user and changed values, and is not
            // checked for names already added.
            nvpVect.addAll(template.getDataList());
        }

        // trim vector size to what we need.
        nvpVect.trimToSize();

        if( nvpVect.size() > 0 )
        {
            // Make our String array from the vector.
            nvp = new String[nvpVect.size()];
            nvpVect.copyInto(nvp);
        }
        return nvp;
    }

    /**
     * Returns the table model matching the type of the given Oracle tree node.
     *
     * @param n The BRTreeNode
     * 
     * @return BaseTableModel The TableModel used for the given node, or null.
     */
    static public BaseTableModel getTableModelForNode( BRTreeNode n )
    {
        BaseTableModel tm = null;

        // The first matching type wins, so a node matching two of these gets the earlier model.
        // Any other node type returns null.
        if( n instanceof BROracleRootNode )
        {
            tm = new vrts.dbext.OracleRootTableModel();
        }
        else if( n instanceof BROracleSIDNode )
        {
            tm = new vrts.dbext.OracleSIDTableModel();
        }
        else if( n instanceof BROracleTablespacesNode )
        {
            tm = new vrts.dbext.OracleTablespacesTableModel();
        }
        else if( n instanceof BROracleTablespaceNode )
        {
            tm = new vrts.dbext.OracleTablespaceTableModel();
        }
        else if( n instanceof BROracleDatafilesNode )
        {
            tm = new vrts.dbext.OracleDatafilesTableModel();
        }
        else if( n instanceof BROracleUsersNode )
        {
            tm = new vrts.dbext.OracleUsersTableModel();
        }
        else if( n instanceof BROracleUserNode )
        {
            tm = new vrts.dbext.OracleUserTableModel();
        }
        else if ( n instanceof BROracleLogsNode )
        {
            tm = new vrts.dbext.OracleLogsTableModel();
        }
        
        return tm;
    }
}
