/*
 * A wizard page where the user chooses whether to restore, recover, or both, sets the options for
 * each, and picks the number of parallel streams. The inner panel builds every component and
 * registers this page as item listener. initialize stores the template and applies defaults on the
 * first visit only, and itemStateChanged keeps each option group's enabled state matched to its
 * check box. getNextArgument writes the choices into the template's OracleConfig and flags, and
 * getNextPanel picks the next page from the same two check boxes.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class RecoveryOptionsPage extends OracleWizardPanel
	implements LocalizedConstants, OracleConstants, ItemListener {
	// Components used by this page
	/*package*/ JCheckBox    doRestoreCB = null;
	/*package*/ JCheckBox    doRecoverCB = null;
	/*package*/ JCheckBox    omitforRestoreCB = null;
	/*package*/ JCheckBox    omitforRecoverCB = null;
	/*package*/ JCheckBox    suppressCB = null;
	/*package*/ JCheckBox    deleteCB = null;
	/*package*/ CommonLabel      parallelStreamsLB = null;
	/*package*/ DatabaseNumberSpinner parallelStreamsNS = null;
	/*package*/ CommonLabel      bsIdLB = null;
	/*package*/ CommonTextField  bsIdTF = null;

	// Variables from OracleTemplate for easy reference, etc.
	OracleRMANRestoreTemplate oracleTemplate = null;

// Constructor
	public RecoveryOptionsPage(OracleWizardPanelArgSupplier argSupplier) {
		super(3,
			argSupplier,
			RECOVERY_OPTIONS_HEADER,
			RECOVERY_OPTIONS_SUBHEADER);
		// The inner panel constructor assigns every component field and adds the listeners, so the
		// fields are non-null once this line returns.
		InternalRecoveryOptionsPage body = new InternalRecoveryOptionsPage();
		body.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		setBody(body);
	}

// Required WizardPanel methods
	public boolean isBusy() {
		return false;
	}
	public void cleanup() {
	}
	/**
	 * Restore takes priority over recover: restore checked gives 5 whatever recover is, only
	 * recover checked gives 6, and neither gives 7.
	 */
	public int getNextPanel() {
		int retval;

		if (doRestoreCB.isSelected()) {
			retval = 5;
		} else if (doRecoverCB.isSelected()) {
			retval = 6;
		} else {
			retval = 7;
		}
		return retval;
	}
	public void initialize(Object arg) {
		// Save off arg for later use
		oracleTemplate = (OracleRMANRestoreTemplate)arg;
		// Defaults apply only on the first visit, so on later visits the user's earlier choices
		// stay. The template's restore limit is reset to -1 and its SCN, log sequence and thread
		// to empty strings.
		if (firstTimeShown) {
			firstTimeShown = false;
			doRestoreCB.setSelected(true);
			doRecoverCB.setSelected(true);
			omitforRestoreCB.setSelected(false);
			omitforRecoverCB.setSelected(false);
			suppressCB.setSelected(false);
			deleteCB.setSelected(false);
			parallelStreamsNS.setValue(1);
			bsIdTF.setText("");
			oracleTemplate.setRestoreLimit(-1);
			oracleTemplate.setRestoreScn("");
			oracleTemplate.setRestoreLogSn("");
			oracleTemplate.setRestoreThread("");
		}
		// This runs on every visit, so id 8102 is enabled only when at least one of restore or
		// recover is checked, including when the boxes were set on an earlier visit.
		setEnabled(8102,
			doRestoreCB.isSelected() || doRecoverCB.isSelected());
	}
	/**
	 * oracleTemplate must already be set by initialize. All eight keys are cleared first so values
	 * from an unchecked section do not linger. For example, with recover unchecked only recover=0
	 * is written, and recover_omit_readonly, incr_only and delete_alogs stay cleared.
	 */
	public Object getNextArgument() {
		// Get the OracleConfig object for storing our information
		OracleConfig cfg = oracleTemplate.oracleConfig;

		// Get rid of any current values that were there
		cfg.clearUserValue("restore");
		cfg.clearUserValue("restore_omit_readonly");
		cfg.clearUserValue("num_channels");
		cfg.clearUserValue("bk_set_id");
		cfg.clearUserValue("recover");
		cfg.clearUserValue("recover_omit_readonly");
		cfg.clearUserValue("incr_only");
		cfg.clearUserValue("delete_alogs");

		// Now put the new values in
		if (doRestoreCB.isSelected()) {
			cfg.setUserValue("restore", "1");
			cfg.setUserValue("restore_omit_readonly",
				omitforRestoreCB.isSelected() ? "1" : "0");
			// The text is trimmed, so a blank field is stored as an empty string rather than left
			// unset.
			cfg.setUserValue("bk_set_id", bsIdTF.getText().trim());
		} else {
			cfg.setUserValue("restore", "0");
		}
		if (doRecoverCB.isSelected()) {
			cfg.setUserValue("recover", "1");
			cfg.setUserValue("recover_omit_readonly",
				omitforRecoverCB.isSelected() ? "1" : "0");
			cfg.setUserValue("incr_only", suppressCB.isSelected() ? "1" : "0");
			cfg.setUserValue("delete_alogs", deleteCB.isSelected() ? "1" : "0");
		} else {
			cfg.setUserValue("recover", "0");
		}
		// num_channels is written whether or not restore or recover is selected.
		cfg.setUserValue("num_channels", String.valueOf(parallelStreamsNS.getValue()));

		// These flags are what later pages read, such as the isDoRecover check on the database
		// state page.
		oracleTemplate.setDoRestore(doRestoreCB.isSelected());
		oracleTemplate.setDoRecover(doRecoverCB.isSelected());

		// Now return the updated template to the wizard
		return oracleTemplate;
	}

// Class specific methods
	private class InternalRecoveryOptionsPage extends JPanel {

		public InternalRecoveryOptionsPage() {
			GridBagLayout        gridbag = new GridBagLayout();
			setLayout(gridbag);
			GridBagConstraints   c = new GridBagConstraints();

			// Both restore and recover start checked, which matches the first-visit defaults in
			// initialize.
			doRestoreCB = new JCheckBox(RESTORE_CB, true);
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			gridbag.setConstraints(doRestoreCB, c);
			add(doRestoreCB);

			JPanel restoreOptPnl = new JPanel();
			TitledBorder rsBorder = new TitledBorder(RESTORE_OPTIONS_TITLE);
			restoreOptPnl.setBorder(rsBorder);
			c.gridwidth = 2;
			c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(restoreOptPnl, c);
			add(restoreOptPnl);

			doRecoverCB = new JCheckBox(RECOVER_CB, true);
			c.fill = GridBagConstraints.NONE;
			c.gridwidth = 1;
			c.insets = new Insets(6, 0, 0, 0);
			gridbag.setConstraints(doRecoverCB, c);
			add(doRecoverCB);

			JPanel recoverOptPnl = new JPanel();
			TitledBorder ro_border = new TitledBorder(RECOVER_OPTIONS_TITLE);
			recoverOptPnl.setBorder(ro_border);
			c.fill = GridBagConstraints.HORIZONTAL;
			c.gridwidth = 2;
			c.weighty = 1.0;
			c.insets = new Insets(0, 0, 0, 0);
			gridbag.setConstraints(recoverOptPnl, c);
			add(recoverOptPnl);

			parallelStreamsLB = new CommonLabel(NBR_PARALLEL_REC_STREAMS_LABEL);
			c.gridwidth = 1;
			c.fill = GridBagConstraints.NONE;
			c.weighty = 0.0;
			c.weightx = 0.0;
			c.insets = new Insets(12, 0, 5, 10);
			gridbag.setConstraints(parallelStreamsLB, c);
			add(parallelStreamsLB);

			// Registering the spinner in the spinners vector makes canShowNext validate its value
			// before the wizard moves on.
			parallelStreamsNS = new DatabaseNumberSpinner(4, 1, 1, 64, NBR_PARALLEL_REC_STREAMS_LABEL);
				addToSpinnersVector(parallelStreamsNS);
			c.weightx = 1.0;
			c.insets = new Insets(7, 0, 0, 0);
			c.gridx = 1;
			c.gridy = 4;
			gridbag.setConstraints(parallelStreamsNS, c);
			add(parallelStreamsNS);

			// Now add in the restore options
			GridBagLayout        rsGridbag = new GridBagLayout();
			restoreOptPnl.setLayout(rsGridbag);
			GridBagConstraints   rsc = new GridBagConstraints();

			// The shared OMIT_READ_ONLY_CB text is formatted with the restore label here and with
			// the recover label below, so both boxes reuse one message.
			omitforRestoreCB = new JCheckBox(Util.format
				(OMIT_READ_ONLY_CB, RESTORE_CB));
			rsc.gridx = 0;
			rsc.gridy = 0;
			rsc.weightx = 1.0;
			rsc.insets = new Insets(0, 10, 6, 10);
			rsc.anchor = GridBagConstraints.WEST;
			rsGridbag.setConstraints(omitforRestoreCB, rsc);
			restoreOptPnl.add(omitforRestoreCB);

			bsIdLB = new CommonLabel(RESTRICT_BS_ID_LABEL);
			rsc.insets = new Insets(0, 10, 0, 10);
			rsc.gridy = 1;
			rsGridbag.setConstraints(bsIdLB, rsc);
			restoreOptPnl.add(bsIdLB);

			bsIdTF = new CommonTextField(40);
			rsc.gridy = 2;
			rsc.insets = new Insets(0, 10, 5, 10);
			rsGridbag.setConstraints(bsIdTF, rsc);
			restoreOptPnl.add(bsIdTF);

			// Now add in the recover options
			GridBagLayout        roGridbag = new GridBagLayout();
			recoverOptPnl.setLayout(roGridbag);
			GridBagConstraints   roc = new GridBagConstraints();

			omitforRecoverCB = new JCheckBox(Util.format
				(OMIT_READ_ONLY_CB, RECOVER_CB));
			roc.gridx = 0;
			roc.weightx = 1.0;
			roc.anchor = GridBagConstraints.NORTHWEST;
			roc.insets = new Insets(0, 10, 0, 10);
			roGridbag.setConstraints(omitforRecoverCB, roc);
			recoverOptPnl.add(omitforRecoverCB);

			suppressCB = new JCheckBox(SUPPRESS_REDO_CB);
			roc.gridx = 0;
			roc.anchor = GridBagConstraints.NORTHWEST;
			roGridbag.setConstraints(suppressCB, roc);
			recoverOptPnl.add(suppressCB);

			deleteCB = new JCheckBox(DELETE_LOGS_CB);
			roc.gridx = 0;
			roc.anchor = GridBagConstraints.NORTHWEST;
			roGridbag.setConstraints(deleteCB, roc);
			recoverOptPnl.add(deleteCB);

			// Add the item listeners
			doRestoreCB.addItemListener(RecoveryOptionsPage.this);
			// The listeners are added last, after every option field exists, so itemStateChanged
			// never sees an unassigned field.
			doRecoverCB.addItemListener(RecoveryOptionsPage.this);

		} // InternalRecoveryOptionsPage()
	} // InternalRecoveryOptionsPage class

	// Overriding this method for assistant help
	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo() {
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_RS4_RECOV_OPTS");
		}
		return myHelp;
	}
	// override method to allow testing values in the spinners
	boolean canShowNext() {
		// Returns the outcome of checking every spinner added through addToSpinnersVector. Here
		// that is only the parallel streams spinner.
		return processSpinnersVector();
 	}

	public void itemStateChanged(ItemEvent ie) {
		// Only the two top check boxes use this listener, so any event not from the restore box is
		// treated as coming from the recover box.
		if (ie.getItem() == doRestoreCB) {
			// The event's state change is used rather than isSelected, so the group follows the
			// transition this event reports.
			enableRestoreFields(ie.getStateChange() == ItemEvent.SELECTED);
		} else {
			enableRecoverFields(ie.getStateChange() == ItemEvent.SELECTED);
		}
		setEnabled(8102,
			doRestoreCB.isSelected() || doRecoverCB.isSelected());
	}

// Private methods
	private void enableRestoreFields(boolean enable) {
		// Only the enabled state changes and the selections stay as they were. getNextArgument
		// skips these values when restore is unchecked, so a stale selection is not written.
		omitforRestoreCB.setEnabled(enable);
		bsIdLB.setEnabled(enable);
		bsIdTF.setEnabled(enable);
	}
	private void enableRecoverFields(boolean enable) {
		// Same as the restore group: selections survive while disabled and are written only when
		// recover is checked.
		omitforRecoverCB.setEnabled(enable);
		suppressCB.setEnabled(enable);
		deleteCB.setEnabled(enable);
	}
} // RecoveryOptionsPage class
