/*
 * Stand-in for the common library's menu item (the real library is not available):
 * a JMenuItem with an optional icon whose "Text|M" label shows "Text" with M as mnemonic.
 */
package vrts.common.utilities;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class CommonMenuItem extends JMenuItem {

    /** The icon URL may be null (no icon). */
    public CommonMenuItem(String text, URL iconUrl) {
        super(text, iconUrl == null ? null : new ImageIcon(iconUrl));
    }

    @Override
    public void setText(String text) {
        super.setText(Util.stripMnemonic(text));
        setMnemonic(Util.mnemonicOf(text));
    }
}
