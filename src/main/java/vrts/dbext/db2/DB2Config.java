package vrts.dbext.db2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.security.auth.Subject;

import vrts.common.server.ServerRequestPacket;
import vrts.common.server.VMangle;
import vrts.common.utilities.AuthenticationUtil;
import vrts.common.utilities.Util;
import vrts.dbext.LocalizedConstants;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.db2.adapter.DB2Delegate;
import vrts.nbu.admin.icache.dbext.db2.dto.IDB2Template;
import vrts.nbu.admin.icache.dbext.db2.dto.TemplateSummaryResult;
import vrts.nbu.admin.icache.dbext.db2.exception.DB2PortalException;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BaseTableModel;
import vrts.nbu.client.JBP.JBPConfig;

/**
 * Responsible for keeping track of the config data, such as changes made to the
 * template.
 */
public class DB2Config implements LocalizedConstants, DB2Constants {

    /**
     * Create an instance and obtain the DB2 portal delegate.
     */
    public DB2Config(Subject subject, String serverName, JBPConfig jbpConfig, String username, String password) {
    	this.subject = subject;
        this.jbpConfig = jbpConfig;
        this.username = username;
        this.password = password;
        // defaultValues holds the loaded template, newValues holds edits, and userValues holds
        // user preferences that survive ordinary clears.
        defaultValues = new Hashtable(43);
        newValues = new Hashtable(43);
        userValues = new Hashtable(19);
        // Obtain portal delegate.
        PortalControl portalControl = PortalControl.getServerPortal(jbpConfig.getUIArgumentSupplier());
        db2Delegate = portalControl.getDB2Delegate();
    }
    
	public String getLoginUserName() {
		return AuthenticationUtil.getServerRequest(subject).getUser();
	}

    public ServerRequestPacket getPartitionData(String path) {
        // Each fetch sends the current restore-browse flag and credentials, so set them before
        // making a request.
        return db2Delegate.fetchPartitionDataSRP(path, browsingForRestore, username,
                password);
    }
    
    public ServerRequestPacket getTablespaces(String path) {
        return db2Delegate.fetchTablespacesSRP(path, browsingForRestore, username,
                password);
    }
    
    public ServerRequestPacket getContainers(String path) {
        return db2Delegate.fetchContainersSRP(path, browsingForRestore, username,
                password);
    }
    
    public ServerRequestPacket getArchiveLogs(String path) {
        return db2Delegate.fetchArchiveLogsSRP(path, browsingForRestore, username,
                password);
    }
    
    public static BaseTableModel getTableModelForNode(BRTreeNode node) {
        BaseTableModel tableModel = null;
        
        // A fresh model is built on every call, unlike the shared model used by ArchiveLogsNode.
        if (node instanceof DB2RootNode) {
            tableModel = new InstanceTableModel();
        } else if (node instanceof InstanceNode) {
            tableModel = new DatabaseTableModel();
        } else if (node instanceof DatabaseNode) {
            tableModel = new PartitionTableModel();
        } else if (node instanceof PartitionNode) {
            tableModel = new PartitionDataTableModel();
        } else if (node instanceof TablespacesNode) {
            tableModel = new TablespacesTableModel();             
        } else if (node instanceof TablespaceNode) {
            tableModel = new TablespaceTableModel();             
    	} else if (node instanceof ArchiveLogsNode) {
           tableModel = new ArchiveLogsTableModel();
        }
        // Returns null for any node type that is not listed above.
        return tableModel;
    }
    
    public void setBrowsingForRestore(boolean isForRestore) {
        browsingForRestore = isForRestore;
    }
    
    public void setUsernamePassword(String username, String password) {
        this.username = username;
        this.password = password;
    }
    
    public String getServerName() {
        return jbpConfig.getServerName();
    }
    
    public String getClientName() {
        return jbpConfig.getClient();
    }
    
    /**
     * Load the [name]=\"[value]\" strings into the default values so we can do
     * things like checking template equality.
     */
    private void loadDefaults(String[] nameValuePairs) {
        try {
               for (int i=0; i < nameValuePairs.length; i++) {
                // Only strings with an equals sign are kept; entries without one are skipped
                // quietly.
                StringTokenizer st = new StringTokenizer(nameValuePairs[i], "=", true);
                if (st.countTokens() > 2) {
                    String key = st.nextToken();
                    st.nextToken(); // the "=" after the key
                    // Example: a="b=c" gives the key a with the value b=c once the extra tokens
                    // are joined back.
                    StringBuffer value = new StringBuffer(st.nextToken());
                    // if there are multiple "='s in the line then add the extra
                    // back into the line
                    while (st.hasMoreTokens()) {
                        // Each separator comes back as a token of its own, so "==" is kept as it
                        // is.
                        value.append(st.nextToken());
                    }
                    // Any exception stops loading part way through, leaving only the pairs read so
                    // far.
                    defaultValues.put(key, Util.removeQuotes(value.toString()));
                }
            }
          }
        catch(Exception e) { }
    }
    
    /**
     * Get the value associated with the key.
     */
    public String getValue(String key) {
        // An edited value wins over the template default; a missing key gives an empty string,
        // never null.
        Object value = newValues.get(key);
        if (value == null) {
            value = defaultValues.get(key);
        }
        if (value == null) {
            return "";
        }
        return value.toString();
    }
    
    /**
     * Set the key value pair.
     */
    public void setValue(String key, String value) {
        newValues.put(key, value);
    }
    
    /**
     * Remove the given value.
     */
    public void clearValue(String key) {
        newValues.remove(key);
    }
    
    /**
     * Return the edit mode.
     *
     * @return The boolean representing the edit mode.
     */
    public boolean isEditMode() {
        return doingEdit;
    }

    /**
     * Set the edit mode. 
     *
     * @param isEdit The edit mode.
     */
    public void setEditMode(boolean isEdit) {
        doingEdit = isEdit;
    }

    /**
     * Clear the hashtables we are recording values in.
     */
    public void clearHashtables(boolean force) {
        defaultValues.clear();
        newValues.clear();
        // if we are editing, then clear this one.
        if (doingEdit || force) {
            userValues.clear();
        }
    }

   
    /**
     * Clear the hashtables we are recording values in.
     */
    public void clearHashtables() {
        clearHashtables(false);
    }

    /**
     * Get the value associated with the key.
     */
    public String getUserValue(String key) {
        // Unlike getValue, this returns null for a missing key.
        return (String)userValues.get(key);
    }

    /**
     * Set the key-value pair.
     */
    public void setUserValue(String key, String value) {
        userValues.put(key, value);
    }
    
    /**
     * Remove the given value.
     */
    public void clearUserValue(String key) {
        userValues.remove(key);
    }

    /**
     * Get the request packet for listing the templates.
     */
    public ServerRequestPacket listTemplates() {
    	return db2Delegate.fetchTemplatesSRP(getServerName(),getClientName());     
    }
    
    /**
     * Create the summary for a template.
     */
    public String[] createTemplateSummary(IDB2Template template)
            throws DB2PortalException, PortalException {
        String[] templateValues = createTemplateSummaryValues(template);
        // The source template name is sent along to the server
        String sourceTemplateToSend = getValue("source_template_name");
        return db2Delegate.createTemplateSummary(template, templateValues,
                sourceTemplateToSend, getServerName(), getClientName());
    }
    
    /**
     * Save a backup template without overwriting existing templates.
     */
    public boolean saveTemplate(IDB2Template template) throws DB2PortalException, PortalException {
        return saveTemplate(template, false);
    }
    
    /**
     * Save a backup template. The method will overwrite existing templates
     * only if the overwrite parameter is set to true.
     */
    public boolean saveTemplate(IDB2Template template, boolean overwrite) 
    		throws DB2PortalException, PortalException {
        String sourceTemplateToSend = getValue("source_template_name");
        return db2Delegate.saveTemplate(template, overwrite, sourceTemplateToSend, 
                getServerName(), getClientName());
    }

    /**
     * Run a backup template.
     */
    public boolean runTemplate(IDB2Template template) 
    		throws DB2PortalException, PortalException {
    	String sourceTemplateToSend = getValue("source_template_name");
        return db2Delegate.runTemplate(template, sourceTemplateToSend, 
                getServerName(), getClientName());
    }
    
    /**
     * Load the contents from the named backup template into the default
     * values.
     * <P>Return true if successful, false otherwise.
     */
    public boolean loadTemplate(String templateName) 
    		throws DB2PortalException, PortalException {
        boolean returnCode = false;
        String[] nvPairs = db2Delegate.loadTemplate(templateName, getServerName(), 
                getClientName());
        if (nvPairs != null) {
            // The old values are cleared only once the server has returned pairs, so a failed load
            // keeps them.
            clearHashtables();
            loadDefaults(nvPairs);
            returnCode = true;
        } 
        return returnCode;
    }
    
    /**
     * Return the summary result for the named template and remember its
     * name/value pair file for a following run.
     */
    public TemplateSummaryResult summarizeTemplate(String templateName) 
    	throws DB2PortalException, PortalException{
        String[] nvPairs = createNameValuePairsFile();
        TemplateSummaryResult summaryResult = 
            db2Delegate.fetchSummaryResult(templateName, nvPairs, getServerName(), 
                    getClientName());
        // The returned file is kept for runTemplate(String), which clears it after a single use.
        nameValuePairsFile = summaryResult.getNameValuePairFile();
        return summaryResult;
    }

    /**
     * Run the backup using the named backup template. This should only be 
     * used for already saved backup templates.
     * <P>Return true if successful, false otherwise.
     */
    public boolean runTemplate(String templateName) 
    		throws DB2PortalException, PortalException {
        boolean result = db2Delegate.runTemplate(templateName, nameValuePairsFile, 
                getServerName(), getClientName());
        // Cleared after every run, so each run needs a fresh summarize first.
        nameValuePairsFile = null;
        return result;
    }
    
    /**
     * Delete the named backup template.
     * <P>Return true if successful, false otherwise.
     */
    public boolean deleteTemplate(String templateName) 
    		throws DB2PortalException, PortalException {
        return db2Delegate.deleteTemplate(templateName, getServerName(), getClientName());
    }
    
    /**
     * Rename the backup template.
     * <P>Return true if successful, false otherwise.
     */
    public boolean renameTemplate(String oldName, String newName) 
    		throws DB2PortalException, PortalException {
        return db2Delegate.renameTemplate(oldName, newName, getServerName(), getClientName());
    }
    
    private String mangle(String key1, String key2, String input) {
      return VMangle.mangle(key1, key2, input);
    }
    
    /**
     * Create the name=value pairs array. Only pass values that 
     * are changes from the opened template.
     */
    private String[] createNameValuePairsFile()
    {
        String[] nvPairs = null;
        Vector pairs = new Vector(43);
        
        // Always do a template type
        pairs.addElement("TEMPLATE_TYPE=\"1\"");
	
		// Two fresh random ids are sent with the pairs and used as the keys that mangle the
		// password.
		String mid1 = Util.generateRandomNumInHex();
		String mid2 = Util.generateRandomNumInHex();
		pairs.addElement("TEMPLATE_ID1=\"" + mid1 + "\"");
		pairs.addElement("TEMPLATE_ID2=\"" + mid2 + "\"");

 		String valToMangle = getUserValue("TARGETDB_PASSWD");
		// The mangled value is written into userValues for the pairs below and the plain one is put
		// back after them.
		if (valToMangle != null)
			setUserValue("TARGETDB_PASSWD", mangle(mid1, mid2, valToMangle));
		
        // Do these first so what follows will override these if neccessary
        Enumeration usersIt;
        // Hashtable order is not fixed, so the user pairs come out in no set order.
        for (usersIt=userValues.keys(); usersIt.hasMoreElements(); ) {
            String key = (String)usersIt.nextElement();
            String value = (String)userValues.get(key);
            pairs.addElement(key + "=\"" + value + "\"");
        }
        // The plain password is put back, so the next summary does not mangle the mangled value.
        if (valToMangle != null)
            setUserValue("TARGETDB_PASSWD", valToMangle);
        
        // Do these after the user prefs so individual values can be overriden
        Enumeration it;
        for (it=newValues.keys(); it.hasMoreElements(); ) {
            String key = (String)it.nextElement();
            String newValue = (String)newValues.get(key);
            String defaultValue = (String)defaultValues.get(key);
            // Only values that differ from the loaded default are sent; a key with no default
            // always differs and is sent.
            if (!newValue.equals(defaultValue)) {
                pairs.addElement(key + "=\"" + newValue + "\"");
            }
        }
        
        pairs.trimToSize();
        // This never produces null here, because the template type pair is always added.
        if (pairs.size() > 0) {
            nvPairs = new String[pairs.size()];
            pairs.copyInto(nvPairs);     
        }     
        
        return nvPairs;
    }
    
    /**
     * Create the name=value pairs array for a template summary. Only pass
     * values that are changes from the opened template, followed by the
     * template's data list.
     */
    private String[] createTemplateSummaryValues(IDB2Template template)
    {
        String[] nvPairs = null;
        Vector pairs = new Vector(43);
        
        // Always do a template type
        if (template.isDoingBackup()) {
            pairs.addElement("TEMPLATE_TYPE=\"1\"");
        } else if (template.isDoingRollback()) {
            pairs.addElement("TEMPLATE_TYPE=\"3\"");
        } else {
            pairs.addElement("TEMPLATE_TYPE=\"2\"");
        }

 		String mid1 = Util.generateRandomNumInHex();
		String mid2 = Util.generateRandomNumInHex();
		pairs.addElement("TEMPLATE_ID1=\"" + mid1 + "\"");
		pairs.addElement("TEMPLATE_ID2=\"" + mid2 + "\"");

		String valToMangle = getUserValue("TARGETDB_PASSWD");
		if (valToMangle != null)
			setUserValue("TARGETDB_PASSWD", mangle(mid1, mid2, valToMangle));

        
        // Do these first so what follows will override these if neccessary
        Enumeration usersIt;
        for (usersIt=userValues.keys(); usersIt.hasMoreElements(); ) {
            String key = (String)usersIt.nextElement();
            String value = (String)userValues.get(key);
            pairs.addElement(key + "=\"" + value + "\"");
        }
        // The plain password is put back, so the next summary does not mangle the mangled value.
        if (valToMangle != null)
            setUserValue("TARGETDB_PASSWD", valToMangle);
        
        // Do these after the user prefs so individual values can be overriden
        Enumeration it;
        for (it=newValues.keys(); it.hasMoreElements(); ) {
            String key = (String)it.nextElement();
            String newValue = (String)newValues.get(key);
            String defaultValue = (String)defaultValues.get(key);
            if (!newValue.equals(defaultValue)) {
                pairs.addElement(key + "=\"" + newValue + "\"");
            }
        }
        
        if (template.getDataList() != null) {
        	// The template's data list comes after every name/value pair.
        	pairs.addAll(template.getDataList());
        }
        
        pairs.trimToSize();
        if (pairs.size() > 0) {
            nvPairs = new String[pairs.size()];
            pairs.copyInto(nvPairs);     
        }     
        
        return nvPairs;
    }    
    
    
    private DB2Delegate db2Delegate;
    
    private boolean browsingForRestore = false;
    public JBPConfig jbpConfig = null;
    private String username = null;
    private String password = null;
    private boolean doingEdit = false;
    private Hashtable defaultValues = null;
    private Hashtable newValues = null;
    private Hashtable userValues = null;
    private String nameValuePairsFile = null;
    private Subject subject = null;
}
