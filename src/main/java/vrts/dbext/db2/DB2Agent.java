/*
 * Drives server-side helper executables to browse database objects and to manage backup and
 * restore templates, then turns their comma-separated output lines into model objects. The browse
 * path runs the DB2_UBS_CMD executable through getData and hands each reply line to a matching
 * create method, which keeps certain fields only when the token count matches. The template path
 * runs the DB2_DBSB_CMD executable with option strings built from three tables: defaults loaded
 * from a template, edited values, and user values. Writing a name-value file must come before the
 * command that reads it, so createTemplateSummary precedes saveTemplate or runTemplate(Template),
 * and summarizeTemplate precedes runTemplate(String). The executable paths are static, so every
 * agent shares them.
 */
package vrts.dbext.db2;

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
import vrts.dbext.LocalizedConstants;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BaseTableModel;
import vrts.nbu.client.JBP.OVConfigurationDialog;

/**
 * Each request borrows a ServerRequest from the shared pool and pushes it back after the try
 * block, whether or not the command ran.
 */
public class DB2Agent
implements LocalizedConstants, DB2Constants
{
	/**
	 * Source of the login user whose name is passed as the -U value in most template commands.
	 */
	private UIArgumentSupplier m_argSup = null;
	/**
	 * Picks -r or -b in the instance browse methods; the static browse methods always pass false.
	 */
	private boolean browsingForRestore = false;
	private String username=null, password=null;
	/**
	 * Double quote on PC servers, single quote elsewhere; quoteArg escapes embedded quotes to
	 * match that choice.
	 */
	private String SYSTEM_QUOTE = null;
	/**
	 * Supplies the server and client names used for the -S and -C options.
	 */
	private OVConfigurationDialog ovcd_ = null;

	public DB2Agent(UIArgumentSupplier argSup, OVConfigurationDialog ovcd, String userN, String pwd)
	{
		m_argSup = argSup;
		ovcd_ = ovcd;
		username=userN;
		password=pwd;
		defaultValues = new Hashtable(43);
		newValues = new Hashtable(43);
		userValues = new Hashtable(19);

		if (ServerRequestPool.isPC())
			SYSTEM_QUOTE = DOUBLE_QUOTE;
		else
			SYSTEM_QUOTE = SINGLE_QUOTE;

		// Template commands start with dbsbCommandPath_, so it is filled in here before any of
		// them can run.
		setDB2CommandPath();
	}

	/**
	 * Sets the shared dbsbCommandPath_ only when the executable is found on the server; otherwise
	 * it keeps whatever value it already had.
	 */
	private void setDB2CommandPath()
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket packet = null;
		String dbsbCmd = ServerRequestPool.getNbBinPath() + DB2_DBSB_CMD;

		if (ServerRequestPool.isPC())
			dbsbCmd += DOTEXE;

		try {
			req = pool.popServerRequest();
			packet = req.getFileAttr(dbsbCmd);
			if (packet.statusCode == 0) {
				// The trailing space lets callers append options directly, e.g. "'<bin>bpdbsbdb2'
				// -rm ...".
				dbsbCommandPath_ = SYSTEM_QUOTE + dbsbCmd + SYSTEM_QUOTE + " ";
			}
		} catch (Exception ex) {}

		// The request goes back to the pool even when getFileAttr threw.
		pool.pushServerRequest(req);
		req = null;
	}

	/**
	 * Once a check succeeds, later calls to installed return true without asking the server again.
	 */
	private static boolean installed_ = false;
	private static final String SINGLE_QUOTE = "'";
	private static final String DOUBLE_QUOTE = "\"";
	private static final String DB2_UBS_CMD = "bpubsdb2";
	private static final String DB2_DBSB_CMD = "bpdbsbdb2";
	private static final String DOTEXE = ".exe";
	/**
	 * Shared by every agent; getData refreshes it on each browse call when the file is found.
	 */
	private static String ubsCommandPath_ = null;
	private static String dbsbCommandPath_ = null;

	/**
	 * Reports whether the agent tools exist on the server, caching only a positive answer.
	 */
	public static boolean installed(UIArgumentSupplier argSup)
	{
		if(!installed_)
		{
			ServerRequestPool pool = ServerRequestPool.getInstance();
			ServerRequest req = null;
			ServerRequestPacket reply = null;

			if (ServerRequestPool.isPC()) {
				String execCmd = ServerRequestPool.getNbBinPath() + DB2_UBS_CMD + DOTEXE;
				try {
					StringBuffer buf = new StringBuffer();
					// On PC the check actually runs the executable with the argument db2 and
					// treats status 0 as installed.
					buf.append(DOUBLE_QUOTE).append(execCmd).append(DOUBLE_QUOTE).append(" db2");
					req = pool.popServerRequest();
					reply = req.execCommand(buf.toString(), true);
					if (reply.statusCode == 0)
						installed_ = true;
				} catch (Exception ex) {}

				pool.pushServerRequest(req);
				req = null;
			}
			else {
				// Elsewhere only the presence of the dbsb executable is checked, without running
				// anything.
				String execCmd = ServerRequestPool.getNbBinPath() + DB2_DBSB_CMD;
				try {
					req = pool.popServerRequest();
					reply = req.getFileAttr(execCmd);
					if (reply.statusCode == 0)
						installed_ = true;
				} catch (Exception ex) {}

				pool.pushServerRequest(req);
				req = null;
			}
		}

		// A false result is not cached, so each later call checks the server again.
		return installed_;
	}

	/**
	 * Runs the browse executable with one quoted browse argument and returns its raw reply, or
	 * null when no pooled request is available.
	 */
	private static ServerRequestPacket getData(String cmd, boolean forRestore, String username, String password)
	{
		ServerRequestPacket reply = null;
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;

		try {
			req = pool.popServerRequest();
		} catch (ServerException se) {
			System.out.println("Can't get handle on a ServerRequest.  Cancel processing: " + se);
			return null;
		}

		// get the full path to the executable
		String ubsCommand = ServerRequestPool.getNbBinPath() + DB2_UBS_CMD;
		String SYSTEM_QUOTE;
		if (ServerRequestPool.isPC()) {
			ubsCommand += DOTEXE;
			SYSTEM_QUOTE = DOUBLE_QUOTE;
		} else {
			SYSTEM_QUOTE = SINGLE_QUOTE;
		}

		// first see if the command exists on the server.
		try {
			reply = req.getFileAttr(ubsCommand);
			if(reply.statusCode == 0) {
				// Stored with a trailing space, matching the form of dbsbCommandPath_.
				ubsCommandPath_ = SYSTEM_QUOTE + ubsCommand + SYSTEM_QUOTE + " ";
			}
		} catch (Exception ex) {}

		String fullCmd;

		String log = "";
		// restore browsing uses -r, backup browsing uses -b
		if (forRestore)
			fullCmd = log + " -r " + quoteArg(cmd, SYSTEM_QUOTE);
		else
			fullCmd = log + " -b " + quoteArg(cmd, SYSTEM_QUOTE);

		try {
			// A ServerException leaves reply holding the getFileAttr packet from the existence
			// check.
			reply = req.execCommand(ubsCommandPath_ + fullCmd, true);
		} catch (ServerException se) {}

		pool.pushServerRequest(req);
		req = null;

		return reply;
	}

	/**
	 * Instances are always listed in backup mode.
	 */
	public static ServerRequestPacket getInstances(UIArgumentSupplier arg, String cmd)
	{
		return getData(cmd, false, null, null);
	}

	private static final int INSTANCE_ARG_COUNT = 6;
	/**
	 * Keeps the first field as the name and the fourth as the type from a six-field line; other
	 * counts and parse failures give null.
	 */
	public static Instance createInstance(String instance_name)
	{
		StringTokenizer st = new StringTokenizer(instance_name, ",");
		// StringTokenizer drops empty fields, and it also splits at commas inside quoted values,
		// so such lines fail this count.
		if (st.countTokens() == INSTANCE_ARG_COUNT) {
			try {
				// removeQuotes gives null for a token that is not wrapped in double quotes, so the
				// field passes on as null.
				String ist_name = removeQuotes(st.nextToken());
				st.nextToken();
				st.nextToken();
				String db_type = removeQuotes(st.nextToken());
				st.nextToken();
				st.nextToken();
				return new Instance(ist_name, db_type);
			} catch (Exception ex) {}
		}

		return null;
	}

	public static ServerRequestPacket getDatabases(UIArgumentSupplier arg, String cmd)
	{
		return getData(cmd, false, null, null);
	}

	private static final int DATABASE_ARG_COUNT = 6;
	/**
	 * Keeps fields 1, 4, 5 and 6 of a six-field line; the last must be a quoted integer, or the
	 * exception is swallowed and null is returned.
	 */
	public static Database createDatabase(String db_name)
	{
		StringTokenizer st = new StringTokenizer(db_name, ",");
		if (st.countTokens() == DATABASE_ARG_COUNT) {
			try {
				String db = removeQuotes(st.nextToken());
				st.nextToken();
				st.nextToken();
				String inst = removeQuotes(st.nextToken());
				String server = removeQuotes(st.nextToken());
				Integer status = new Integer(removeQuotes(st.nextToken()));
				return new Database(db, inst, server, status);
			} catch (Exception ex) {}
		}

		return null;
	}

	public static ServerRequestPacket getPartitions(UIArgumentSupplier arg, String cmd)
	{
		return getData(cmd, false, null, null);
	}

	private static final int PARTITION_ARG_COUNT = 9;
	/**
	 * Nine fields: a quoted partition number first, two skipped fields, then six string fields in
	 * constructor order.
	 */
	public static Partition createPartition(String part_name)
	{
		StringTokenizer st = new StringTokenizer(part_name, ",");
		if (st.countTokens() == PARTITION_ARG_COUNT) {
			try {
				Integer number = new Integer(removeQuotes(st.nextToken()));
				st.nextToken();
				st.nextToken();
				String dbname = removeQuotes(st.nextToken());
				String status = removeQuotes(st.nextToken());
				String last_db = removeQuotes(st.nextToken());
				String last_grp = removeQuotes(st.nextToken());
				String grpname = removeQuotes(st.nextToken());
				String host = removeQuotes(st.nextToken());
				return new Partition(number, dbname, status, last_db, last_grp, grpname, host);
			} catch (Exception ex) {}
		}

		return null;
	}

	/**
	 * Unlike the static browse methods, this one follows the restore flag set by
	 * setBrowsingForRestore.
	 */
	public ServerRequestPacket getPartitionData(UIArgumentSupplier arg, String cmd)
	{
		return getData(cmd, browsingForRestore, username, password);
	}

	private static final int PARTITION_DATA_COUNT = 3;
	/**
	 * Three fields: a name, an object type in hexadecimal and an ignored third field.
	 */
	public PartitionData createPartitionData(String part_data)
	{
		StringTokenizer st = new StringTokenizer(part_data, ",");
		if (st.countTokens() == PARTITION_DATA_COUNT) {
			try {
				String name = removeQuotes(st.nextToken());
				String objectTypeHex = removeQuotes(st.nextToken());
				// Parsed base 16, e.g. "\"1A\"" becomes 26.
				long  objectType = Long.parseLong(objectTypeHex, 16);
				return new PartitionData(name, objectType);
			} catch (Exception ex) {}
		}

		return null;
	}

	public ServerRequestPacket getTablespaces(String cmd)
	{
		return (getData(cmd, browsingForRestore, username, password));
	}

	private static final int TABLESPACE_DATA_COUNT = 8;
	/**
	 * Eight fields, skipping the second and third; type and status must be decimal numbers.
	 */
	public Tablespace createTablespace(String ts_data)
	{
		StringTokenizer st = new StringTokenizer(ts_data, ",");
		if (st.countTokens() == TABLESPACE_DATA_COUNT) {
			try {
				String tname = removeQuotes(st.nextToken());
				st.nextToken();
				st.nextToken();
				long type = Long.parseLong(removeQuotes(st.nextToken()));
				String nodesOK = removeQuotes(st.nextToken());
				String nodesDown = removeQuotes(st.nextToken());
				long status = Long.parseLong(removeQuotes(st.nextToken()));
				String snapshot = removeQuotes(st.nextToken());
				return new Tablespace(tname, type, nodesOK, nodesDown, status, snapshot);
			} catch (Exception ex) {}
		}

		return null;
	}

	public ServerRequestPacket getContainers(String cmd)
	{
		return(getData(cmd, browsingForRestore, username, password));
	}

	private static final int CONTAINERS_DATA_COUNT = 7;
	/**
	 * Seven fields: an ID, a hexadecimal status, a skipped field, then position, name, size in
	 * decimal and usable size.
	 */
	public Container createContainer(String ds_data)
	{
		StringTokenizer st = new StringTokenizer(ds_data, ",");
		if (st.countTokens() == CONTAINERS_DATA_COUNT) {
			try {
				String cont_ID = removeQuotes(st.nextToken());
				String statusCodeHex = removeQuotes(st.nextToken());
				long statusCode = Long.parseLong(statusCodeHex, 16);
				st.nextToken();
				String position = removeQuotes(st.nextToken());
				String name = removeQuotes(st.nextToken());
				long mb = Long.parseLong(removeQuotes(st.nextToken()));
				String usableMB = removeQuotes(st.nextToken());
				return new Container(cont_ID, statusCode, position, name, mb, usableMB);
			} catch (Exception ex) {
				// Only this parser prints the stack trace of a bad line; it still returns null.
				ex.printStackTrace();
			}
		}

		return null;
	}

	public ServerRequestPacket getArchiveLogs(String cmd)
	{
		return (getData(cmd, browsingForRestore, username, password));
	}

	private static final int ARCHIVE_LOGS_DATA_COUNT = 5;
	/**
	 * Five fields: start value, two skipped fields, then the start and end LSNs as decimal longs.
	 */
	public ArchiveLog createArchiveLog(String al_data)
	{
		StringTokenizer st = new StringTokenizer(al_data, ",");
		if (st.countTokens() == ARCHIVE_LOGS_DATA_COUNT) {
			try {
				String start = removeQuotes(st.nextToken());
				st.nextToken();
				st.nextToken();
				long startLSN = Long.parseLong(removeQuotes(st.nextToken()));
				long endLSN = Long.parseLong(removeQuotes(st.nextToken()));
				return new ArchiveLog(start, startLSN, endLSN);
			} catch (Exception ex) {}
		}

		return null;
	}

	/**
	 * Maps the selected tree node type to a fresh table model, or null for any node type not
	 * listed.
	 */
	public static BaseTableModel getTableModelForNode(BRTreeNode node)
	{
		BaseTableModel tm = null;
		if (node instanceof DB2RootNode)
			tm = new InstanceTableModel();
		else if (node instanceof InstanceNode)
			tm = new DatabaseTableModel();
		else if (node instanceof DatabaseNode)
			tm = new PartitionTableModel();
		else if (node instanceof PartitionNode)
			tm = new PartitionDataTableModel();
		else if (node instanceof TablespacesNode)
			tm = new TablespacesTableModel();
		else if (node instanceof TablespaceNode)
			tm = new TablespaceTableModel();
		else if (node instanceof ArchiveLogsNode)
			tm = new ArchiveLogsTableModel();

		return tm;
	}

	/**
	 * Wraps the value in the given quote and escapes the quote character inside it, e.g. it's
	 * becomes 'it'\''s' with single quotes and a"b becomes "a\"b" with double quotes.
	 */
	private static String quoteArg(String value, String quote)
	{
		// A null value is quoted as the text null.
		String str = String.valueOf(value);
		StringBuffer buf = new StringBuffer(str.length() + 2);
		buf.append(quote);
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// Only the first character of quote is looked for, so callers pass a one-character
			// quote string.
			if (c == quote.charAt(0)) {
				if (SINGLE_QUOTE.equals(quote))
					buf.append("'\\''");
				else
					buf.append("\\\"");
			} else {
				buf.append(c);
			}
		}
		buf.append(quote);
		return buf.toString();
	}

	/**
	 * Strips one pair of surrounding double quotes: "\"\"" gives "", "\"ab\"" gives ab, and an
	 * unquoted string gives null.
	 */
	private static String removeQuotes(final String orig)
	{
		String newString = null;

		if (orig.startsWith("\"") && orig.endsWith("\"")) {
			// an empty quoted value
			if (orig.length() == 2) {
				newString = "";
			}
			else {
				newString = orig.substring(1, orig.length() - 1);
			}
		}

		return newString;
	}

	/**
	 * Affects only browse calls made after this one; results already fetched keep their mode.
	 */
	public void setBrowsingForRestore(boolean isForRestore)
	{
		browsingForRestore = isForRestore;
	}

	/**
	 * These credentials are handed to getData on each instance browse call.
	 */
	public void setUsernamePassword(String un, String pwd)
	{
		username=un;
		password=pwd;
	}

	public String getServerName()
	{
		return(ovcd_.getServerName());
	}

	/**
	 * In edit mode clearHashtables also clears the user values.
	 */
	private boolean doingEdit_ = false;
	/**
	 * Filled only by loadDefaults from a loaded template; used as fallbacks in getValue and to
	 * drop unchanged values from written files.
	 */
	private Hashtable defaultValues;
	/**
	 * Values edited in the dialog; a key here hides the same key in defaultValues.
	 */
	private Hashtable newValues;
	/**
	 * Values always written to the name-value file, whatever the defaults hold.
	 */
	private Hashtable userValues;
	/**
	 * File name written by summarizeTemplate and consumed once by runTemplate(String).
	 */
	private String nameValuePairsFile_ = null;

	/**
	 * Each line is split at '=' and the remaining tokens rejoined with '=', so KEY="a=b" is stored
	 * as key KEY with value a=b.
	 */
	private void loadDefaults(String[] lines)
	{
		// Any exception ends loading, so the lines after the failing one are not read.
		try {
			for (int i = 0; i < lines.length; i++) {
				StringTokenizer st = new StringTokenizer(lines[i], "=");
				int cnt = st.countTokens();
				// Lines with no '=' or nothing on one side give fewer than two tokens and are
				// skipped.
				if (cnt > 1) {
					String key = st.nextToken();
					StringBuffer buf = new StringBuffer(st.nextToken());
					while (st.hasMoreTokens()) {
						buf.append("=").append(st.nextToken());
					}
					defaultValues.put(key, removeQuotes(buf.toString()));
				}
			}
		} catch (Exception ex) {}
	}

	/**
	 * Looks up the edited value first, then the default, and returns "" when neither exists.
	 */
	public String getValue(String key)
	{
		Object o = newValues.get(key);
		if (o == null)
			o = defaultValues.get(key);
		if (o == null)
			o = "";
		return (o.toString());
	}

	public void setValue(String key, String value)
	{
		newValues.put(key, value);
	}

	public void clearValue(String key)
	{
		newValues.remove(key);
	}

	public boolean isEditMode()
	{
		return(doingEdit_);
	}

	public void setEditMode(boolean isEdit)
	{
		doingEdit_ = isEdit;
	}

	public String getLoginUserName()
	{
		return(m_argSup.getServerRequest().getUser());
	}

	/**
	 * Default and edited values are always cleared; user values only in edit mode or when asked.
	 */
	public void clearHashtables(boolean doWipeUsers)
	{
		defaultValues.clear();
		newValues.clear();
		if (doingEdit_ || doWipeUsers) {
			userValues.clear();
		}
	}

	public void clearHashtables()
	{
		clearHashtables(false);
	}

	public String getUserValue(String key)
	{
		return ((String)userValues.get(key));
	}

	public void setUserValue(String key, String value)
	{
		userValues.put(key, value);
	}

	public void clearUserValue(String key)
	{
		userValues.remove(key);
	}

	/**
	 * Returns the reply of listTemplates unchanged.
	 */
	public ServerRequestPacket getTemplateList()
	{
		String templates[] = {};

		Vector names = new Vector();
		return(listTemplates());
	}

	/**
	 * Asks the dbsb executable for the template list with -z, scoped by server, client and login
	 * user.
	 */
	private ServerRequestPacket listTemplates()
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket reply = null;

		try {
			req = pool.popServerRequest();

			StringBuffer buf = new StringBuffer(128);
			buf.append(dbsbCommandPath_);
			buf.append("-z ");
			buf.append("-S ");
			buf.append(ovcd_.getServerName());
			buf.append(" -C ");
			buf.append(ovcd_.getClient());
			buf.append(" -U ");
			buf.append(m_argSup.getServerRequest().getUser());

			reply = req.execCommand(buf.toString(), true);
		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return (reply);
	}

	/**
	 * Writes one KEY="value" line per entry to a server file and returns the write reply, whose
	 * first data line is the file name.
	 */
	private ServerRequestPacket createNameValuePairsFile()
	{
		ServerRequestPacket reply = null;
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		String templates[] = {};

		Vector pairs = new Vector(43);
		// This file is always typed 1, while createTemplateSummary picks 1 or 2 from the template.
		pairs.addElement("TEMPLATE_TYPE=\"1\"");
		String crk = ServerRequestPool.getClientRandomKey();
		String srk = ServerRequestPool.getServerRandomKey();

		pairs.addElement("TEMPLATE_ID1=" + "\"" + crk + "\"");
		pairs.addElement("TEMPLATE_ID2=" + "\"" + srk + "\"");

		// Mangle the password and store it in the user Hashtable
		String valStr = null;

		// The password is swapped for its mangled form only while the user lines are written,
		// using the same keys written above as TEMPLATE_ID1 and TEMPLATE_ID2.
		valStr = getUserValue("TARGETDB_PASSWD");
		if(valStr != null)
			setUserValue("TARGETDB_PASSWD", mangle(crk, srk, valStr));

		Object key;
		Object val;
		// Add the User Data to the Vector
		Enumeration userKeys = userValues.keys();
		while(userKeys.hasMoreElements())
		{
			key = userKeys.nextElement();
			val = userValues.get(key);
			pairs.addElement(key + "=" + "\"" + val.toString() + "\"");
		}
		// The plain password is put back, so the next file does not mangle the mangled value.
		if(valStr != null)
			setUserValue("TARGETDB_PASSWD", valStr);

		// Add the Configuration Data to the Vector
		Enumeration newKeys = newValues.keys();
		String strVal = null;
		String strdefVal = null;
		while(newKeys.hasMoreElements())
		{
			key = newKeys.nextElement();
			val = newValues.get(key);
			strVal = val.toString();
			strdefVal = (String)defaultValues.get(key);
			// A value equal to its default is left out; a key with no default is always written,
			// since equals(null) is false.
			if(!strVal.equals(strdefVal))
				pairs.addElement(key + "=" + "\"" + strVal + "\"");
		}

		pairs.trimToSize();
		String[] dataItems = null;

		// Always true here, since the three header lines are added first.
		if(pairs.size() > 0) {
			dataItems = new String[pairs.size()];
			pairs.copyInto(dataItems);

			try {
				req = pool.popServerRequest();
				reply = req.writeFile(dataItems);
			} catch(Exception ex) {}

			pool.pushServerRequest(req);
			req = null;
		}

		return(reply);
	}


	/**
	 * Writes the template's value file, records its server name in templ.internal_template_name,
	 * then asks the dbsb executable for a summary of it.
	 */
	public ServerRequestPacket createTemplateSummary(Template templ)
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket reply = null;
		String templates[] = {};

		Vector pairs = new Vector(43);
		// Type 1 marks a backup template and type 2 a restore template.
		if (templ.doingBackup) {
			pairs.addElement("TEMPLATE_TYPE=\"1\"");
		} else {
			pairs.addElement("TEMPLATE_TYPE=\"2\"");
		}
		String crk = ServerRequestPool.getClientRandomKey();
		String srk = ServerRequestPool.getServerRandomKey();
		pairs.addElement("TEMPLATE_ID1=" + "\"" + crk + "\"");
		pairs.addElement("TEMPLATE_ID2=" + "\"" + srk + "\"");

		// get the values from the user hashtable, and mangle the password
		String valStr = null;
		valStr = getUserValue("TARGETDB_PASSWD");
		if(valStr != null)
			setUserValue("TARGETDB_PASSWD", mangle(crk, srk, valStr));

		Object key;
		Object val;

		Enumeration userKeys = userValues.keys();
		while(userKeys.hasMoreElements())
		{
			key = userKeys.nextElement();
			val = userValues.get(key);
			pairs.addElement(key + "=" + "\"" + val.toString() + "\"");
		}
		// The plain password is put back, so the next summary does not mangle the mangled value.
		if(valStr != null)
			setUserValue("TARGETDB_PASSWD", valStr);

		Enumeration newKeys = newValues.keys();
		String strVal = null;
		String strdefVal = null;
		while(newKeys.hasMoreElements())
		{
			key = newKeys.nextElement();
			val = newValues.get(key);
			strVal = val.toString();
			strdefVal = (String)defaultValues.get(key);
			if(!strVal.equals(strdefVal))
			pairs.addElement(key + "=" + "\"" + strVal + "\"");
		}

		// Extra lines carried by the template follow the generated pairs.
		if (templ.dataList != null)
			pairs.addAll(templ.dataList);

		pairs.trimToSize();
		String[] dataItems = null;

		if (pairs.size() > 0) {
			dataItems = new String[pairs.size()];

			pairs.copyInto(dataItems);

			try {
				req = pool.popServerRequest();
				reply = req.writeFile(dataItems);
				// When the write fails without an exception, its reply is returned and no summary
				// command runs.
				if (reply != null && reply.statusCode == 0) {
					// The server returns the name of the written file in the first data line.
					String filename = reply.dataFromServer[0];
					templ.internal_template_name = filename;

					String src_name;
					src_name = getValue("source_template_name");
					StringBuffer buf = new StringBuffer(128);
					buf.append(dbsbCommandPath_);
					if (templ.doingBackup)
						buf.append("-backup ");
					else
						buf.append("-restore ");
					buf.append("-m ");
					// -t is added only when source_template_name has a non-empty value, either
					// edited or loaded.
					if (src_name.length() > 0) {
						buf.append("-t ");
						buf.append(quoteArg(src_name, SYSTEM_QUOTE));
					}
					buf.append(" -i ");
					buf.append(SYSTEM_QUOTE);
					buf.append(filename);
					buf.append(SYSTEM_QUOTE);
					buf.append(" -S ");
					buf.append(ovcd_.getServerName());
					buf.append(" -C ");
					buf.append(ovcd_.getClient());
					buf.append(" -U ");
					buf.append(m_argSup.getServerRequest().getUser());

					reply = req.execCommand(buf.toString(), true);
				}
			} catch(Exception ex) {
				// no summary was made, so the reply of the file write is not returned as one
				reply = null;
			}

			pool.pushServerRequest(req);
			req = null;
		}

		return(reply);
	}

	public ServerRequestPacket saveTemplate(Template templ)
	{
		return(saveTemplate(templ, false));
	}

	/**
	 * Saves the template named in templ; summaryOnly picks -so instead of -s. It reads
	 * templ.internal_template_name, so createTemplateSummary must have run first.
	 */
	public ServerRequestPacket saveTemplate(Template templ, boolean summaryOnly)
	{
		StringBuffer buf = new StringBuffer(128);
		buf.append(dbsbCommandPath_);

		if (templ.doingBackup)
			buf.append("-backup ");
		else
			buf.append("-restore ");

		if (summaryOnly)
			buf.append("-so ");
		else
			buf.append("-s ");

		buf.append(quoteArg(templ.template_name, SYSTEM_QUOTE));

		// The description option is left out for a null or empty descriptor.
		if (templ.template_descriptor != null && templ.template_descriptor.length() > 0) {
			buf.append(" -d ");
			buf.append(quoteArg(templ.template_descriptor, SYSTEM_QUOTE));
		}

		String src_name = getValue("source_template_name");
		if (src_name.length() > 0) {
			buf.append(" -t ");
			buf.append(quoteArg(src_name, SYSTEM_QUOTE));
		}

		buf.append(" -i ");
		buf.append(SYSTEM_QUOTE);
		buf.append(templ.internal_template_name);
		buf.append(SYSTEM_QUOTE);

		buf.append(" -S ");
		buf.append(ovcd_.getServerName());
		buf.append(" -C ");
		buf.append(ovcd_.getClient());
		buf.append(" -U ");
		// The user comes from templ.agent, which may be a different agent than this one.
		buf.append(templ.agent.getLoginUserName());

		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket reply = null;

		try {
			req = pool.popServerRequest();
			reply = req.execCommand(buf.toString(), true);
		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return (reply);
	}

	/**
	 * Starts the template in the background, first writing a one-line identifier file whose name
	 * becomes the log name.
	 */
	public ServerRequestPacket runTemplate(Template templ)
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket reply = null;
		// Add an identifier for the backup or restore logs
		String logFileName = null;

		try {
			req = pool.popServerRequest();
		} catch (ServerException se) {
			System.out.println("Can't get handle on a ServerRequest.  Cancel processing: " + se);
			return null;
		}

		StringBuffer buf = new StringBuffer(128);
		buf.append(dbsbCommandPath_);

		// Add an identifier for the backup or restore logs
		String[] idArray = {null};

		if (templ.doingBackup) {
			buf.append("-backup ");
			idArray[0] = LAB_DB2_BACKUP;
		} else {
			buf.append("-restore ");
			idArray[0] = LAB_DB2_RECOVERY;
		}
		// Add an identifier for the backup or restore logs
		try
		{
		ServerRequestPacket packet = req.writeFile(idArray);	// create an identifier file on the server
		logFileName = packet.dataFromServer[0];					// store the logFileName
		}
		catch (Exception e) {}

		// -R runs the template named by -i, which createTemplateSummary must have set.
		buf.append("-R ");

		String src_name = getValue("source_template_name");
		if (src_name.length() > 0) {
			buf.append(" -t ");
			buf.append(quoteArg(src_name, SYSTEM_QUOTE));
		}

		buf.append(" -i ");
		buf.append(SYSTEM_QUOTE);
		buf.append(templ.internal_template_name);
		buf.append(SYSTEM_QUOTE);

		buf.append(" -S ");
		// Unlike the other template commands, these values are quoted.
		buf.append(SYSTEM_QUOTE);
		buf.append(ovcd_.getServerName());
		buf.append(SYSTEM_QUOTE);

		buf.append(" -C ");
		buf.append(SYSTEM_QUOTE);
		buf.append(ovcd_.getClient());
		buf.append(SYSTEM_QUOTE);

		buf.append(" -U ");
		buf.append(SYSTEM_QUOTE);
		buf.append(templ.agent.getLoginUserName());
		buf.append(SYSTEM_QUOTE);

		// Add an identifier for the backup or restore logs
		if (logFileName != null)
		{
		// Added only when the identifier file was written; the server file name plus ".log" names
		// the log.
		buf.append(" -L ");
		buf.append(SYSTEM_QUOTE);

		buf.append(logFileName + ".log");
		buf.append(SYSTEM_QUOTE);
		}

		try {
			// Returns once the command is started; the reply does not carry the job's result.
			reply = req.execInBackground(buf.toString());
		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return (reply);
	}

	/**
	 * Loads a template, or with an empty name the defaults, and on status 0 replaces all stored
	 * values with the returned KEY=value lines.
	 */
	public ServerRequestPacket loadTemplate(String templateName)
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket packet = null;
		int port = 11;

		try {
			req = pool.popServerRequest();

			StringBuffer buf = new StringBuffer(512);
			buf.append(dbsbCommandPath_);
			buf.append("-backup ");
			buf.append("-l ");

			// With an empty name no -t option is sent.
			if(templateName.length() > 0) {
				buf.append("-t ");
				buf.append(quoteArg(templateName, SYSTEM_QUOTE));
			}

			buf.append(" -S ");
			buf.append(ovcd_.getServerName());
			buf.append(" -C ");
			buf.append(ovcd_.getClient());
			buf.append(" -U ");
			buf.append(m_argSup.getServerRequest().getUser());

			packet = req.execCommand(buf.toString(), true);

			if(packet != null) {
				int status = packet.statusCode;

				if(packet.statusCode == 0) {
					// Clearing before loading keeps keys from an earlier template out of the new
					// set.
					clearHashtables();
					loadDefaults(packet.dataFromServer);
				}
			}
		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return(packet);
	}

	/**
	 * Writes the current values to a server file, keeps its name for runTemplate(String), and asks
	 * for a backup summary of the named template.
	 */
	public ServerRequestPacket summarizeTemplate(String templateName)
	{
		ServerRequestPacket packet = null;
		ServerRequestPacket reply = null;

		reply = createNameValuePairsFile();

		if(reply != null && reply.statusCode == 0)
		{
			String filename = reply.dataFromServer[0];
			// Stored before the summary runs, so the file is kept for the next run even when the
			// summary command fails.
			nameValuePairsFile_ = filename;

			if(filename != null)
			{
				ServerRequestPool pool = ServerRequestPool.getInstance();
				ServerRequest req = null;

				try {
					req = pool.popServerRequest();
					StringBuffer buf = new StringBuffer(128);

					buf.append(dbsbCommandPath_);
					buf.append("-backup ");
					buf.append("-m ");
					buf.append(" -S ");
					buf.append(ovcd_.getServerName());
					buf.append(" -C ");
					buf.append(ovcd_.getClient());
					buf.append(" -t ");
					buf.append(quoteArg(templateName, SYSTEM_QUOTE));

					buf.append(" -i ");
					buf.append(SYSTEM_QUOTE);
					buf.append(filename);
					buf.append(SYSTEM_QUOTE);

					packet = req.execCommand(buf.toString(), true);

				} catch(Exception ex) {}

				pool.pushServerRequest(req);
				req = null;
			}
		}else
			return reply;

		return(packet);
	}

	/**
	 * Starts a backup of the named template in the background using the file from the last
	 * summarizeTemplate call.
	 */
	public ServerRequestPacket runTemplate(String templateName)
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket reply = null;
		String logFileName = null;

		try {
			req = pool.popServerRequest();
		} catch (ServerException se) {
			System.out.println("Can't get handle on a ServerRequest.  Cancel processing: " + se);
			return null;
		}

		StringBuffer buf = new StringBuffer(128);
		buf.append(dbsbCommandPath_);

		String[] idArray = {null};
		buf.append("-backup ");
		idArray[0] = LAB_DB2_BACKUP;	// identify the backup process and create a file on the server to store ids to the logs
		try
		{
		ServerRequestPacket packet = req.writeFile(idArray);
		logFileName = packet.dataFromServer[0];
		}
		catch (Exception e) {}

		buf.append(" -R ");
		buf.append(" -S ");
		buf.append(ovcd_.getServerName());

		buf.append(" -C ");
		buf.append(ovcd_.getClient());

		buf.append(" -U ");
		buf.append(m_argSup.getServerRequest().getUser());

		buf.append(" -i ");
		buf.append(SYSTEM_QUOTE);
		buf.append(nameValuePairsFile_);
		buf.append(SYSTEM_QUOTE);
		// Cleared at once, so each summarized file feeds one run only.
		nameValuePairsFile_ = null;

		buf.append(" -t ");
		buf.append(quoteArg(templateName, SYSTEM_QUOTE));

		if (logFileName != null)
		{
		buf.append(" -L ");
		buf.append(SYSTEM_QUOTE);

		buf.append(logFileName + ".log");
		buf.append(SYSTEM_QUOTE);
		}

		try {
			reply = req.execInBackground(buf.toString());
			// The command's own data lines are dropped; on success the single data line becomes
			// the log file name, so callers can find the log.
			if (reply != null)
				reply.dataFromServer = null;
			if (reply.statusCode == 0 && logFileName != null) {
				reply.dataFromServer = new String[1];
				reply.dataFromServer[0] = logFileName;
			}
		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return (reply);
	}

	/**
	 * Removes the named template with -rm; the reply is null when an exception occurred.
	 */
	public ServerRequestPacket deleteTemplate(String templateName)
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket packet = null;

		try {
			req = pool.popServerRequest();

			StringBuffer buf = new StringBuffer(128);
			buf.append(dbsbCommandPath_);
			buf.append("-rm ");

			buf.append(quoteArg(templateName, SYSTEM_QUOTE));

			buf.append(" -S ");
			buf.append(ovcd_.getServerName());
			buf.append(" -C ");
			buf.append(ovcd_.getClient());
			buf.append(" -U ");
			buf.append(m_argSup.getServerRequest().getUser());

			packet = req.execCommand(buf.toString(), true);

		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return (packet);
	}

	/**
	 * Renames with -mv; both names are quoted separately, old name first.
	 */
	public ServerRequestPacket renameTemplate(String oldTemplate, String newTemplate)
	{
		ServerRequestPool pool = ServerRequestPool.getInstance();
		ServerRequest req = null;
		ServerRequestPacket packet = null;

		try {
			req = pool.popServerRequest();

			StringBuffer buf = new StringBuffer(128);
			buf.append(dbsbCommandPath_);
			buf.append("-mv ");

			buf.append(quoteArg(oldTemplate, SYSTEM_QUOTE));

			buf.append(" ");

			buf.append(quoteArg(newTemplate, SYSTEM_QUOTE));

			buf.append(" -S ");
			buf.append(ovcd_.getServerName());
			buf.append(" -C ");
			buf.append(ovcd_.getClient());
			buf.append(" -U ");
			buf.append(m_argSup.getServerRequest().getUser());

			packet = req.execCommand(buf.toString(), true);

		} catch(Exception ex) {}

		pool.pushServerRequest(req);
		req = null;

		return (packet);
	}

	/**
	 * Passes both keys and the password to VMangle.mangle and returns its result unchanged.
	 */
	private String mangle(String crk1, String srk1, String pass)
	{
		return(VMangle.mangle(crk1, srk1, pass));
	}
}
