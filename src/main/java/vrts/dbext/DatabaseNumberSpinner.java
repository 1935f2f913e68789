/*
 * A numeric spinner that shows its valid min..max range as the input field's tooltip and builds a
 * descriptive text from a label plus that range. The range string is built in the constructor and
 * rebuilt by setMinimumValue. getText returns the combined label-and-range text. Validation colors
 * the input field: yellow when input is rejected, white when accepted. It accepts blank input when
 * blanks are allowed, any value in the allowed list, or any value within range.
 */
package vrts.dbext;

import java.awt.Color;

import javax.swing.JTextField;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.Util;

public class DatabaseNumberSpinner extends AutoNumberSpinner implements
		LocalizedConstants {

	/**
	 * Label joined with the range string; it is rebuilt by setText whenever the range string
	 * changes.
	 */
	private String text_;
	private String label_;
	private String validRangeString_;

	public DatabaseNumberSpinner(int columnsArg, int valueArg, int minValueArg,
			int maxValueArg, String text) {
		super(columnsArg, valueArg, minValueArg, maxValueArg);
		validRangeString_ = Util.format(LAB_VALID_RANGE_FMT, new String[] {
				String.valueOf(minValueArg),
				String.valueOf(maxValueArg) });
		getInputField().setToolTipText(validRangeString_);
		// Must run after validRangeString_ is set, because the text embeds the range string.
		setText(text);
	}

	private void setText(String label) {
		label_ = label;
		text_ = Util.format(NUMBER_SPINNER_TEXT_FMT, new String[] { label,
				validRangeString_ });
	}

	public String getText() {
		return text_;
	}

	public void setMinimumValue(int minValueArg) {
		super.setMinimumValue(minValueArg);
		// Both the tooltip and the descriptive text are rebuilt with the new minimum.
		validRangeString_ = Util
				.format(
						LAB_VALID_RANGE_FMT,
						new String[] { String.valueOf(minValueArg),
								String.valueOf(getMaximumValue()) });
		getInputField().setToolTipText(validRangeString_);
		setText(label_);
	}

	protected boolean doValidate(String text) {
		JTextField inputField = getInputField();
		// Blank input is accepted without touching the background color, so whatever color the
		// field already had stays.
		if (this.getAllowBlank() && text.length() == 0)
			return true;
		// Unparsable input is marked and rejected, like an out-of-range value.
		int value = 0;
		try {
			value = Integer.parseInt(text);
		} catch (NumberFormatException nfe) {
			inputField.setBackground(Color.yellow);
			return false;
		}
		// A value listed as allowed is accepted even outside min..max.
		long allowedLongs[] = getAllowedLongs();
		if (allowedLongs != null) {
			for (int i = 0; i < allowedLongs.length; i++) {
				if (value == allowedLongs[i]) {
					inputField.setBackground(Color.white);
					setValue(value);
					return true;
				}
			}
		}
		if (isInRange(value)) {
			inputField.setBackground(Color.white);
			return true;
		} else {
			inputField.setBackground(Color.yellow);
			return false;
		}
	}

	/**
	 * Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass and 11 fails.
	 */
	public boolean isInRange(int value) {
		long min = getMinimumValue();
		long max = getMaximumValue();
		return (value >= min && value <= max);
	}

	/**
	 * Reads the field's current text. Empty or non-numeric text gives false rather than throwing.
	 */
	public boolean isInRange() {
		boolean inRange = false;
		String text = getInputField().getText();
		try {
			inRange = isInRange(Integer.parseInt(text));
		} catch (NumberFormatException nfe) {
		}
		return inRange;
	}

}
