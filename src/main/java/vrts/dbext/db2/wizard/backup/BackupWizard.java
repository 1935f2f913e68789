package vrts.dbext.db2.wizard.backup;

import java.awt.Dimension;
import java.awt.Rectangle;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.dbext.DatabaseLoadWorker;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.BackupTemplate;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;
import vrts.dbext.db2.wizard.DatabaseLoginPage;
import vrts.dbext.db2.wizard.IntroPage;
import vrts.dbext.db2.wizard.TemplateSummaryPage;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.db2.exception.DB2PortalException;

/**
 * The BackupWizard class implements the DB2 Backup Wizard.
 * It defines the number of pages, page sizes, titles, whether to
 * show the Help, and adds each Wizard panel to the FormattedWizard
 * Superclass.
 */
public class BackupWizard extends FormattedWizard 
    implements LocalizedConstants, vrts.nbu.client.JBP.LocalizedConstants, 
	       DB2Constants, DB2WizardPanelArgSupplier
{
    /** The number of Wizard pages (panels) used in the Backup Wizard. */
    private static int NUM_PANELS = 6;
    /** The initial height of the Wizard. */
    private static int HEIGHT = 800;
    /** The initial width of the Wizard. */
    private static int WIDTH = 600;
    /** Whether to show the Help Button. */
    private static boolean SHOW_HELP = true;
    /** The Title of the Wizard. */
    private static String TITLE = DB2_BACKUP_WIZARD_TITLE;

    private IntroPage introPage = null;
    private DatabaseLoginPage loginPage = null;
    private InitialSettingsPage settingsPage = null;
    private BackupOptionsPage optionsPage = null;
    private TemplateSummaryPage summaryPage = null;
    private BackupLastPage lastPage = null;

    private BackupTemplate backupTemplate_ = null;
    private UIArgumentSupplier uiArgSupplier_;
    /**
     * Did the user click 'Finish' or 'Cancel' ?
     */
    public boolean finishButtonPressed_ = false;
                 
    /**
     * Constructor.
     */
    public BackupWizard(UIArgumentSupplier sup) {
	
	// NUM_PANELS must equal the number of addWizardPanel calls, because setVisible casts
	// getPanel(i) for each index.
	super(sup.getFrame(), true, null, NUM_PANELS, 
	      WIDTH, HEIGHT, SHOW_HELP, TITLE);

	uiArgSupplier_ = sup;

	// Set up Wizard pages.
	// Create an IntroPage; the boolean 'true' arg is passed
	// to the first wizard page.

	introPage  = new IntroPage(this, true);

	// Create the rest of the pages
	loginPage = new DatabaseLoginPage(this, true);
	settingsPage = new InitialSettingsPage(this);
	optionsPage = new BackupOptionsPage(this);
	// The 4 is the summary page's own index; the pages are numbered by the order of
	// addWizardPanel, 0 to 5.
	summaryPage = new TemplateSummaryPage(this, 
						   4,
						   true);
	lastPage = new BackupLastPage(this);

	// Add Pages

	addWizardPanel(introPage);
	addWizardPanel(loginPage);
	addWizardPanel(settingsPage);
	addWizardPanel(optionsPage);
	addWizardPanel(summaryPage);
	addWizardPanel(lastPage);

	// Add TemplateLoadListeners
	settingsPage.addTemplateLoadListener(optionsPage);
    }

    public void setVisible(boolean visible) {
	if (visible) {
	    // Centres the wizard over its owner window, for example an owner 1000 wide at x 100 with
	    // the wizard 600 wide gives x = 100 + 200 = 300.
	    Rectangle ownerBounds = getParent().getBounds();
	    Rectangle myBounds = getBounds();
	    setLocation(ownerBounds.x + (ownerBounds.width - myBounds.width )/ 2,
	         ownerBounds.y + (ownerBounds.height - myBounds.height )/ 2);

	    // pass the backupTemplate to the intro page
	    showWizardPanel(0, backupTemplate_);

	    // Mark all panels as not shown yet, so each runs its first-display set-up again
	    for (int i=0; i<NUM_PANELS; i++) {
		DB2WizardPanel currentPanel = (DB2WizardPanel)getPanel(i);
		currentPanel.setFirstTimeShown(false);
	    }
	}
	super.setVisible(visible);
    }

    /**
     * isBusy returns true when this Wizard is busy and should not be
     * bothered.  It returns false if this panel is ready to accept user input.
     */

    public boolean isBusy() {
	return false;
    }

    /**
     * This method is invoked by our super class when appropriate if 
     * the 'Finish' button was pressed.
     */
    public void finishButton_clicked() {
	// Let the last page store its values in the template.
	lastPage.getNextArgument();

	// If the template is to be saved, save it before closing
	// the wizard; the wizard stays open if saving fails.
	boolean success = false;
	if (backupTemplate_.isSaveTemplate()) {
	    int statCode = 0;
	    int statCodeOverwrite = 0;
	    String errMsg = null;

	    // Save the Template
	    boolean otherErrorOccurred = false;
	    try {
		success = backupTemplate_.db2Config.saveTemplate(
							       backupTemplate_);
	    } catch (DB2PortalException dpe) {	
		statCode = dpe.getStatusCode();
		errMsg = dpe.getLocalizedMessage();
		// the template already exists; ask whether to overwrite it
		if (dpe.getStatusCode()==3){
		    String buttons[] = new String[2];
		    buttons[0] = BT_Yes;
		    buttons[1] = BT_No;  
		    AttentionDialog dialog = new AttentionDialog(
				 vrts.common.utilities.Util.getFrame(this),
				 dpe.getLocalizedMessage(), 
				 buttons);
		    dialog.setTitle(SAVE_TITLE);
		    dialog.setVisible(true);
		
		    if (dialog.getSelectedButtonIndex() == 0) {
			boolean overwriteSuccess = false;
			// save the template again, overwriting the existing one
			try {
			    overwriteSuccess = backupTemplate_.db2Config.
				saveTemplate(backupTemplate_, true);
			} catch (DB2PortalException overwriteDpe) {
			    statCodeOverwrite = overwriteDpe.getStatusCode();
			    errMsg = overwriteDpe.getLocalizedMessage();
			} catch (PortalException pe) {
			    otherErrorOccurred = true;
			    errMsg = pe.getLocalizedMessage();
			}
			if (overwriteSuccess)   
			    success = true;
		    }		    
		}
	    } catch (PortalException pe) {
		otherErrorOccurred = true;
	    }

	    if (!success) {
		// No error is shown when the first save failed with status 3 and the overwrite did not
		// fail with a status; that covers the user answering No. Any other failure shows the
		// server's message, or the generic text if there is none.
		if (otherErrorOccurred ||
		    (!((statCode == 3 &&
			statCodeOverwrite == 0)))) {
		    // Put out an error message.
		    String errMsgString = TEMPLATE_ERROR_MSG;
		    if (errMsg != null) {
		        errMsgString = errMsg;
		    }
		    showErrorMessage(errMsgString, TEMPLATE_ERROR_TITLE);
		}
	    }
	}
	// The wizard closes when no save was requested, or when the save succeeded; after a failed
	// save it stays open so the user can retry or cancel.
	if (!backupTemplate_.isSaveTemplate() ||
	    (backupTemplate_.isSaveTemplate() && success)) {
	    finishButtonPressed_ = true;
	    uiArgSupplier_.showStatus("");
	    setVisible(false);
	}
    }

    /**
     * return the preferred wizard panel width from the super class
     * @return the pref width
     */
    public int getPreferredPanelWidth() {
	Dimension dim = super.getPreferredSize();
	return Math.max(WIDTH, dim.width);
    }

    /**
     * Tells the super class that this wizard does not use the
     * common image.
     * @return whether the Wizard should use the common image
     */
    public boolean isWizardUsingCommonImage() {
	return false;
    }

  /**
   *  This method determines whether we are doing a backup or a restore
   *  @return whether we are doing a backup 
   */
     public boolean doingBackup() {
	return true;
    }



    public void setTemplate(BackupTemplate template) {
	backupTemplate_ = template;
    }

    private AttentionDialog errMsgDlg_ = null;
    public void showErrorMessage(String errMsg, String title) {
	// One error dialog is reused; later calls only replace its text and title.
	if (errMsgDlg_ == null) {
	    errMsgDlg_ = new AttentionDialog(this, errMsg, title);
	} else {
	    errMsgDlg_.setText(errMsg);
	    errMsgDlg_.setTitle(title);
	}
        
	// resize the dialog
	AttentionDialog.resizeDialog(errMsgDlg_);

	errMsgDlg_.setVisible(true);
    }


    /**
     * Override the Superclass method so that we can do some validations
     * before allowing a 'back' through the various panels
     */
    public void backButton_clicked() {
	DB2WizardPanel currentPanel = (DB2WizardPanel)getCurrentPanel();
	// Back is cancelled when the current page refuses, for example when the user answers No on the
	// options page reset warning.
	if (currentPanel != null && !currentPanel.canGoBack()) {
	    return;
	}
	super.backButton_clicked();
    }

    /**
     * Override the Superclass method so that we can do some validations
     * before allowing a 'Next' through the various panels
     */
    public void nextButton_clicked() {
 	// before allowing the user to move from the current page
	// to the next, we must validate the current page and stop
	// the 'next' operation if the page fails validation
	DB2WizardPanel currentPanel = (DB2WizardPanel)getCurrentPanel();
	if (currentPanel != null && !currentPanel.canShowNext()) {
	    return;
	}
	super.nextButton_clicked();
    }

    /**
     * Override the Superclass method so that we can handle the cancel
     * properly.
     */
    public void cancelButton_clicked() {
	finishButtonPressed_ = false;
	uiArgSupplier_.showStatus("");
	super.cancelButton_clicked();
    }

    /**
     * HelpButton click implementation
     */
    public void helpButton_clicked() {
	DB2WizardPanel 
	    currPanel = (DB2WizardPanel) getCurrentPanel();
	
	// A null help topic from the page means no help is shown.
	HelpTopicInfo helpInfo = currPanel.getHelpTopicInfo();    
	    
	if (helpInfo != null) {
	    vrts.common.utilities.Util.showHelpTopic(
					       helpInfo.helpSet,
					       helpInfo.helpTopic,
					       vrts.common.utilities.Util.getWindow(this));
	}
    }

    /**
     * Do a long-running template operation done by the user.
     * @return 0 on success, -1 if the load was interrupted or the
     *         server reported an error
     */
    public int performLoad(DatabaseLoadWorker worker, Object transObj, 
			    String busyText, String cancelText) {
 	int result = 0;
 	boolean loadInterrupted = false;
 	ServerRequestPacket srvPacket = null;
	LoadInProgressMessage loadMessage = 
 	    new LoadInProgressMessage(vrts.common.utilities.Util.getDialog(this), 
 				true,
 				true);
	// Set the load texts when they are given
	if (busyText != null) 
	    loadMessage.setUserLoadMsg(busyText);
	if (cancelText != null) 
	    loadMessage.setUserLoadText(cancelText);

	// startLoad is called before the worker is queried, so the worker's status flags and packet
	// are read afterwards.
	loadMessage.startLoad(backupTemplate_.db2Config.getServerName(), 
		         transObj, 
		         worker);

	// check the completion status by calling isLoadInterrupted
	loadInterrupted = 
	    worker.isLoadInterrupted();
	srvPacket = worker.getServerRequestPacket();


	// An interrupted load shows no error dialog, but it still returns -1 below.
	if (!loadInterrupted && srvPacket != null && srvPacket.statusCode != 0) {
	    // Put out an error message.
	    showErrorMessage(srvPacket.errorMessage,
			     TEMPLATE_ERROR_TITLE);
	}

	if (loadInterrupted || (srvPacket != null && srvPacket.statusCode != 0)) {
	    result = -1;
	}

	return result;
    }
}
