/*
 * Stand-in for the common library's multi-line check box (the real library is not available):
 * a JCheckBox whose label keeps its line breaks.
 */
package vrts.common.utilities;

import javax.swing.JCheckBox;

public class MultilineCheckBox extends JCheckBox {

    public MultilineCheckBox(String text) {
        super(text);
    }

    @Override
    public void setText(String text) {
        super.setText(text == null || text.indexOf('\n') < 0 ? text : "<html>" + text.replace("&", "&amp;")
                .replace("<", "&lt;").replace("\n", "<br>") + "</html>");
    }
}
