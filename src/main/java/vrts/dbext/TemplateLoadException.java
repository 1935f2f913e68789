/*
 * Checked exception with a message; the no-argument form uses an empty one.
 */
package vrts.dbext;

public class TemplateLoadException extends Exception {
	public TemplateLoadException() {
		super("");
	}

	public TemplateLoadException(String message) {
		super(message);
	}
}
