/*
 * An abstract base that holds the settings shared by RMAN templates: run and save flags, template
 * names, user names, a data list and the Oracle configuration. Each accessor reads or writes one
 * field with no checks. isDoingBackup starts true and isDoingArchiver starts false; the other
 * fields start as null or false until they are set.
 */
package vrts.dbext;

import java.util.Vector;

import vrts.nbu.admin.icache.dbext.oracle.dto.IOracleRMANTemplate;

public abstract class OracleRMANTemplate implements IOracleRMANTemplate {
    private boolean isRunImmediately;
    private boolean isSaveTemplate;
    private String internalTemplateName;
    private String templateName;
    private String templateDescriptor;
    private String backupUsername;
    /**
     * Defaults to true, so a template counts as a backup unless it is told otherwise.
     */
    private boolean isDoingBackup = true;
    private boolean  isDoingArchiver = false;
    /**
     * A public field with no accessor. The restore wizard reads it directly to save the template
     * and to get the server name, so it must be set before those steps or they throw
     * NullPointerException.
     */
    public OracleConfig oracleConfig = null;
    /**
     * setDataList stores the given Vector reference as it is, so later changes through either
     * reference are shared.
     */
    private Vector dataList;
    private String dbUsername;
    /**
     * Holds the password as it is passed in; nothing here encodes or clears it.
     */
    private String dbPassword;

    public void setRunImmediately(boolean isRunImmediately) {
        this.isRunImmediately = isRunImmediately;
    }

    public boolean isRunImmediately() {
        return this.isRunImmediately;
    }

    public void setSaveTemplate(boolean isSaveTemplate) {
        this.isSaveTemplate = isSaveTemplate;
    }

    public boolean isSaveTemplate() {
        return this.isSaveTemplate;
    }

    public void setInternalTemplateName(String name) {
        this.internalTemplateName = name;
    }

    public String getInternalTemplateName() {
        return this.internalTemplateName;
    }

    public void setTemplateName(String name) {
        this.templateName = name;
    }

    public String getTemplateName() {
        return this.templateName;
    }


    public void setTemplateDescriptor(String desc) {
        this.templateDescriptor = desc;
    }

    public String getTemplateDescriptor() {
        return this.templateDescriptor;
    }

    public void setBackupUsername(String username) {
        this.backupUsername = username;
    }

    public String getBackupUsername() {
        return this.backupUsername;
    }

    public void setDbUsername(String username) {
        this.dbUsername = username;
    }

    public String getDbUsername() {
        return this.dbUsername;
    }

    public void setDbPassword(String password) {
        this.dbPassword = password;
    }

    public String getDbPassword() {
        return this.dbPassword;
    }

    public void setDataList(Vector dataList) {
        this.dataList = dataList;
    }

    public Vector getDataList() {
        return this.dataList;
    }

    public void setDoingBackup(boolean isDoingBackup) {
        this.isDoingBackup = isDoingBackup;
    }

    public boolean isDoingBackup() {
        return this.isDoingBackup;
    }

    public void setDoingArchiver(boolean isDoingArchiver) {
        this.isDoingArchiver = isDoingArchiver;
    }

    public boolean isDoingArchiver() {
        return this.isDoingArchiver;
    }
}
