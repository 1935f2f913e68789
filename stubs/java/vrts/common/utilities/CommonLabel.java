/*
 * Stand-in for the common library's label (the real library is not available):
 * a JLabel whose "Text|M" label shows "Text" with M as mnemonic.
 */
package vrts.common.utilities;

import javax.swing.JLabel;

public class CommonLabel extends JLabel {

    public CommonLabel() {
        super();
    }

    public CommonLabel(String text) {
        super(text);
    }

    @Override
    public void setText(String text) {
        super.setText(Util.stripMnemonic(text));
        setDisplayedMnemonic(Util.mnemonicOf(text));
    }
}
