/*
 * Stand-in for the host client's backup-and-restore view texts and icons (the real host is not
 * available). Images are blank placeholders shipped in stubs/resources.
 */
package vrts.nbu.client.JBP;

import java.net.URL;

public interface LocalizedConstants extends vrts.nbu.LocalizedConstants {
    URL URL_TR_DIR_CLOSED = LocalizedConstants.class.getClassLoader()
            .getResource("vrts/nbu/client/JBP/images/dir_closed_16.gif");
    URL URL_TR_DIR_DRIVE = LocalizedConstants.class.getClassLoader()
            .getResource("vrts/nbu/client/JBP/images/drive_16.gif");
    URL URL_TR_FILE_DEFAULT = LocalizedConstants.class.getClassLoader()
            .getResource("vrts/nbu/client/JBP/images/file_16.gif");
    String LAB_MOD_C = "Modified";
    String LAB_SIZE_C = "Size";
    String LAB_VIEW_PROGRESS = "View Progress";
    /** MessageFormat pattern; {0} is the operation name. */
    String OPERATION_INITIATED = "The {0} operation was started. Do you want to view its progress?";
    String BTe_Run = "Run...";
    String BT_Delete = "Delete";
}
