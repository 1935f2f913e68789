/*
 * Stand-in for the common library's attention dialog (the real library is not available):
 * a modal message with an optional icon and a row of buttons; it tells which button was pressed.
 */
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import vrts.common.swing.JVButton;

public class AttentionDialog extends CommonDialog {

    private static final String[] OK = {"OK"};

    private final MultilineLabel message = new MultilineLabel();
    private final JVButton[] buttons;
    private int selected = -1;

    /** An OK-only message. */
    public AttentionDialog(Dialog owner, String text, String title) {
        super(owner, title, true);
        buttons = build(text, null, OK);
    }

    /** An OK-only message. */
    public AttentionDialog(Frame owner, String text, String title) {
        super(owner, title, true);
        buttons = build(text, null, OK);
    }

    /** A question; the title is set later. */
    public AttentionDialog(Frame owner, String text, String[] buttonLabels) {
        super(owner, "", true);
        buttons = build(text, null, buttonLabels);
    }

    /** A question. */
    public AttentionDialog(Dialog owner, String text, String[] buttonLabels, String title) {
        super(owner, title, true);
        buttons = build(text, null, buttonLabels);
    }

    /** A question with an icon (for subclasses). */
    AttentionDialog(Dialog owner, String text, Image icon, String[] buttonLabels, String title) {
        super(owner, title, true);
        buttons = build(text, icon, buttonLabels);
    }

    /**
     * A question with an icon and an initial size; the flag's meaning is unknown (callers pass
     * false) and it is not used.
     */
    public AttentionDialog(Frame owner, String text, Image icon, String[] buttonLabels, int width, int height,
            boolean flag) {
        super(owner, "", true);
        buttons = build(text, icon, buttonLabels);
        setSize(Math.max(width, getWidth()), Math.max(height, getHeight()));
    }

    private JVButton[] build(String text, Image icon, String[] labels) {
        JPanel body = new JPanel(new BorderLayout(12, 12));
        body.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        if (icon != null) {
            body.add(new JLabel(new ImageIcon(icon), SwingConstants.CENTER), BorderLayout.WEST);
        }
        message.setText(text);
        body.add(message, BorderLayout.CENTER);
        JPanel row = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JVButton[] result = new JVButton[labels.length];
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            result[i] = new JVButton(labels[i]);
            result[i].addActionListener(e -> {
                selected = index;
                setVisible(false);
            });
            row.add(result[i]);
        }
        body.add(row, BorderLayout.SOUTH);
        setContentPane(body);
        if (result.length > 0) {
            setDefaultButton(result[0]);
        }
        fit();
        return result;
    }

    /** Sizes the dialog to its text wrapped at the label's column width. */
    private void fit() {
        message.setSize(0, 0);
        pack();
    }

    /** The 0-based index of the button that closed the dialog, or -1 if the window was closed. */
    public int getSelectedButtonIndex() {
        return selected;
    }

    /** Replaces the message (call resizeDialog before showing). */
    public void setText(String text) {
        message.setText(text);
    }

    /** The button shown at this index (for subclasses). */
    JVButton getButton(int index) {
        return buttons[index];
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            selected = -1;
            setLocationRelativeTo(getOwner());
        }
        super.setVisible(visible);
    }

    /** Resizes the dialog so that all of its text shows. */
    public static void resizeDialog(AttentionDialog dialog) {
        dialog.fit();
    }

    /** A modal message like JOptionPane's; type 0 is an error. */
    public static void showMessageDialog(Component parent, String message, String title, int type) {
        JOptionPane.showMessageDialog(parent, message, title, type);
    }
}
