/*
 * Stand-in for the common library's number spinner (the real library is not available):
 * a JSpinner over whole numbers in a range.
 */
package vrts.common.swing;

import java.awt.BorderLayout;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.DefaultFormatter;

public class JVNumberSpinner extends JPanel {

    private final JSpinner spinner;

    public JVNumberSpinner(int value, int min, int max, int step) {
        super(new BorderLayout());
        spinner = new JSpinner(new SpinnerNumberModel(value, min, max, step));
        add(spinner, BorderLayout.CENTER);
    }

    /** The value, after taking in a valid number still being typed. */
    public int getCurrentValue() {
        try {
            spinner.commitEdit();
        } catch (ParseException e) {
            // invalid text: the last valid value stands
        }
        return ((Number) spinner.getValue()).intValue();
    }

    /** Width of the number field in columns. */
    public void setFieldWidth(int columns) {
        textField().setColumns(columns);
    }

    /** Like the older common spinner: each valid keystroke becomes the value at once. */
    public void setEmulateCommonNumberSpinner(boolean emulate) {
        ((DefaultFormatter) textField().getFormatter()).setCommitsOnValidEdit(emulate);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }

    private JFormattedTextField textField() {
        return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
    }
}
