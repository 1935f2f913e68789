package vrts.dbext.db2;

import static vrts.dbext.GuiTestSupport.*;

import java.awt.Container;
import java.awt.Dialog;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import vrts.common.utilities.SelectableTableObject;
import vrts.nbu.client.JBP.BasePanel;

/** Steps the DB2 tests share: wizard pages, fields and rows. */
final class Db2Steps {

    private Db2Steps() {
    }

    /** Presses the view's action button ("Backup..." or "Restore...") and waits for the wizard of the type. */
    static Dialog open(BasePanel view, String action, Class<?> wizard) {
        click(view, action);
        return dialog(wizard);
    }

    static void next(Dialog w, int times) {
        for (int i = 0; i < times; i++) {
            click(w, "Next >");
        }
    }

    /** Types into the n-th shown, enabled text field of the container, counted as seen on screen. */
    static void type(Container c, int n, String text) throws Exception {
        // The page may still be building, so this waits for at least n+1 fields; the index is
        // found again on the EDT for the setText.
        waitUntil("field " + n, () -> fields(c).size() > n);
        onEdt(() -> fields(c).get(n).setText(text));
    }

    private static List<JTextComponent> fields(Container c) {
        List<JTextComponent> out = new ArrayList<>();
        for (JTextComponent t : findAll(c, JTextComponent.class)) {
            // Hidden, disabled or read-only fields are left out so they do not shift the index.
            if (t.isShowing() && t.isEnabled() && t.isEditable()) {
                out.add(t);
            }
        }
        // Sorted top to bottom, then left to right, so n follows the screen rather than component
        // order: the backup options give sessions 0, parallelism 1, buffers 2, buffer size 3.
        out.sort(java.util.Comparator.comparingInt((JTextComponent t) -> t.getLocationOnScreen().y)
                .thenComparingInt(t -> t.getLocationOnScreen().x));
        return out;
    }

    /** Clicks the shown check box or radio button whose text contains the part. */
    static void choose(Container c, String part) {
        waitUntil("choice " + part, () -> find(c, AbstractButton.class,
                b -> b.isShowing() && b.getText() != null && b.getText().contains(part)) != null);
        AbstractButton b = find(c, AbstractButton.class, x -> x.isShowing() && x.getText().contains(part));
        // Queued on the EDT so this thread is not the one running the click.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** The lines of the shown list once one of them is the given line. */
    static List<String> lines(Container c, String expected) {
        List<String> out = new ArrayList<>();
        waitUntil("list line " + expected, () -> {
            // The lines are read again on every try, so the result comes from the try that found
            // the expected line; shown lists are merged.
            out.clear();
            for (JList<?> l : findAll(c, JList.class)) {
                if (l.isShowing()) {
                    for (int i = 0; i < l.getModel().getSize(); i++) {
                        out.add(String.valueOf(l.getModel().getElementAt(i)));
                    }
                }
            }
            return out.contains(expected);
        });
        return out;
    }

    /** The text of every cell of the table, row objects by their names. */
    static List<List<String>> rows(JTable t) throws Exception {
        return onEdt(() -> {
            List<List<String>> out = new ArrayList<>();
            for (int r = 0; r < t.getRowCount(); r++) {
                List<String> row = new ArrayList<>();
                for (int c = 0; c < t.getColumnCount(); c++) {
                    Object v = t.getValueAt(r, c);
                    // Row objects give their display name rather than toString.
                    row.add(v instanceof SelectableTableObject ? ((SelectableTableObject) v).getDisplayName()
                            : String.valueOf(v));
                }
                out.add(row);
            }
            return out;
        });
    }
}
