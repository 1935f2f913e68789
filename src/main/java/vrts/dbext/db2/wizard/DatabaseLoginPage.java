/*
 * Collects the target database user name and password, with a confirmation field, and in recovery
 * mode two checkboxes that choose restore, transaction recovery, or both. The page receives the
 * shared Template through initialize, and on its first showing copies the stored credentials into
 * the fields. Edits to the user name and clicks on the checkboxes call enableLogonFields, which
 * enables the password fields and the Next button. When the user moves on, canShowNext checks the
 * entries, and getNextArgument writes them as name-value pairs into template.db2Config before
 * passing the same template on. The page after this one is panel 2, or panel 3 when a backup is in
 * edit mode.
 */
package vrts.dbext.db2.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.RecoveryTemplate;
import vrts.dbext.db2.Template;

/**
 * The second panel on the wizard, just asks for userName and password
 * information required to access the target database.
 */
public class DatabaseLoginPage extends DB2WizardPanel
implements LocalizedConstants,
	   DB2Constants,
           ActionListener,
           TextListener,
	   ItemListener
{
    /**
     * The text fields and labels are created by InternalLogonPage, so they are null until setBody
     * runs in the constructor.
     */
    CommonLabel		userNameLB = null;
    CommonTextField	userNameTF = null;
    CommonLabel		passwordLB = null;
    JPasswordField	passwordTF = null;
    CommonLabel		confirmLB = null;
    JPasswordField	confirmTF = null;

    /**
     * These are only created when doingBackup is false, so they stay null during a backup, and any
     * code that reads them must first check doingBackup.
     */
    JCheckBox		restoreComponentsCB = null;
    JCheckBox		recoverTransactionsCB = null;
    
    /**
     * Set by initialize; getNextArgument dereferences it, so initialize must be called before it.
     */
    Template		template = null;
    TextEvent		te = null;

    private boolean doingBackup = true;

    public DatabaseLoginPage(DB2WizardPanelArgSupplier argSupplier, boolean forBackup) {
	// The empty sub-header passed here is replaced below once forBackup has been checked.
	super(1, argSupplier, DB2_DATABASE_LOGIN_HEADER, ""); 
	doingBackup = forBackup;

	// Set the sub-header message depending on whether or not we are backing
	// up or recovering.
	String subHeader = null;
	if(forBackup) {
	    subHeader = DB2_BACKUP_DATABASE_LOGIN_SUBHEADER;
	}else {
	    subHeader = DB2_RECOVERY_DATABASE_LOGIN_SUBHEADER;
	}
	setSubHeader(subHeader);

	// Must follow the doingBackup assignment, because InternalLogonPage reads doingBackup to
	// decide whether to build the recovery checkboxes; built any earlier, it would see the field's
	// default true and always lay out the backup form.
	setBody(new InternalLogonPage());
        te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
    }
    
    public boolean isBusy() {
	return false;
    }
    
    public void cleanup() {
    }
    
    public int getNextPanel() {
	int nextPanel = 2;
	
	// when backing up in edit mode, skip ahead to panel 3
	if(doingBackup && template != null){
	    // template is null until initialize runs, and recovery mode always goes to panel 2; for
	    // example, a backup whose config is in edit mode returns 3.
	    if(template.db2Config.isEditMode()){
		nextPanel = 3;
	    }
	}
        return nextPanel;
	
    }

    @Override
    public int getPreviousPanel() {
	// Going back always leads to panel 0, the intro page.
	return 0;
    }

    /**
     * The argument must be a Template, or the cast throws ClassCastException.
     */
    public void initialize(Object argument) {
	template = (Template) argument;	
	// The fields are filled only once, so returning to this page with Back keeps what the user
	// typed instead of reloading the template values.
	if (firstTimeShown) {
	    firstTimeShown = false;
	    userNameTF.setText(template.getDbUsername());
	    passwordTF.setText(template.getDbPassword());
	    confirmTF.setText(template.getDbPassword());
	    // Like later text changes in enableLogonFields, the check needs only a user name; an empty
	    // password is accepted.
	    enableNextButton(userNameTF.getText().trim().length() > 0);
	}
    }

    public Object getNextArgument() {
	DB2Config config = template.db2Config;
	
	// Both login keys are removed here and set again from the fields at the end, whatever the
	// mode.
	config.clearUserValue("TARGETDB_LOGIN");
	config.clearUserValue("TARGETDB_PASSWD");
	
	if(!doingBackup){
	    // Clear backup-only name-value pairs before we set the
	    // recovery-only ones.

	    config.clearUserValue("ACCESS"); 
	    config.clearUserValue("SESSIONS");
	    config.clearUserValue("PARALLELISM");
	    config.clearUserValue("BUFFERS");
	    config.clearUserValue("BUFFER_SIZE");
	    config.clearUserValue("ROLL_PEND");
	    config.clearUserValue("RECO_PART");
	    config.clearUserValue("REST_LOCN");

	    config.clearUserValue("OP_RESTORE");
	    config.clearUserValue("OP_RECOVER");
	   
	    // set our new recovery-only values.
	    RecoveryTemplate rt = (RecoveryTemplate) template;

	    // In recovery mode the template must be a RecoveryTemplate, since the cast above assumes
	    // it; the checkbox states are stored on the template and also mirrored into the config.
	    rt.setDoRestore(restoreComponentsCB.isSelected());
	    rt.setDoRecovery(recoverTransactionsCB.isSelected());
	    
	    // Each flag becomes "1" or "0"; for example, restore checked and recover unchecked give
	    // OP_RESTORE=1 and OP_RECOVER=0.
	    if(rt.isDoRestore()){
		config.setUserValue("OP_RESTORE", "1");
	    }
	    else{
		config.setUserValue("OP_RESTORE", "0");
	    }

	    if(rt.isDoRecovery()){
		config.setUserValue("OP_RECOVER", "1");
	    }
	    else{
		config.setUserValue("OP_RECOVER", "0");
	    }
	}

	// The user name is stored trimmed, but the password is stored exactly as typed, including any
	// spaces.
	config.setUserValue("TARGETDB_LOGIN", userNameTF.getText().trim());
	config.setUserValue("TARGETDB_PASSWD", new String(passwordTF.getPassword()));
	return template;
    }
    
    /**
     * Passes only when the trimmed user name is non-empty and the two password fields are equal;
     * two empty passwords count as equal. For example, user "admin" with "a"/"a" passes, while
     * "a"/"b" fails.
     */
    @Override
    public boolean canShowNext() {
	boolean pass = false;
	
	String user = userNameTF.getText().trim();
	String pwd = new String(passwordTF.getPassword());
	String conf = new String(confirmTF.getPassword());

	if(user.length()>0 && (pwd.compareTo(conf)==0)){
	    pass = true;
	}
	else{
	    // Both kinds of failure show this same message and put focus back on the password field.
	    AttentionDialog.showMessageDialog(Util.getDialog(this),
					      LAB_PASSWORD_MISMATCH,
					      "",
					      0);
	    passwordTF.requestFocus();
	}

	return pass;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Only the user name field has this listener, so typing in the password fields does not re-run
     * enableLogonFields.
     */
    @Override
    public void textValueChanged(TextEvent e) {
	enableLogonFields();
    }
    
    /**
     * Calls the inherited setEnabled with the fixed identifier 8102.
     */
    private void enableNextButton(boolean enable) {
        setEnabled(8102, enable);
    }

    /**
     * Fired only by the two recovery checkboxes, which are the only components this listener is
     * added to.
     */
    @Override
    public void itemStateChanged(ItemEvent e){
	enableLogonFields();
    }

    /**
     * Enabling or disabling the fields never clears them, so a password typed earlier stays after
     * the user name is blanked.
     */
    private void enableLogonFields() {

	// ask for password and confirmation if the username field is non-blank
	boolean enable = (userNameTF.getText().trim().length()>0);

	passwordLB.setEnabled(enable);
	passwordTF.setEnabled(enable);
	// The password fields copy the colours of the user name field, which overrides the white
	// background set when they were built.
	passwordTF.setForeground(userNameTF.getForeground());
	passwordTF.setBackground(userNameTF.getBackground());

	confirmLB.setEnabled(enable);
	confirmTF.setEnabled(enable);
	confirmTF.setForeground(userNameTF.getForeground());
	confirmTF.setBackground(userNameTF.getBackground());


	// For example, in recovery with a user name entered but both boxes unchecked, Next stays
	// disabled until either box is checked.
	if(doingBackup){
	    // click next if we have a user name to try and connect as
	    enableNextButton(enable);
	}
	else{
	    // in recovery mode, we allow next if we have a user name 
	    // AND at least one of the two checkboxes are checked
	    enableNextButton( (restoreComponentsCB.isSelected() || 
	               recoverTransactionsCB.isSelected()) && enable); 
	}

    }


    /**
     * Built lazily on first request; doingBackup does not change after construction, so the cached
     * topic stays correct.
     */
    HelpTopicInfo myHelp = null;
    @Override
    public HelpTopicInfo getHelpTopicInfo(){
	if(myHelp == null){
	    if(doingBackup){
		myHelp = new HelpTopicInfo("DB2", "IDD_BACKUP_LOGIN");
	    }
	    else{
		myHelp = new HelpTopicInfo("DB2", "IDD_RECOVERY_LOGIN");
	    }
	}

	return myHelp;
    }

    /**
     * Builds the form and assigns all the outer page's components, so it must finish before any
     * listener or getter uses them.
     */
    private class InternalLogonPage extends JPanel {

        public InternalLogonPage() {

            // The form goes in NORTH, so it keeps its preferred height at the top and is not
            // stretched vertically.
            setLayout(new BorderLayout(0, 0));

            JPanel panel2 = new JPanel();
            add(panel2, BorderLayout.NORTH);
            GridBagLayout gbLayout3 = new GridBagLayout();
            panel2.setLayout(gbLayout3);
            GridBagConstraints gbCons3 = new GridBagConstraints();

            // Every component in panel4 uses gridx 0 with the default relative gridy, so each one
            // is placed below the one before it in a single column.
            JPanel panel4 = new JPanel();
            GridBagConstraints gbCons7 = new GridBagConstraints();
            gbCons7.gridx = 0;
            gbCons7.weightx = 1.0;
            gbCons7.weighty = 1.0;
            gbCons7.anchor = GridBagConstraints.NORTHWEST;
            gbCons7.fill = GridBagConstraints.HORIZONTAL;
            gbCons7.insets = new Insets(0, INDENT, 10, INDENT);
            gbLayout3.setConstraints(panel4, gbCons7);
            panel2.add(panel4);
            GridBagLayout gbLayout8 = new GridBagLayout();
            panel4.setLayout(gbLayout8);
	    userNameLB = new CommonLabel(LocalizedConstants.USERNAME_LABEL);
            GridBagConstraints gbCons9 = new GridBagConstraints();
            gbCons9.gridx = 0;
            gbCons9.weightx = 1.0;
            gbCons9.anchor = GridBagConstraints.NORTHWEST;
            gbCons9.fill = GridBagConstraints.NONE;
            gbCons9.insets = new Insets(0, 0, 0, 0);
            gbLayout8.setConstraints(userNameLB, gbCons9);
            panel4.add(userNameLB);
            
            userNameTF = new CommonTextField();
            GridBagConstraints gbCons10 = new GridBagConstraints();
            gbCons10.gridx = 0;
            gbCons10.weightx = 1.0;
            gbCons10.anchor = GridBagConstraints.NORTHWEST;
            gbCons10.fill = GridBagConstraints.HORIZONTAL;
            gbCons10.insets = new Insets(0, 0, 0, 10);
            gbLayout8.setConstraints(userNameTF, gbCons10);
            panel4.add(userNameTF);
            userNameLB.setLabelFor(userNameTF);
            
	    passwordLB = new CommonLabel(LocalizedConstants.PASSWORD_LABEL);
            GridBagConstraints gbCons11 = new GridBagConstraints();
            gbCons11.gridx = 0;
            gbCons11.weightx = 1.0;
            gbCons11.anchor = GridBagConstraints.WEST;
            gbCons11.fill = GridBagConstraints.NONE;
            gbCons11.insets = new Insets(10, 0, 0, 0);
            gbLayout8.setConstraints(passwordLB, gbCons11);
            panel4.add(passwordLB);
            passwordTF = new JPasswordField();
            GridBagConstraints gbCons12 = new GridBagConstraints();
            gbCons12.gridx = 0;
            gbCons12.weightx = 1.0;
            gbCons12.anchor = GridBagConstraints.NORTHWEST;
            gbCons12.fill = GridBagConstraints.HORIZONTAL;
            gbCons12.insets = new Insets(0, 0, 10, 10);
            gbLayout8.setConstraints(passwordTF, gbCons12);
            panel4.add(passwordTF);
            passwordTF.setBackground(Color.white);
            passwordLB.setLabelFor(passwordTF);
            
            confirmLB = new CommonLabel(LocalizedConstants.CONFIRM_PASSWORD_LABEL);
            GridBagConstraints gbCons13 = new GridBagConstraints();
            gbCons13.gridx = 0;
            gbCons13.weightx = 1.0;
            gbCons13.anchor = GridBagConstraints.SOUTHWEST;
            gbCons13.fill = GridBagConstraints.NONE;
            gbCons13.insets = new Insets(0, 0, 0, 0);
            gbLayout8.setConstraints(confirmLB, gbCons13);
            panel4.add(confirmLB);
            confirmTF = new JPasswordField();
            GridBagConstraints gbCons14 = new GridBagConstraints();
            gbCons14.gridx = 0;
            gbCons14.weightx = 1.0;
            gbCons14.anchor = GridBagConstraints.SOUTHWEST;
            gbCons14.fill = GridBagConstraints.HORIZONTAL;
            gbCons14.insets = new Insets(0, 0, 10, 10);
            gbLayout8.setConstraints(confirmTF, gbCons14);
            panel4.add(confirmTF);
            confirmLB.setLabelFor(confirmTF);

	    // The recovery box sits in row 1 of panel2, under the login fields in row 0.
	    if(!doingBackup){
		JPanel recoveryPanel = new JPanel();

		GridBagConstraints gbCons3a = new GridBagConstraints();
        	gbCons3a.gridx = 0;
        	gbCons3a.gridy = 1;
        	gbCons3a.weightx = 1.0;
        	gbCons3a.weighty = 1.0;
        	gbCons3a.anchor = GridBagConstraints.NORTHWEST;
        	gbCons3a.fill = GridBagConstraints.HORIZONTAL;
        	gbCons3a.insets = new Insets(0, INDENT, 10, INDENT);
        	gbLayout3.setConstraints(recoveryPanel, gbCons3a);
        	panel2.add(recoveryPanel); 
		recoveryPanel.setBorder(new TitledBorder(LocalizedConstants.DB2_RECOVERY_PURPOSE_TITLE));
		
		GridBagLayout gbLayout8a = new GridBagLayout();
        	recoveryPanel.setLayout(gbLayout8a);

		// Both boxes start checked, so in recovery mode a user name alone is enough to enable Next
		// at first.
		restoreComponentsCB = new JCheckBox(LocalizedConstants.DB2_RECOVERY_RESTORE_COMPONENTS_CB,true);
            	GridBagConstraints gbCons9a = new GridBagConstraints();
            	gbCons9a.gridx = 0;
            	gbCons9a.weightx = 1.0;
            	gbCons9a.anchor = GridBagConstraints.NORTHWEST;
            	gbCons9a.fill = GridBagConstraints.NONE;
            	gbCons9a.insets = new Insets(0, INDENT,  0, 0);
            	gbLayout8a.setConstraints(restoreComponentsCB, gbCons9a);
            	recoveryPanel.add(restoreComponentsCB);

		recoverTransactionsCB = new JCheckBox(LocalizedConstants.DB2_RECOVERY_RECOVER_TRANSACTIONS_CB,true);
            	GridBagConstraints gbCons9b = new GridBagConstraints();
            	gbCons9b.gridx = 0;
                gbCons9b.gridy = 1;
            	gbCons9b.weightx = 1.0;
            	gbCons9b.anchor = GridBagConstraints.NORTHWEST;
            	gbCons9b.fill = GridBagConstraints.NONE;
            	gbCons9b.insets = new Insets(0, INDENT,  0, 0);
            	gbLayout8a.setConstraints(recoverTransactionsCB, gbCons9b);
            	recoveryPanel.add(recoverTransactionsCB);

		// Listeners are added only after both boxes exist, because enableLogonFields reads both.
		restoreComponentsCB.addItemListener(DatabaseLoginPage.this);
		recoverTransactionsCB.addItemListener(DatabaseLoginPage.this);
	    }
	    userNameTF.addTextListener(DatabaseLoginPage.this);

        }
    }
}
