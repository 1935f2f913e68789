package vrts.dbext.db2;

import java.awt.Dialog;

import vrts.dbext.DatabaseLoadWorker;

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
	void showErrorMessage(String title, String errorMsg);

    /**
     * Performs the load for the template
     * @param loadWorker The DatabaseLoadWorker to load the template
     * @param data data used by the load worker
     * @param loadedNode String value indicating the node that was loaded in the tree
     * @param loadedLabel String value indicating the node text
     * @return int status value
     */
	public int performLoad(DatabaseLoadWorker loadWorker, Object data, String loadedNode, String loadedLabel);

}
