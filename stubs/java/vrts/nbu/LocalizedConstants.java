/*
 * Stand-in for the host client's backup-product texts and images (the real host is not
 * available): the information image and the path of the wizard graphic. Images are blank
 * placeholders shipped in stubs/resources.
 */
package vrts.nbu;

import java.awt.Image;
import java.awt.Toolkit;

public interface LocalizedConstants extends vrts.LocalizedConstants {
    /** Class-path path of the wizard side graphic. */
    String GF_GSwizard = "vrts/nbu/images/gswizard.gif";
    Image INFO_IMAGE = Toolkit.getDefaultToolkit().getImage(
            LocalizedConstants.class.getClassLoader().getResource("vrts/nbu/images/info_32.gif"));
}
