/*
 * Holds the settings of a DB2 template as plain mutable state: whether to run now and whether to
 * save it, its internal and shown names and descriptor, the backup user, the database login, a
 * data list and which operation it performs. Each setter stores its argument as given and each
 * getter returns it unchanged, with no checks, so null values are kept.
 */
package vrts.dbext.db2;

import java.util.Vector;

import vrts.nbu.admin.icache.dbext.db2.dto.IDB2Template;

/**
 * Declares no abstract methods, yet being abstract it can only be created through a subclass.
 */
public abstract class Template
    implements IDB2Template {


    private boolean isRunImmediately;
    private boolean isSaveTemplate;
    private String internalTemplateName;
    private String templateName;
    private String templateDescriptor;

    private String backupUsername;

    /**
     * A new template defaults to backup, not rollback; the two flags have separate setters, so
     * both or neither can be true at once.
     */
    private boolean isDoingBackup = true;
    private boolean isDoingRollback = false;

    /**
     * Public, and no method here reads or sets it; callers use the field directly.
     */
    public DB2Config db2Config = null;
    /**
     * setDataList keeps the caller's Vector itself, not a copy, so later changes to that Vector
     * show through getDataList.
     */
    private Vector dataList;

    private String dbUsername;
    private String dbPassword;

    public void setRunImmediately(boolean isRunImmediately) {
        this.isRunImmediately = isRunImmediately;
    }

    public boolean isRunImmediately() {
        return isRunImmediately;
    }

    public void setSaveTemplate(boolean isSaveTemplate) {
        this.isSaveTemplate = isSaveTemplate;
    }

    public boolean isSaveTemplate() {
        return isSaveTemplate;
    }

    public void setInternalTemplateName(String internalTemplateName) {
        this.internalTemplateName = internalTemplateName;
    }

    public String getInternalTemplateName() {
        return internalTemplateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateDescriptor(String templateDescriptor) {
        this.templateDescriptor = templateDescriptor;
    }

    public String getTemplateDescriptor() {
        return templateDescriptor;
    }

    public void setBackupUsername(String backupUsername) {
        this.backupUsername = backupUsername;
    }

    public String getBackupUsername() {
        return backupUsername;
    }

    public void setDoingBackup(boolean isDoingBackup) {
        this.isDoingBackup = isDoingBackup;
    }

    public boolean isDoingBackup() {
        return isDoingBackup;
    }

    public void setDoingRollback(boolean isDoingRollback) {
        this.isDoingRollback = isDoingRollback;
    }

    public boolean isDoingRollback() {
        return isDoingRollback;
    }

    public void setDataList(Vector dataList) {
        this.dataList = dataList;
    }

    public Vector getDataList() {
        return dataList;
    }

    public void setDbUsername(String dbUsername) {
        this.dbUsername = dbUsername;
    }

    public String getDbUsername() {
        return dbUsername;
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public String getDbPassword() {
        return dbPassword;
    }
}
