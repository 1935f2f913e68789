/*
 * Checked exception with a message; the no-argument form uses an empty one.
 */
package vrts.dbext;

public class TemplateSummarizeException extends Exception {
	public TemplateSummarizeException() {
		super("");
	}

	public TemplateSummarizeException(String message) {
		super(message);
	}
}
