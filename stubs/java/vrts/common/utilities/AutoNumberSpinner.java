/*
 * Stand-in for the common library's number spinner (the real library is not available):
 * a text field for a whole number with up and down arrow buttons, a range, and an optional blank.
 */
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class AutoNumberSpinner extends JPanel {

    private final JTextField field;
    private final JButton up = new BasicArrowButton(SwingConstants.NORTH);
    private final JButton down = new BasicArrowButton(SwingConstants.SOUTH);
    /** The last number the field held (kept while the field is blank or holds only "-"). */
    private int value;
    private int min;
    private final int max;
    private boolean allowBlank;

    /**
     * @param columns width of the field in columns
     * @param value initial value
     * @param min smallest valid value
     * @param max largest valid value
     */
    public AutoNumberSpinner(int columns, int value, int min, int max) {
        super(new BorderLayout());
        this.value = value;
        this.min = min;
        this.max = max;
        field = new JTextField(Integer.toString(value), columns);
        ((AbstractDocument) field.getDocument()).setDocumentFilter(new NumberFilter());
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                textChanged();
            }

            public void removeUpdate(DocumentEvent e) {
                textChanged();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        up.addActionListener(e -> setValue(Math.max(this.min, Math.min(this.max, getValue() + 1))));
        down.addActionListener(e -> setValue(Math.max(this.min, Math.min(this.max, getValue() - 1))));
        JPanel arrows = new JPanel(new GridLayout(2, 1));
        arrows.add(up);
        arrows.add(down);
        add(field, BorderLayout.CENTER);
        add(arrows, BorderLayout.EAST);
        doValidate(field.getText());
    }

    /** The editable field. */
    public JTextField getInputField() {
        return field;
    }

    public int getValue() {
        return value;
    }

    /** Shows the value (keeping the text when it already reads as this value) and validates it. */
    public void setValue(int v) {
        Integer shown = parse(field.getText());
        if (shown == null || shown != v) {
            field.setText(Integer.toString(v));
        } else {
            doValidate(field.getText());
        }
    }

    public int getMinimumValue() {
        return min;
    }

    public void setMinimumValue(int min) {
        this.min = min;
        doValidate(field.getText());
    }

    public int getMaximumValue() {
        return max;
    }

    public boolean getAllowBlank() {
        return allowBlank;
    }

    public void setAllowBlank(boolean allow) {
        allowBlank = allow;
        doValidate(field.getText());
    }

    public boolean isBlank() {
        return field.getText().trim().isEmpty();
    }

    /** Empties the field; getValue() keeps the last number. */
    public void setBlank() {
        field.setText("");
    }

    /** Values valid outside min..max; this spinner has none. */
    public long[] getAllowedLongs() {
        return null;
    }

    /** The listener hears a ChangeEvent whenever the value changes. */
    public void addChangeListener(ChangeListener listener) {
        listenerList.add(ChangeListener.class, listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        field.setEnabled(enabled);
        up.setEnabled(enabled);
        down.setEnabled(enabled);
    }

    /**
     * Called whenever the text changes and on every set; returns whether the text is a valid value
     * (blank counts as valid when blanks are allowed). Subclasses may mark the field.
     */
    protected boolean doValidate(String text) {
        Integer v = parse(text);
        return v == null ? allowBlank && text.trim().isEmpty() : v >= min && v <= max;
    }

    private void textChanged() {
        String text = field.getText();
        doValidate(text);
        Integer v = parse(text);
        if (v != null && v != value) {
            value = v;
            ChangeEvent e = new ChangeEvent(this);
            for (ChangeListener l : listenerList.getListeners(ChangeListener.class)) {
                l.stateChanged(e);
            }
        }
    }

    private static Integer parse(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keeps the text an optional minus sign followed by digits. */
    private static class NumberFilter extends DocumentFilter {
        @Override
        public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
            replace(fb, offset, 0, s, a);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a)
                throws BadLocationException {
            String old = fb.getDocument().getText(0, fb.getDocument().getLength());
            String next = old.substring(0, offset) + (s == null ? "" : s) + old.substring(offset + length);
            if (next.matches("-?\\d*")) {
                fb.replace(offset, length, s, a);
            }
        }
    }
}
