/*
 * A wizard page for four policy settings read from and written to the template's OracleConfig:
 * "classname", "schedule", "server" and "client". Like the other template-backed pages, initialize
 * reloads the fields only on the first showing or after templateLoaded sets dirty, and
 * getNextArgument stores the trimmed text. Name checks run in canShowNext and not in
 * getNextArgument. The policy name is validated first and the schedule name second. A failure
 * highlights the bad characters, shows an error dialog, focuses the field and returns false.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.policymgmt.common.ClassNameValidator;
import vrts.nbu.admin.policymgmt.common.NodeNameException;
import vrts.nbu.admin.policymgmt.common.ScheduleNameValidator;

/**
 * A place for the user to tweak the configuration of the policy we
 * will create.
 */
class ConfigVarsPage extends OracleWizardPanel implements LocalizedConstants, OracleConstants, TemplateLoadListener {

	CommonTextField classNameTF = null;
	CommonTextField scheduleNameTF = null;
	CommonTextField serverNameTF = null;
	CommonTextField clientNameTF = null;

	OracleRMANBackupTemplate oracleTemplate = null;

	/**
	 * Set by templateLoaded so that the next initialize replaces user edits with the newly loaded
	 * values; cleared once that is done.
	 */
	private boolean dirty = false;
	
	public ConfigVarsPage(OracleWizardPanelArgSupplier argSupplier) {
		super(7, argSupplier, CONFIG_VARS_HEADER, CONFIG_VARS_SUBHEADER);
		InternalConfigVarsPage theBody = new InternalConfigVarsPage();
		theBody.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		this.setBody(theBody);
	}

	public boolean isBusy() {
		return false;
	}

	public void cleanup() {
		int i = 0;
	}
	
	public int getNextPanel() {
		return 8;
	}
	
	/**
	 * The template must be an OracleRMANBackupTemplate. If the page is not dirty, the fields keep
	 * whatever the user typed last time.
	 */
	public void initialize(Object template) {
		oracleTemplate = (OracleRMANBackupTemplate)template;
		OracleConfig cfg = oracleTemplate.oracleConfig;
		if(firstTimeShown || dirty) {
			firstTimeShown = false;
			dirty = false;
			classNameTF.setText(cfg.getValue("classname"));
			scheduleNameTF.setText(cfg.getValue("schedule"));
			serverNameTF.setText(cfg.getValue("server"));
			clientNameTF.setText(cfg.getValue("client"));
		}
	}

	/**
	 * Nothing is validated here; the policy and schedule names go through the same trimming
	 * getters that canShowNext checks.
	 */
	public Object getNextArgument() {
		OracleConfig cfg = oracleTemplate.oracleConfig;
		cfg.setValue("classname", getPolicyName());
		cfg.setValue("schedule", getScheduleName());
		cfg.setValue("server", serverNameTF.getText().trim());
		cfg.setValue("client", clientNameTF.getText().trim());
		return oracleTemplate;		
	}

	/**
	 * Shared by getNextArgument and isValidPolicyName, so the stored value and the validated value
	 * are the same trimmed text.
	 */
	private String getPolicyName() {
		return classNameTF.getText().trim();
	}
	
	private String getScheduleName() {
		return scheduleNameTF.getText().trim();
	}
	
	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo() {
		if(myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_BK9_CONFIG_VARS");
		}
		return myHelp;
	}

	/**
	 * The content panel sits in BorderLayout.NORTH, so it keeps its preferred height at the top.
	 * Inside it, messages take row 0, and row 1 holds a one-row, two-column GridLayout that splits
	 * the width equally: policy and schedule on the left, server and client on the right.
	 */
	private class InternalConfigVarsPage extends JPanel {

		public InternalConfigVarsPage() {
			
			// Overall panel is BorderLayout
			setLayout(new BorderLayout(0,0));
			JPanel whole = new JPanel();
			add(whole, BorderLayout.NORTH);
			GridBagLayout whole_layout = new GridBagLayout();
			whole.setLayout(whole_layout);
			JPanel msgPanel = new JPanel();
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 1.0;
			c.weighty = 1.0;
			c.anchor = GridBagConstraints.NORTH;
			c.fill = GridBagConstraints.HORIZONTAL;
			whole_layout.setConstraints(msgPanel, c);
			whole.add(msgPanel);
			JPanel dataPanel = new JPanel();
			dataPanel.setLayout(new GridLayout(1, 2));
			// c still holds the message panel's gridx 0, weightx 1.0, NORTH anchor and horizontal
			// fill. Only the row changes and weighty is reset, so the data row gets no extra
			// height.
			c.gridy = 1;
			c.gridwidth = 1;
			c.weighty = 0.0;
			whole_layout.setConstraints(dataPanel, c);
			whole.add(dataPanel);
			JPanel leftPanel = new JPanel();
			JPanel rightPanel = new JPanel();
			dataPanel.add(leftPanel);
			dataPanel.add(rightPanel);

			GridBagLayout gridbag = new GridBagLayout();
			msgPanel.setLayout(gridbag);
			MultilineLabel lb2 = new MultilineLabel(CONFIG_VARS_MSG1_LABEL, 1, 52) ;
			GridBagConstraints msg_c = new GridBagConstraints();
			msg_c.gridx = 0;
			msg_c.gridy = 0;
			msg_c.weightx = 1.0;
			msg_c.anchor = GridBagConstraints.NORTHWEST;
			msg_c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(lb2, msg_c);
			msgPanel.add(lb2);
			MultilineLabel lb3 = new MultilineLabel(CONFIG_VARS_MSG2_LABEL, 1, 52) ;
			msg_c.gridy = 1;
			// msg_c is reused from the first message. The 16-pixel top inset separates the two
			// messages and the 10-pixel bottom inset separates them from the fields.
			msg_c.insets = new Insets(16, 0, 10, 0); // top, left, bottom, right
			gridbag.setConstraints(lb3, msg_c);
			msgPanel.add(lb3);
			final Insets LABEL_INSETS = new Insets(0, 0, 0, 20);
			final Insets LABEL_INSETS_10 = new Insets(10, 0, 0, 20);

			CommonLabel lb1 = new CommonLabel(CLASS_NAME_LABEL);
			gridbag = new GridBagLayout();
			leftPanel.setLayout(gridbag);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 1.0;
			c.weighty = 1.0;
			c.insets = LABEL_INSETS;
			c.anchor = GridBagConstraints.NORTHWEST;
			gridbag.setConstraints(lb1, c);
			leftPanel.add(lb1);
			
			classNameTF = new vrts.common.utilities.CommonTextField();
			// The same constraints object is carried down the column. Zeroing the weights here
			// means only the first label row takes the spare space, and fill is switched to
			// HORIZONTAL for text fields and back to NONE for labels.
			c.gridy = 1;
			c.weightx = 0.0;
			c.weighty = 0.0;
			c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(classNameTF, c);
			leftPanel.add(classNameTF);

			lb1 = new CommonLabel(SCHEDULE_NAME_LABEL);
			c.gridy = 2;
			c.fill = GridBagConstraints.NONE;
			c.insets = LABEL_INSETS_10;
			gridbag.setConstraints(lb1, c);
			leftPanel.add(lb1);			
						
			scheduleNameTF = new vrts.common.utilities.CommonTextField();
			c.gridy = 3;
			c.insets = LABEL_INSETS;
			c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(scheduleNameTF, c);
			leftPanel.add(scheduleNameTF);

			
			gridbag = new GridBagLayout();
			rightPanel.setLayout(gridbag);
			c.insets = LABEL_INSETS;
			final Insets LABEL_INSETS_LEFT_PLUS = new Insets(0, 20, 0, 0);
			final Insets LABEL_INSETS_LEFT_PLUS_10 = new Insets(10, 20, 0, 0);
			lb1 = new CommonLabel(SERVER_NAME_LABEL);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 1.0;
			c.weighty = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			// The right column mirrors the left, but with a 20-pixel left inset instead of a
			// 20-pixel right one, which leaves a gap between the two columns.
			c.insets = LABEL_INSETS_LEFT_PLUS;
			gridbag.setConstraints(lb1, c);
			rightPanel.add(lb1);
			
			serverNameTF = new vrts.common.utilities.CommonTextField();
			c.gridy = 1;
			c.weightx = 0.0;
			c.weighty = 0.0;
			c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(serverNameTF, c);
			rightPanel.add(serverNameTF);

			lb1 = new CommonLabel(CLIENT_NAME_LABEL);
			c.gridy = 2;
			c.fill = GridBagConstraints.NONE;
			c.insets = LABEL_INSETS_LEFT_PLUS_10;
			gridbag.setConstraints(lb1, c);
			rightPanel.add(lb1);			
						
			clientNameTF = new vrts.common.utilities.CommonTextField();
			c.gridy = 3;
			c.insets = LABEL_INSETS_LEFT_PLUS;
			c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(clientNameTF, c);
			rightPanel.add(clientNameTF);
		}
	}

	public void templateLoaded() {
		dirty = true;		
	}
	
	/**
	 * && short-circuits, so if the policy name fails the schedule name is not checked, and at most
	 * one error dialog appears per call.
	 */
	boolean canShowNext() {
		return isValidPolicyName() && isValidScheduleName();
	}	
	
	/**
	 * The anonymous validator passes a blank name without calling the inherited check, so an empty
	 * policy name is accepted. For a non-blank name, any NodeNameException leads to its character
	 * range being selected in the field before the dialog and focus change.
	 */
	private boolean isValidPolicyName()
    {
		String errorMsg = null;
		String classname = getPolicyName();
        try
        {
        	ClassNameValidator validator = new ClassNameValidator() {
				public void validate(String nodeName) throws vrts.nbu.admin.policymgmt.common.NodeNameException {
					if(!nodeName.trim().equals("")) {
						super.validate(nodeName);
					}
				}
			};
			validator.validate(classname);
		}catch(NodeNameException ne){
			errorMsg = ne.getMessage();
			// The exception's start and end positions index the trimmed text, which is the text
			// that was validated. If the field had leading spaces, the selection can be shifted
			// from the actual bad characters.
			classNameTF.select(ne.getInvalidCharStart(), ne.getInvalidCharEnd());
			showErrorMessage(errorMsg);
			classNameTF.requestFocus();
		}
		if( errorMsg != null ) {
			return false;
		}
		return true;
    }

	private boolean isValidScheduleName()
    {
		String errorMsg = null;
		String scheduleName = getScheduleName();
        try
        {
        	// This follows the same rule as the policy check: a blank schedule name is accepted,
        	// and only non-blank names reach the inherited validation.
        	ScheduleNameValidator sv = new ScheduleNameValidator() {
				public void validate(String nodeName) throws NodeNameException {
					if(!nodeName.trim().equals("")) {
						super.validate(nodeName);
					}
				}
			};
			sv.validate(scheduleName);
		}catch(NodeNameException ne){
			errorMsg = ne.getMessage();
			scheduleNameTF.select(ne.getInvalidCharStart(), ne.getInvalidCharEnd());
			showErrorMessage(errorMsg);
			scheduleNameTF.requestFocus();
		}
		if( errorMsg != null ) {
			return false;
		}
		return true;
    }
	
	private void showErrorMessage(String msg) {
		
		AttentionDialog.showMessageDialog(
            this, msg, ORACLE_CONFIG_VAR_ERROR_TITLE, JOptionPane.YES_NO_OPTION );
	}
	
}
