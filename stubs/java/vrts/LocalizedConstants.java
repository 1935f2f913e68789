/*
 * Stand-in for the host client's top-level texts and images (the real host is not available):
 * the common button texts and the warning icon the plug-in uses. Images are blank placeholders
 * shipped in stubs/resources.
 */
package vrts;

import java.net.URL;

public interface LocalizedConstants {
    String BT_OK = "OK";
    String BT_Cancel = "Cancel";
    String BT_Close = "Close";
    String BT_Help = "Help";
    String BT_Yes = "Yes";
    String BT_No = "No";
    String BT_Run = "Run";
    /** Used in a plain JCheckBox, so no "|M" mnemonic suffix. */
    String LBc_From = "From:";
    URL URL_GF_warning = LocalizedConstants.class.getClassLoader().getResource("vrts/images/warning_16.gif");
}
