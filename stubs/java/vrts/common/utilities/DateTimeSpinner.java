/*
 * Stand-in for the common library's date and time spinner (the real library is not available):
 * a JSpinner over dates, shown as "yyyy-MM-dd HH:mm:ss".
 */
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class DateTimeSpinner extends JPanel {

    private final JSpinner spinner;
    private final JFormattedTextField field;

    /** The flag's meaning is unknown (callers always pass false); it is not used. */
    public DateTimeSpinner(Date date, boolean flag) {
        super(new BorderLayout());
        spinner = new JSpinner(new SpinnerDateModel(date, null, null, Calendar.MINUTE));
        JSpinner.DateEditor editor = new JSpinner.DateEditor(spinner, "yyyy-MM-dd HH:mm:ss");
        editor.getFormat().setLenient(false);
        spinner.setEditor(editor);
        field = editor.getTextField();
        add(spinner, BorderLayout.CENTER);
    }

    /** The date the field shows, or null when its text is not a valid date. */
    public Date getDate() {
        try {
            return (Date) field.getFormatter().stringToValue(field.getText());
        } catch (ParseException e) {
            return null;
        }
    }

    public void setDate(Date date) {
        spinner.setValue(date);
        field.setValue(date);
    }

    /** The date (the last valid one if the text is invalid) in seconds since the epoch. */
    public long getUTCTime() {
        Date d = getDate();
        return (d != null ? d : (Date) spinner.getValue()).getTime() / 1000L;
    }

    public void requestFocusToSpinField() {
        field.requestFocusInWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }
}
