/*
 * Stand-in for the common library's multi-line label (the real library is not available):
 * a read-only, word-wrapping text area that looks like a label.
 */
package vrts.common.utilities;

import java.awt.Dimension;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MultilineLabel extends JTextArea {

    /** Wrap width, in columns, used before the label has been laid out when none is given. */
    private static final int DEFAULT_COLUMNS = 40;

    public MultilineLabel() {
        this("");
    }

    public MultilineLabel(String text) {
        this(text, 0, DEFAULT_COLUMNS);
    }

    public MultilineLabel(String text, int rows, int columns) {
        super(text, rows, columns);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
        setBorder(null);
    }

    /** Before the first layout, measures the text wrapped at the column width rather than on one line. */
    @Override
    public Dimension getPreferredSize() {
        if (getWidth() > 0 || getColumns() == 0) {
            return super.getPreferredSize();
        }
        setSize(getColumns() * getColumnWidth(), Short.MAX_VALUE);
        Dimension d = super.getPreferredSize();
        setSize(0, 0);
        return d;
    }
}
