package vrts.dbext.db2.wizard.backup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.dbext.DatabaseNumberSpinner;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.TemplateLoadListener;
import vrts.dbext.db2.BackupTemplate;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;

/**
 * The BackupOptionsPage class implements the DB2 Backup Options
 * Wizard page.
 */

class BackupOptionsPage extends DB2WizardPanel implements LocalizedConstants, DB2Constants, TemplateLoadListener
{
    /**
     * Column count passed to each number spinner on this page.
     */
    private static final int NBR_COLUMNS = 7;

    JRadioButton connectedRB = null;
    JRadioButton disconnectRB = null;
    JRadioButton abortRB = null;
    ButtonGroup bg = new ButtonGroup();

    CommonLabel sessionsLB = null;
    CommonLabel buffersLB = null;
    CommonLabel parallelismLB = null;
    CommonLabel bufferSizeLB = null;

    DatabaseNumberSpinner sessionsNS = null;
    DatabaseNumberSpinner buffersNS = null;
    DatabaseNumberSpinner parallelismNS = null;
    DatabaseNumberSpinner bufferSizeNS = null;

    BackupTemplate template = null;

    private boolean dirty = false;	// means the template changed

    /**
     * Create the Wizard Panel for backup options
     * @param sup a UI Argument supplier
     */
    public BackupOptionsPage(DB2WizardPanelArgSupplier sup)
    {
        // Passes this page's index, 3, to the superclass; getNextPanel returns 4, and the
        // BackupWizard constructor adds this page fourth, so the index has to match that order.
        super(3, sup, BACKUP_OPTIONS_HEADER,
              DB2_BACKUP_BACKUP_OPTIONS_SUBHEADER);
        setBody(new InternalBackupOptionsPage());
    }

    /**
     * isBusy returns true when this panel is busy and should not be
     * bothered.  It returns false if the panel is ready to accept user input.
     */

    public boolean isBusy()
    {
        return false;
    }

    /**
     * Clean up the setup wizard when finished
     */
    public void cleanup()
    {
	int i = 0;
    }
    //-----------------------------------------------------------
    // Wizard Page interface
    //-----------------------------------------------------------

    /**
     * Get the Next Panel
     */
    public int getNextPanel()
    {
        return 4;
    }

    /**
     * Whether the spinner values are valid, so that the Next panel
     * can be shown.
     */
    public boolean canShowNext()
    {
	return processSpinnersVector();
    }

    /**
     * Whether the current page can go back to the previous one
     */
    public boolean canGoBack()
    {
	// In edit mode the values came from an existing template and are kept, so going back needs no
	// confirmation.
	if (template.db2Config.isEditMode()) return true;

	// If we're not in Edit mode, we want to warn the user that
	// the values on this panel will be reset to the default for
	// this Backup Type.
	if (confirmationDialog == null) {
	    // The Yes button must stay first, because the return value below treats index 0 as consent
	    // to go back.
	    String buttons[] = {BT_Yes, BT_No};

	    // The dialog is built once and reused, so later Back clicks show the same instance.
	    confirmationDialog = 
		new AttentionDialog(
               		vrts.common.utilities.Util.getDialog(this),
		        RESET_OPTIONS_VALUES_MSG,
		        buttons,
		        WARNING_TITLE);

	    // Make sure all text in the dialog is visible
	    AttentionDialog.resizeDialog(confirmationDialog);
	}

	// Blocks until the user picks a button, so the selected index is ready on the next line.
	confirmationDialog.setVisible(true);

	// Only when the user says "Yes" do we return true, let 
	// him go back.

	return (confirmationDialog.getSelectedButtonIndex() == 0);
    }

    /**
     * This private var holds a reference to the confirmation dialogue
     * displayed when the user clicks on 'back' outside of edit mode.
     */

    private AttentionDialog confirmationDialog = null;

    /**
     * Initialize this Wizard Page, with the template object to use.
     * @param arg the template object to use
     */
    public void initialize(Object arg)
    {
        template = (BackupTemplate)arg;
	DB2Config config= template.db2Config;

	// The fields are reloaded from the config only on the first display or after templateLoaded
	// marked the page dirty, so values the user typed survive a trip back to this page.
	if (firstTimeShown ||
	    dirty) {

	    // Both flags are cleared before the fields are filled, so showing the page again without a
	    // new template load leaves the user's edits alone.
	    firstTimeShown = false;
	    dirty = false;

	    // Update settings of spinners and radio buttons
	    switch(Integer.parseInt(config.getValue("ACCESS"))) {
	    case 1:
		abortRB.setSelected(true);
		break;
	    case 2:
		connectedRB.setSelected(true);
		break;
	    case 3:
		disconnectRB.setSelected(true);
		break;
	    }
	    
	    // Setting SESSIONS fires the sessions change listener, which can raise the buffers minimum
	    // and value. Because BUFFERS is set after it, the template's buffer count wins, for
	    // example SESSIONS 4 forces buffers to at least 8, and then BUFFERS 10 sets it to 10.
	    sessionsNS.setValue(Integer.parseInt(config.getValue("SESSIONS")));
	    parallelismNS.setValue(Integer.parseInt(config.getValue(
								   "PARALLELISM")));
	    buffersNS.setValue(Integer.parseInt(config.getValue("BUFFERS")));
	    // The buffers minimum is set to twice the sessions, as the listener does, whatever the
	    // loaded BUFFERS value is.
	    buffersNS.setMinimumValue(2 * sessionsNS.getValue());
	    bufferSizeNS.setValue(Integer.parseInt(config.getValue(
								      "BUFFER_SIZE")));
	}
    }

    /**
     * Get the next argument that this Wizard Page accumulated
     * @return the next argument
     */
    public Object getNextArgument()
    {
        DB2Config config= template.db2Config;
	// The old values are cleared before the current controls are written back, so each key ends up
	// with exactly one value from this page.
	config.clearValue("ACCESS");
	config.clearValue("SESSIONS");
	config.clearValue("PARALLELISM");
	config.clearValue("BUFFERS");
	config.clearValue("BUFFER_SIZE");

	// The default of 1 (abort) applies when neither of the other two buttons is selected. The
	// button group and the initial selection of connectedRB keep exactly one button selected.
	int access = 1; 
	if (connectedRB.isSelected()) {
	    access = 2;
	}
	else if (disconnectRB.isSelected()) {
	    access = 3;
	}

	config.setValue("ACCESS", String.valueOf(access));
	config.setValue("SESSIONS", String.valueOf(sessionsNS.getValue()));
	config.setValue("PARALLELISM", String.valueOf(parallelismNS.getValue()));
	config.setValue("BUFFERS", String.valueOf(buffersNS.getValue()));
	config.setValue("BUFFER_SIZE", String.valueOf(bufferSizeNS.getValue()));

        return template;
    }


    /**
     * Get the Help topic info for this panel.
     */
    HelpTopicInfo myHelp = null;
    /**
     * The help topic object is created on the first request and cached afterwards.
     */
    public HelpTopicInfo getHelpTopicInfo() {
	if (myHelp == null) {
		myHelp = new HelpTopicInfo("DB2", "IDD_BACKUP_OPTIONS");
	}
	return myHelp;
    }
 
    //-----------------------------------------------------------
    // Private class for the body of the Backup Options Page
    //-----------------------------------------------------------

    private class InternalBackupOptionsPage extends JPanel
    {
   
	public InternalBackupOptionsPage() 
	{
	    GridBagLayout gbl = new GridBagLayout();
	    setLayout(gbl);

	    GridBagConstraints gbc = new GridBagConstraints();

	    // Access Panel
	    
	    JPanel accessPanel = new JPanel();
	    GridBagConstraints accessGBC = new GridBagConstraints();
	    accessGBC.gridx = 0;
	    accessGBC.gridy = 1;
	    accessGBC.weightx = 1.0;
	    accessGBC.anchor = GridBagConstraints.NORTHWEST;
	    accessGBC.fill  = GridBagConstraints.HORIZONTAL;
	    accessGBC.insets = new Insets(0, 10, 10, 10);
	    gbl.setConstraints(accessPanel, accessGBC);
	    add(accessPanel);
	    accessPanel.setBorder(new TitledBorder(DB2_DATABASE_ACCESS_TITLE));
	    GridBagLayout accessGBL = new GridBagLayout();
	    accessPanel.setLayout(accessGBL);

	    // Create the radio buttons.
	    connectedRB = new JRadioButton(DB2_BACKUP_WHILE_CONNECTED_RB, true);
	    disconnectRB = new 
		JRadioButton(DB2_BACKUP_DISCONNECT_USERS_RB, false);
	    abortRB  = new JRadioButton(DB2_BACKUP_ABORT_RB, false); 

	    // Group the radio buttons.
	    bg.add(connectedRB);
	    bg.add(disconnectRB);
	    bg.add(abortRB);

	    // Add the 3 radio buttons
	    GridBagConstraints rbGBC = new GridBagConstraints();
	    rbGBC.gridx = 0;
	    rbGBC.weightx = 1.0;
	    rbGBC.anchor = GridBagConstraints.NORTHWEST;
	    rbGBC.fill   = GridBagConstraints.NONE;
	    rbGBC.insets = new Insets(0, 10, 0, 0);
	    accessGBL.setConstraints(connectedRB, rbGBC);
	    accessPanel.add(connectedRB);

	    rbGBC.gridy = 1;
	    accessGBL.setConstraints(disconnectRB, rbGBC);
	    accessPanel.add(disconnectRB);

	    rbGBC.gridy = 2;
	    accessGBL.setConstraints(abortRB, rbGBC);
	    accessPanel.add(abortRB);

	    // Performance Panel

	    JPanel performancePanel = new JPanel();
	    GridBagConstraints perfGBC = new GridBagConstraints();
	    perfGBC.gridx = 0;
	    perfGBC.gridy = 2;
	    perfGBC.weightx = 1.0;
	    perfGBC.weighty = 1.0;
	    perfGBC.anchor = GridBagConstraints.NORTHWEST;
	    perfGBC.fill  = GridBagConstraints.HORIZONTAL;
	    perfGBC.insets = new Insets(0, 10, 10, 10);
	    gbl.setConstraints(performancePanel, perfGBC);
	    add(performancePanel);
	    performancePanel.setBorder(new TitledBorder(
							DB2_BACKUP_PERFORMANCE_TITLE));
	    GridBagLayout performanceGBL = new GridBagLayout();
	    performancePanel.setLayout(performanceGBL);

	    // Add the following backup options to the panel:
	    //    Sessions Spinner
	    //    Parallelism Spinner
	    //    Buffers Spinner
	    //    Buffer Size Spinner

	    // Sessions Panel

	    JPanel sessionsPanel = new JPanel();
	    GridBagConstraints leftGBC = new GridBagConstraints();
	    leftGBC.gridx = 0;
	    leftGBC.gridy = 0;
	    leftGBC.weightx = 1.0;
	    leftGBC.weighty = 1.0;
	    leftGBC.anchor = GridBagConstraints.NORTHWEST;
	    leftGBC.fill  = GridBagConstraints.HORIZONTAL;
	    leftGBC.insets = new Insets(0, 10, 0, 10);
	    performanceGBL.setConstraints(sessionsPanel, leftGBC);
	    performancePanel.add(sessionsPanel);
	    GridBagLayout leftGBL = new GridBagLayout();
	    sessionsPanel.setLayout(leftGBL);


	    // Sessions label
	    sessionsLB = 
	 	new CommonLabel(DB2_SESSIONS_LABEL);
	    GridBagConstraints sessionsGBC = new GridBagConstraints();
	    sessionsGBC.weightx = 1.0;
	    sessionsGBC.gridx = 0;
	    sessionsGBC.gridy = 0;
	    sessionsGBC.anchor = GridBagConstraints.NORTHWEST;
	    sessionsGBC.fill  = GridBagConstraints.NONE;
	    sessionsGBC.insets = new Insets(0, 10, 0, 10);
	    leftGBL.setConstraints(sessionsLB, sessionsGBC);
	    sessionsPanel.add(sessionsLB);

	    // Sessions spinner
	    sessionsNS = 
		new DatabaseNumberSpinner(NBR_COLUMNS, 15, 1, 32, 
					  DB2_SESSIONS_LABEL);
	    addToSpinnersVector(sessionsNS);
	    sessionsGBC.gridy = 1;
	    sessionsGBC.insets = new Insets(0, 10, 10, 10);
	    leftGBL.setConstraints(sessionsNS, sessionsGBC);
	    sessionsPanel.add(sessionsNS);

	    // Buffers label
	    buffersLB = 
		new CommonLabel(DB2_BUFFERS_LABEL);
	    sessionsGBC.gridy = 2;
	    sessionsGBC.insets = new Insets(0, 10, 0, 10);
	    leftGBL.setConstraints(buffersLB, sessionsGBC);
	    sessionsPanel.add(buffersLB);

	    // Buffers spinner
	    buffersNS = 
		new DatabaseNumberSpinner(NBR_COLUMNS, 2, 2, 16384, 
					  DB2_BUFFERS_LABEL);
	    addToSpinnersVector(buffersNS);
	    sessionsGBC.gridy = 3;
	    // This extra vertical weight on the last row pushes the left column's components to the
	    // top.
	    sessionsGBC.weighty = 1.0;
	    sessionsGBC.insets = new Insets(0, 10, 10, 10);
	    leftGBL.setConstraints(buffersNS, sessionsGBC);
	    sessionsPanel.add(buffersNS);

	    // Parallelism Panel

	    JPanel parallelismPanel = new JPanel();
	    GridBagConstraints rightGBC = new GridBagConstraints();
	    rightGBC.gridx = 1;
	    rightGBC.gridy = 0;
	    rightGBC.weightx = 1.0;
	    rightGBC.weighty = 1.0;
	    rightGBC.anchor = GridBagConstraints.NORTHWEST;
	    rightGBC.fill  = GridBagConstraints.HORIZONTAL;
	    rightGBC.insets = new Insets(0, 10, 10, 10);
	    performanceGBL.setConstraints(parallelismPanel, rightGBC);
	    performancePanel.add(parallelismPanel);
	    GridBagLayout rightGBL = new GridBagLayout();
	    parallelismPanel.setLayout(rightGBL);

	    // Parallelism Label
 	    CommonLabel parallelismLB = 
		new CommonLabel(DB2_PARALLELISM_LABEL);
	    GridBagConstraints parallelismGBC = new GridBagConstraints();
	    parallelismGBC.gridx = 0;
	    parallelismGBC.gridy = 0;
	    parallelismGBC.weightx = 1.0;
	    parallelismGBC.anchor = GridBagConstraints.NORTHWEST;
	    parallelismGBC.fill  = GridBagConstraints.NONE;
	    parallelismGBC.insets = new Insets(0, 10, 0, 10);
	    rightGBL.setConstraints(parallelismLB, parallelismGBC);
	    parallelismPanel.add(parallelismLB);

	    // Parallelism spinner
	    parallelismNS = 
		new DatabaseNumberSpinner(NBR_COLUMNS, 1, 1, 1024,
					  DB2_PARALLELISM_LABEL);
	    addToSpinnersVector(parallelismNS);
	    parallelismGBC.gridy = 1;
	    parallelismGBC.insets = new Insets(0, 10, 10, 10);
	    rightGBL.setConstraints(parallelismNS, parallelismGBC);
	    parallelismPanel.add(parallelismNS);

	    // Buffer Size label
	    bufferSizeLB = 
		new CommonLabel(DB2_BUFFER_SIZE_LABEL);
	    parallelismGBC.gridy = 2;
	    parallelismGBC.insets = new Insets(0, 10, 0, 10);
	    rightGBL.setConstraints(bufferSizeLB, parallelismGBC);
	    parallelismPanel.add(bufferSizeLB);

	    // Buffer size spinner
	    bufferSizeNS = 
		new DatabaseNumberSpinner(NBR_COLUMNS, 1024, 8, 524228,
					  DB2_BUFFER_SIZE_LABEL);
	    addToSpinnersVector(bufferSizeNS);
	    parallelismGBC.gridy = 3;
	    parallelismGBC.weighty = 1.0;
	    parallelismGBC.insets = new Insets(0, 10, 10, 10);
	    rightGBL.setConstraints(bufferSizeNS, parallelismGBC);
	    parallelismPanel.add(bufferSizeNS);

	    //
	    // Add a listener on the sessionsNS spinner such that the Min.
	    // value of the buffersNS spinner can be changed accordingly.
	    // Do that by creating a concrete implementation of the 
	    // ChangeListener interface here
	    //
	    sessionsNS.addChangeListener(
			new ChangeListener() 
			 { 
			   // Keeps buffers at least twice the sessions, for example sessions 6 gives a minimum
			   // of 12 and raises a value of 10 to 12. Larger values are left as they are.
			   public void stateChanged(ChangeEvent ce) 
			   {
			       // Set the Minimum Value of the Buffers spinner
			       // to be twice the Sessions spinner value
			       if (buffersNS  != null) {
				   // The old buffers value is read before the minimum changes, so the comparison
				   // below sees what the user had entered.
				   int bufferValue = buffersNS.getValue();
				   int sessionsValue = sessionsNS.getValue();
				   buffersNS.setMinimumValue(sessionsValue*2);

				   // Is the current value of buffers spinner
				   // inconsistent with it's new min. value ?
				   // If so, change it
				   if (bufferValue < 2*sessionsValue)
				       buffersNS.setValue(sessionsValue*2);
			       }
			   } 
		         }
		);
	}
    }  // end private class


    //-----------------------------------------------------------
    // TemplateLoadListener interface implementation
    //-----------------------------------------------------------

    /**
     * Describe the action to take after the associated template has 
     * been loaded.  In this case, the values of this panel are
     * re-read from the template the next time it is shown.
     */
    public void templateLoaded()
    {
	// Since the Buffers field depends on the number of sessions
	// selected, we'll 'request' a requery when this panel is 
	// shown once again.

	dirty = true;
    }









}
