package vrts.dbext.db2.wizard.recovery;

import java.awt.Rectangle;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.dbext.DatabaseLoadWorker;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.Template;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;
import vrts.dbext.db2.wizard.DatabaseLoginPage;
import vrts.dbext.db2.wizard.IntroPage;
import vrts.dbext.db2.wizard.TemplateSummaryPage;
import vrts.nbu.HostGenderInfoProvider;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.db2.exception.DB2PortalException;

/* This wizard is used to gather parameters to perform a DB2
 * database recovery.
 */

public class RecoveryWizard extends FormattedWizard 
    implements LocalizedConstants, 
               DB2Constants,
               DB2WizardPanelArgSupplier {
//----------------------------------------// 
// Local member variables
//----------------------------------------// 

	private static int 
        NUM_PANELS = 7,
        HEIGHT = 800,
        WIDTH  = 600;
    
	private static boolean
        SHOW_HELP = true;
    
	private static String
        TITLE = DB2_RECOVERY_WIZARD_TITLE;

    private IntroPage  		 introPage  	= null;
    private DatabaseLoginPage   loginPage = null;
    private TimePeriodsPage    periodsPage = null;
    private RestoreOptionsPage 	   restorePage=null;
    private RecoveryOptionsPage  recoveryPage=null;
    private TemplateSummaryPage    summaryPage=null;
    private RecoveryLastPage          lastPage=null;

    private UIArgumentSupplier    uiArgSupplier_; // allows the wizard to communicate with the rest of the UI

    private Template restoreTemplate = null;
    public boolean finishButtonPressed_ = false;
        
    private boolean isReleaseVersion652OrHigher;

    public RecoveryWizard(UIArgumentSupplier uiArgSupplier) {
         super(uiArgSupplier.getFrame(), true, null,
               NUM_PANELS, WIDTH, HEIGHT, SHOW_HELP, TITLE);

         uiArgSupplier_ = uiArgSupplier;

         // Gates a behaviour change in the time periods page on whether the master server is at
         // release 6.5.2 or later; the check runs once, when the wizard is built.
         isReleaseVersion652OrHigher = HostGenderInfoProvider.isHostVersionCompatible(uiArgSupplier.getSubject(), uiArgSupplier.getServerName(),"6.5.2");

         introPage 		= new IntroPage(this,false);
         loginPage 		= new DatabaseLoginPage(this,false);
         periodsPage 	 = new TimePeriodsPage(this,isReleaseVersion652OrHigher);
         restorePage 	   = new RestoreOptionsPage(this);
         recoveryPage    = new RecoveryOptionsPage(this);
         summaryPage = new TemplateSummaryPage(this, 5,false);
         lastPage        = new RecoveryLastPage(this);

         // Panels are added in this order, so their index is their position here: intro 0, login
         // 1, periods 2, restore 3, recovery 4, summary 5, last 6. NUM_PANELS must match this
         // count.
         addWizardPanel(introPage);
         addWizardPanel(loginPage);
         addWizardPanel(periodsPage);
         addWizardPanel(restorePage);
         addWizardPanel(recoveryPage);
         addWizardPanel(summaryPage);
         addWizardPanel(lastPage);   
     }
	 
	 /**
     * Set the visibility of the UI to show or hide the wizard
     * @param isWizardVisible true to show the dialog, false to hide.
     */
    public void setVisible(boolean isWizardVisible) {

        if (isWizardVisible) {
            // Center the wizard over its parent and start at the first panel.
            Rectangle parentRect = getParent().getBounds();
            Rectangle wizardRect = getBounds();
            // Centering: a 1000x900 parent at (0,0) and the 600x800 wizard give a location of
            // (200,50). A wizard larger than its parent gets a negative offset.
            setLocation(parentRect.x + (parentRect.width - wizardRect.width) / 2,
                        parentRect.y + (parentRect.height - wizardRect.height) / 2);
			// Each time the wizard is shown it restarts at the intro panel with the current
			// template, so setTemplate must be called before setVisible(true).
			showWizardPanel(0,restoreTemplate);
        }
        
        super.setVisible(isWizardVisible);
    }

 /** 
   * isBusy is used by different components in the UI to determine
   * if the wizard is busy doing something that the user should not
   * stop or interact with.  This wizard is never busy.
   */
    public boolean isBusy() {
        return false;
    }
	 
    public void nextButton_clicked() {

        // The cast assumes every panel added in the constructor is a DB2WizardPanel; a null panel
        // skips validation and falls through to the default processing.
        DB2WizardPanel panel = (DB2WizardPanel)getCurrentPanel();

		// Verify all options/fields on the page are valid
        if ((panel != null) && (panel.canShowNext() == false))
            return;

		// Do default processing
	    super.nextButton_clicked();
    }

    public void cancelButton_clicked() {

        finishButtonPressed_ = false;

	    // Clear the status line
	    uiArgSupplier_.showStatus("");
	    
	    // Do default processing
        super.cancelButton_clicked();
    }

    public void backButton_clicked() {

        DB2WizardPanel panel = (DB2WizardPanel)getCurrentPanel();

		// Ask the page if it wants to do anything before going back
        if ((panel != null) && 
			(panel.canGoBack() == false)) {
		    return;
		}

		// Do default processing
        super.backButton_clicked();
    }

    /**
     * helpButton_clicked() is called when the user clicks
     * on the help button.
     */
     public void helpButton_clicked() {
         // The cast is not null-checked here, so help needs a current panel.
         HelpTopicInfo helpInfo = 
             ((DB2WizardPanel) getCurrentPanel()).getHelpTopicInfo();
         if (helpInfo != null) {
             Util.showHelpTopic(helpInfo.helpSet,
                                helpInfo.helpTopic,
                                Util.getWindow(this));
         }
     }
 
    public void finishButton_clicked()
    { 
        // The wizard only closes when saving is off or the save succeeded; a failed or declined
        // save leaves it open so the user can change the template name or the option.
        boolean templateSaved = false;

        // Let the page make the changes to the argument before it's used
        lastPage.getNextArgument();

        // Try to save the template if specified
        if (restoreTemplate.isSaveTemplate()) {
            
            int     overwriteStatusCode = 0;
            int     statusCode = 0;
            String  errorText  = null;
            boolean errorOccurred = false;
		    try {
			    templateSaved = restoreTemplate.db2Config.saveTemplate(restoreTemplate);
		    }
		    catch (DB2PortalException portalException) {
                statusCode  = portalException.getStatusCode();
                errorText = portalException.getLocalizedMessage();
                			    
			    // Status 3: the template already exists, ask whether to overwrite it
			    if (statusCode == 3) {
				    String []buttons = new String[2];
                    buttons[0] = BT_Yes;
                    buttons[1] = BT_No;
				    AttentionDialog overWriteDialog = new AttentionDialog( 
					    Util.getFrame(this), portalException.getLocalizedMessage(), buttons);
                    overWriteDialog.setTitle(SAVE_TITLE);
				    overWriteDialog.setVisible(true);
				    if (overWriteDialog.getSelectedButtonIndex() == 0) {
					    templateSaved = false;
					    try {
						    templateSaved = restoreTemplate.db2Config.saveTemplate(restoreTemplate, true);
					    }
					    catch (DB2PortalException e) {
                            overwriteStatusCode = e.getStatusCode();
                            errorText = e.getLocalizedMessage();
					    }
                        catch (PortalException e) {
                            errorOccurred = true;
                            errorText = e.getLocalizedMessage();
                        }
				    }
			    } 
		    }
		    catch (PortalException portalException) {
                errorOccurred = true;
            } 
            if (!templateSaved) {
                // No error is shown when the user declines the overwrite: statusCode is then 3,
                // overwriteStatusCode stays 0 and errorOccurred stays false. Any other failure shows
                // the server text if there is one, else TEMPLATE_ERROR_MSG.
                if (errorOccurred || statusCode != 3 ||
                    overwriteStatusCode != 0) {
                    String errorMsg = TEMPLATE_ERROR_MSG;
                    if (errorText != null) {
                        errorMsg = errorText;
                    }
                    showErrorMessage(errorMsg, TEMPLATE_ERROR_TITLE);
                }
            }
        }
        
        if ((restoreTemplate.isSaveTemplate() == false) || 
           ((restoreTemplate.isSaveTemplate() == true) && 
            (templateSaved == true))) {
		
            // Set the finish button pressed flag and close wizard

		    finishButtonPressed_ = true;

	        // Clear the status line
		    uiArgSupplier_.showStatus("");

		    setVisible(false);
	    }
	}

    public int getPreferredPanelWidth() {
        return(WIDTH);
    }

    public boolean isWizardUsingCommonImage() {
        return(false);
    }
    
    public boolean doingBackup() {
        return false;
    }

    /**
     * One error dialog is created lazily and reused; later calls only replace its text and title.
     */
    private AttentionDialog errMsgDlg = null;
	    
	public void showErrorMessage(String text, String title) {

		if (errMsgDlg == null) {
			errMsgDlg = new AttentionDialog(this,text, title);
		} else {
			errMsgDlg.setText(text);
            errMsgDlg.setTitle(title);
		}
        // Resizing runs each time because the reused dialog may now hold text of a different
        // length.
        AttentionDialog.resizeDialog(errMsgDlg);
		errMsgDlg.setVisible(true);
	} 
    
    public void setTemplate(Template template) {
        restoreTemplate = template;
    }
    
    /**
     * The archive log accessors are fixed no-ops in this wizard; recovery does not use that
     * setting.
     */
    public int getArchLogsValue() {
        return 0;
    }
    
    public void setArchLogsValue(int arch) {
    }
    
    public boolean getArchLogsDirtyState() {
        return false;
    }
    
    public void setArchLogsDirtyState(boolean dirtyState) {
    }

    // used by pages in this wizard to make an event loader load
    public int performLoad(DatabaseLoadWorker loadWorker, Object userObject, 
                            String waitingMessage, String doingWhatMessage) {

        // Returns -1 when the user interrupted the load or the server reported a nonzero status,
        // otherwise 0. The error dialog is shown only for a server failure, never for an
        // interruption.
        int result = 0;

        // The wizard's dialog is the parent of the load in progress message dialog
        LoadInProgressMessage loadInProgressMsg = new LoadInProgressMessage(Util.getDialog(this), true, true);

        // Show a 'please wait' dialog while the worker loads.
        // Custom messages are only set if they are non null.
        if (waitingMessage != null) {
            loadInProgressMsg.setUserLoadMsg(waitingMessage);
        }
        if (doingWhatMessage != null) {
            loadInProgressMsg.setUserLoadText(doingWhatMessage);
        }
        // restoreTemplate and its db2Config must already be set, because the load targets that
        // config's server.
        loadInProgressMsg.startLoad(restoreTemplate.db2Config.getServerName(), userObject, 
                                 loadWorker);
        boolean loadInterrupted = loadWorker.isLoadInterrupted();
        ServerRequestPacket serverPkt = loadWorker.getServerRequestPacket();
        if (!loadInterrupted && (serverPkt != null) && 
            (serverPkt.statusCode != 0)) {
            showErrorMessage(serverPkt.errorMessage, TEMPLATE_ERROR_TITLE);
        } 
        if (loadInterrupted || ((serverPkt != null) && (serverPkt.statusCode != 0))) {
            result = -1;
        }
        return result;
    }
}
