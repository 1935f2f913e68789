package vrts.dbext.db2;

import java.awt.Dialog;

import vrts.dbext.DatabaseLoadWorker;

/**
 * Gives template dialogs the DB2 configuration, the template name and type, a parent dialog, error
 * display, and loading through a DatabaseLoadWorker.
 */
public interface TemplateAdminArgSupplier {

	/**
	 * Get DB2Config instance
	 */
	DB2Config getDB2Config();

	/**
	 * gets template name as a String
	 */
	String getTemplateName();

	/**
	 * gets template type as a String
	 * @return template type.
	 */
	String getTemplateType();

	/**
	 * Get Dialog.
	 */
	Dialog getDialog();

	/**
	 * Shows the error message in a dialog
	 */
	void showErrorMessage(String errorMsg, String title);

    /**
     * Performs the load for the template
     * @param loadWorker The DatabaseLoadWorker to load the template
     * @param data data used by the load worker
     * @param userLoadMsg String value of the message shown while loading, or null
     * @param userLoadText String value of the text shown while loading, or null
     * @return int status value
     */
	public int performLoad(DatabaseLoadWorker loadWorker, Object data, String userLoadMsg, String userLoadText);

}
