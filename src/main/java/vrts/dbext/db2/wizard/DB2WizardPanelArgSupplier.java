package vrts.dbext.db2.wizard;

import vrts.dbext.DatabaseLoadWorker;

/**
 * Services the DB2 wizards give their pages: error display and running loads.
 */
public interface DB2WizardPanelArgSupplier {

	void showErrorMessage(String errorMsg, String title);

	/**
	 * userLoadMsg and userLoadText are the texts the user sees while the load runs.
	 */
	int performLoad(DatabaseLoadWorker loadWorker, Object data, String userLoadMsg, String userLoadText);
}
