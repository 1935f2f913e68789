/*
 * Stand-in for the common library's check box (the real library is not available):
 * a JCheckBox whose "Text|M" label shows "Text" with M as mnemonic.
 */
package vrts.common.utilities;

import javax.swing.JCheckBox;

public class CommonCheckBox extends JCheckBox {

    public CommonCheckBox(String text) {
        super(text);
    }

    @Override
    public void setText(String text) {
        super.setText(Util.stripMnemonic(text));
        setMnemonic(Util.mnemonicOf(text));
    }
}
