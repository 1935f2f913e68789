/*
 * Stand-in for the common library's button (the real library is not available):
 * a JButton whose "Text|M" label shows "Text" with M as mnemonic.
 */
package vrts.common.swing;

import javax.swing.JButton;

import vrts.common.utilities.Util;

public class JVButton extends JButton {

    public JVButton(String text) {
        super(text);
    }

    @Override
    public void setText(String text) {
        super.setText(Util.stripMnemonic(text));
        setMnemonic(Util.mnemonicOf(text));
    }
}
