/*
 * A wizard page that collects a user name, a password and an optional service name, and stores
 * them as user values in the template's OracleConfig. The fields are cleared only on the first
 * showing, so the user's entries survive later visits. 8102 is enabled only while the trimmed user
 * name and the password are both non-empty. This is rechecked in initialize and on every edit,
 * through a TextListener on the name field and a DocumentListener on the password document. Both
 * listeners end up in textValueChanged, which the document callbacks reach with a prebuilt
 * TextEvent.
 */
package vrts.dbext;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class CatalogLogonPage extends OracleWizardPanel implements LocalizedConstants, OracleConstants, TextListener, DocumentListener {
	CommonLabel userNameLB = null;
	CommonTextField userNameTF = new vrts.common.utilities.CommonTextField();
	CommonLabel passwordLB = null;
	JPasswordField passwordTF = new JPasswordField();
	CommonLabel serviceNameLB = null;
	vrts.common.utilities.CommonTextField serviceNameTF = new vrts.common.utilities.CommonTextField();

	/**
	 * Built once in the constructor and passed to textValueChanged by the document callbacks,
	 * which have no TextEvent of their own; textValueChanged never reads it.
	 */
	TextEvent te = null;
	
	OracleRMANTemplate oracleTemplate = null;

	public CatalogLogonPage(OracleWizardPanelArgSupplier argSupplier) {
		super(2, argSupplier, CATALOG_LOGON_HEADER, CATALOG_LOGON_SUBHEADER);
		InternalCatalogLogonPage theBody = new InternalCatalogLogonPage();
		theBody.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		this.setBody(theBody);
		te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
	}

	public boolean isBusy() {
		return false;
	}

	public void cleanup() {
		int i = 0;
	}
	
	public int getNextPanel() {
		return 3;
	}

	/**
	 * The template must be an OracleRMANTemplate, or the cast throws. The password is not trimmed,
	 * so a password of spaces counts as entered.
	 */
	public void initialize(Object template) {
		oracleTemplate = (OracleRMANTemplate)template;
		if(firstTimeShown) {
			firstTimeShown = false;
			userNameTF.setText("");
			passwordTF.setText("");
			serviceNameTF.setText("");
		}
		enableNextButton((userNameTF.getText().trim().length() > 0 && (new String(passwordTF.getPassword())).length() > 0));		
	}

	public Object getNextArgument() {
		OracleConfig cfg = oracleTemplate.oracleConfig;
		
		// The service name is removed before anything is written. A blank service field then
		// leaves no "recovery_tnsname" from an earlier pass: entering "orcl" and later clearing it
		// ends with the key unset.
		cfg.clearUserValue("recovery_tnsname");
		
		// The login is trimmed but the password is stored exactly as typed.
		cfg.setUserValue("recovery_login", userNameTF.getText().trim());
		cfg.setUserValue("recovery_passwd", new String(passwordTF.getPassword()));
		String serviceStr = serviceNameTF.getText().trim();
		if(serviceStr.length() > 0) {
			cfg.setUserValue("recovery_tnsname", serviceStr);
		}
		return oracleTemplate;		
	}

	HelpTopicInfo myHelp = null;
	/**
	 * The topic is picked on the first call from isDoingBackup and cached, so later calls return
	 * the same topic. This needs oracleTemplate, which starts null, to have been set by
	 * initialize.
	 */
	public HelpTopicInfo getHelpTopicInfo() {
		if(myHelp == null) {
			if(oracleTemplate.isDoingBackup()) {
				myHelp = new HelpTopicInfo("Oracle", "IDD_BK3_RECOV_CREDS");				
			}else{
				myHelp = new HelpTopicInfo("Oracle", "IDD_RS3_RECOV_CREDS");
			}
		}
		return myHelp;
	}
	
	public void textValueChanged(TextEvent le) {
		enableNextButton((userNameTF.getText().trim().length() > 0 && (new String(passwordTF.getPassword())).length() > 0));
	}
	
	/**
	 * Attribute-only document changes leave the password text as it was, so they need no recheck.
	 */
	public void changedUpdate(DocumentEvent de) {
	}
	
	/**
	 * Typing into the password field rechecks 8102 through the same rule as the name field.
	 */
	public void insertUpdate(DocumentEvent de) {
		textValueChanged(te);
	}
	
	public void removeUpdate(DocumentEvent de) {
		textValueChanged(te);
	}
	
	private void enableNextButton(boolean b) {
		setEnabled(8102, b);
	}

	
	/**
	 * All fields sit in one inner panel, anchored NORTHWEST with horizontal fill in an outer grid.
	 * Each constraint sets gridx 0 and leaves gridy RELATIVE, so each component added goes in the
	 * row below the previous one, in the order added: name, password, then service.
	 */
	private class InternalCatalogLogonPage extends JPanel {
		public InternalCatalogLogonPage() {
			
			GridBagLayout gbLayout = new GridBagLayout();
			this.setLayout(gbLayout);
		
			GridBagConstraints c = new GridBagConstraints();
		
			JPanel fieldsPanel = new JPanel();
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 1.0;
			c.weighty = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			gbLayout.setConstraints(fieldsPanel, c);
			this.add(fieldsPanel);
			
			GridBagLayout fieldsLayout = new GridBagLayout();
			fieldsPanel.setLayout(fieldsLayout);
		
			userNameLB = new vrts.common.utilities.CommonLabel(USERNAME_LABEL);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.fill = GridBagConstraints.NONE;
			fieldsLayout.setConstraints(userNameLB, c);
			fieldsPanel.add(userNameLB);
		
			c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			fieldsLayout.setConstraints(userNameTF, c);
			fieldsPanel.add(userNameTF);
			userNameLB.setLabelFor(userNameTF);

			passwordLB = new vrts.common.utilities.CommonLabel(PASSWORD_LABEL);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(10, 0, 0, 0); // top, left, bottom, right
			fieldsLayout.setConstraints(passwordLB, c);
			fieldsPanel.add(passwordLB);

			c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 10, 0);
			fieldsLayout.setConstraints(passwordTF, c);
			fieldsPanel.add(passwordTF);
			// The password field background is set to white explicitly.
			passwordTF.setBackground(Color.white);
			passwordLB.setLabelFor(passwordTF);

			
			serviceNameLB = new vrts.common.utilities.CommonLabel(SERVICE_NAME_LABEL);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.SOUTHWEST;
			c.fill = GridBagConstraints.NONE;
			c.insets = new Insets(0, 0, 0, 0); // top, left, bottom, right
			fieldsLayout.setConstraints(serviceNameLB, c);
			fieldsPanel.add(serviceNameLB);

			c = new GridBagConstraints();
			c.gridx = 0;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.SOUTHWEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 0, 0); // top, left, bottom, right
			fieldsLayout.setConstraints(serviceNameTF, c);
			fieldsPanel.add(serviceNameTF);
			serviceNameLB.setLabelFor(serviceNameTF);

			// The service name gets no listener, because it has no part in enabling 8102.
			userNameTF.addTextListener(CatalogLogonPage.this);
			passwordTF.getDocument().addDocumentListener(CatalogLogonPage.this);
			
		}
	}
}
