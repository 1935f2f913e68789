/*
 * Stand-in for the common library's multi-view pane (the real library is not available):
 * shows its model as a titled table (the details view).
 */
package vrts.common.swing;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JVMultiViewPane extends JPanel {

    private final JLabel title = new JLabel();
    private final JVTable table;

    public JVMultiViewPane(VMultiViewModel model) {
        super(new BorderLayout(0, 4));
        table = new JVTable(model);
        add(title, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public JVTable getTable() {
        return table;
    }

    public void setTableTitleText(String text) {
        title.setText(text);
    }
}
