/*
 * Stand-in for the backup server layer's Oracle template interface, implemented by the plug-in's OracleRMANTemplate (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

import java.util.Vector;

public interface IOracleRMANTemplate {
    /** The handle of the values kept by the last summary. */
    void setInternalTemplateName(String name);
    String getInternalTemplateName();
    String getTemplateName();
    String getTemplateDescriptor();
    String getBackupUsername();
    /** The name="value" lines of the objects selected in the tree. */
    Vector getDataList();
    boolean isDoingBackup();
    boolean isDoingArchiver();
    boolean isDoingRollback();
}
