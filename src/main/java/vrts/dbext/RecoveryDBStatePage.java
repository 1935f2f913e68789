package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.swing.JVNumberSpinner;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineCheckBox;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Wizard page that chooses whether the database is shut down before and started after recovery,
 * whether logs are reset, which parameter file is used and, when the job priority panel is shown,
 * a restore job priority.
 */
class RecoveryDBStatePage extends OracleWizardPanel implements LocalizedConstants, OracleConstants, ItemListener {
	// Components used by this page
	/*package*/ JCheckBox    offlineCmdsCB = null;
	/*package*/ JCheckBox    onlineCmdsCB = null;
	/*package*/ JCheckBox    resetLogsCB = null;
	/*package*/ CommonLabel      paramFileLB = null;
	/*package*/ CommonTextField  paramFileTF = null;
    private JVNumberSpinner jobPrioritySpinner;
	private CommonCheckBox overrideDefaultPriority;
	private CommonLabel jobLabel;
	private CommonLabel jobInfoLabel;
	private JPanel jobPriorityPanel;
	private boolean isReleaseVersion652orHigher=false;

	// Other variables used by this page
	OracleRMANRestoreTemplate oracleTemplate = null;

// Constructor
	public RecoveryDBStatePage(OracleWizardPanelArgSupplier argSupplier, boolean isUriVersion) {
		// Seven is this page's index in the wizard; getNextPanel on the recovery options page
		// returns it when neither restore nor recover is chosen.
		super(7,
			argSupplier,
			DATABASE_STATE_HEADER,
			DATABASE_STATE_SUBHEADER);
		// The inner panel assigns the check box fields, so listeners can only be attached after it
		// has been built.
		InternalRecoveryDBStatePage body = new InternalRecoveryDBStatePage();
		offlineCmdsCB.addItemListener(this);
		onlineCmdsCB.addItemListener(this);
		body.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		setBody(body);
		// jobPriorityPanel is created by the inner panel, so its visibility can only be set after
		// construction; getNextArgument writes restore_priority only when this flag is true.
		isReleaseVersion652orHigher = isUriVersion;
		// Set visibility of the Job Priority panel
		jobPriorityPanel.setVisible( isReleaseVersion652orHigher);
	}

// Required WizardPanel methods
	public boolean isBusy() {
		return false;
	}
	public void cleanup() {
	}
	/**
	 * Always moves on to page eight, whatever is selected here.
	 */
	public int getNextPanel() {
		// alternate log location page
		return 8;
	}
	public void initialize(Object arg) {
		// Save off arg for later use
		oracleTemplate = (OracleRMANRestoreTemplate)arg;
		OracleConfig cfg = oracleTemplate.oracleConfig;
		// Defaults are applied only on the first display, so going back and forward keeps the
		// user's choices.
		if (firstTimeShown) {
			firstTimeShown = false;
			offlineCmdsCB.setSelected(false);
			onlineCmdsCB.setSelected(false);
			resetLogsCB.setSelected(false);
            
            // If the pfile value comes from the local config file or
            // the dba, then try to use that first. If it comes from
            // default, defer to the utility to give us one.
            String paramFile="";
			// A non-empty ora_pfile value wins; only an empty one falls back to getORAInitFile.
			paramFile = cfg.getValue("ora_pfile");
			if (paramFile.length() == 0) {
				// Since there was no custom pfile entries in the local config file, get the default pfile from the utility.
				paramFile = cfg.getORAInitFile();
			}
			paramFileTF.setText(paramFile);
		}
		// Runs on every display because recover_limited_by and isDoRecover can change on earlier
		// pages.
		setResetLogsCB();
		
		// The spinner follows the override check box, which keeps its state on a revisit.
		setJobPriorityState(overrideDefaultPriority.isSelected());
	}
	// this required override is where we stamp in our new values
	// stick our values into the OracleConfig object

	public Object getNextArgument() {
		// Get the OracleConfig object for storing our information
		OracleConfig cfg = oracleTemplate.oracleConfig;
	
		// get true/false answers to set up block
		boolean useConfFile = offlineCmdsCB.isSelected() || onlineCmdsCB.isSelected();
	
		// Now clear the user values for this stage
		cfg.clearUserValue("reset_logs");
		// Both keys are cleared before writing, so a value from an earlier pass cannot survive
		// once its condition is no longer met.
		cfg.clearUserValue("ora_pfile");

		// Now set the values
		cfg.setUserValue("shutdown", offlineCmdsCB.isSelected() ? "1" : "0");
		cfg.setUserValue("startup", onlineCmdsCB.isSelected() ? "1" : "0");
		// reset_logs is written only when the database is started afterwards and recovery is
		// requested; otherwise the key stays cleared.
		if (onlineCmdsCB.isSelected() && oracleTemplate.isDoRecover()) {
			cfg.setUserValue("reset_logs", resetLogsCB.isSelected() ? "1" : "0");
		}
		// The parameter file is stored only when a shutdown or startup was asked for, the same
		// rule that enables the text field.
		if (useConfFile) {
			cfg.setUserValue("ora_pfile", paramFileTF.getText().trim());
		}
		if ( isReleaseVersion652orHigher) {
			if(overrideDefaultPriority.isSelected()) {
				// -1 below means no override, so the spinner range of 0 to 99999 keeps an explicit
				// priority apart from it.
				cfg.setUserValue("restore_priority", Integer.toString(jobPrioritySpinner.getCurrentValue()));
			}
			else {
				// user has chosen not to override the priority,
				// therefore we just set the value to -1
				cfg.setUserValue("restore_priority", Integer.toString(-1));
			}
		}
		// Now return the updated template to the wizard
		return oracleTemplate;
	}

// Class specific methods
	private class InternalRecoveryDBStatePage extends JPanel {

		public InternalRecoveryDBStatePage() {
			GridBagLayout        gridbag = new GridBagLayout();
			setLayout(gridbag);
			GridBagConstraints   c = new GridBagConstraints();
	
			MultilineLabel sl = new MultilineLabel(RECOVERY_DB_STATE_DESC);
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 10, 20, 10);
			gridbag.setConstraints(sl, c);
			add(sl);
	
			offlineCmdsCB = new MultilineCheckBox(RECOVER_OFFLINE_CB);
			c.insets = new Insets(0, 10, 0, 10);
			gridbag.setConstraints(offlineCmdsCB, c);
			add(offlineCmdsCB);
	
			onlineCmdsCB = new MultilineCheckBox(RECOVER_ONLINE_CB);
			gridbag.setConstraints(onlineCmdsCB, c);
			add(onlineCmdsCB);
	
			resetLogsCB = new MultilineCheckBox(RESET_LOGS_CB);
			resetLogsCB.setEnabled(false);
			c.insets = new Insets(0, 30, 0, 10);
			gridbag.setConstraints(resetLogsCB 		, c);
			add(resetLogsCB);
	
			paramFileLB = new CommonLabel(DB_PARAM_FILE_LABEL);
			paramFileLB.setEnabled(false);
			c.insets = new Insets(20, 10, 0, 10);
			gridbag.setConstraints(paramFileLB, c);
			add(paramFileLB);
	
			paramFileTF = new CommonTextField();
			paramFileLB.setLabelFor(paramFileTF);
			paramFileTF.setEnabled(false);
			// The text field takes the spare vertical space, which pushes the priority panel to
			// the bottom.
			c.weighty = 1.0;
			c.insets = new Insets(0, 10, 0, 10);
			gridbag.setConstraints(paramFileTF, c);
			add(paramFileTF);

			jobPriorityPanel = new JPanel();
			jobPriorityPanel.setBorder(BorderFactory.createEtchedBorder());
			jobPriorityPanel.setLayout(new GridBagLayout());
			
			// job priority override check box
			overrideDefaultPriority  = new CommonCheckBox( LAB_JOB_PRIORITY_OVERRIDE);
			// c is reused inside jobPriorityPanel, and the values set here carry over to the outer
			// layout of nothing else, because the panel itself gets its own constraints.
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 0, 0, 0);
			((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(overrideDefaultPriority, c);
			jobPriorityPanel.add(overrideDefaultPriority);

			overrideDefaultPriority.addItemListener(
				new java.awt.event.ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						if( e.getSource() == overrideDefaultPriority ) {
							if ( overrideDefaultPriority.isSelected() ) {
								setJobPriorityState( true);
							}
							else {
								setJobPriorityState( false);
							}
						}
					}
				}
			);

			// job priority label
			jobLabel = new CommonLabel( LAB_SET_RESTORE_JOB_PRIORITY);
			GridBagConstraints jobLabelConstraints = new GridBagConstraints();
			jobLabelConstraints.gridx = 0;
			jobLabelConstraints.gridy = 1;
			jobLabelConstraints.weightx = 0.5;
			jobLabelConstraints.anchor = GridBagConstraints.WEST;
			jobLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			jobLabelConstraints.insets = new Insets(0, 10, 10, 10);
			((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(jobLabel, jobLabelConstraints);
			jobPriorityPanel.add(jobLabel);

			// job priority info label
			jobInfoLabel = new CommonLabel( LAB_JOB_PRIORITY_INFO);
			GridBagConstraints jobInfoLabelConstraints = new GridBagConstraints();
			jobInfoLabelConstraints.gridx = 0;
			jobInfoLabelConstraints.gridy = 2;
			jobInfoLabelConstraints.weightx = 0;
			jobInfoLabelConstraints.anchor = GridBagConstraints.WEST;
			jobInfoLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			jobInfoLabelConstraints.insets = new Insets(0, 10, 10, 10);
			jobInfoLabelConstraints.gridwidth = 1;
			((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(jobInfoLabel, jobInfoLabelConstraints);
			jobPriorityPanel.add(jobInfoLabel);
                        
			// job priority spinner 
			jobPrioritySpinner =new JVNumberSpinner(0, 0, 99999, 1);
			jobPrioritySpinner.setFieldWidth(5);
			jobPrioritySpinner.setEmulateCommonNumberSpinner(true);
			GridBagConstraints prioritySpinnerConstraints = new GridBagConstraints();
			prioritySpinnerConstraints.weightx = 0;
			prioritySpinnerConstraints.gridy = 1;
			prioritySpinnerConstraints.gridx = 1;
			prioritySpinnerConstraints.anchor = GridBagConstraints.WEST;
			prioritySpinnerConstraints.fill = GridBagConstraints.NONE;
			// The wide right inset keeps the five-column spinner beside the label instead of being
			// stretched across the row.
			prioritySpinnerConstraints.insets = new Insets(0, 10, 10, 300);
			((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(jobPrioritySpinner, prioritySpinnerConstraints);
			jobPriorityPanel.add(jobPrioritySpinner);
                        
			GridBagConstraints jobPriorityPanelConstraints = new GridBagConstraints();
			jobPriorityPanelConstraints.gridx = 0;
			jobPriorityPanelConstraints.anchor = GridBagConstraints.WEST;
			jobPriorityPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
			jobPriorityPanelConstraints.insets = new Insets(0, 10, 10, 10);
			gridbag.setConstraints(jobPriorityPanel, jobPriorityPanelConstraints);
			add(jobPriorityPanel);

		} // InternalRecoveryDBStatePage()
	} // InternalRecoveryDBStatePage class

	// Help topic for this page
	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo() {
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_RS7_DB_STATE");
		}
		return myHelp;
	}

	/**
	 * Shared handler for both shutdown and startup check boxes; a parameter file is wanted when
	 * either is selected.
	 */
	public void itemStateChanged(ItemEvent ie) {
		boolean enable = offlineCmdsCB.isSelected() || onlineCmdsCB.isSelected();
		paramFileLB.setEnabled(enable);
		paramFileTF.setEnabled(enable);
		setResetLogsCB();
	}

// Private methods
	private void setResetLogsCB() {
		if (isPITRecovery()) {
			resetLogsCB.setSelected(onlineCmdsCB.isSelected());
			resetLogsCB.setEnabled(false);
		} else {
			resetLogsCB.setEnabled(onlineCmdsCB.isSelected() && oracleTemplate.isDoRecover());
		}
	}
	/**
	 * True only when recover_limited_by is exactly "1"; a missing value counts as false.
	 */
	private boolean isPITRecovery() {
		String recoveringLimitedBy = oracleTemplate.oracleConfig.getUserValue("recover_limited_by");
		if ((recoveringLimitedBy != null) && (recoveringLimitedBy.equals("1"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	* Utility method to set the state of job priority controls
	*/
	private void setJobPriorityState(boolean state) {
		jobPrioritySpinner.setEnabled(state);
		jobLabel.setEnabled(state);
		jobInfoLabel.setEnabled(state);
	}
} // RecoveryDBStatePage class
