/*
 * A restore wizard of nine pages. Each page is built with this dialog as its argument supplier and
 * works on one shared OracleRMANRestoreTemplate. Showing the dialog centres it and starts at page
 * 0 with the template. Next and Back proceed only when the current page allows it. Finish gathers
 * the last page's input, saves the template when asked to, and closes only if there was no save or
 * the save succeeded, with finishButtonPressed_ telling the caller which way the dialog closed.
 * performLoad runs a worker under a progress dialog and converts its outcome into 0 or -1.
 */
package vrts.dbext;

import java.awt.Rectangle;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.HostGenderInfoProvider;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

public class OracleRestoreWizardDlg extends FormattedWizard implements LocalizedConstants, OracleConstants, OracleWizardPanelArgSupplier {
    /**
     * Must match the number of addWizardPanel calls, which is nine.
     */
    private static int NUM_PANELS = 9;
    private static int HEIGHT = 420;
    private static int WIDTH = 600;
    private static boolean SHOW_HELP = true;
    private static String TITLE = ORACLE_RESTORE_WIZARD_TITLE;

    private IntroPage introPage = null;
    private SelectionPage selectionPage = null;
    private LogonPage logonPage = null;
    private CatalogLogonPage catalogLogonPage = null;
    private RecoveryOptionsPage recoveryOptionsPage = null;
    private PITRestorePage pitRestorePage = null;
    private PITRecoveryPage pitRecoveryPage = null;
    private RecoveryDBStatePage recoveryDBStatePage = null;
    private RecoverLastPage lastPage = null;
    private UIArgumentSupplier uiArgSupplier_;
    private boolean isReleaseVersion652OrHigher = false;
    private OracleRMANRestoreTemplate restoreTemplate = null;
    public boolean finishButtonPressed_ = false;

    public OracleRestoreWizardDlg(UIArgumentSupplier supplier) {
        super(supplier.getFrame(), true,null, NUM_PANELS, WIDTH, HEIGHT, SHOW_HELP, TITLE);
        uiArgSupplier_ = supplier;

        // Asks whether the server's host version is compatible with "6.5.2". The result goes only
        // to RecoveryDBStatePage.
        isReleaseVersion652OrHigher = HostGenderInfoProvider.isHostVersionCompatible(supplier.getSubject(),
                                                                                     supplier.getServerName(),
                                                                                     "6.5.2");

        // The default template. setTemplate can replace it, which must happen before
        // setVisible(true), because showing hands the template to page 0.
        restoreTemplate = new OracleRMANRestoreTemplate();

        /////////////////////
        // Create panels.
        /////////////////////

        introPage = new IntroPage(this, false);
        selectionPage = new SelectionPage(this);
        logonPage = new LogonPage(this);
        catalogLogonPage = new CatalogLogonPage(this);
        recoveryOptionsPage = new RecoveryOptionsPage(this);
        pitRestorePage = new PITRestorePage(this);
        pitRecoveryPage = new PITRecoveryPage(this);
        recoveryDBStatePage = new RecoveryDBStatePage(this, isReleaseVersion652OrHigher);
        lastPage = new RecoverLastPage(this);

        // The order of these calls sets each page's index, and index 0, the intro page, is shown
        // first.
        addWizardPanel(introPage);
        addWizardPanel(selectionPage);
        addWizardPanel(logonPage);
        addWizardPanel(catalogLogonPage);
        addWizardPanel(recoveryOptionsPage);
        addWizardPanel(pitRestorePage);
        addWizardPanel(pitRecoveryPage);
        addWizardPanel(recoveryDBStatePage);
        addWizardPanel(lastPage);
    }

    public void setVisible(boolean b) {
        if (b) {
            Rectangle r = getParent().getBounds();
            Rectangle d = getBounds();
            setLocation (r.x + (r.width - d.width)/2, r.y + (r.height - d.height)/2);
            // Each showing restarts at the first page with the current template.
            showWizardPanel(0, restoreTemplate);
       }
       super.setVisible(b);
    }

    public boolean isBusy() {
        return false;
    }

    public void nextButton_clicked() {
        // Every added page must be an OracleWizardPanel for this cast. When the current page
        // refuses, the wizard stays where it is.
        OracleWizardPanel panel = (OracleWizardPanel) getCurrentPanel();
        if ((panel != null) && !panel.canShowNext()) {
            return;
        }
        super.nextButton_clicked();
    }

    public void cancelButton_clicked() {
        // Clears the flag so a caller can tell cancel from finish.
        finishButtonPressed_ = false;
        uiArgSupplier_.showStatus("");
        super.cancelButton_clicked();
    }

    public void backButton_clicked() {
        OracleWizardPanel panel = (OracleWizardPanel) getCurrentPanel();
        if ((panel != null) && !panel.canGoBack()) {
            return;
        }
        super.backButton_clicked();
    }

    public void helpButton_clicked() {
        // Help is shown only when the current page supplies topic info.
        HelpTopicInfo helpTopicInfo = ((OracleWizardPanel)getCurrentPanel()).getHelpTopicInfo();

        if (helpTopicInfo != null) {
            Util.showHelpTopic(helpTopicInfo.helpSet, helpTopicInfo.helpTopic, Util.getWindow(this));
        }
    }

    public void finishButton_clicked() {
        // Called before the template is read; its return value is not used.
        lastPage.getNextArgument();
        boolean saved = false;
        if(restoreTemplate.isSaveTemplate()) {
            try {
                saved = restoreTemplate.oracleConfig.saveTemplate(restoreTemplate);
            } catch (PortalException pe) {
                // After the error is shown, saved stays false, so the wizard stays open.
                showErrorMessage(pe.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
            }
        }

        // Equivalent to "no save requested, or the save succeeded". If a save was requested and
        // failed, the dialog stays open.
        if(!restoreTemplate.isSaveTemplate() || (restoreTemplate.isSaveTemplate() && saved)) {
            finishButtonPressed_ = true;
            uiArgSupplier_.showStatus("");
            setVisible(false);
        }
    }

    public int getPreferredPanelWidth() {
        return 400;
    }

    public boolean isWizardUsingCommonImage() {
        return false;
    }

    /**
     * Reports false because this wizard restores rather than backs up.
     */
    public boolean doingBackup() {
        return false;
    }

    /**
     * One error dialog, created on first use and then reused with new text and title.
     */
    private AttentionDialog errMsgDlg = null;

    public void showErrorMessage(String msg, String header) {
        if (errMsgDlg == null) {
            errMsgDlg = new AttentionDialog(this, msg, header);
        }
        else {
            errMsgDlg.setText(msg);
            errMsgDlg.setTitle(header);
        }
        // Resized each time because the message text may have changed length.
        AttentionDialog.resizeDialog(errMsgDlg);
        errMsgDlg.setVisible(true);
    }

    public void setTemplate(OracleRMANRestoreTemplate restoreTemplate) {
        this.restoreTemplate = restoreTemplate;
    }
    /**
     * The archive log value and dirty state are not used here: the getters return fixed values and
     * the setters ignore their arguments.
     */
    public int getArchLogsValue(){return 0;}

    public void setArchLogsValue(int archLogsValue){}

    public boolean getArchLogsDirtyState(){return false;}
    public void setArchLogsDirtyState(boolean archLogsDirtyState){}

    /*
     * Brings up a LoadInProgressMessage.
     */
    public int performLoad(OracleLoadWorker worker, Object loadArgument, String userLoadMsg, String userLoadText) {

        int result = 0;
        LoadInProgressMessage load = new LoadInProgressMessage(Util.getDialog(this), true, true);
        if (userLoadMsg != null)
            load.setUserLoadMsg(userLoadMsg);
        if (userLoadText != null)
            load.setUserLoadText(userLoadText);
        // Uses the template's oracleConfig to get the server name, so that field must already be
        // set.
        load.startLoad( restoreTemplate.oracleConfig.getServerName(), loadArgument, worker);
        if (!worker.loadInterrupted && worker.srp != null && worker.srp.statusCode != 0)
            showErrorMessage(worker.srp.errorMessage, TEMPLATE_ERROR_TITLE);
        if (worker.loadInterrupted || (worker.srp != null && worker.srp.statusCode != 0))
            result = -1;

        return result;
    }
}
