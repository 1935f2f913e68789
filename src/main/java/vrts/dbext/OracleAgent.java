/*
 * Runs Oracle database agent commands on a backup server for a client dialog, building command
 * lines for two server-side programs and sending them through pooled server requests. The browse
 * methods call bpubsora through getData, and the create methods turn its comma-separated output
 * lines into row objects. The template methods call bpdbsbora to list, load, summarize, save, run,
 * rename and delete templates. Template settings live in three hashtables, holding loaded
 * defaults, changed values and extra user values, and are written to a name/value file on the
 * server before a summary or run. summarizeTemplate(String, boolean) must come before
 * runTemplate(String, boolean), which consumes the file name the summary leaves behind.
 */
package vrts.dbext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.server.VMangle;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BaseTableModel;
import vrts.nbu.client.JBP.OVConfigurationDialog;

/**
 * Instances keep per-dialog state: credentials, template values, edit mode and the bpdbsbora path.
 * The installed flag and the bpubsora path are static, so every instance shares them.
 */
public class OracleAgent implements LocalizedConstants, OracleConstants{

    // Unix shared library
    private static final String ORACLE_LIB = "libOracle.so";

    // Windows library
    private static final String ORACLE_DLL = "Oracle.dll";

    /**
     * Quote characters used by getData and quoteArg. SINGLE_QUOTE also decides whether quoteArg
     * escapes an embedded quote or drops it.
     */
    private static final String SINGLE_QUOTE = "'";
    private static final String DOUBLE_QUOTE = "\"";

    /**
     * These reach bpubsora only through a password file, and only when all three are non-null. The
     * constructor leaves service null, so browse commands carry no -f option until
     * setUsernamePassword is called.
     */
    private String username = null;
    private String password = null;
    private String service = null;

    /**
     * Exact number of comma-separated fields a line must have for the matching create method to
     * parse it. Any other count makes that method return null.
     */
    private static final int SID_COUNT = 9;
    private static final int TABLESPACE_DATA_COUNT = 5;
    private static final int SID_DATA_COUNT = 3;
    private static final int DATAFILES_DATA_COUNT = 6;
    private static final int ARCHIVE_LOGS_DATA_COUNT = 6;
    private static final int USER_DATA_COUNT = 3;
    private static final int OBJECT_DATA_COUNT = 6;

    /**
     * Selectors for listTemplates. ALL_TEMPLATES adds no type flag to the command, while the other
     * two add -backup or -export.
     */
    private static final int ALL_TEMPLATES = 0;
    private static final int BACKUP_TEMPLATES = 1;
    private static final int EXPORT_TEMPLATES = 2;

    private static final String UBSORA_CMD = "bpubsora";
    private static final String ORASB_CMD = "bpdbsbora";
    private static final String DOTEXE = ".exe";

    /**
     * Supplies the login whose user name follows -U in most bpdbsbora commands and whose
     * ServerRequest is queried for it.
     */
    UIArgumentSupplier m_argSup = null;

    /**
     * Quoted bpdbsbora path followed by a space. setOracleCommandPath sets it only when the file
     * attribute request returns status 0. Every template command starts with it, so options are
     * appended straight after it.
     */
    private String      orasbCmdPath_ = null;
    /**
     * Static, so each getData call refreshes it for all instances. A failed lookup leaves the
     * value from an earlier successful call in place.
     */
    private static String ubsoraCmdPath_ = null;

    /**
     * These four values are only stored and returned by their accessors. No command built here
     * reads them.
     */
    private boolean     useRangeOfLogs = false;
    private long        fromDate;
    private long        untilDate;
    private String      oraInitFile = null;

    /**
     * When true, getData sends -r instead of -b for the instance browse getters.
     */
    private boolean     browsingForRestore = false;

    /**
     * Server-side pairs file name, written by summarizeTemplate(String, boolean) and reset to null
     * by runTemplate(String, boolean) once it has been put on the command.
     */
    private String      nameValuePairsFile_ = null;

    /**
     * While true, loadTemplate and clearHashtables() also empty userValues, not just the defaults
     * and changed values.
     */
    private boolean     doingEdit_ = false;

    /**
     * Dialog that provides the server and client names placed after -S and -C.
     */
    private OVConfigurationDialog ovcd_ = null;

    /**
     * Cached result of installed(). Only a positive answer is stored, so a negative answer is
     * checked again on every call.
     */
    private static boolean installed_ = false;

    // We'll keep 3 Hashtables.  One Hashtable will hold default values
    // loaded from a template.  A second Hashtable will hold values that
    // have changed from their defaults.  The third Hashtable will hold
    // additional values provided by the user.
    private Hashtable defaultValues = null;
    private Hashtable newValues = null;
    private Hashtable userValues = null;

    /**
     * Quote for the server's shell: a double quote on PC, a single quote elsewhere. It wraps the
     * bpdbsbora path and every argument passed through quoteArg in the template commands.
     */
    private String  SYSTEM_QUOTE = null;

    /**
     * The hashtable sizes are initial capacities only; the tables grow as needed.
     */
    public OracleAgent( UIArgumentSupplier args,
            OVConfigurationDialog ovcd, String userName, String passWord){
        m_argSup = args;
        ovcd_ = ovcd;

        username = userName;
        password = passWord;

        defaultValues = new Hashtable(43);
        newValues = new Hashtable(43);
        userValues = new Hashtable(19);

        // SYSTEM_QUOTE must be set before setOracleCommandPath runs, because that method wraps the
        // path in it. If the order were reversed, string concatenation would put the text null
        // around the path.
        if ( ServerRequestPool.isPC() ){
            SYSTEM_QUOTE = "\"";
        }
        else{
            SYSTEM_QUOTE = "'";
        }

        setOracleCommandPath();
    }

    /**
     * Asks the server once per process whether the Oracle agent is present and caches a positive
     * answer in installed_. The args parameter is not used. Any exception during the check leaves
     * the flag false, so the method returns false.
     */
    public static boolean installed(UIArgumentSupplier args){
        if( installed_ == false ){
            ServerRequestPool pool = ServerRequestPool.getInstance();
            ServerRequest req = null;
            ServerRequestPacket pck = null;

            if( ServerRequestPool.isPC() ){
                // Run bpubsora to check for the Oracle agent
                String path = ServerRequestPool.getNbBinPath();
                path = path + UBSORA_CMD + DOTEXE;

                try{
                    StringBuffer cmd = new StringBuffer();
                    cmd.append("\"");
                    cmd.append(path);
                    cmd.append("\"");
                    // The PC check runs the quoted bpubsora executable with the argument Oracle
                    // and counts exit status 0 as installed.
                    cmd.append(" ").append("Oracle");

                    req = pool.popServerRequest();
                    pck = req.execCommand( cmd.toString(), true );

                    if( pck.statusCode == 0 ){
                        installed_ = true;
                    }
                }
                catch( Exception e ){
                }

                // The request goes back to the pool whether or not the check succeeded, so a
                // failed check does not keep a pooled request.
                pool.pushServerRequest( req );
                req = null;

                pck = null;
            }
            else{
                // Check for bpdbsbora with getFileAttr()
                String path = ServerRequestPool.getNbBinPath();
                // Elsewhere the agent counts as installed when bpdbsbora exists, which getFileAttr
                // reports with status 0. The program itself is not run.
                path = path + "bpdbsbora";

                try{
                    req = pool.popServerRequest();
                    pck = req.getFileAttr( path );
                    if( pck.statusCode == 0 ){
                        installed_ = true;
                    }
                }
                catch( Exception e ){
                }

                pool.pushServerRequest( req );
                req = null;

                pck = null;
            }
        }

        return installed_;
    }

    public String   getServerName(){

        return ovcd_.getServerName();
    }

    /**
     * Static, so it uses no instance state. Passing null credentials means no password file is
     * written, and -b is always used with the client name as the argument.
     */
    public static ServerRequestPacket    getSIDs(UIArgumentSupplier args,
                                        String client){

        return getData( client, false, null, null, null);
    }
    /**
     * Every instance browse getter sends the same command: a password file if credentials are
     * complete, then -r or -b with the argument. The server's answer therefore depends only on the
     * argument and browsingForRestore, not on which getter is called.
     */
    public ServerRequestPacket    getSIDData( String sid ){

        return getData( sid, browsingForRestore, username, password, service);
    }
    public ServerRequestPacket    getArchiveLogs( String sid ){

        return getData( sid, browsingForRestore, username, password, service);
    }
    public ServerRequestPacket    getDatafiles( String sid ){

        return getData( sid, browsingForRestore, username, password, service);
    }
    public ServerRequestPacket    getTablespaces( String sid ){

        return getData( sid, browsingForRestore, username, password, service);
    }
    public ServerRequestPacket    getTablespaceData( String tablespace ){

        return getData( tablespace, browsingForRestore, username, password,
                        service);
    }
    public ServerRequestPacket    getUsers( String sid ){

        return getData( sid, browsingForRestore, username, password, service);
    }
    public ServerRequestPacket    getUserData( String user ){

        return getData( user, browsingForRestore, username, password, service);
    }

    /**
     * Turns one bpubsora output line into tablespace data. For example, "USERS",a,b,"1024","512"
     * gives name USERS, total 1024 and free "512"; the second and third fields are skipped.
     */
    public OracleTablespaceData    createTablespaceData(   String line ){
        OracleTablespaceData    tablespace = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == TABLESPACE_DATA_COUNT ){
            try{
                String tablespaceName = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                // An unquoted or non-numeric total makes removeQuotes return null or
                // Long.parseLong throw. The catch then leaves the result null.
                long total = Long.parseLong( removeQuotes( st.nextToken() ) );
                String free = removeQuotes( st.nextToken() );

                tablespace = new OracleTablespaceData( tablespaceName, total, free );
            }
            catch( Exception e ){
            }
        }

        return tablespace;
    }
    /**
     * Static because getSIDs-style callers need no instance. It keeps the 1st, 4th, 7th and 9th of
     * nine fields as service name, version, instance status and open flag.
     */
    public static OracleSID    createSID( String line ){
        OracleSID   sid = null;

        // StringTokenizer skips empty fields between adjacent commas and also splits on commas
        // inside quoted values. Either case changes the count, and the line is then rejected.
        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == SID_COUNT ){
            try{
                String serviceName = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                String version = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                String instanceStatus = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                String isOpen = removeQuotes( st.nextToken() );

                sid = new OracleSID( serviceName, version, instanceStatus, isOpen );
            }
            catch( Exception e ){
            }
        }

        return sid;
    }
    /**
     * Expects three fields but reads only the first two: the quoted service name and a quoted
     * allocated size as a long.
     */
    public OracleSIDData    createSIDData( String line ){
        OracleSIDData   sid = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == SID_DATA_COUNT ){
            try{
                String serviceName = removeQuotes( st.nextToken() );
                long allocated = Long.parseLong( removeQuotes( st.nextToken() ) );

                sid = new OracleSIDData( serviceName, allocated );
            }
            catch( Exception e ){
            }
        }

        return sid;
    }
    /**
     * Keeps the 1st, 4th, 5th and 6th of six fields. Only the size is parsed as a number, so an
     * unquoted size drops the whole line.
     */
    public OracleDatafile    createDatafileData( String line ){
        OracleDatafile   file = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == DATAFILES_DATA_COUNT ){
            try{
                String name = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                long size = Long.parseLong( removeQuotes( st.nextToken() ) );
                String username = removeQuotes( st.nextToken() );
                String privilege = removeQuotes( st.nextToken() );

                file = new OracleDatafile( name, size, username, privilege );
            }
            catch( Exception e ){
            }
        }

        return file;
    }
    /**
     * The 4th, 5th and 6th fields must all be quoted longs (size, from SCN, until SCN). One bad
     * value makes the method return null.
     */
    public OracleArchiveLog    createArchiveLogData(   String line ){
        OracleArchiveLog   log = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == ARCHIVE_LOGS_DATA_COUNT ){
            try{
                String datafileName = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                long size = Long.parseLong( removeQuotes( st.nextToken() ) );
                long fromScn = Long.parseLong( removeQuotes( st.nextToken() ) );
                long untilScn = Long.parseLong( removeQuotes( st.nextToken() ) );

                log = new OracleArchiveLog( datafileName, size, fromScn, untilScn );
            }
            catch( Exception e ){
            }
        }

        return log;
    }
    /**
     * Same field layout and parsing as createTablespaceData, but it builds an OracleTablespace
     * instead.
     */
    public OracleTablespace    createTablespace(   String line ){
        OracleTablespace    tablespace = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == TABLESPACE_DATA_COUNT ){
            try{
                String tablespaceName = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                long total = Long.parseLong( removeQuotes( st.nextToken() ) );
                String free = removeQuotes( st.nextToken() );

                tablespace = new OracleTablespace( tablespaceName, total, free );
            }
            catch( Exception e ){
            }
        }

        return tablespace;
    }
    /**
     * Needs exactly three fields and keeps only the first as the user name. The other two are
     * never read.
     */
    public OracleUser    createUser(   String line ){
        OracleUser          user = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == USER_DATA_COUNT ){
            try{
                String username = removeQuotes( st.nextToken() );

                user = new OracleUser( username );
            }
            catch( Exception e ){
            }
        }

        return user;
    }
    /**
     * Keeps the 1st, 4th, 5th and 6th of six fields as strings. The two dates are passed on as
     * text and not parsed here.
     */
    public OracleUserData    createUserData( String line ){
        OracleUserData          userData = null;

        StringTokenizer st = new StringTokenizer( line, "," );

        if( st.countTokens() == OBJECT_DATA_COUNT ){
            try{
                String objectName = removeQuotes( st.nextToken() );
                st.nextToken();     // unused field
                st.nextToken();     // unused field
                String objectStatus = removeQuotes( st.nextToken() );
                String createDate = removeQuotes( st.nextToken() );
                String lastDDLDate = removeQuotes( st.nextToken() );

                userData = new OracleUserData( objectName, objectStatus,
                    createDate, lastDDLDate );
            }
            catch( Exception e ){
            }
        }

        return userData;
    }

    /**
     * The instanceof tests run in the order shown, so a node matching more than one test gets the
     * first model. Any other node, including null, gives null.
     */
    public static BaseTableModel   getTableModelForNode( BRTreeNode node ){
        BaseTableModel model = null;
        if( node instanceof BROracleRootNode ){
            model = new OracleRootTableModel();
        }
        else if( node instanceof BROracleSIDNode ){
            model = new OracleSIDTableModel();
        }
        else if( node instanceof BROracleTablespacesNode ){
            model = new OracleTablespacesTableModel();
        }
        else if( node instanceof BROracleTablespaceNode ){
            model = new OracleTablespaceTableModel();
        }
        else if( node instanceof BROracleDatafilesNode ){
            model = new OracleDatafilesTableModel();
        }
        else if( node instanceof BROracleUsersNode ){
            model = new OracleUsersTableModel();
        }
        else if( node instanceof BROracleUserNode ){
            model = new OracleUserTableModel();
        }
        else if( node instanceof BROracleLogsNode ){
            model = new OracleLogsTableModel();
        }
        return model;
    }

    /**
     * A changed value overrides the loaded default. A key present in neither table gives an empty
     * string rather than null, which lets callers test length() directly.
     */
    public String    getValue( String key ){
        Object value = newValues.get(key);

        if( value == null ){
            value = defaultValues.get(key);
        }

        return ( value == null ) ? "" : value.toString();
    }
    /**
     * The value is stored even if it equals the default. The pair writers later skip any changed
     * value equal to its default.
     */
    public void    setValue( String key, String value ){

        newValues.put( key, value );
    }
    /**
     * Removing the key makes getValue fall back to the loaded default again.
     */
    public void    clearValue( String key ){

        newValues.remove(key);
    }
    /**
     * Unlike getValue, this returns null for a key that was never set.
     */
    public String    getUserValue( String key ){

        return (String)userValues.get(key);
    }
    /**
     * User values are written to every pairs file without comparing them to the defaults.
     */
    public void    setUserValue( String key, String value ){

        userValues.put( key, value );
    }
    public void    clearUserValue( String key ){

        userValues.remove(key);
    }

    /**
     * Writes the current settings as a name/value file on the server, then runs bpdbsbora -m on
     * it. Example command: 'path/bpdbsbora' -backup -m -t 'T1' -i 'file' -S server -C client -U
     * user. It records the file name in template.internal_template_name and returns the bpdbsbora
     * packet, or the write packet if the write failed. It returns null if no request can be
     * obtained or an exception occurs.
     */
    public ServerRequestPacket    createTemplateSummary( OracleRMANTemplate template ){
        ServerRequestPool   pool = ServerRequestPool.getInstance();
        ServerRequest       req = null;
        ServerRequestPacket pck = null;

        try{
            req = pool.popServerRequest();

        }
        catch( ServerException se ){
            System.out.println( "Can't get handle on a ServerRequest.  Cancel processing: "
                + se );
            return null;
        }

        String[]    pairLines = new String[0];
        Vector      nameValuePairs = new Vector(43);

        // The job type comes from the two flags. Backup gives 1, or 3 with doingArchiver. Restore
        // gives 4 with doingArchiver, otherwise 5 when doingRollback is set, otherwise 2.
        if( template.doingBackup ){
            if( template.doingArchiver ){
                nameValuePairs.addElement( "job_type=\"3\"" );
            }
            else{
                nameValuePairs.addElement( "job_type=\"1\"" );
            }
        }
        else{
            if( template.doingArchiver ){
                nameValuePairs.addElement( "job_type=\"4\"" );
            }
            else if( ((OracleRMANRestoreTemplate)template).doingRollback ){
                nameValuePairs.addElement( "job_type=\"5\"" );
            }
            else{
                nameValuePairs.addElement( "job_type=\"2\"" );
            }
        }

        // Both keys are written into the file as template_id1 and template_id2 and are also passed
        // to mangle for every password in the same file.
        String randomId = ServerRequestPool.getClientRandomKey();
        String randomId2 = ServerRequestPool.getServerRandomKey();
        nameValuePairs.addElement(
            "template_id1=\"" + randomId + "\"" );
        nameValuePairs.addElement(
            "template_id2=\"" + randomId2 + "\"" );
        nameValuePairs.addElement(
            "oper_sys_login=\"" + req.getUser() + "\"" );
        nameValuePairs.addElement(
            "oper_sys_passwd=\""
            + mangle( randomId, randomId2, req.getPassword() ) + "\"" );

        // The passwords are mangled in place inside userValues so the generic loop below writes
        // them like any other pair. The plain copies kept here are put back afterwards.
        String temp = getUserValue( "targetdb_passwd" );
        String targetPasswd = temp;
        if( temp != null ){
            setUserValue( "targetdb_passwd", mangle( randomId, randomId2, temp ));
        }
        temp = getUserValue( "recovery_passwd" );
        String recoveryPasswd = temp;
        if( temp != null ){
            setUserValue( "recovery_passwd", mangle( randomId, randomId2, temp ));
        }

        temp = null;

        // Hashtable enumeration order is unspecified, so user lines can appear in a different
        // order from one run to the next.
        Enumeration keys  = userValues.keys();

        while( keys.hasMoreElements() ){
            String key = (String)keys.nextElement();
            String value = (String)userValues.get(key);
            nameValuePairs.addElement( key + "=\"" + value + "\"" );
            key = value = null;
        }

        // The plain passwords go back, so a later summary does not mangle them twice.
        if( targetPasswd != null ){
            setUserValue( "targetdb_passwd", targetPasswd );
        }
        if( recoveryPasswd != null ){
            setUserValue( "recovery_passwd", recoveryPasswd );
        }

        // Only changed values are written. A key with no default compares against null and is
        // always written. For example, with default retries="3", a new value of 3 is skipped and 5
        // becomes retries="5".
        keys = newValues.keys();

        while( keys.hasMoreElements() ){
            String key = (String)keys.nextElement();
            String value = (String)newValues.get(key);
            String defaultStr = (String)defaultValues.get(key);
            if( !value.equals(defaultStr) ){
                nameValuePairs.addElement( key + "=\"" + value + "\"" );
            }
            key = value = defaultStr = null;
        }

        keys = null;

        // The template's own data lines are appended after all the generated pairs.
        if( template.dataList != null ){
            nameValuePairs.addAll( template.dataList );
        }

        nameValuePairs.trimToSize();
        pairLines = new String[nameValuePairs.size()];

        if( pairLines.length > 0 ){
            nameValuePairs.copyInto( pairLines );

            try{
                // On success the first line of the returned data is used as the server-side name
                // of the written file.
                pck = req.writeFile( pairLines );

                if( pck != null ){
                    if( pck.statusCode == 0 ){
                        String summaryFileName = pck.dataFromServer[0];

                        // Stored on the template so that saveTemplate and
                        // runTemplate(OracleRMANTemplate) can pass it with -i.
                        template.internal_template_name = summaryFileName;

                        String sourceTemplate = getValue("source_template_name");

                        StringBuffer cmd = new StringBuffer( 128 );
                        // orasbCmdPath_ already ends with a space, so each action flag and -m
                        // follow it directly.
                        cmd.append(orasbCmdPath_);

                        // Backup/restore
                        if( template.doingBackup ){
                            // Backup or export
                            if( template.doingArchiver ){
                                cmd.append("-export ");
                            }
                            else{
                                cmd.append("-backup ");
                            }
                        }
                        else{
                            // Restore or import
                            if( template.doingArchiver ){
                                cmd.append("-import ");
                            }
                            else{
                                cmd.append("-restore ");
                            }
                        }

                        // Template
                        cmd.append("-m ");

                        // source_template_name comes from getValue, which never returns null, so
                        // an unset name simply leaves out -t.
                        if( sourceTemplate.length() > 0 ){
                            cmd.append("-t ");
                            cmd.append( quoteArg( sourceTemplate, SYSTEM_QUOTE ) );
                        }

                        cmd.append(" -i ");
                        cmd.append( quoteArg( summaryFileName, SYSTEM_QUOTE ) );

                        cmd.append(" -S ");
                        cmd.append( ovcd_.getServerName() );
                        cmd.append(" -C ");
                        cmd.append( ovcd_.getClient() );
                        cmd.append(" -U ");
                        cmd.append( m_argSup.getServerRequest().getUser() );

                        pck = req.execCommand( cmd.toString(), true );
                    }
                }
            }
            catch( Exception e ){
                pck = null;
            }
        }

        pool.pushServerRequest( req );
        req = null;

        pairLines = null;
        nameValuePairs = null;

        return pck;
    }

    /**
     * Builds the same pairs as createTemplateSummary but only with job type 1 or 3 and without
     * template data lines. It writes them to a server file and returns the write packet, whose
     * first data line is that file's name. It returns null if no request can be obtained or the
     * write throws.
     */
    private ServerRequestPacket    createNameValuePairsFile(
                                    boolean doingArchiving ){
        ServerRequestPacket nameValuesPacket = null;
        nameValuesPacket = null;

        ServerRequestPool   pool = ServerRequestPool.getInstance();
        ServerRequest       req = null;
        ServerRequestPacket pck = null;

        try{
            req = pool.popServerRequest();
        }
        catch( ServerException se ){
            System.out.println(
                "Can't get handle on a ServerRequest.  Cancel processing: "
                + se );
            return null;
        }

        String[]    pairLines = new String[0];
        Vector      nameValuePairs = new Vector(43);

        if( doingArchiving ){
            nameValuePairs.addElement( "job_type=\"3\"" );
        }
        else{
            nameValuePairs.addElement( "job_type=\"1\"" );
        }

        String randomId = ServerRequestPool.getClientRandomKey();
        String randomId2 = ServerRequestPool.getServerRandomKey();
        nameValuePairs.addElement(
            "template_id1=\"" + randomId + "\"" );
        nameValuePairs.addElement(
            "template_id2=\"" + randomId2 + "\"" );
        nameValuePairs.addElement(
            "oper_sys_login=\"" + req.getUser() + "\"" );
        nameValuePairs.addElement(
            "oper_sys_passwd=\""
            + mangle( randomId, randomId2, req.getPassword() ) + "\"" );

        String temp = getUserValue( "targetdb_passwd" );
        String targetPasswd = temp;
        if( temp != null ){
            setUserValue( "targetdb_passwd", mangle( randomId, randomId2, temp ));
        }
        temp = getUserValue( "recovery_passwd" );
        String recoveryPasswd = temp;
        if( temp != null ){
            // As in createTemplateSummary, the passwords are mangled in userValues for the loop
            // below and restored right after it.
            setUserValue( "recovery_passwd", mangle( randomId, randomId2, temp ));
        }


        // Now values
        temp = null;

        Enumeration keys  = userValues.keys();

        while( keys.hasMoreElements() ){
            String key = (String)keys.nextElement();
            String value = (String)userValues.get(key);
            nameValuePairs.addElement( key + "=\"" + value + "\"" );
            key = value = null;
        }

        // The plain passwords go back, so a later summary does not mangle them twice.
        if( targetPasswd != null ){
            setUserValue( "targetdb_passwd", targetPasswd );
        }
        if( recoveryPasswd != null ){
            setUserValue( "recovery_passwd", recoveryPasswd );
        }

        keys = newValues.keys();

        while( keys.hasMoreElements() ){
            String key = (String)keys.nextElement();
            String value = (String)newValues.get(key);
            String defaultStr = (String)defaultValues.get(key);
            if( !value.equals(defaultStr) ){
                nameValuePairs.addElement( key + "=\"" + value + "\"" );
            }
            key = value = defaultStr = null;
        }

        keys = null;

        nameValuePairs.trimToSize();
        pairLines = new String[nameValuePairs.size()];

        if( pairLines.length > 0 ){
            nameValuePairs.copyInto( pairLines );

            try{
                // A failed write leaves nameValuesPacket null, and summarizeTemplate returns that
                // null as its result.
                nameValuesPacket = req.writeFile( pairLines );
            }
            catch( Exception e ){
            }
        }

        pool.pushServerRequest( req );
        req = null;

        pairLines = null;
        nameValuePairs = null;

        return nameValuesPacket;
    }

    /**
     * Starts a background run of a template whose pairs file was set by createTemplateSummary. It
     * returns the packet from execInBackground, or null if no request can be obtained or the call
     * throws.
     */
    public ServerRequestPacket    runTemplate( OracleRMANTemplate template ){
        ServerRequestPool   pool = ServerRequestPool.getInstance();
        ServerRequestPacket pck = null;
        ServerRequest       req = null;

        String              logBase = null;

        try{
            req = pool.popServerRequest();

        }
        catch( ServerException se ){
            System.out.println( "Can't get handle on a ServerRequest.  Cancel processing: "
                + se );
            return null;
        }

        StringBuffer        cmd = new StringBuffer( 128 );
        cmd.append(orasbCmdPath_);

        // A one-line file holding the localized action label is written only to get a unique
        // server-side name. That name plus .log becomes the run's log path.
        String[]    logNames = new String[1];

        // Backup /restore
        if( template.doingBackup ){
            // Backup or export
            if( template.doingArchiver ){
                cmd.append("-export ");
                logNames[0] = LocalizedConstants.LAB_ORACLE_EXPORT;
            }
            else{
                cmd.append("-backup ");
                logNames[0] = LocalizedConstants.LAB_ORACLE_BACKUP;
            }
        }
        else{
            // Restore or import
            if( template.doingArchiver ){
                cmd.append("-import ");
                logNames[0] = LocalizedConstants.LAB_ORACLE_IMPORT;
            }
            else{
                cmd.append("-restore ");
                logNames[0] = LocalizedConstants.LAB_ORACLE_RESTORE;
            }
        }

        try{
            // If the write fails, logBase stays null and the -L option is left out, but the run
            // still goes ahead.
            logBase = req.writeFile( logNames ).dataFromServer[0];
        }
        catch( Exception e ){
        }

        // RUN option (i.e. don't just write the pairs file)
        cmd.append("-R ");

        // Template
        String sourceTemplate = getValue("source_template_name");
        if( sourceTemplate.length() > 0 ){
            cmd.append(" -t ");
            cmd.append( quoteArg( sourceTemplate, SYSTEM_QUOTE ) );
        }

        cmd.append(" -i ");
        // Precondition: createTemplateSummary must have set internal_template_name on this
        // template first, because that file holds the pairs the run uses.
        cmd.append( quoteArg( template.internal_template_name, SYSTEM_QUOTE ) );

        cmd.append(" -S ");
        cmd.append( quoteArg( ovcd_.getServerName(), SYSTEM_QUOTE ) );

        cmd.append(" -C ");
        cmd.append( quoteArg( ovcd_.getClient(), SYSTEM_QUOTE ) );

        cmd.append(" -U ");
        // The run uses the template's backup user, while most other commands use the login user
        // from m_argSup.
        cmd.append( quoteArg( template.backup_username, SYSTEM_QUOTE ) );

        if( logBase != null ){
            cmd.append(" -L ");
            cmd.append( quoteArg( logBase + ".log", SYSTEM_QUOTE ) );
        }

        try{
            pck = req.execInBackground( cmd.toString() );
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        logNames = null;

        return pck;
    }

    /**
     * Saves the template under template_name with bpdbsbora -s, adding -d when a descriptor is
     * given and -t when a source template is set. The pairs come from the file named by
     * internal_template_name, so a summary must come first. It returns the command packet, or null
     * if the request or command fails.
     */
    public ServerRequestPacket    saveTemplate( OracleRMANTemplate template ){
        StringBuffer cmd = new StringBuffer( 128 );
        cmd.append(orasbCmdPath_);

        // Backup/restore
        if( template.doingBackup ){
            // Backup or export
            if( template.doingArchiver ){
                cmd.append("-export ");
            }
            else{
                cmd.append("-backup ");
            }
        }
        else{
            // Restore or import
            if( template.doingArchiver ){
                cmd.append("-import ");
            }
            else{
                cmd.append("-restore ");
            }
        }

        // Template
        cmd.append("-s ");
        cmd.append( quoteArg( template.template_name, SYSTEM_QUOTE ) );

        if( (template.template_descriptor != null)
            && (template.template_descriptor.length() > 0)){
            cmd.append( " -d " );
            cmd.append( quoteArg( template.template_descriptor, SYSTEM_QUOTE ) );
        }

        String sourceTemplate = getValue("source_template_name");
        if( sourceTemplate.length() > 0 ){
            cmd.append(" -t ");
            cmd.append( quoteArg( sourceTemplate, SYSTEM_QUOTE ) );
        }

        cmd.append(" -i ");
        cmd.append( quoteArg( template.internal_template_name, SYSTEM_QUOTE ) );

        cmd.append( " -S " );
        cmd.append( ovcd_.getServerName() );
        cmd.append( " -C " );
        cmd.append( ovcd_.getClient() );
        cmd.append(" -U ");

        // A null backup_username makes trim throw. The catch then uses the login user and also
        // writes it back to the template. For example, " ops " becomes ops, and null becomes the
        // login name.
        String trimmedUsername = null;

        try{
            trimmedUsername = template.backup_username.trim();
        }catch( Exception e ){
            trimmedUsername = m_argSup.getServerRequest().getUser();
            template.backup_username = trimmedUsername;
        }

        cmd.append( trimmedUsername );

        ServerRequestPool   pool = ServerRequestPool.getInstance();
        ServerRequest       req = null;
        ServerRequestPacket pck = null;

        try{
            req = pool.popServerRequest();
            pck = req.execCommand( cmd.toString(), true );
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        return pck;
    }

    String[]    defaultValArr = null;

    //
    // load name/value pairs from a template
    //   returns packet from executed command
    //
    public ServerRequestPacket    loadTemplate( String template ){
        return loadTemplate( template, false );
    }
    /**
     * Runs bpdbsbora -l, with -t for a named template, to list its key="value" lines. On success
     * it replaces the defaults with those lines. The result is the command packet, or null if the
     * request fails.
     */
    public ServerRequestPacket    loadTemplate( String template, boolean doingArchiving ){
        ServerRequestPool           pool = ServerRequestPool.getInstance();
        ServerRequest               req = null;
        ServerRequestPacket         pck = null;

        try{
            StringBuffer cmd = new StringBuffer( 512 );
            cmd.append(orasbCmdPath_);

            // Backup/restore
            if( doingArchiving ){
                cmd.append("-export ");
            }
            else{
                cmd.append("-backup ");
            }

            // List template
            cmd.append( "-l " );

            if( template.length() > 0 ){
                cmd.append("-t ");
                cmd.append( quoteArg( template, SYSTEM_QUOTE ) );
            }

            cmd.append( " -S " );
            cmd.append( ovcd_.getServerName() );
            cmd.append( " -C " );
            cmd.append( ovcd_.getClient() );
            cmd.append(" -U ");
            cmd.append( m_argSup.getServerRequest().getUser() );

            req = pool.popServerRequest();

            pck = req.execCommand( cmd.toString(), true );

            if( pck != null ){
                int errCode = pck.statusCode;
                // The tables are cleared only on status 0, so a failed load keeps the current
                // values. User values survive unless edit mode is on.
                if( pck.statusCode  == 0 ){
                    clearHashtables();

                    loadDefaults( pck.dataFromServer );
                }
            }
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        return pck;
    }

    // Clears the default and new values.  The user values are cleared too
    // when "clearUserValues" is true or a template is being edited.
    public void    clearHashtables( boolean clearUserValues ){
        defaultValues.clear();
        // newValues is cleared with the defaults, so values changed for the previous template do
        // not carry over to the next one.
        newValues.clear();

        if( doingEdit_ || clearUserValues ){
            userValues.clear();
        }
    }
    // Same as clearHashtables(false).
    public void    clearHashtables(){
        clearHashtables(false);
    }

    /**
     * The three list getters differ only in the selector they pass to listTemplates. Each returns
     * its packet unchanged.
     */
    public ServerRequestPacket    getTemplateList(){

        ServerRequestPacket         pck = null;
        String[]                    data = new String[0];
        Vector                      vector = new Vector();

        pck = listTemplates( ALL_TEMPLATES );

        return pck;
    }
    public ServerRequestPacket    getBackupTemplateList(){

        ServerRequestPacket         pck = null;
        String[]                    data = new String[0];
        Vector                      vector = new Vector();

        pck = listTemplates( BACKUP_TEMPLATES );

        return pck;
    }
    public ServerRequestPacket    getExportTemplateList(){

        ServerRequestPacket         pck = null;
        String[]                    data = new String[0];
        Vector                      vector = new Vector();

        pck = listTemplates( EXPORT_TEMPLATES );

        return pck;
    }
    /**
     * The init file, log range and dates are plain stored values with no effect on the commands
     * built here.
     */
    public void    setORAInitFile( String file ){
        this.oraInitFile = file;
    }
    public String    getORAInitFile(){
        return this.oraInitFile;
    }

    public void    setUseRangeOfLogs( boolean value ){
        this.useRangeOfLogs = value;
    }
    public boolean    getUseRangeLogs(){
        return this.useRangeOfLogs;
    }

    public void    setFromDate( long fromDate ){
        this.fromDate = fromDate;
    }
    public long    getFromDate(){
        return this.fromDate;
    }

    public void    setUntilDate( long date ){
        this.untilDate = date;
    }
    public long    getUntilDate(){
        return this.untilDate;
    }

    /**
     * This affects only the instance browse getters, through getData's -r or -b choice.
     */
    public void    setBrowsingForRestore( boolean doingRestore ) {
        this.browsingForRestore = doingRestore;
    }

    /**
     * Passing an empty service rather than null still makes getData write the password file.
     */
    public void    setUsernamePassword( String username, String password ){
        setUsernamePassword( username, password, "" );
    }
    /**
     * Until this is called, service stays null from the constructor and no password file is sent.
     */
    public void    setUsernamePassword( String username, String password, String service ){
        this.username = username;
        this.password = password;
        this.service = service;
    }
    public String    getLoginUserName(){

        return m_argSup.getServerRequest().getUser();
    }

    /**
     * Runs bpdbsbora -z for the selected type. An unknown selector falls through the switch like
     * ALL_TEMPLATES. It returns null if the request or command throws.
     */
    private ServerRequestPacket    listTemplates( int templateType ){

        ServerRequestPool           pool = ServerRequestPool.getInstance();
        ServerRequest               req = null;
        ServerRequestPacket         pck = null;

        try{
            StringBuffer    cmd = new StringBuffer( 128 );
            cmd.append(orasbCmdPath_);

            // Template type
            switch( templateType ){
                case ALL_TEMPLATES:
                    break;
                case BACKUP_TEMPLATES:
                    cmd.append(" -backup ");
                    break;
                case EXPORT_TEMPLATES:
                    cmd.append(" -export ");
                    break;
            }

            // List all templates
            cmd.append( "-z " );

            cmd.append( " -S " );
            cmd.append( ovcd_.getServerName() );
            cmd.append( " -C " );
            cmd.append( ovcd_.getClient() );
            cmd.append(" -U ");
            cmd.append( m_argSup.getServerRequest().getUser() );

            req = pool.popServerRequest();

            pck = req.execCommand( cmd.toString(), true );
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        return pck;
    }
    /**
     * Runs bpdbsbora -rm with the quoted template name. The result is the command packet, or null
     * on failure.
     */
    public ServerRequestPacket    deleteTemplate( String template ){
        ServerRequestPool           pool = ServerRequestPool.getInstance();
        ServerRequest               req = null;
        ServerRequestPacket         pck = null;

        try{
            StringBuffer cmd = new StringBuffer( 128 );
            cmd.append(orasbCmdPath_);
            cmd.append("-rm ");
            cmd.append( quoteArg( template, SYSTEM_QUOTE ) );
            cmd.append( " -S " );
            cmd.append( ovcd_.getServerName() );
            cmd.append( " -C " );
            cmd.append( ovcd_.getClient() );
            cmd.append(" -U ");
            cmd.append( m_argSup.getServerRequest().getUser() );

            req = pool.popServerRequest();

            pck = req.execCommand( cmd.toString(), true );
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        return pck;
    }
    /**
     * Runs bpdbsbora -mv old new, with each name quoted so that names containing spaces stay
     * single arguments.
     */
    public ServerRequestPacket    renameTemplate( String oldName, String newName ){
        ServerRequestPool           pool = ServerRequestPool.getInstance();
        ServerRequest               req = null;
        ServerRequestPacket         pck = null;

        try{
            StringBuffer cmd = new StringBuffer( 128 );
            cmd.append(orasbCmdPath_);

            cmd.append("-mv ");
            cmd.append( quoteArg( oldName, SYSTEM_QUOTE ) );
            cmd.append(" ");
            cmd.append( quoteArg( newName, SYSTEM_QUOTE ) );
            cmd.append( " -S " );
            cmd.append( ovcd_.getServerName() );
            cmd.append( " -C " );
            cmd.append( ovcd_.getClient() );
            cmd.append(" -U ");
            cmd.append( m_argSup.getServerRequest().getUser() );

            req = pool.popServerRequest();

            pck = req.execCommand( cmd.toString(), true );
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        return pck;
    }

    /**
     * Runs the named template as a backup rather than an export.
     */
    public ServerRequestPacket    runTemplate( String template ){

        return runTemplate( template, false );
    }
    /**
     * Starts a background run of a named template with the pairs file left by
     * summarizeTemplate(String, boolean). Precondition: that summary must succeed just before each
     * call, because this method clears the file name after use.
     */
    public ServerRequestPacket    runTemplate(
                                    String template,
                                    boolean doingArchiving ){
        ServerRequestPool   pool = ServerRequestPool.getInstance();
        ServerRequestPacket pck = null;
        ServerRequest       req = null;

        String              logBase = null;

        try{
            req = pool.popServerRequest();

        }
        catch( ServerException se ){
            System.out.println(
                "Can't get handle on a ServerRequest.  Cancel processing: "
                + se );
            return null;
        }

        StringBuffer        cmd = new StringBuffer( 128 );
        cmd.append(orasbCmdPath_);

        String logNames[] = new String[1];

        // Automatic backup
        if( doingArchiving ){
            cmd.append("-export ");
            logNames[0] = LocalizedConstants.LAB_ORACLE_EXPORT;
        }
        else{
            cmd.append("-backup ");
            logNames[0] = LocalizedConstants.LAB_ORACLE_BACKUP;
        }

        try{
            logBase = req.writeFile( logNames ).dataFromServer[0];
        }
        catch( Exception e ){
        }

        // RUN option (i.e. don't just write the pairs file)
        cmd.append(" -R ");

        cmd.append( " -S " );
        cmd.append( ovcd_.getServerName() );
        cmd.append( " -C " );
        cmd.append( ovcd_.getClient() );

        cmd.append(" -U ");
        cmd.append( m_argSup.getServerRequest().getUser() );

        cmd.append(" -i ");
        cmd.append( quoteArg( nameValuePairsFile_, SYSTEM_QUOTE ) );
        // Resetting the field keeps a later run from reusing this pairs file. Without a new
        // summary, the next run quotes the text null as its -i file.
        nameValuePairsFile_ = null;

        cmd.append(" -t ");
        cmd.append( quoteArg( template, SYSTEM_QUOTE ) );

        if( logBase != null ){
            cmd.append(" -L ");
            cmd.append( quoteArg( logBase + ".log", SYSTEM_QUOTE ) );
        }

        // The returned packet carries no command output; on success it
        // holds the log path, if one was created.
        try{
            // If execInBackground returns null, the next line throws, the catch swallows it, and
            // the method returns null.
            pck = req.execInBackground( cmd.toString() );

            pck.dataFromServer = null;

            if( (pck.statusCode == 0) && (logBase != null) ){
                pck.dataFromServer = new String[1];
                pck.dataFromServer[0] = logBase;
            }
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        logNames = null;

        return pck;
    }

    public ServerRequestPacket    summarizeTemplate( String template ){

        return summarizeTemplate( template, false );
    }
    /**
     * Writes the current pairs to a server file, keeps its name in nameValuePairsFile_, and runs
     * bpdbsbora -m against it with the given template. This command carries no -U option.
     */
    public ServerRequestPacket    summarizeTemplate(
                                    String template,
                                    boolean doingArchiving ){
        ServerRequestPacket         pck = null;
        ServerRequestPacket         nameValuesPacket = null;

        nameValuesPacket = createNameValuePairsFile( doingArchiving );


        if( (nameValuesPacket != null) && (nameValuesPacket.statusCode == 0) ){
            // Stored in the field rather than returned, for runTemplate(String, boolean) to
            // consume.
            nameValuePairsFile_ = nameValuesPacket.dataFromServer[0];

            if( nameValuePairsFile_ != null ){
                ServerRequestPool           pool = ServerRequestPool.getInstance();
                ServerRequest               req = null;

                try{
                    StringBuffer cmd = new StringBuffer( 128 );
                    cmd.append(orasbCmdPath_);

                    // Create a template summary file from the "-i" file,
                    // if any
                    if( doingArchiving ){
                        cmd.append("-export ");
                    }
                    else{
                        cmd.append("-backup ");
                    }
                    cmd.append( "-m " );
                    cmd.append( " -S " );
                    cmd.append( ovcd_.getServerName() );
                    cmd.append( " -C " );
                    cmd.append( ovcd_.getClient() );
                    cmd.append(" -t ");
                    cmd.append( quoteArg( template, SYSTEM_QUOTE ) );
                    cmd.append(" -i ");
                    cmd.append( quoteArg( nameValuePairsFile_, SYSTEM_QUOTE ) );

                    req = pool.popServerRequest();
                    pck = req.execCommand( cmd.toString(), true );
                }
                catch( Exception e ){
                }

                pool.pushServerRequest( req );
                req = null;
            }
        }
        else{
            // When the pairs file could not be written, its packet is returned as-is. It may be
            // null or carry a nonzero status.
            pck = nameValuesPacket;
        }

        return pck;
    }

    /**
     * Called once from the constructor. It builds the bin path plus bpdbsbora, adds .exe on PC,
     * and keeps the quoted path only if the server reports the file exists.
     */
    private void    setOracleCommandPath(){

        int statusCode = 0;

        ServerRequestPool   pool = ServerRequestPool.getInstance();
        ServerRequest       req = null;
        ServerRequestPacket pck = null;

        String path = ServerRequestPool.getNbBinPath();
        path = path + ORASB_CMD;

        // Windows binaries carry an .exe suffix
        if( ServerRequestPool.isPC() ){
            path = path + DOTEXE;
        }

        try{
            req = pool.popServerRequest();

            pck = req.getFileAttr( path );

            if( pck.statusCode == 0 ){
                orasbCmdPath_ = SYSTEM_QUOTE + path + SYSTEM_QUOTE + " ";
            }
        }
        catch( Exception e ){
        }

        pool.pushServerRequest( req );
        req = null;

        pck = null;
    }

    /**
     * Each line is split on the first run of equals signs, and the remaining tokens are rejoined
     * with "=". For example, name="a=b" gives key name and value a=b after the quotes are removed.
     * Lines without an equals sign are skipped.
     */
    private void    loadDefaults( String[] values ){

        try{
            for( int i = 0; i < values.length; i++ ){
                StringTokenizer st = new StringTokenizer( values[i], "=" );
                // StringTokenizer drops empty tokens, so a line like key= counts one token and is
                // ignored.
                if( st.countTokens() > 1 ){
                    String key = st.nextToken();
                    StringBuffer value = new StringBuffer( st.nextToken() );

                    while( st.hasMoreTokens() ){
                        value.append( "=" ).append( st.nextToken() );
                    }

                    defaultValues.put( key, removeQuotes( value.toString() ));

                    st = null;
                    value = null;
                }
            }
        }
        catch( Exception e ){
        }
    }

    /**
     * Both keys passed here are the ones written into the same pairs file.
     */
    private String    mangle( String randomId, String randomId2, String password ){

        return VMangle.mangle( randomId, randomId2, password );
    }

    /**
     * Static helper shared by every browse method. It resolves and caches the bpubsora path,
     * optionally writes a password file, and runs bpubsora with -r or -b and the quoted argument.
     * It returns the command packet, or null if no request can be obtained or the command throws.
     */
    private static ServerRequestPacket    getData(
                                    String arg,
                                    boolean doingRestore,
                                    String username,
                                    String password,
                                    String service){
        ServerRequestPool           pool = ServerRequestPool.getInstance();
        ServerRequestPacket         pck = null;
        ServerRequest               req = null;

        try{
            req = pool.popServerRequest();

        }
        catch( ServerException se ){
            System.out.println( "Can't get handle on a ServerRequest.  Cancel processing: "
                + se );
            return null;
        }

        int statusCode = 0;

        String      quote = null;
        String ubsoraPath = ServerRequestPool.getNbBinPath();
        ubsoraPath = ubsoraPath +UBSORA_CMD;

        // Windows binaries carry an .exe suffix
        if( ServerRequestPool.isPC() ){
            ubsoraPath = ubsoraPath + DOTEXE;
            quote = DOUBLE_QUOTE;
        }
        else{
            quote = SINGLE_QUOTE;
        }

        try{
            // A failed attribute check leaves ubsoraCmdPath_ from an earlier call, which is shared
            // by all instances.
            pck = req.getFileAttr( ubsoraPath );

            if( pck.statusCode == 0 ){
                ubsoraCmdPath_ = quote + ubsoraPath + quote + " ";
            }
        }
        catch( Exception e ){
        }

        String passwordFile = "";
        String[] cryptValues = null;
        String randomId = null;
        String randomId2 = null;
        // The password file is written only when all three credentials are non-null. Its five
        // lines are user name, mangled password, both keys and service.
        if( (username != null) && (password != null) && (service != null )){
            cryptValues = new String[5];
            randomId = ServerRequestPool.getClientRandomKey();
            randomId2 = ServerRequestPool.getServerRandomKey();

            password = VMangle.mangle( randomId, randomId2, password );

            cryptValues[0] = username;
            cryptValues[1] = password;
            cryptValues[2] = randomId;
            cryptValues[3] = randomId2;
            cryptValues[4] = service;

            try{
                pck = req.writeFile( cryptValues );

                if( pck.statusCode == 0 ){
                    // The first data line is the server-side file name, passed as -f before the
                    // action flag.
                    passwordFile = pck.dataFromServer[0];
                    passwordFile = " -f " + quoteArg( passwordFile, quote );
                }
            }
            catch( Exception e ){
            }
        }

        String cmd = null;

        if( doingRestore ){
            // For example, a restore browse with a password file gives -f 'pwfile' -r 'ORCL' after
            // the bpubsora path.
            cmd = passwordFile + " -r " + quoteArg( arg, quote );
        }
        else{
            cmd = passwordFile + " -b " + quoteArg( arg, quote );
        }

        try{
            pck = req.execCommand( ubsoraCmdPath_ + cmd, true );
        }
        catch( ServerException se ){
            pck = null;
        }

        pool.pushServerRequest( req );
        req = null;

        return pck;
    }

    /**
     * Strips one pair of surrounding double quotes. "" gives an empty string, and any token not
     * both starting and ending with a double quote gives null.
     */
    private static String removeQuotes( String str ){

        String returnStr = null;

        if( str.startsWith( "\"" ) && str.endsWith( "\"" ) ){
            if( str.length() == 2 ){
                returnStr = "";
            }
            else{
                returnStr = str.substring( 1, str.length() - 1 );
            }
        }

        return returnStr;
    }

    // Wraps a value in the given quote so that it stays one argument
    private static String quoteArg( String value, String quote ){

        // String.valueOf turns a null value into the text null, so the argument becomes quoted
        // null rather than throwing.
        String str = String.valueOf( value );
        StringBuffer buf = new StringBuffer( str.length() + 2 );
        buf.append( quote );

        for( int i = 0; i < str.length(); i++ ){
            char c = str.charAt( i );
            // With single quotes, each embedded quote becomes '\'' so the shell closes, adds a
            // literal quote, and reopens. For example, it's becomes 'it'\''s'. With double quotes,
            // an embedded double quote is dropped.
            if( quote.indexOf( c ) >= 0 ){
                if( SINGLE_QUOTE.equals( quote ) ){
                    buf.append( "'\\''" );
                }
                // a double quote cannot be carried inside a double-quoted argument
            }
            else{
                buf.append( c );
            }
        }

        buf.append( quote );
        return buf.toString();
    }
    /**
     * Edit mode only changes whether clearHashtables and loadTemplate also empty the user values.
     */
    public boolean    isEditMode(){

        return doingEdit_;
    }
    public void setEditMode( boolean value ){

        doingEdit_ = value;
    }

}
