/*
 * A wizard page for the database state around a backup. It has check boxes for running offline
 * commands before the backup and online commands after it, and a field for a parameter file path.
 * initialize loads these settings from the template's OracleConfig keys only on first display or
 * after templateLoaded marks the page dirty, so edits survive moving back and forth through the
 * wizard. getNextArgument writes the choices back as "1"/"0" plus the trimmed path and passes the
 * same template on. Both check boxes share one item listener that enables the parameter file label
 * and field only while either box is selected.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineCheckBox;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class DatabaseStatePage extends OracleWizardPanel implements
		LocalizedConstants, OracleConstants, ItemListener, TemplateLoadListener {


	JCheckBox offlineCmdsCB = null;
	JCheckBox onlineCmdsCB = null;
	CommonLabel paramFileLB = null;
	CommonTextField paramFileTF = null;
	OracleRMANBackupTemplate oracleTemplate = null;
	/**
	 * Set by templateLoaded so the next initialize reloads the controls from the config instead of
	 * keeping the user's edits.
	 */
	private boolean dirty = false;

	private class InternalDatabaseStatePage extends JPanel {

		public InternalDatabaseStatePage() {
			super();
			BorderLayout layout = new BorderLayout(0, 0);
			setLayout(layout);

			JPanel pane = new JPanel();
			add(pane, BorderLayout.NORTH);
			// Four rows: description, offline check box, online check box, then the parameter file
			// panel.
			pane.setLayout(new GridLayout(4, 1, 40, 0));
			JComponent jc;

			jc = new MultilineLabel(BKP_DATABASE_STATE_DESC, 1, 52);
			pane.add(jc);

			jc = offlineCmdsCB = new MultilineCheckBox(BKP_OFFLINE_CMDS_CB);
			pane.add(jc);

			jc = onlineCmdsCB = new MultilineCheckBox(BKP_ONLINE_CMDS_CB);
			pane.add(jc);

			JPanel paramPanel = new JPanel();
			pane.add(paramPanel);
			
			GridBagLayout gridBag = new GridBagLayout();
			paramPanel.setLayout(gridBag);

			paramFileTF = new CommonTextField();
			paramFileLB = new CommonLabel(DB_PARAM_FILE_LABEL);
			paramFileLB.setLabelFor(paramFileTF);
			
			// Disabled until one of the check boxes is selected.
			paramFileLB.setEnabled(false);
			paramFileTF.setEnabled(false);
			
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 0;
			c.anchor = GridBagConstraints.WEST;			
			gridBag.setConstraints(paramFileLB, c);
			paramPanel.add(paramFileLB);

			c = new GridBagConstraints();				
			c.gridx = 0;
			c.gridy = 1;
			c.weightx = 1f;
			c.anchor = GridBagConstraints.WEST;			
			c.fill = GridBagConstraints.HORIZONTAL;
			gridBag.setConstraints(paramFileTF, c);
			paramPanel.add(paramFileTF);			
		}

	}


	public DatabaseStatePage(OracleWizardPanelArgSupplier argSupplier) {
		super(6, argSupplier, DATABASE_STATE_HEADER,
				DATABASE_STATE_SUBHEADER);

		// The inner panel's constructor assigns offlineCmdsCB and onlineCmdsCB, so it must be
		// built before the listeners below are added, or those fields are still null.
		InternalDatabaseStatePage templatePage = new InternalDatabaseStatePage();

		offlineCmdsCB.addItemListener(this);
		onlineCmdsCB.addItemListener(this);

		templatePage.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		setBody(templatePage);
	}

	public void cleanup() {
	}

	public boolean isBusy() {
		return false;
	}

	public int getNextPanel() {
		// One more than the 6 passed first to the superclass constructor.
		return 7;
	}

	public void initialize(Object argument) {
		oracleTemplate = (OracleRMANBackupTemplate) argument;
		OracleConfig config = oracleTemplate.oracleConfig;
		if (firstTimeShown || dirty) {
			firstTimeShown = false;
			dirty = false;
			// Selecting a box here fires the item listener, so the parameter file field's enabled
			// state follows the loaded values.
			offlineCmdsCB.setSelected(config.getValue(
					"offline_before_backup").equals("1"));
			onlineCmdsCB.setSelected(config.getValue("online_after_backup")
					.equals("1"));
			String text = config.getValue("ora_pfile");
			// An empty stored path falls back to the config's init file, for example on first use.
			if (text.length() == 0) {
				text = config.getORAInitFile();
			}
			paramFileTF.setText(text);
		}
	}

	public Object getNextArgument() {
		OracleConfig config = oracleTemplate.oracleConfig;
		config.clearValue("ora_pfile");
		config.setValue("offline_before_backup", offlineCmdsCB
				.isSelected() ? "1" : "0");
		config.setValue("online_after_backup", onlineCmdsCB.isSelected() ? "1"
				: "0");
		// Text is trimmed before storing, so " /a/init.ora " is saved as "/a/init.ora". An empty
		// field is saved as empty, which initialize later replaces with the init file.
		config.setValue("ora_pfile", paramFileTF.getText()
				.trim());
		return oracleTemplate;
	}

	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo() {
		// Built once on first request and reused afterwards.
		if (myHelp == null)
			myHelp = new HelpTopicInfo("Oracle", "IDD_BK7_DB_STATE");
		return myHelp;
	}

	/**
	 * @see java.awt.event.ItemListener#itemStateChanged
	 */
	public void itemStateChanged(ItemEvent e) {
		// Either box alone is enough: offline only, online only, or both all enable the field.
		boolean enable = offlineCmdsCB.isSelected() || onlineCmdsCB.isSelected();
		paramFileLB.setEnabled(enable);
		paramFileTF.setEnabled(enable);
	}

	public void templateLoaded() {
		dirty = true;
	}

}
