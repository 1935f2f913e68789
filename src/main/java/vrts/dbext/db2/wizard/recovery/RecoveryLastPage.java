/*
 * Last page of the DB2 recovery wizard, where the user chooses to save the settings as a named
 * template, run them at once, or both. Finish copies those choices onto the Template received in
 * initialize. The page listens to both checkboxes and the name field, and each change recomputes
 * whether Finish is enabled and which button is the default. The enabling rule matches
 * canFinishHere: with save checked a non-blank name is needed, otherwise execute must be checked.
 */
package vrts.dbext.db2.wizard.recovery;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.HelpTopicInfo;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.Template;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;

class RecoveryLastPage extends DB2WizardPanel implements LocalizedConstants, DB2Constants, ItemListener,
		TextListener {

	JList templateList = null;
	JCheckBox executeTemplateCB = null;
	JCheckBox saveTemplateCB = null;
	CommonLabel templateLB = null;
	CommonTextField templateNameTF = null;
	Template template = null;
	DB2WizardPanelArgSupplier argSup = null;
	InternalLastPage internalPage_ = null;

	public RecoveryLastPage(DB2WizardPanelArgSupplier argSup) {
		super(6, argSup, DB2_TEMPLATE_COMPLETE_HEADER, null, null,
				LAST_FOOTER);
		this.argSup = argSup;
		internalPage_ = new InternalLastPage();
		setBody(internalPage_);
	}

	

	public boolean isBusy() {
		return false;
	}

	public void cleanup() {
	}

	public int getNextPanel() {
		return -1;
	}

	public boolean canFinishHere() {
		final boolean canFinish;

		if (saveTemplateCB.isSelected()) {
			// Example: save checked with the name "  " trims to empty, so this gives false; with
			// save unchecked the result is simply whether execute is checked.
			canFinish = (templateNameTF.getText().trim().length() > 0);
		}
		else {
			canFinish = executeTemplateCB.isSelected();
		}
		return (canFinish);
	}

	// ----------------------------------------------------------
	// called when user hits finish on this wizard panel.
	public Object getNextArgument() {
		template.setRunImmediately(
				executeTemplateCB.isSelected());
		template.setSaveTemplate(
				saveTemplateCB.isSelected());
		// The name is copied trimmed even when save is unchecked.
		template.setTemplateName(templateNameTF
				.getText().trim());

		return template;
	}

	// -----------------------------

	public void initialize(Object argObj) {
		template = (Template) argObj;

		// Defaults are set once: save on, execute off, empty name. Finish therefore starts
		// disabled until a name is typed.
		if (firstTimeShown) {
			firstTimeShown = false;

			// setSelected fires itemStateChanged when the state actually changes; the explicit
			// enableTemplateFields call below sets the same result either way.
			executeTemplateCB.setSelected(false);
			saveTemplateCB.setSelected(true);

			templateNameTF.setText("");

			enableTemplateFields(true, false);
		}

		if (saveTemplateCB.isSelected()) {
			// Focus is requested through CommonUtil.invokeLater rather than directly, and only
			// while the name field is in use.
			CommonUtil.invokeLater(new Runnable() {
				public void run() {
					templateNameTF.requestFocus(true);
				}
			});
		}
	}

	// =================
	
	public void itemStateChanged(ItemEvent event) {
		// Re-evaluates after either checkbox changes, since both affect whether Finish may be
		// pressed.
		enableTemplateFields(saveTemplateCB.isSelected(), executeTemplateCB.isSelected());

		if (saveTemplateCB.isSelected()) {
			CommonUtil.invokeLater(new Runnable() {
				public void run() {
					templateNameTF.requestFocus(true);
				}
			});
		}
	}

	/**
	 * The first flag enables the name widgets; the second matters only when the first is false.
	 * Example: save off with execute on enables Finish; save on with an empty name disables it
	 * whatever execute is.
	 */
	private void enableTemplateFields(boolean value, boolean execute) {
		templateLB.setEnabled(value);
		templateNameTF.setEnabled(value);

		boolean buttonEnabled = execute;
		if (value) {
			buttonEnabled = (templateNameTF.getText().trim().length() > 0);
		}

		enableFinishButton(buttonEnabled);
	}

	// =================
	
	public void textValueChanged(TextEvent event) {
		// Looks only at the trimmed name, not at either checkbox.
		enableFinishButton(templateNameTF.getText().trim().length() > 0);
	}

	private void enableFinishButton(boolean value) {
		setEnabled(8104, value);
		// The default button follows the enabled state, so Enter triggers Finish only when it is
		// allowed and falls back to Back otherwise.
		if (value) {
			getRootPane().setDefaultButton(finishButton);
		}
		else {
			getRootPane().setDefaultButton(backButton);
		}
	}

	private class InternalLastPage extends JPanel {
		private JScrollPane listScrollPane;

		/**
		 * Grid rows top to bottom: save checkbox, name label, name field, then execute checkbox,
		 * which takes the spare height through weighty.
		 */
		public InternalLastPage() {
			GridBagLayout gbag = new GridBagLayout();
			this.setLayout(gbag);

			GridBagConstraints gbc = new GridBagConstraints();
			saveTemplateCB = new JCheckBox(DB2_RECOVERY_SAVE_TEMPLATE_CB);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(saveTemplateCB, gbc);
			this.add(saveTemplateCB);

			templateLB = new CommonLabel(TEMPLATE_NAME_LABEL);
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 10, 0, 10);
			gbag.setConstraints(templateLB, gbc);
			this.add(templateLB);

			templateNameTF = new CommonTextField();

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0, 10, 0, 10);
			gbag.setConstraints(templateNameTF, gbc);
			this.add(templateNameTF);

			executeTemplateCB = new JCheckBox(DB2_EXECUTE_TEMPLATE_CB);

			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 3;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(10, 0, 0, 0);
			gbag.setConstraints(executeTemplateCB, gbc);
			this.add(executeTemplateCB);

			// Listeners are added last, once every widget they read exists.
			saveTemplateCB.addItemListener(RecoveryLastPage.this);
			executeTemplateCB.addItemListener(RecoveryLastPage.this);
			templateNameTF.addTextListener(RecoveryLastPage.this);
		}

	}// end InternalLastPage

	HelpTopicInfo myHelp = null;
	
	public HelpTopicInfo getHelpTopicInfo() {
		// Created once on first request and reused afterwards.
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("DB2", "IDD_RECOVERY_COMPLETE");
		}
		return myHelp;
	}

}
