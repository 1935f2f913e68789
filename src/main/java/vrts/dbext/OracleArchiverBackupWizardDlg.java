/*
 * Modal wizard for an archiver backup. It adds eight pages in a fixed order, so their positions
 * are the indices that pages return from getNextPanel, and it hands them the shared template set
 * through setTemplate. As the pages' argument supplier it shows errors, runs loads under a
 * progress dialog and keeps an archive-log value with a dirty flag across pages. Next and Back
 * first ask the current page for permission. Finish saves the template when requested and closes
 * only if no save was needed or the save succeeded.
 */
package vrts.dbext;

import java.awt.Rectangle;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

public class OracleArchiverBackupWizardDlg extends FormattedWizard
        implements LocalizedConstants, OracleConstants, OracleWizardPanelArgSupplier {
    /**
     * Must match the eight addWizardPanel calls, because setVisible walks indices 0 to
     * NUM_PANELS-1 through getPanel.
     */
    private static int NUM_PANELS = 8;
    private static int HEIGHT = 200;
    private static int WIDTH = 500;
    private static boolean SHOW_HELP = true;
    private static String TITLE = ORAARC_BACKUP_WIZARD_TITLE;
    private IntroPage introPage = null;
    private SelectionPage selectionPage = null;
    private LogonPage logonPage = null;
    private CatalogLogonPage catalogLogonPage = null;
    private ArchiverBackupOptions1Page archiverBackupOptions1Page = null;
    private ArchiverBackupOptions2Page archiverBackupOptions2Page = null;
    private DatabaseStatePage dbStatePage = null;
    private RedoLogsPage redoLogsPage = null;
    private ConfigVarsPage configVarsPage = null;
    private BackupLimitsPage backupLimitsPage = null;
    private LastPage lastPage = null;
    private OracleRMANBackupTemplate backupTemplate_ = null;
    private UIArgumentSupplier uiArgSupplier_;
    private OTAArgumentSupplier otaArgSupplier_;
    /**
     * A value of -1 together with dirty true is the reset state, restored on both finish and
     * cancel.
     */
    private int archLogsValue_ = -1;
    private boolean archLogsDirty_ = true;
    /**
     * Set true only by a finish that closes the dialog, and cancel sets it false.
     */
    public boolean finishButtonPressed_ = false;

    public OracleArchiverBackupWizardDlg(UIArgumentSupplier uiArgSupplier) {
        super(uiArgSupplier.getFrame(), true, null, NUM_PANELS, WIDTH, HEIGHT, SHOW_HELP, TITLE);
        uiArgSupplier_ = uiArgSupplier;
        introPage = new IntroPage(this, true, true); // Make the intro panel do backup.
        logonPage = new LogonPage(this, true, true);
        catalogLogonPage = new CatalogLogonPage(this);
        redoLogsPage = new RedoLogsPage(this);
        selectionPage = new SelectionPage(this, true);
        archiverBackupOptions1Page = new ArchiverBackupOptions1Page(this);
        archiverBackupOptions2Page = new ArchiverBackupOptions2Page(this);
        lastPage = new LastPage(this, 7, true);

        // The insertion order gives these indices: intro 0, logon 1, catalog logon 2, redo logs 3,
        // selection 4, option pages 5 and 6, last 7.
        addWizardPanel(introPage);
        addWizardPanel(logonPage);
        addWizardPanel(catalogLogonPage); // Position for recovery catalog logon page.
        addWizardPanel(redoLogsPage);
        addWizardPanel(selectionPage);
        addWizardPanel(archiverBackupOptions1Page);
        addWizardPanel(archiverBackupOptions2Page);
        addWizardPanel(lastPage);
        // Both option pages are registered with the selection page as template load listeners.
        selectionPage.addTemplateLoadListener(archiverBackupOptions1Page);
        selectionPage.addTemplateLoadListener(archiverBackupOptions2Page);
    }

    /**
     * setTemplate must be called before showing, because page 0 is initialized with
     * backupTemplate_.
     */
    public void setVisible(boolean show) {
        if (show) {
            // Center on the parent.
            Rectangle parent = getParent().getBounds();
            Rectangle me = this.getBounds();
            // Centers the dialog by offsetting it half the size difference. A 500-wide dialog over
            // a parent at x 100 with width 800 lands at x 250.
            setLocation(parent.x + (parent.width - me.width) / 2, parent.y + (parent.height - me.height) / 2);

            // Remember to initialize the first panel.
            showWizardPanel(0, backupTemplate_);

            // After the first page is shown, every page's firstTimeShown is set to false.
            for (int i = 0; i < NUM_PANELS; i++) {
                getPanel(i).setFirstTimeShown(false);
            }
        }
        super.setVisible(show);
    }

    public boolean isBusy() {
        return false;
    }

    public void finishButton_clicked() {
        // Lets the last page write its values into the template before saving, and its return
        // value is not used.
        lastPage.getNextArgument();
        boolean saved = false;

        if (backupTemplate_.isSaveTemplate()) {
            try {
                // A PortalException leaves saved false, so the error is shown and the dialog stays
                // open.
                saved = backupTemplate_.oracleConfig.saveTemplate(backupTemplate_);
            } catch (PortalException pe) {
                // Display an error message.
                showErrorMessage(pe.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
            }
        }
        // Equivalent to: no save was requested, or the save succeeded.
        if ((!backupTemplate_.isSaveTemplate()) || (backupTemplate_.isSaveTemplate() && saved)) {
            finishButtonPressed_ = true;
            archLogsValue_ = -1;
            archLogsDirty_ = true;
            uiArgSupplier_.showStatus("");
            setVisible(false);
        }
    }

    public int getPreferredPanelWidth() {
        // Never narrower than 400.
        return Math.max(400, super.getPreferredSize().width);
    }

    public boolean isWizardUsingCommonImage() {
        return false;
    }

    @Override
    public boolean doingBackup() {
        return true;
    }

    public void setTemplate(OracleRMANBackupTemplate template) {
        backupTemplate_ = template;
    }

    private AttentionDialog errMsgDlg = null;

    @Override
    public void showErrorMessage(String message, String title) {
        // One AttentionDialog is created on first use, then reused with new text and title and
        // resized for each message.
        if (errMsgDlg == null) {
            errMsgDlg = new AttentionDialog(this, message, title);
        } else {
            errMsgDlg.setText(message);
            errMsgDlg.setTitle(title);
        }
        vrts.common.utilities.AttentionDialog.resizeDialog(errMsgDlg);
        errMsgDlg.setVisible(true);
    }

    @Override
    public int getArchLogsValue() {
        return archLogsValue_;
    }

    @Override
    public void setArchLogsValue(int value) {
        archLogsValue_ = value;
    }

    @Override
    public boolean getArchLogsDirtyState() {
        return archLogsDirty_;
    }

    @Override
    public void setArchLogsDirtyState(boolean dirty) {
        archLogsDirty_ = dirty;
    }

    @Override
    public void nextButton_clicked() {
        // Check if the next button should really go to the next panel before letting it do so.
        OracleWizardPanel panel = (OracleWizardPanel) getCurrentPanel();
        // Returning early keeps the current page when that page vetoes the move, and a null page
        // skips the check.
        if (panel != null) {
            if (!panel.canShowNext()) {
                return;
            }
        }
        super.nextButton_clicked();
    }

    public void cancelButton_clicked() {
        finishButtonPressed_ = false;
        uiArgSupplier_.showStatus("");
        // Reset these values for the next pass through the wizard.
        archLogsValue_ = -1;
        archLogsDirty_ = true;
        super.cancelButton_clicked();
    }

    @Override
    public void backButton_clicked() {
        // Check if the back button should really go to the previous panel before letting it do so.
        OracleWizardPanel panel = (OracleWizardPanel) getCurrentPanel();
        if (panel != null) {
            if (!panel.canGoBack()) {
                return;
            }
        }
        super.backButton_clicked();
    }

    public void helpButton_clicked() {
        // The current page must be an OracleWizardPanel, and a null topic shows nothing.
        HelpTopicInfo helpInfo = ((OracleWizardPanel) getCurrentPanel()).getHelpTopicInfo();
        if (helpInfo != null) {
            Util.showHelpTopic(helpInfo.helpSet, helpInfo.helpTopic, Util.getWindow(this));
        }
    }

    @Override
    public int performLoad(
            OracleLoadWorker loadWorker, Object loadObject, String userLoadMsg,
            String userLoadText) {
        // Returns 0 on success. It returns -1 when the user interrupted the load or the result
        // status is non-zero. The error dialog appears only for a non-interrupted failure.
        int status = 0;
        LoadInProgressMessage loadDlg;

        // Create the load progress dialog.
        loadDlg = new LoadInProgressMessage(Util.getDialog(this), true, true);
        if (userLoadMsg != null) {
            loadDlg.setUserLoadMsg(userLoadMsg);
        }
        if (userLoadText != null) {
            loadDlg.setUserLoadText(userLoadText);
        }
        // Uses the server name from the template's config, so setTemplate must have run.
        loadDlg.startLoad(backupTemplate_.oracleConfig.getServerName(), loadObject, loadWorker);

        if (!loadWorker.loadInterrupted) { // The user didn't cancel.
            if (loadWorker.srp != null) { // There is a communication result.
                if (loadWorker.srp.statusCode != 0) {
                    showErrorMessage(loadWorker.srp.errorMessage, TEMPLATE_ERROR_TITLE);
                }
            }
        }
        if (loadWorker.loadInterrupted || ((loadWorker.srp != null) && (loadWorker.srp.statusCode != 0))) {
            status = -1;
        }
        return status;
    }
}
