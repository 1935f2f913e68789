/*
 * Stand-in for the common library's text field (the real library is not available):
 * a JTextField with AWT-style text listeners, character validators, a numeric-only mode and a
 * maximum length.
 */
package vrts.common.utilities;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class CommonTextField extends JTextField {

    private final List<TextListener> textListeners = new ArrayList<>();
    private final List<CharValidator> validators = new ArrayList<>();
    private boolean numericOnly;
    private int maximumLength = Integer.MAX_VALUE;

    public CommonTextField() {
        this("", 0);
    }

    public CommonTextField(int columns) {
        this("", columns);
    }

    public CommonTextField(String text, int columns) {
        super(text, columns);
        ((AbstractDocument) getDocument()).setDocumentFilter(new Filter());
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                fireTextValueChanged();
            }

            public void removeUpdate(DocumentEvent e) {
                fireTextValueChanged();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    /** The listener hears a TEXT_VALUE_CHANGED event on every insert or removal. */
    public void addTextListener(TextListener listener) {
        textListeners.add(listener);
    }

    /** Typed or inserted characters must be allowed by every validator added. */
    public void addValidator(CharValidator validator) {
        validators.add(validator);
    }

    /** Accept digits only. */
    public void allowNumericOnly(boolean numeric) {
        numericOnly = numeric;
    }

    /** Caps the text at this many characters; longer insertions are cut. */
    public void setMaximumLength(int length) {
        maximumLength = length;
    }

    private void fireTextValueChanged() {
        TextEvent e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
        for (TextListener l : new ArrayList<>(textListeners)) {
            l.textValueChanged(e);
        }
    }

    /** The part of the inserted text that is accepted. */
    private String accepted(String s, int roomLeft) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (sb.length() < roomLeft && allowed(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private boolean allowed(char c) {
        if (numericOnly && !Character.isDigit(c)) {
            return false;
        }
        for (CharValidator v : validators) {
            if (!v.isAllowed(c)) {
                return false;
            }
        }
        return true;
    }

    private class Filter extends DocumentFilter {
        @Override
        public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
            replace(fb, offset, 0, s, a);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a)
                throws BadLocationException {
            int room = maximumLength - (fb.getDocument().getLength() - length);
            fb.replace(offset, length, s == null ? null : accepted(s, Math.max(0, room)), a);
        }
    }
}
