/*
 * Shows the first, welcome panel of the wizard, and chooses four message texts for backup or
 * recovery. The template it receives is passed on unchanged to panel 1. It has no previous panel.
 */
package vrts.dbext.db2.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.DB2Constants;
import vrts.nbu.admin.icache.dbext.db2.dto.IDB2Template;

/**
 * The first panel on the wizard, just shows welcome messages
 */
public class IntroPage extends DB2WizardPanel
implements LocalizedConstants,
	   DB2Constants
{
    /**
     * Set by initialize and returned as is by getNextArgument, so this page does not change the
     * template.
     */
    IDB2Template db2Template = null;
    boolean doingBackup = true;

    public IntroPage(DB2WizardPanelArgSupplier argSupplier, boolean forBackup) {
	// Panel 0 has no header or sub-header, only the intro footer.
	super(0, argSupplier, null, null, null, INTRO_FOOTER);
	// The inner page gets forBackup as a parameter, so building it before doingBackup is assigned
	// is harmless here.
	setBody(new InternalIntroPage(forBackup));
	doingBackup = forBackup;
    }
    
    public boolean isBusy() {
	return false;
    }
    
    public void cleanup() {
	int i = 0;
    }
    
    public int getNextPanel() {
	return 1;
    }
    
    @Override
    public int getPreviousPanel() {
	// -1 is returned because this is the first panel; the login page goes back to 0.
	return -1;
    }

    public void initialize(Object argument) {
        this.db2Template = (IDB2Template) argument;
    }

    public Object getNextArgument() {
	return db2Template;
    }
    
    HelpTopicInfo myHelp = null;
    @Override
    public HelpTopicInfo getHelpTopicInfo(){
	if(doingBackup){
	    myHelp = new HelpTopicInfo("DB2", "IDD_DB2BACKUP_WELCOME");
	}
	else{
	    myHelp = new HelpTopicInfo("DB2", "IDD_DB2RESTORE_WELCOME");
	}
	return myHelp;
    }


    /**
     * Stacks the welcome line and three message labels in one column, with texts picked by the
     * mode.
     */
    private class InternalIntroPage extends JPanel {

	    MultilineLabel welcome   = null; 
	    MultilineLabel message1  = null; 
	    MultilineLabel message2  = null; 
	    MultilineLabel message3  = null; 
        
        public InternalIntroPage(boolean forBackup) {
	    GridBagLayout gbLayout3 = new GridBagLayout();
	    this.setLayout(gbLayout3);

	    String welcomeLabel = null;
	    String message1Label = null;
	    String message2Label = null;
	    String message3Label = null;


	    if(forBackup){
		welcomeLabel  = DB2_BACKUP_INTRO_WELCOME_LABEL;
		message1Label = DB2_BACKUP_INTRO_MESSAGE1_LABEL;
		message2Label = DB2_BACKUP_INTRO_MESSAGE2_LABEL;
		message3Label = DB2_BACKUP_INTRO_MESSAGE3_LABEL;
	    }
	    else{
		welcomeLabel  = DB2_RECOVERY_INTRO_WELCOME_LABEL;
		message1Label = DB2_RECOVERY_INTRO_MESSAGE1_LABEL;
		message2Label = DB2_RECOVERY_INTRO_MESSAGE2_LABEL;
		message3Label = DB2_RECOVERY_INTRO_MESSAGE3_LABEL;
	    }


	    // welcome msg. 
	    welcome = new MultilineLabel(welcomeLabel, 1, 30);
	    // The same constraints object is reused for all four labels, changing only gridy and
	    // weighty, so the 20-pixel bottom inset and NORTHWEST anchor apply to each one.
	    GridBagConstraints gbCons3 = new GridBagConstraints();
	    gbCons3.gridx = 0;
	    gbCons3.gridy = 0;
	    gbCons3.weightx = 1.0;
	    gbCons3.weighty = 0.0;
	    gbCons3.anchor = GridBagConstraints.NORTHWEST;
            gbCons3.fill = GridBagConstraints.HORIZONTAL;
            gbCons3.insets = new Insets(0, 0,  20, 0);
	    gbLayout3.setConstraints(welcome, gbCons3);
	    this.add(welcome);
	    

	    // message 1   
	    message1 = new MultilineLabel(message1Label, 1, 30);
	    gbCons3.gridy = 1;
	    gbLayout3.setConstraints(message1, gbCons3);
	    this.add(message1);


	    // message 2
	    gbCons3.weighty = 0.0;
	    gbCons3.gridy = 2;
	    message2 = new MultilineLabel(message2Label, 1, 30);
	    gbLayout3.setConstraints(message2, gbCons3);
	    this.add(message2);


	    // message 3, need the 'fill extra space' constraint here
	    gbCons3.gridy = 3;
	    // Only the last row gets vertical weight, so any extra height goes to it and the labels
	    // above stay packed at the top.
	    gbCons3.weighty = 1.0;
	    message3 = new MultilineLabel(message3Label, 1, 30);
	    gbLayout3.setConstraints(message3, gbCons3);
	    this.add(message3);

	}
    } 
}
