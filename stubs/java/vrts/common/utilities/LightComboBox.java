/*
 * Stand-in for the common library's combo box (the real library is not available):
 * a JComboBox with a lightweight popup.
 */
package vrts.common.utilities;

import javax.swing.JComboBox;

public class LightComboBox extends JComboBox<Object> {

    public LightComboBox() {
        setLightWeightPopupEnabled(true);
    }
}
