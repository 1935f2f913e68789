/*
 * Stand-in for the common library's table (the real library is not available):
 * a JTable that takes selection listeners directly.
 */
package vrts.common.swing;

import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class JVTable extends JTable {

    public JVTable(TableModel model) {
        super(model);
        setFillsViewportHeight(true);
    }

    /** Listens to the row selection. */
    public void addListSelectionListener(ListSelectionListener listener) {
        getSelectionModel().addListSelectionListener(listener);
    }
}
