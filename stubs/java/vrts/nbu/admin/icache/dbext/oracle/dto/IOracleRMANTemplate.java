/*
 * Stand-in for the backup server layer's Oracle template interface, implemented by the plug-in's OracleRMANTemplate (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

import java.util.Vector;

public interface IOracleRMANTemplate {
    void setRunImmediately(boolean runImmediately);
    boolean isRunImmediately();
    void setSaveTemplate(boolean saveTemplate);
    boolean isSaveTemplate();
    /** The handle of the values kept by the last summary. */
    void setInternalTemplateName(String name);
    String getInternalTemplateName();
    void setTemplateName(String name);
    String getTemplateName();
    void setTemplateDescriptor(String descriptor);
    String getTemplateDescriptor();
    void setBackupUsername(String username);
    String getBackupUsername();
    void setDbUsername(String username);
    String getDbUsername();
    void setDbPassword(String password);
    String getDbPassword();
    /** The name="value" lines of the objects selected in the tree. */
    void setDataList(Vector dataList);
    Vector getDataList();
    void setDoingBackup(boolean doingBackup);
    boolean isDoingBackup();
    void setDoingArchiver(boolean doingArchiver);
    boolean isDoingArchiver();
    boolean isDoingRollback();
}
