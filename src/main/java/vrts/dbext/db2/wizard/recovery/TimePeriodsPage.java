/*
 * Builds a DB2 recovery wizard page where the user picks a restore point, a rollforward mode and,
 * optionally, a job priority, then writes those choices into the template's DB2Config user values.
 * The constructor builds the Swing body through the inner panel class. initialize receives the
 * RecoveryTemplate and enables each group according to isDoRestore and isDoRecovery. The item
 * listeners keep each date-time spinner enabled only while its own "specific time" radio button is
 * selected. initialize must run before getNextArgument, because getNextArgument dereferences the
 * template without a null check.
 */
package vrts.dbext.db2.wizard.recovery;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import vrts.common.swing.JVNumberSpinner;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.HelpTopicInfo;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.TemplateLoadListener;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.RecoveryTemplate;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;

class TimePeriodsPage extends DB2WizardPanel implements LocalizedConstants, DB2Constants, TemplateLoadListener, ItemListener { 
	

	private static final int NBR_COLUMNS = 7;
	
	JPanel	restorePanel	= null;
	JPanel	recoveryPanel	= null;
	JPanel  jobPriorityPanel = null;

	JRadioButton	mostRecentRB		= null;
	JRadioButton	takenAtRB			= null;
	ButtonGroup		restoreBG			= new ButtonGroup();
	
	JRadioButton	untilEndRB			= null;
	JRadioButton	loggedOnRB			= null;
	JRadioButton	noRollforwardRB		= null;
	ButtonGroup		recoveryBG			= new ButtonGroup();

	DateTimeSpinner	restoreDTS	= null;
	DateTimeSpinner	recoveryDTS	= null;

	RecoveryTemplate template = null;
	private JVNumberSpinner jobPrioritySpinner ;
	private CommonCheckBox overrideDefaultPriority;
	private CommonLabel jobLabel ;
	private CommonLabel jobInfoLabel;
	/**
	 * Set to true by templateLoaded and reset to false by initialize, together with the inherited
	 * firstTimeShown flag.
	 */
	private boolean dirty = false;
	private AttentionDialog confirmationDialog = null;
	private boolean isReleaseVersion652OrHigher = false;

	// Constructor
	public TimePeriodsPage(DB2WizardPanelArgSupplier argSupplier,boolean isReleaseVersion652OrHigher) {
		super(2, argSupplier,DB2_RECOVERY_TIME_PERIODS_HEADER, DB2_RECOVERY_TIME_PERIODS_SUBHEADER);
		// The flag has to be assigned before setBody, because the inner panel's constructor reads
		// it to decide whether the job priority panel is visible.
		this.isReleaseVersion652OrHigher = isReleaseVersion652OrHigher;
		setBody(new InternalTimePeriodsPage());
		// Runs after setBody because setJobPriorityState dereferences the spinner and labels that
		// the inner panel creates; enableFields later replaces this state with the override
		// checkbox's selection.
		setJobPriorityState(this.isReleaseVersion652OrHigher);
	}
	
	public boolean isBusy() {
		return false;
	}
	public void cleanup() {}

	/**
	 * Returns the index of the following page: 3 when the template restores, otherwise 4 when it
	 * recovers with rollforward, otherwise 5; for example doRestore false, doRecovery true and "no
	 * rollforward" selected gives 5, and a null template also gives 5.
	 */
	public int getNextPanel() {
		
		int nextPanel = 5;
		
		if(template != null) {
			if(template.isDoRestore())
				nextPanel = 3;
			else if(template.isDoRecovery() && !noRollforwardRB.isSelected())
				nextPanel = 4;
		}

		return nextPanel;
	}

	/**
	 * Since this is a DB2WizardPanel, initialize() is called with the
	 * template as its argument.
	 * 
	 * Note that we set up the disable/enable state here, because that can
	 * be determined by the contents of the template.
	 */
	public void initialize(Object template) {

		this.template = (RecoveryTemplate)template;

		if(firstTimeShown || dirty) {
			firstTimeShown = false;
			dirty = false;
		}

		// Runs on every call, not just the first, so the enabled state always tracks the current
		// template's restore and recovery flags.
		enableFields(this.template.isDoRestore(), this.template.isDoRecovery());

	}
	
	/**
	 * Calling getNextArgument causes the time values set on this form to be
	 * reflected in the configuration's user values, and then returns the
	 * passed-in template.
	 */
	public Object getNextArgument() {

		DB2Config config = template.db2Config;

		// Clearing all four keys first means values from an earlier pass do not linger; for
		// example, going back and switching from "taken at" to "most recent" leaves no
		// RESTORE_TIME behind.
		config.clearUserValue("RESTORE_TIME");
		config.clearUserValue("ROLL_TIME");
		config.clearUserValue("ROLL_FORWARD");
		config.clearUserValue("ROLL_PEND");

		if(takenAtRB.isSelected()) {
			config.setUserValue("RESTORE_TIME", String.valueOf(restoreDTS.getUTCTime()));
		}

		// These defaults cover the "until end" choice: ROLL_FORWARD 1, rollforward pending kept
		// on, and no ROLL_TIME or ROLL_PEND written.
		boolean doRollPend = true;
		int rollForward    = 1;

		// "Logged on" also stores the recovery spinner's UTC time as ROLL_TIME; "no rollforward"
		// writes ROLL_FORWARD 0 and ROLL_PEND 0 and turns the template's rollforward off.
		if(loggedOnRB.isSelected()) {
			rollForward = 1;
			config.setUserValue("ROLL_TIME", String.valueOf(recoveryDTS.getUTCTime()));
		} else if (noRollforwardRB.isSelected()){
			rollForward = 0;
			doRollPend  = false;
			config.setUserValue("ROLL_PEND", String.valueOf(0));
		}

		template.setDoRollforward(doRollPend);
		config.setUserValue("ROLL_FORWARD", String.valueOf(rollForward));

		System.out.println("DB2 Recovery wizards using TimePeriodsPage ");
		System.out.println("Setting the priority in the userValue");
		System.out.println("isReleaseVersion652OrHigher valuw is "+isReleaseVersion652OrHigher);
		// RESTORE_PRIORITY is not among the keys cleared above, so when the flag is false any
		// value already in the config is left as is; when it is true, the value is either the
		// spinner value or -1 when the override box is unchecked.
		if(isReleaseVersion652OrHigher) {
			if (overrideDefaultPriority.isSelected()) {
				config.setUserValue("RESTORE_PRIORITY",Integer.toString(jobPrioritySpinner.getCurrentValue()));
			} else {
				config.setUserValue("RESTORE_PRIORITY","-1");
			}
		}

		return template;

	}

	/**
	 * Each date-time spinner is enabled only when its group is enabled and its own "specific time"
	 * radio button is selected, so a selected but disabled group still leaves its spinner off.
	 */
	private void enableFields (boolean enableRestoreFields, boolean enableRecoveryFields) {
		mostRecentRB.setEnabled(enableRestoreFields);
		takenAtRB.setEnabled(enableRestoreFields);
		restoreDTS.setEnabled(enableRestoreFields && takenAtRB.isSelected());

		untilEndRB.setEnabled(enableRecoveryFields);
		loggedOnRB.setEnabled(enableRecoveryFields);
		noRollforwardRB.setEnabled(enableRecoveryFields);
		recoveryDTS.setEnabled(enableRecoveryFields && loggedOnRB.isSelected());
		// The priority spinner and labels follow the override box on every initialize.
		setJobPriorityState(overrideDefaultPriority.isSelected());
	} 
	
	/**
	 * Lays out three stacked rows on the outer grid: the restore panel in row 0, the recovery
	 * panel in row 1 taking the spare vertical space through weighty 1, and the job priority panel
	 * after them.
	 */
	private class InternalTimePeriodsPage extends JPanel {

		public InternalTimePeriodsPage() {

			Date now = new Date();

			GridBagLayout gbl = new GridBagLayout();
			setLayout(gbl);
			
			GridBagConstraints gbc;

			restorePanel = new JPanel();

			//for the panels
			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 0;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.HORIZONTAL;
			gbc.insets  = new Insets(0, 10, 10, 10);
			gbl.setConstraints(restorePanel, gbc);
			add(restorePanel);
			restorePanel.setBorder(new javax.swing.border.TitledBorder(DB2_RESTORE_TIME_TITLE));

			GridBagLayout gb2 = new GridBagLayout();
			restorePanel.setLayout(gb2);

			mostRecentRB = new JRadioButton(DB2_RECOVERY_MOST_RECENT_RB ,true);
			takenAtRB    = new JRadioButton(DB2_RECOVERY_TAKEN_AT_RB , false);

			restoreBG.add(mostRecentRB);
			restoreBG.add(takenAtRB);
			
			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			// RELATIVE places the first button in row 0 of the restore panel, directly above
			// takenAtRB's fixed row 1.
			gbc.gridy   = GridBagConstraints.RELATIVE;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 10, 5, 0);
			gb2.setConstraints(mostRecentRB, gbc);
			restorePanel.add(mostRecentRB);
			
			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 1;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 10, 0, 0);
			gb2.setConstraints(takenAtRB, gbc);
			restorePanel.add(takenAtRB);

			// Both spinners start at the same construction-time Date and stay disabled until their
			// radio button is chosen and the template allows it.
			restoreDTS = new DateTimeSpinner(now, false);

			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 2;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 20, 5, 0);
			gb2.setConstraints(restoreDTS, gbc);
			restorePanel.add(restoreDTS);
			restoreDTS.setEnabled(false);

			recoveryPanel = new JPanel();
			
			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 1;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.HORIZONTAL;
			gbc.insets  = new Insets(0, 10, 10, 10);
			gbl.setConstraints(recoveryPanel, gbc);
			this.add(recoveryPanel);
			recoveryPanel.setBorder(new javax.swing.border.TitledBorder(DB2_RECOVERY_TIME_TITLE));

			GridBagLayout gb3 = new GridBagLayout();
			recoveryPanel.setLayout(gb3);

			noRollforwardRB = new JRadioButton(DB2_RECOVERY_DO_NOT_ROLLFORWARD_RB, false);
			// "Until end" starts selected, which matches the defaults that getNextArgument falls
			// back to when neither of the other two buttons is selected.
			untilEndRB  = new JRadioButton(DB2_RECOVERY_ROLLFORWARD_TO_END_RB, true);
			loggedOnRB  = new JRadioButton(DB2_RECOVERY_ROLLFORWARD_ON_RB, false);

			recoveryBG.add(noRollforwardRB);
			recoveryBG.add(untilEndRB);
			recoveryBG.add(loggedOnRB);

			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 0;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 10, 5, 0);
			gb3.setConstraints(noRollforwardRB, gbc);
			recoveryPanel.add(noRollforwardRB);

			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 1;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 10, 5, 0);
			gb3.setConstraints(untilEndRB, gbc);
			recoveryPanel.add(untilEndRB);

			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 2;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 10, 0, 0);
			gb3.setConstraints(loggedOnRB, gbc);
			recoveryPanel.add(loggedOnRB);

			recoveryDTS = new DateTimeSpinner(now, false);

			gbc = new GridBagConstraints();
			gbc.gridx   = 0;
			gbc.gridy   = 3;
			gbc.weightx = 1;
			gbc.anchor  = GridBagConstraints.NORTHWEST;
			gbc.fill	= GridBagConstraints.NONE;
			gbc.insets  = new Insets(0, 20, 5, 0);
			gb3.setConstraints(recoveryDTS, gbc);
			recoveryPanel.add(recoveryDTS);
			recoveryDTS.setEnabled(false);

			// Job priority panel
			jobPriorityPanel = new JPanel();
			jobPriorityPanel.setBorder(BorderFactory.createEtchedBorder());

			GridBagLayout layout = new GridBagLayout();
			GridBagConstraints gc = new GridBagConstraints();
			jobPriorityPanel.setLayout(layout);
			overrideDefaultPriority =  new CommonCheckBox(LocalizedConstants.LAB_JOB_PRIORITY_OVERRIDE);
			gc.gridx = 0;
			gc.gridy      = 0;
			gc.weightx    = 1;
			gc.anchor     = GridBagConstraints.WEST;
			gc.fill       = GridBagConstraints.NONE;
			gc.insets     = new Insets (0, 0, 0, 0);
			layout.setConstraints(overrideDefaultPriority, gc);
			jobPriorityPanel.add(overrideDefaultPriority);
			// Enables the priority spinner and labels only while the override box is checked; the
			// checkbox itself stays enabled.
			overrideDefaultPriority.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent ie) {
					if (ie.getSource() == overrideDefaultPriority) {
						if (overrideDefaultPriority.isSelected()) {
							setJobPriorityState(true);
						} else {
							setJobPriorityState(false);
						}
					}
				}
			});
			jobLabel = new CommonLabel(LocalizedConstants.LAB_SET_RESTORE_JOB_PRIORITY);
			gc = new GridBagConstraints();
			gc.gridx      = 0;
			gc.gridy      = 1;
			gc.weightx    = .5;
			gc.anchor     = GridBagConstraints.WEST;
			gc.fill       = GridBagConstraints.HORIZONTAL;
			gc.insets     = new Insets(0, 10, 10, 10);
			layout.setConstraints(jobLabel, gc);
			jobPriorityPanel.add(jobLabel);

			jobInfoLabel =  new CommonLabel (LocalizedConstants.LAB_JOB_PRIORITY_INFO);
			gc = new GridBagConstraints();
			gc.gridx      = 0;
			gc.gridy      = 2;
			gc.weightx    = 0;
			gc.anchor     = GridBagConstraints.WEST;
			gc.fill       = GridBagConstraints.HORIZONTAL;
			gc.insets     = new Insets(0, 10, 10, 10);
			gc.gridwidth = 2;
			layout.setConstraints(jobInfoLabel, gc);
			jobPriorityPanel.add(jobInfoLabel);

			jobPrioritySpinner = new JVNumberSpinner(0,0 ,99999, 1);
			jobPrioritySpinner.setFieldWidth(5);
			jobPrioritySpinner.setEmulateCommonNumberSpinner(true);

			gc = new GridBagConstraints();
			gc.weightx    = 0;
			gc.gridy      = 1;
			gc.gridx      = 1;
			gc.anchor     = GridBagConstraints.WEST;
			gc.fill       = GridBagConstraints.NONE;
			gc.insets     = new Insets(0, 10, 10, 300);
			layout.setConstraints(jobPrioritySpinner, gc);
			jobPriorityPanel.add(jobPrioritySpinner);

			// gridy is left at its RELATIVE default, so this panel lands in the row after the
			// recovery panel.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.anchor  = GridBagConstraints.WEST;
			gbc.fill	= GridBagConstraints.HORIZONTAL;
			gbc.insets  = new Insets(0, 10, 10, 10);
			gbl.setConstraints(jobPriorityPanel, gbc);
			add(jobPriorityPanel);

			// Attach listeners to RBs and check boxes.
			mostRecentRB.addItemListener(TimePeriodsPage.this);
			takenAtRB.addItemListener(TimePeriodsPage.this);

			noRollforwardRB.addItemListener(TimePeriodsPage.this);
			untilEndRB.addItemListener(TimePeriodsPage.this);
			loggedOnRB.addItemListener(TimePeriodsPage.this);

			// Hides the whole priority group when the flag is false, which matches getNextArgument
			// skipping RESTORE_PRIORITY in that case.
			jobPriorityPanel.setVisible(isReleaseVersion652OrHigher);
		}
	}

	/**
	 * Only marks the page dirty; initialize later clears the mark.
	 */
	public void templateLoaded() {
		dirty = true;
	}

	/**
	 * For the ItemListener interface; simply check whether or not we should enable 
	 * our time fields.
	 */
	public void itemStateChanged(ItemEvent e) {

		// Events that arrive before initialize has supplied a template are ignored, so the
		// spinners keep the disabled state set during construction.
		if(template != null) {
			restoreDTS.setEnabled(template.isDoRestore() && takenAtRB.isSelected());
			recoveryDTS.setEnabled(template.isDoRecovery() && loggedOnRB.isSelected());
		}

	}
	/**
	 * Switches the spinner and both labels together.
	 */
	private void setJobPriorityState(boolean enable) {
		jobPrioritySpinner.setEnabled(enable);
		jobLabel.setEnabled(enable);
		jobInfoLabel.setEnabled(enable);
	}
	HelpTopicInfo myHelp = null;
	/**
	 * Created on first request and then reused for later calls.
	 */
	public HelpTopicInfo getHelpTopicInfo() {
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("DB2", "IDD_TIME_PERIODS");    		
		}
		return myHelp;
	}

}
