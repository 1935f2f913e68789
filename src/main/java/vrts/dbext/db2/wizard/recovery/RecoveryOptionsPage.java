/*
 * Recovery wizard page where radio buttons choose online or offline availability and an optional
 * checkbox with a text field gives a new restore location. On Next the choices are written as the
 * user values ROLL_PEND and REST_LOCN on the DB2Config of the Template received in initialize. As
 * a TemplateLoadListener it only sets a dirty flag, which initialize clears. Next is enabled or
 * disabled from the checkbox and text field state.
 */
package vrts.dbext.db2.wizard.recovery;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.TemplateLoadListener;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.Template;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;

class RecoveryOptionsPage extends DB2WizardPanel implements LocalizedConstants, DB2Constants, TemplateLoadListener,
		ItemListener, TextListener {

	private static final int NBR_COLUMNS = 7;

	JRadioButton onlineRB = null;
	JRadioButton offlineRB = null;
	ButtonGroup availabilityBG = new ButtonGroup();

	JCheckBox newLocationCB = null;
	CommonTextField newLocationTF = null;

	Template template = null;

	/** Set when a template has been loaded since the page was last initialized. */
	private boolean dirty = false;

	private AttentionDialog confirmationDialog = null;

	// ------------------------------------------------------
	
	public RecoveryOptionsPage(DB2WizardPanelArgSupplier argSup) {
		super(4, argSup, RECOVERY_OPTIONS_HEADER,
				DB2_RECOVERY_RECOVERY_OPTIONS_SUBHEADER);
		setBody(new InternalRecoveryOptionsPage());
	}

	public boolean isBusy() {
		return (false);
	}

	public void cleanup() {
	}

	public int getNextPanel() {
		return 5;
	}

	public void initialize(Object arg) {
		// template is replaced on every visit; the first-time or dirty branch only resets the two
		// flags.
		template = (Template) arg;
		if (firstTimeShown || dirty) {
			firstTimeShown = false;
			dirty = false;
		}
	}

	// ----------------------------------------------------------
	// called when user hits next on this wizard panel.
	public Object getNextArgument() {
		DB2Config db2Config = template.db2Config;

		// Both keys are cleared first, so an unchecked location or a changed choice leaves no
		// value behind from an earlier Next.
		db2Config.clearUserValue("ROLL_PEND");
		db2Config.clearUserValue("REST_LOCN");

		// Online stores ROLL_PEND as "0" and offline as "1".
		if (onlineRB.isSelected()) {
			db2Config.setUserValue("ROLL_PEND", String
					.valueOf(0));
		}
		else {
			db2Config.setUserValue("ROLL_PEND", String
					.valueOf(1));
		}

		if (newLocationCB.isSelected()) {
			// The trimmed text is stored only while the checkbox is checked.
			db2Config.setUserValue("REST_LOCN",
					newLocationTF.getText().trim());
		}

		return template;
	}

	private class InternalRecoveryOptionsPage extends JPanel {

		/**
		 * Outer grid rows: 0 holds the bordered availability panel, 1 the location checkbox, and 2
		 * the location field, which takes the spare height through weighty.
		 */
		public InternalRecoveryOptionsPage() {
			Date date = new Date();

			GridBagLayout gbag = new GridBagLayout();
			this.setLayout(gbag);
			GridBagConstraints gbc = new GridBagConstraints();

			JPanel availabilityPan = new JPanel();
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0, 10, 10, 10);
			gbag.setConstraints(availabilityPan, gbc);
			this.add(availabilityPan);
			availabilityPan.setBorder(new TitledBorder(
					DB2_RECOVERY_AVAILABILITY_TITLE));

			GridBagLayout gbag2 = new GridBagLayout();
			availabilityPan.setLayout(gbag2);

			// Online starts selected, so ROLL_PEND is "0" unless the user changes it.
			onlineRB = new JRadioButton(DB2_RECOVERY_ONLINE_RB, true);
			offlineRB = new JRadioButton(DB2_RECOVERY_OFFLINE_RB, false);

			availabilityBG.add(onlineRB);
			availabilityBG.add(offlineRB);

			// gridy is left at its RELATIVE default for the first button; offline is placed
			// explicitly at row 1 of the inner grid.
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(0, 10, 5, 0);
			gbag2.setConstraints(onlineRB, gbc);
			availabilityPan.add(onlineRB);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(0, 10, 0, 0);
			gbag2.setConstraints(offlineRB, gbc);
			availabilityPan.add(offlineRB);

			newLocationCB = new JCheckBox(DB2_RECOVERY_NEW_LOCATION_CB, false);
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0, 10, 0, 10);
			gbag.setConstraints(newLocationCB, gbc);
			this.add(newLocationCB);

			newLocationTF = new CommonTextField();
			// Disabled until the checkbox is checked.
			newLocationTF.setEnabled(false);
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0, 10, 10, 10);
			gbag.setConstraints(newLocationTF, gbc);
			this.add(newLocationTF);

			// listener to the newLocationCB
			newLocationCB.addItemListener(RecoveryOptionsPage.this);
			// Typing re-evaluates Next through textValueChanged.
			newLocationTF.addTextListener(RecoveryOptionsPage.this);

		} // ------------>end constructor
	};

	HelpTopicInfo myHelp = null;
	
	public HelpTopicInfo getHelpTopicInfo() {
		if (myHelp == null) {
			// Created once on first request and reused afterwards.
			myHelp = new HelpTopicInfo("DB2", "IDD_RECOVERY_OPTIONS");
		}
		return myHelp;
	}

	// ---------------------------------------
	
	public void templateLoaded() {
		// Only marks the page; initialize clears the flag on the next visit.
		this.dirty = true;
	}

	// ===================================

	public void itemStateChanged(ItemEvent event) {
		boolean enabled;
		// The field is editable only while the checkbox is checked.
		newLocationTF.setEnabled(newLocationCB.isSelected());

		enabled = true;
		// Example: checked with blank text disables Next; unchecked enables it whatever the text
		// holds.
		if (newLocationCB.isSelected()) {
			enabled = (newLocationTF.getText().trim().length() > 0);
		}

		enableNextButton(enabled);
	}

	private void enableNextButton(boolean value) {
		setEnabled(8102, value);
	}

	// ===================================

	public void textValueChanged(TextEvent event) {
		// Considers only the trimmed text, not the checkbox.
		enableNextButton(newLocationTF.getText().trim().length() > 0);
	}

}
