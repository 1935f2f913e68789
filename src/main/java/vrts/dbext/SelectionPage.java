package vrts.dbext;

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
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Template selection panel class.
 *
 */
class SelectionPage extends OracleWizardPanel implements LocalizedConstants, OracleConstants, ActionListener {
	/**
	 * Template selection page, shared by the backup wizard and the export wizard (oraArchiver).
	 * Picking a template loads its values into the shared OracleConfig.
	 */
	OracleRMANBackupTemplate	oracleTemplate = null;
	JRadioButton					useDefaultConf = null;
	JRadioButton					useExistingConf = null;
	ButtonGroup						bg = new ButtonGroup();
	CommonLabel						templateLabel = null;
	LightComboBox							comboBox = null;
	/**
	 * Remembers the last predecessor that was not panel 4. When the stack reports 4, this page was
	 * reached from itself, so the saved value (initially 5) is returned instead.
	 */
	private int previousPanel = 5;
	private boolean templateLoaded = false;
	private OracleWizardPanelArgSupplier argSup = null;
	private boolean oraArchiver_ = false;
	private Vector templateLoadListeners = null;
    
	/**
	* Constructor
	*/
	public SelectionPage(OracleWizardPanelArgSupplier argGen) {
		this(argGen, false);
	}

	public SelectionPage(OracleWizardPanelArgSupplier argGen, boolean oraArchiver) {
		super(4, argGen, TEMPLATE_SELECTION_HEADER, TEMPLATE_SELECTION_SUBHEADER);
		argSup = argGen;
		oraArchiver_ = oraArchiver;
		templateLoadListeners = new Vector();
		
		InternalSelectionPage body = new InternalSelectionPage();
		body.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		setBody(body);
    }
    
	/**
	 * Add a listener to be notified when the selected template was loaded. 
	 *
	 * @param listener an object implementing templateLoadListener
	 */
	public void addTemplateLoadListener(TemplateLoadListener listener) {
	    // Adding a listener twice has no effect, so each listener is notified at most once per
	    // load.
	    if(templateLoadListeners.contains(listener) != true){
			templateLoadListeners.addElement(listener);
		}
	}
	
	/**
	 * Remove a listener.
	 *
	 * @param listener an object implementing templateLoadListener
	 */
	 public void removeTemplateLoadListener(TemplateLoadListener listener) {
	    templateLoadListeners.removeElement(listener);
	}
	
	/**
	 * Notify all listeners that the template was loaded.
	 *
	 */
	private void notifyTemplateLoadListeners() {
		//	Walk through the listeners and tell them what happened.
		//	We walk through a clone so that the addListener/removeListener 
		//	stuff works properly in the presence of adding/removing of listeners
		//	while we walk through the listeners.
		Vector listenersClone = (Vector)templateLoadListeners.clone();
		Enumeration listeners = listenersClone.elements();
	
		while(listeners.hasMoreElements()){
			TemplateLoadListener listener = (TemplateLoadListener)listeners.nextElement();
			listener.templateLoaded();	
		}
	}

	/**
	 * Stays on panel 4 until a template load has succeeded. Loading runs asynchronously, so the
	 * first Next may return 4.
	 */
	public int getNextPanel() {
		int nextPanel = 4;
		if (templateLoaded) {
			nextPanel = 5;
		}
	
		return nextPanel;
	}

	public int getPreviousPanel() {
		int panel = super.getPreviousPanel();
		if(panel != 4){
			previousPanel = panel;
		}
		return previousPanel;
	}

	// ORABODYPANEL METHODS *************************
	public boolean isBusy() {
		return false;
	}

	public void cleanup() {
	}

	/**
	 * The template list is fetched only on the first showing, in a background load worker.
	 */
	public void initialize(Object argument) {
		oracleTemplate = (OracleRMANBackupTemplate)argument;

		if (firstTimeShown) {
			firstTimeShown = false;

			// initialize fields
			useDefaultConf.setSelected(true);
			useExistingConf.setSelected(false);
			comboBox.removeAllItems();
			
			// create the LoadWorker for getting the template list
			class MyLoadWorker extends OracleLoadWorker {
				private String[] templateList;
				/**
				 * Constructor.
				 * 
				 * @param data  the object to be loaded.
				 */
				 public MyLoadWorker(OracleConfig data) {
					super(data);
				}

				/**
				 * This is where the actual loading is done.
				 */   
				public void loadData(String identifier, Object argList) {
					try {
						if (oraArchiver_)
							templateList = oracleConfig.fetchExportTemplateList(); 
						else
							templateList = oracleConfig.fetchBackupTemplateList(); 
					} catch (PortalException e) {
						argSup.showErrorMessage(e.getLocalizedMessage(), LocalizedConstants.TEMPLATE_ERROR_TITLE);
					}
				}
		
				public void interrupted () {
					super.interrupted();
					
					// After an interruption, the existing-template choice is disabled because the
					// list is incomplete.
					useExistingConf.setEnabled(false);
					enableFields(false);
				}

				/**
				 * Callback for when the data has been loaded.
				 */ 
				public void finished() {
					if (!loadInterrupted) {
						if (templateList != null && templateList != null) {
							// the list holds three entries per template, the name first
							for (int i = 0; i < templateList.length; i += 3) {
								// Entries come in groups of three, with the name first. For
								// example, 6 entries give 2 names, at indices 0 and 3.
								comboBox.addItem(templateList[i]);
							}
						}
					}
					useExistingConf.setEnabled((templateList != null) && (templateList.length != 0));
					enableFields(false);
				}
			}
	    
			argSup.performLoad(new MyLoadWorker(oracleTemplate.oracleConfig), null,
					null, RETRIEVING_TEMPLATE_LIST_LABEL);
		}
	}

	/**
	 * The default configuration is loaded as the empty template name. A loading message is built
	 * only for a real name; otherwise msg stays null.
	 */
	public Object getNextArgument() {
		String templateName = null;

		// get the selected template name
		if (useDefaultConf.isSelected()) {
			templateName = "";
		} else {
			templateName = (String)comboBox.getSelectedItem();
		}

		String msg = null;

		if (templateName != null && templateName.length() > 0) {
			msg = Util.format(LOADING_TEMPLATE_FMT, templateName);
		}
		
		// create the LoadWorker for loading the selected template
		class MyLoadWorker extends OracleLoadWorker {
			private String templateName;
			private boolean isSuccessful = false;

			/**
			 * Constructor.
			 * 
			 * @param data  the object to be loaded.
			 */
			public MyLoadWorker(OracleConfig data) {
				super(data);
			}

			/**
			 * This is where the actual loading is done.
			 */   
			public void loadData(String identifier, Object argList) {
				templateName = (String)argList;
				try {
					isSuccessful = oracleConfig.loadTemplate(templateName, oraArchiver_);
				} catch (PortalException e) {
					argSup.showErrorMessage(e.getLocalizedMessage(), LocalizedConstants.TEMPLATE_ERROR_TITLE);
				}
			}
        
			/**
			 * Callback for when the template has been loaded.
			 */ 
			public void finished() {
				if (!loadInterrupted) {
					if (isSuccessful) {
						templateLoaded = true;
						// The source name is recorded and listeners are notified only after a
						// successful, uninterrupted load.
						oracleConfig.setValue("source_template_name", templateName);
						notifyTemplateLoadListeners();
					}
	            }
			}
		}

		// Cleared before loading, so a failed or interrupted load leaves getNextPanel on 4.
		templateLoaded = false;
		argSup.performLoad(new MyLoadWorker(oracleTemplate.oracleConfig), templateName, LOAD_TITLE, msg);
	    
		// The template is returned right away, while the load may still be running.
		return oracleTemplate;
	}

	HelpTopicInfo myHelp = null;
	/**
	 * A new HelpTopicInfo is built on every call, so the cache field always reflects the current
	 * mode.
	 */
	public HelpTopicInfo getHelpTopicInfo() {
		// The panel is shared with the export wizard, which has its own help topic.
		if (oraArchiver_) {
		    myHelp = new HelpTopicInfo(
			"Oracle",
			"IDD_ORAEXP3_TEMPLATE_CONFIG");
		} else {
		    myHelp = new HelpTopicInfo(
			"Oracle",
			"IDD_BK5_TEMPLATE_CONFIG");
		}

		return myHelp;
	}
    
	// ActionListener
	public void actionPerformed(ActionEvent e) {
        // Only the radio buttons are registered here. Choosing the existing-template option
        // enables the name label and combo box.
		enableFields(e.getSource() == useExistingConf);
    }
    
	private void enableFields(boolean enabled) {
		templateLabel.setEnabled(enabled);
		comboBox.setEnabled(enabled);
	}
    
	private class InternalSelectionPage extends JPanel { // internal classes name start with Internal*
		public	InternalSelectionPage() {
			GridBagLayout gbl = new GridBagLayout();

			setLayout(gbl);

			MultilineLabel msgLabel = new MultilineLabel(SELECT_TEMPLATE_MSG_LABEL);
			GridBagConstraints gbc = new GridBagConstraints();

			gbc.gridx = 0;
			gbc.gridy = 0;
            
			gbc.weightx = 1.0;

			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;

			gbl.setConstraints(msgLabel, gbc);
			add(msgLabel);

			useDefaultConf = new JRadioButton(DEFAULT_CONF_RB, true);
			useExistingConf = new JRadioButton(COPY_CONF_RB, false);

			// ButtonGroup to be resposible for mutual exclusion of rb
			bg.add(useDefaultConf);
			bg.add(useExistingConf);
            
			gbc.gridy = 1;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(20, 10, 0, 0);

			gbl.setConstraints(useDefaultConf, gbc);
			add(useDefaultConf);

			gbc.gridy = 2;
			gbc.insets = new Insets(0, 10, 5, 0);
            
			gbl.setConstraints(useExistingConf, gbc);
			add(useExistingConf);

			templateLabel = new CommonLabel(TEMPLATE_NAME_LABEL);
            
			gbc.gridy = 3;
			gbc.insets = new Insets(0, 30, 0, 0);

			gbl.setConstraints(templateLabel, gbc);
			add(templateLabel);

			comboBox = new LightComboBox();
			// The combo box starts disabled to match the default-configuration radio button.
			comboBox.setEnabled(false);
            
			gbc.gridy = 4;
			gbc.ipadx = 140;
			gbc.weighty = 1.0;

			gbl.setConstraints(comboBox, gbc);
			add(comboBox);

			useDefaultConf.addActionListener(SelectionPage.this);
			useExistingConf.addActionListener(SelectionPage.this);
		}
	}
}
