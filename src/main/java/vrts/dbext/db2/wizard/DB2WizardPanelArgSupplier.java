package vrts.dbext.db2.wizard;

import vrts.dbext.DatabaseLoadWorker;

/**
 * Services the DB2 wizards give their pages: error display, running loads, and whether the wizard
 * backs up.
 */
public interface DB2WizardPanelArgSupplier {

	void showErrorMessage(String errorMsg, String title);

	int performLoad(DatabaseLoadWorker loadWorker, Object data, String loadedNode, String loadedLabel);

	boolean doingBackup();
}
