/*
 * Runs a ten-panel backup wizard that builds an OracleRMANBackupTemplate and, on Finish, may save
 * it through the template's oracleConfig. The selection page tells four later pages when a
 * template is loaded, so their fields follow the chosen template. The dialog also keeps an
 * archive-log value and a dirty flag that panels read and write through
 * OracleWizardPanelArgSupplier; both return to their defaults on Finish and on Cancel. Navigation,
 * help, error display and performLoad work as in the restore wizard, and finishButtonPressed_
 * tells the caller how the wizard ended.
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

public class OracleBackupWizardDlg 
  extends FormattedWizard implements LocalizedConstants, OracleConstants,
                                     OracleWizardPanelArgSupplier
{
  /**
   * Used by setVisible to loop over the panels, so it must equal the ten addWizardPanel calls.
   */
  private static int NUM_PANELS = 10;    
  private static int HEIGHT = 200;
  private static int WIDTH = 500;
  private static boolean SHOW_HELP = true;
  private static String TITLE = ORACLE_BACKUP_WIZARD_TITLE;
  private IntroPage introPage = null; 
  private SelectionPage selectionPage = null;
  private LogonPage logonPage = null;
  private CatalogLogonPage catalogLogonPage = null;
  private BackupOptionsPage backupOptionsPage = null;
  private DatabaseStatePage dbStatePage = null;
  private RedoLogsPage redoLogsPage = null;
  private ConfigVarsPage configVarsPage = null;
  private BackupLimitsPage backupLimitsPage = null;  
  private LastPage lastPage = null;      
  private OracleRMANBackupTemplate backupTemplate_ = null;
  private UIArgumentSupplier uiArgSupplier_; 
  private OTAArgumentSupplier otaArgSupplier_;
  /**
   * The defaults are -1 and dirty; panels change them through the setters, and Finish or Cancel
   * puts them back.
   */
  private int archLogsValue_ = -1;
  private boolean archLogsDirty_ = true;  
  public boolean finishButtonPressed_ = false;

  public OracleBackupWizardDlg(UIArgumentSupplier uiArgSupplier) 
  {
    super(uiArgSupplier.getFrame(), true, null, NUM_PANELS, WIDTH, HEIGHT, SHOW_HELP, TITLE);
    uiArgSupplier_ = uiArgSupplier;

    introPage = new IntroPage(this, true);
    selectionPage = new SelectionPage(this);
    logonPage = new LogonPage(this);
    catalogLogonPage = new CatalogLogonPage(this);
    backupOptionsPage = new BackupOptionsPage(this);
    dbStatePage = new DatabaseStatePage(this);
    redoLogsPage = new RedoLogsPage(this);
    configVarsPage = new ConfigVarsPage(this);
    backupLimitsPage = new BackupLimitsPage(this);
    lastPage = new LastPage(this);    
    // The display order is set here, not by the order of construction above: the redo-log page
    // comes before the selection page.
    addWizardPanel(introPage);
    addWizardPanel(logonPage);    
    addWizardPanel(catalogLogonPage);
    addWizardPanel(redoLogsPage);
    addWizardPanel(selectionPage);
    addWizardPanel(backupOptionsPage);
    addWizardPanel(dbStatePage);    
    addWizardPanel(configVarsPage);
    addWizardPanel(backupLimitsPage);
    addWizardPanel(lastPage);
    // Each listener is told when the selection page loads a template.
    selectionPage.addTemplateLoadListener(backupOptionsPage);
    selectionPage.addTemplateLoadListener(dbStatePage);
    selectionPage.addTemplateLoadListener(configVarsPage);    
    selectionPage.addTemplateLoadListener(backupLimitsPage);    
  }  
  
  //override setVisible method
  public void setVisible(boolean b)
  {
    if (b) {
      Rectangle r = getParent().getBounds();
      Rectangle rt = getBounds();
    
      setLocation(
        r.x + (r.width - rt.width) / 2,
        r.y + (r.height - rt.height) / 2);
      
      // Passes whatever setTemplate last stored; the field starts as null.
      showWizardPanel(0, backupTemplate_);
      // Marks every panel 0 to 9 as no longer first-time shown each time the wizard opens;
      // getPanel(i) must exist for each index below NUM_PANELS.
      for (int i = 0; i < NUM_PANELS; i++) {
        getPanel(i).setFirstTimeShown(false);
      }
    }
    super.setVisible(b);
  }
  
  public boolean isBusy() 
  {
    return false;
  }    
  
  //Overwrite inherited method to save the template if requested and
  //close the wizard
  public void finishButton_clicked()
  {
    // Called for its effect on the last page before the template is read; the return value is
    // ignored.
    lastPage.getNextArgument();        
    boolean saved = false;
    if (backupTemplate_.isSaveTemplate()) {
      try {
        // A PortalException shows the error and leaves saved false; a false return also keeps the
        // wizard open, without a message.
        saved = backupTemplate_.oracleConfig.saveTemplate(backupTemplate_);
      }
      catch (PortalException pe) {
        showErrorMessage(pe.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);    
      }
    }
    // Same as "not saving, or saved".
    if ((backupTemplate_.isSaveTemplate() == false) ||
        (backupTemplate_.isSaveTemplate() && saved)) {
      finishButtonPressed_ = true;    
      //reset the arch logs settings to the defaults
      archLogsValue_ = -1;
      archLogsDirty_ = true;      
      uiArgSupplier_.showStatus("");
      this.setVisible(false);  
    }
  } 
  
  public int getPreferredPanelWidth() 
  {
    // Never below 400, e.g. a superclass preferred width of 520 gives 520 and 300 gives 400.
    return Math.max(400, super.getPreferredSize().width);  
  }
  
  public boolean isWizardUsingCommonImage() 
  {
    return false;
  }
  
  public boolean doingBackup()
  {
    return true;
  }
  
  public void setTemplate(OracleRMANBackupTemplate template)
  {
    backupTemplate_ = template;
  }     
  
  private AttentionDialog msgDlg = null;
  /**
   * A single AttentionDialog is reused; later calls only change its text and title and resize it.
   */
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

  public int getArchLogsValue()
  {
    return archLogsValue_;
  }
  
  public void setArchLogsValue(int archLogsValue)
  {
    archLogsValue_ = archLogsValue;
  }
  
  public boolean getArchLogsDirtyState()
  {
    return archLogsDirty_;  
  }
  
  public void setArchLogsDirtyState(boolean archLogsDirtyState)
  {
    archLogsDirty_ = archLogsDirtyState;
  }
  
  /**
   * Routine for some panels which request the next panel not be shown even
   * the next button is pressed
   */
  public void nextButton_clicked()
  {     
    // If canShowNext returns false, the click is dropped and the current panel stays.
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
    finishButtonPressed_ = false;
    uiArgSupplier_.showStatus("");
    //reset the arch logs settings to the defaults
    archLogsValue_ = -1;
    archLogsDirty_ = true;
    super.cancelButton_clicked();
  }  
  
  //Overwrite inherited method
  public void backButton_clicked()
  {
    OracleWizardPanel panel = (OracleWizardPanel)getCurrentPanel();
    if (panel != null) {  
      // If canGoBack returns false, the click is dropped.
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
  
  /**
   * Routine in the wizard to perform any loading
   */
  public int performLoad(OracleLoadWorker loadWorker, Object args, 
                         String userLoadMsg, String userLoadText)
  {
    // Returns 0 on success and -1 when the load was cancelled or the reply status is nonzero.
    int returnVal = 0;  
    
    LoadInProgressMessage lipm = 
           new LoadInProgressMessage(
                   Util.getDialog(this), 
                   true, 
                   true);
                   
    if (userLoadMsg != null) {
      lipm.setUserLoadMsg(userLoadMsg);
    }
    
    if (userLoadText != null) {
      lipm.setUserLoadText(userLoadText);
    }    
    lipm.startLoad(backupTemplate_.oracleConfig.getServerName(), 
                   args,
                   loadWorker);
    
    //if CANCEL button on the load message was not pressed 
    if (loadWorker.loadInterrupted == false && loadWorker.srp != null) {
      // The error message appears only for loads that were not cancelled; a cancelled load returns
      // -1 without a message.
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
