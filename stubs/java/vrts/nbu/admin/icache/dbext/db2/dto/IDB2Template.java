/*
 * Stand-in for the backup server layer's DB2 template interface, implemented by the plug-in's db2.Template (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.db2.dto;

import java.util.Vector;

public interface IDB2Template {
    /** The handle of the values kept by the last summary. */
    void setInternalTemplateName(String name);
    String getInternalTemplateName();
    String getTemplateName();
    String getTemplateDescriptor();
    String getBackupUsername();
    /** The name="value" lines of the objects selected in the tree. */
    Vector getDataList();
    boolean isDoingBackup();
    boolean isDoingRollback();
}
