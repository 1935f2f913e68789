/*
 * Stand-in for the common library's multi-line attention dialog (the real library is not
 * available): an attention dialog showing one line per message.
 */
package vrts.common.utilities;

import java.awt.Dialog;
import java.awt.Image;

public class MultiLineAttentionDlg extends AttentionDialog {

    public MultiLineAttentionDlg(Dialog owner, Image icon, String[] lines, String[] buttonLabels, String title) {
        super(owner, String.join("\n", lines), icon, buttonLabels, title);
    }

    /** Makes the button at this index the default button. */
    public void setDefaultButton(int index) {
        setDefaultButton(getButton(index));
    }
}
