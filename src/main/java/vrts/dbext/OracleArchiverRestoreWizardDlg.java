/*
 * Runs a five-panel restore wizard (intro, logon, two restore-option pages, final page) that fills
 * in an OracleRMANRestoreTemplate and, on Finish, may save it through the template's oracleConfig.
 * Next and Back first ask the current OracleWizardPanel whether it may leave, and only then hand
 * the click to the FormattedWizard superclass. Panels call back into this dialog through
 * OracleWizardPanelArgSupplier for loading, error messages and archive-log state, which is fixed
 * and ignored here. Callers read finishButtonPressed_ after the dialog hides to learn whether the
 * wizard ended through Finish.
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

public class OracleArchiverRestoreWizardDlg 
  extends FormattedWizard
  implements LocalizedConstants, OracleConstants, OracleWizardPanelArgSupplier
{
  /**
   * Passed to the superclass and matches the five panels added in the constructor.
   */
  private static int NUM_PANELS = 5;    
  private static int HEIGHT = 200;
  private static int WIDTH = 500;
  private static boolean SHOW_HELP = true;
  private static String TITLE = ORAARC_RESTORE_WIZARD_TITLE;
  private IntroPage introPage = null; 
  private LogonPage logonPage = null; 
  private ArchiverRestoreOptions1Page archiverRestoreOptions1Page = null;
  private ArchiverRestoreOptions2Page archiverRestoreOptions2Page = null;
  private RecoverLastPage lastPage = null;
  private UIArgumentSupplier uiArgSupplier_;
  private OracleRMANRestoreTemplate restoreTemplate = null;
  /**
   * Read by the caller after the dialog hides; it is set true only when Finish closes the wizard
   * and false on Cancel.
   */
  public boolean finishButtonPressed_ = false;
  private boolean isReleaseVersion652OrHigher = false;
  
  public OracleArchiverRestoreWizardDlg(UIArgumentSupplier uiArgSupplier) 
  {
    super(uiArgSupplier.getFrame(), true, null, NUM_PANELS, WIDTH, HEIGHT, SHOW_HELP, TITLE);
    uiArgSupplier_ = uiArgSupplier;

    // Works out once, at construction, whether the server's host is compatible with version 6.5.2,
    // and passes the result only to the second options page.
    isReleaseVersion652OrHigher =  
      HostGenderInfoProvider.isHostVersionCompatible
      (uiArgSupplier.getSubject(), uiArgSupplier.getServerName(), "6.5.2");
    
    // Gives the wizard a template before any setTemplate call; setTemplate replaces this object.
    restoreTemplate = new OracleRMANRestoreTemplate();
    
    introPage = new IntroPage(this, true, false);
    logonPage = new LogonPage(this, true, false);
    archiverRestoreOptions1Page = new ArchiverRestoreOptions1Page(this);
    archiverRestoreOptions2Page = new ArchiverRestoreOptions2Page(this,
                                                   isReleaseVersion652OrHigher);
    lastPage = new RecoverLastPage(this, 4, true);  
    // The order of the addWizardPanel calls sets the panel order, so index 0 shown by setVisible
    // is the intro page.
    addWizardPanel(introPage);
    addWizardPanel(logonPage);
    addWizardPanel(archiverRestoreOptions1Page);
    addWizardPanel(archiverRestoreOptions2Page);
    addWizardPanel(lastPage);    
  }  
  
  //override setVisible method
  public void setVisible(boolean b)
  {
    if (b) { 
      // Centres the dialog on its parent, e.g. parent x=100, width=800 and dialog width=500 give x
      // = 100 + (800 - 500) / 2 = 250.
      Rectangle r = getParent().getBounds();
      Rectangle rt = getBounds();
    
      setLocation(
        r.x + (r.width - rt.width) / 2,
        r.y + (r.height - rt.height) / 2);
      
      // Each time the dialog is shown, it restarts at the first panel with the current template,
      // before super.setVisible makes the window visible.
      showWizardPanel(0, restoreTemplate);   
    }       
    super.setVisible(b);
  }
  
  public boolean isBusy()
  {
    return false;
  }    
  
  /**
   * Routine for some panels which request the next panel not be shown even
   * the next button is pressed
   */
  public void nextButton_clicked()
  {     
    // If the current panel's canShowNext returns false, the click is dropped and the panel stays;
    // with no current panel the superclass handles the click.
    OracleWizardPanel panel = (OracleWizardPanel)getCurrentPanel();
    if (panel != null) {  
      if (panel.canShowNext() == false) { 
        //do not allow the next button to work if false is returned
        return;
      }
    }
    super.nextButton_clicked();
  }
  
  //Overwrite inherited method 
  public void cancelButton_clicked()
  {
    // Clears the flag so that a caller sees Cancel, not Finish, and blanks the status line.
    finishButtonPressed_ = false;
    uiArgSupplier_.showStatus("");
    super.cancelButton_clicked();
  }  
  
  //Overwrite inherited method
  public void backButton_clicked()
  {
    OracleWizardPanel panel = (OracleWizardPanel)getCurrentPanel();
    if (panel != null) {  
      if (panel.canGoBack() == false) { 
        //do not allow the back button to work if false is returned
        return;
      }
    }    
    super.backButton_clicked();
  }  
  
  public void helpButton_clicked()
  {
    OracleWizardPanel panel = (OracleWizardPanel)getCurrentPanel();
    // Nothing opens when a panel returns null help info.
    HelpTopicInfo info = panel.getHelpTopicInfo();
    if (info != null) {
      Util.showHelpTopic(info.helpSet, info.helpTopic, Util.getWindow(this));
    }
  } 
    
  //Overwrite inherited method to save the template if requested and
  //close the wizard
  public void finishButton_clicked()
  {
    // Called for its effect on the last page before the template is read; the return value is
    // ignored.
    lastPage.getNextArgument();        
    boolean saved = false;
    if (restoreTemplate.isSaveTemplate()) {
      try {
        // If the save throws PortalException, the error is shown and saved stays false, so the
        // wizard stays open; a false return also keeps it open, without a message.
        saved = restoreTemplate.oracleConfig.saveTemplate(restoreTemplate);
      }
      catch (PortalException pe) {
        showErrorMessage(pe.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);    
      }      
    }
    // Same as "not saving, or saved", so the wizard closes unless a requested save failed.
    if ((restoreTemplate.isSaveTemplate() == false) ||
        (restoreTemplate.isSaveTemplate() && saved)) {
      finishButtonPressed_ = true;    
      uiArgSupplier_.showStatus("");
      this.setVisible(false);  
    }
  }
  
  public int getPreferredPanelWidth() 
  {
    return 400;
  }  
  
  public boolean isWizardUsingCommonImage() 
  {
    return false;
  }

  public boolean doingBackup()
  {
    return false;
  }      
          
  /**
   * A single AttentionDialog is reused; later calls only change its text and title and resize it
   * to fit.
   */
  private AttentionDialog msgDlg = null;
  public void showErrorMessage(String msg, String title)
  {   
    if (msgDlg == null) {  
      msgDlg = new AttentionDialog(this, msg, title);
    } else {
      msgDlg.setText(msg);
      msgDlg.setTitle(title);
    }            
    AttentionDialog.resizeDialog(msgDlg);
    msgDlg.setVisible(true);  
  }    
  
  public void setTemplate(OracleRMANRestoreTemplate template)
  {
    restoreTemplate = template;
  }       
  
  public int getArchLogsValue()
  {
    return 0;
  }
  
  public void setArchLogsValue(int value)
  {
  }
  
  public boolean getArchLogsDirtyState()
  {
    return false;  
  }
  
  public void setArchLogsDirtyState(boolean dirty)
  {
  }  
  
  /**
   * Routine in the wizard to perform any loading
   */
  public int performLoad(OracleLoadWorker loadWorker, Object args, 
                         String userLoadMsg, String userLoadText)
  {
    // Returns 0 on success and -1 when the user cancelled the load or the server reply has a
    // nonzero status.
    int returnVal = 0;  
    
    LoadInProgressMessage loadDlg = 
           new LoadInProgressMessage(
                   Util.getDialog(this), 
                   true, 
                   true);
                   
    if (userLoadMsg != null) {
      loadDlg.setUserLoadMsg(userLoadMsg);
    }
    
    if (userLoadText != null) {
      loadDlg.setUserLoadText(userLoadText);
    }    
    // Uses the server name from the template's oracleConfig; the worker's fields are read as soon
    // as startLoad returns.
    loadDlg.startLoad(restoreTemplate.oracleConfig.getServerName(), 
                   args,
                   loadWorker);
    
    //if CANCEL button on the load message was not pressed 
    if (loadWorker.loadInterrupted == false && loadWorker.srp != null) {
      // The error is shown only for loads that were not cancelled, e.g. statusCode 5 shows
      // srp.errorMessage and returns -1; if srp is null and the load was not cancelled, the result
      // is 0.
      if (loadWorker.srp.statusCode != 0) {
        showErrorMessage(loadWorker.srp.errorMessage, TEMPLATE_ERROR_TITLE); 
      }
    }     
    if (loadWorker.loadInterrupted || (loadWorker.srp != null && loadWorker.srp.statusCode != 0)) {
      returnVal = -1;
    }
    return returnVal;
  }        
}
