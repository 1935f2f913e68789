/*
 * Stand-in for the host client's table of the selected node's rows (the real host is not
 * available). Column 0 holds the row object, drawn as check box, icon and name; a click on the
 * check box checks or unchecks the row, a double click on a container row opens its tree node.
 */
package vrts.nbu.client.JBP;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SwingTree;

public class JBPTable extends JTable {

    private final TableCellRenderer rowRenderer = new DefaultTableCellRenderer() {
        protected void setValue(Object value) {
            SelectableTableObject row = (SelectableTableObject) value;
            setIcon(new SwingTree.CheckIcon(row.getSelectionState(), row.isSelectable(), row.getImage()));
            setText(row.getDisplayName());
        }
    };

    public JBPTable(BaseTree treePanel) {
        setFillsViewportHeight(true);
        setRowHeight(20);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int col = columnAtPoint(e.getPoint());
                if (row < 0 || col < 0 || !(getValueAt(row, col) instanceof SelectableTableObject)) {
                    return;
                }
                SelectableTableObject sto = (SelectableTableObject) getValueAt(row, col);
                Rectangle r = getCellRect(row, col, false);
                if (e.getX() < r.x + SwingTree.CheckIcon.CHECK_WIDTH) {
                    treePanel.toggleRow(sto);
                } else if (e.getClickCount() == 2 && sto.getTreeNode() != null) {
                    treePanel.getTree().selectNode((CommonTreeNode) sto.getTreeNode());
                }
            }
        });
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        Object value = getValueAt(row, column);
        if (value instanceof SelectableTableObject) {
            return rowRenderer;
        }
        return getDefaultRenderer(value == null ? Object.class : value.getClass());
    }

    /** Shows the rows through the model (null model: an empty table). */
    void showRows(JBPTableModel model, SelectableTableObject[] rows) {
        if (model == null) {
            setModel(new DefaultTableModel());
            return;
        }
        model.setData(rows);
        if (getModel() != model) {
            setModel(model);
        }
    }

    /** Repaints the rows' check boxes. */
    public void updateImages() {
        repaint();
    }
}
