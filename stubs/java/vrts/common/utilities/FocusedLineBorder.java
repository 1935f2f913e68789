/*
 * Stand-in for the common library's focus border (the real library is not available):
 * a line border around a list's scroll pane, drawn in the focus colour while the list has focus.
 */
package vrts.common.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

public class FocusedLineBorder extends LineBorder {

    private final JList<?> list;
    private final Color unfocused;

    public FocusedLineBorder(Color color, JScrollPane pane, JList<?> list) {
        this(color, 1, pane, list);
    }

    public FocusedLineBorder(Color color, int thickness, JScrollPane pane, JList<?> list) {
        super(color, thickness);
        this.list = list;
        this.unfocused = color;
        list.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                pane.repaint();
            }

            public void focusLost(FocusEvent e) {
                pane.repaint();
            }
        });
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color focus = UIManager.getColor("List.selectionBackground");
        lineColor = list.hasFocus() && focus != null ? focus : unfocused;
        super.paintBorder(c, g, x, y, width, height);
    }
}
