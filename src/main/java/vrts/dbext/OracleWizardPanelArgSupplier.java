package vrts.dbext;

/**
 * Services the Oracle wizard dialogs give their pages: running item loads, error display, the
 * archived-logs value kept across visits to the limits page, and whether the wizard backs up.
 */
public interface OracleWizardPanelArgSupplier {

    /**
     * userLoadMsg and userLoadText are the texts the user sees while the load runs.
     */
    public int performLoad(OracleLoadWorker loadWorker,
                           Object loadObject,
                           String userLoadMsg,
                           String userLoadText);

    public void showErrorMessage(String errorMessage, String title);

    public int getArchLogsValue();

    public void setArchLogsValue(int archLogsValue);

    /**
     * Paired with the archived-logs value so a later visit to the limits page can tell a kept
     * value from none.
     */
    public boolean getArchLogsDirtyState();

    public void setArchLogsDirtyState(boolean archLogsDirtyState);

    /**
     * Lets pages shared by several wizards tell a backup wizard from a restore wizard.
     */
    public boolean doingBackup();
}
