/*
 * Wizard page that lets the user start a DB2 backup from default settings or from a saved
 * template; 2 is the page index it passes to the base class. On first display it fills the
 * template list, and on Next it loads the chosen template through the BackupTemplate's DB2Config.
 * Both loads are DatabaseLoadWorker subclasses handed to argSup.performLoad, and their finished
 * callbacks update the widgets. After a successful template load, registered TemplateLoadListeners
 * are notified. initialize must run before getNextArgument because it supplies the template whose
 * db2Config both workers use; the widgets themselves are built by the inner panel during
 * construction.
 */
package vrts.dbext.db2.wizard.backup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.dbext.DatabaseLoadWorker;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.TemplateLoadListener;
import vrts.dbext.db2.BackupTemplate;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;
import vrts.nbu.admin.icache.PortalException;

class InitialSettingsPage extends DB2WizardPanel implements
		LocalizedConstants, DB2Constants, ActionListener {

	BackupTemplate template = null;
	JRadioButton useDefaultConf = null;
	JRadioButton useExistingConf = null;
	ButtonGroup bg = new ButtonGroup();

	
	CommonLabel templateLabel = null;
	LightComboBox comboBox = null;

	/**
	 * Last previous-page index reported by the base class other than 2; starts at 3 and is what
	 * getPreviousPanel falls back to.
	 */
	private int previousPanel = 3;
	private boolean templateLoaded = false;
	private DB2WizardPanelArgSupplier argSup = null;
	private boolean oraArchiver_ = false;

	/** A list of objects that listen for template load events. */
	private Vector templateLoadListeners = null;

	public InitialSettingsPage(DB2WizardPanelArgSupplier argSup) {
		super(2, argSup, DB2_BACKUP_INITIAL_SETTINGS_HEADER,
				DB2_BACKUP_INITIAL_SETTINGS_SUBHEADER);
		this.argSup = argSup;
		templateLoadListeners = new Vector();
		setBody(new InternalSelectionPage());
	}

	/**
	 * Adds the specified template load event listener to receive template load
	 * events from this instance.
	 * 
	 * @param listener
	 *            the template load event listener.
	 */
	public void addTemplateLoadListener(TemplateLoadListener listener) {
		// contains compares with equals, so registering the same listener twice is ignored and it
		// is notified once per load.
		if (!templateLoadListeners.contains(listener)) {
			templateLoadListeners.addElement(listener);
		}
	}

	/**
	 * Removes the specified template load event listener so that it no longer
	 * receives template load events from this instance.
	 * 
	 * @param listener
	 *            the template load event listener.
	 */
	public void removeTemplateLoadListener(TemplateLoadListener listener) {
		templateLoadListeners.removeElement(listener);
	}

	/**
	 * Send template load event notification to all listeners that have
	 * registered.
	 */
	private void notifyTemplateLoadListeners() {
		// Iterating over a clone lets a listener add or remove listeners inside templateLoaded
		// without disturbing this loop.
		Enumeration listenerList = ((Vector) templateLoadListeners.clone())
				.elements();

		while (listenerList.hasMoreElements()) {
			TemplateLoadListener listener = (TemplateLoadListener) listenerList
					.nextElement();

			listener.templateLoaded();
		}
	}

	public int getNextPanel() {
		return 3;
	}

	public int getPreviousPanel() {
		// When the base reports 2, this page's own index, the remembered value is returned
		// instead; any other value replaces it. Example: the base reports 1, so 1 is stored and
		// returned; a later report of 2 still returns 1.
		int reportedPanel = super.getPreviousPanel();
		if (reportedPanel != 2)
			previousPanel = reportedPanel;
		return previousPanel;
	}

	public boolean isBusy() {
		return false;
	}

	public void cleanup() {
	}

	public void initialize(Object arg) {
		// load the list of existing templates...
		template = (BackupTemplate) arg;
		// Everything below runs only on the first display, so revisiting the page keeps the user's
		// choice and the loaded list; only template is refreshed on each call.
		if (firstTimeShown) {
			firstTimeShown = false;

			useDefaultConf.setSelected(true);
			useExistingConf.setSelected(false);

			comboBox.removeAllItems();

			class MyLoadWorker extends DatabaseLoadWorker {
				DB2Config agent;

				public MyLoadWorker(DB2Config agent) {
					this.agent = agent;
				}

				public void loadData(String hostname, Object argObj) {
					// The result is kept in srp for finished to read; a null result leaves the
					// list empty.
					srp = agent.listTemplates();
				}

				public void interrupted() {
					super.interrupted();
					// After an interruption no names were loaded, so the existing-template choice
					// stays disabled.
					useExistingConf.setEnabled(false);
					enableFields(false);
				}

				public void finished() {
					// Stays empty unless the server call succeeds with data, and its length
					// decides below whether the existing-template option is enabled.
					String[] templatesList = new String[0];
					if (!loadInterrupted && srp != null) {

						if (srp.statusCode == 0
								&& srp.dataFromServer != null) {
							// Example: six entries yield names only from indices 0 and 3; the
							// entries in between are skipped.
							templatesList = srp.dataFromServer;
							// every third entry holds a template name
							for (int i = 0; i < templatesList.length; i += 3) {
								comboBox.addItem(templatesList[i]);
							} // END:LOOP through all templates

						} else {
							argSup.showErrorMessage(srp.errorMessage,
									TEMPLATE_ERROR_TITLE);
						}
					}

					// Enabled when the returned array has any entries. The label and list stay
					// disabled until the user picks the existing-template button.
					useExistingConf.setEnabled(templatesList.length != 0);
					enableFields(false);
				}

			} // ==================> END:CLASS

			argSup.performLoad(new MyLoadWorker(template.db2Config),
					null, null, RETRIEVING_TEMPLATE_LIST_LABEL);
		}
	}

	// ----------------------------------------------------------
	// called when user hits next on this wizard panel.
	public Object getNextArgument() {
		Object argObj = null;
		String templ_name = "";
		
		// Default settings map to an empty name. Otherwise the selection can be null when the list
		// is empty.
		if (useDefaultConf.isSelected()) {
			templ_name = "";
		} else {
			templ_name = (String) comboBox.getSelectedItem();
			
		}

		// starting load template.
		String loadingMessage = null;

		// A loading message is built only for a real name, so the default choice passes null.
		if (templ_name != null && templ_name.length() > 0) {
			loadingMessage = Util.format(LOADING_TEMPLATE_FMT, templ_name);
		}
		class MyLoadWorker extends DatabaseLoadWorker {
			DB2Config agent;
			private String templateName;
			private boolean isSuccessful = false;

			public MyLoadWorker(DB2Config agent) {
				this.agent = agent;
			}

			public void loadData(String hostname, Object argObj) {
				templateName = (String) argObj;
				// Reset before each attempt so a failed load leaves the flag false.
				templateLoaded = false;
				try {
					isSuccessful =  agent.loadTemplate(templateName);
				} catch (PortalException e) {					
					argSup.showErrorMessage(e.getLocalizedMessage(),
							LocalizedConstants.TEMPLATE_ERROR_TITLE);
				}
			}

			public void finished() {
				if (!loadInterrupted && isSuccessful) {
					templateLoaded = true;
					// Records which template the settings came from, under the key
					// source_template_name.
					agent.setValue(
							"source_template_name",
							templateName);
					// Reached only after a successful, uninterrupted load.
					notifyTemplateLoadListeners();
				}
			} // END:FUNCTION
		}; // END:CLASS
		argSup.performLoad(new MyLoadWorker(template.db2Config), templ_name,
				LOAD_TITLE, loadingMessage);
		// The same template received in initialize is returned whatever the load outcome.
		return template;
	}

	// -----------------------------
	
	public void actionPerformed(ActionEvent e) {
		// Both radio buttons share this handler; only the existing-template button enables the
		// label and list.
		enableFields(e.getSource() == useExistingConf);
	}
	
	private void enableFields(boolean value) {
		templateLabel.setEnabled(value);
		comboBox.setEnabled(value);
	}

	/**
	 * Builds the widgets and assigns them to the outer fields. The outer constructor runs this
	 * through setBody, so the fields exist before initialize or actionPerformed use them.
	 */
	private class InternalSelectionPage extends JPanel {

	

		public InternalSelectionPage() {
			GridBagLayout gbag = new GridBagLayout();
			this.setLayout(gbag);
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;

			
			useDefaultConf = new JRadioButton(DB2_BACKUP_DEFAULT_SETTINGS_RB, true);
			// Use existing template
			useExistingConf = new JRadioButton(DB2_BACKUP_EXISTING_TEMPLATE_RB, false);

			bg.add(useDefaultConf);
			bg.add(useExistingConf);
			// Row 0 stays empty: the default button goes in row 1, the existing button in row 2,
			// the label in row 3 and the list in row 4.
			gbc.gridy++;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(20, 10, 0, 0);
			gbag.setConstraints(useDefaultConf, gbc);
			this.add(useDefaultConf);
			
	        gbc.gridy++;
			
	        gbc.insets=new Insets(0, 10, 5, 0);
			gbag.setConstraints(useExistingConf, gbc);
			this.add(useExistingConf);

			
			templateLabel = new CommonLabel(TEMPLATE_NAME_LABEL);
			gbc.gridy=3;
			// The larger left inset indents the label and list under the radio buttons.
			gbc.insets = new Insets(0, 30, 0, 0);
			gbag.setConstraints(templateLabel, gbc);
			this.add(templateLabel);
			
			comboBox = new LightComboBox();
            comboBox.setEnabled(false);
            // ipadx widens the list. weighty on this last row takes the spare height so the rows
            // stay at the top.
            gbc.ipadx=140;
            gbc.gridy++;
            gbc.weighty=1;
			gbag.setConstraints(comboBox, gbc);
			
			this.add(comboBox);
			
			// Listeners are added only after every widget exists, because enableFields touches
			// both the label and the list.
			useDefaultConf.addActionListener(InitialSettingsPage.this);
			useExistingConf.addActionListener(InitialSettingsPage.this);			

		}

		
	}
	
	HelpTopicInfo myHelp = null;
	
	public HelpTopicInfo getHelpTopicInfo() {
		// Created once on first request and reused afterwards.
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("DB2", "IDD_INITIAL_SETTINGS");
		}
		return myHelp;
	}
}
