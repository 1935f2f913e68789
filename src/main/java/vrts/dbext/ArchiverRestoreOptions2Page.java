/*
 * Wizard page that gathers restore options for archived Oracle data: a keyword, optional from and
 * until date bounds, server and client names, whether to import into Oracle or restore to a
 * directory, and an optional job priority. The inner panel class builds every control and assigns
 * it to the outer fields, so the outer constructor must build that panel before it touches any
 * control. The wizard calls initialize with the restore template each time the page is shown, and
 * getNextArgument writes the control values into that template's configuration and returns the
 * template. Listener methods enable or disable dependent controls as the user changes the radio
 * buttons, the date check boxes, the directory text and the priority override box.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.swing.JVNumberSpinner;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Archiver restore options panel.
 *
 */
class ArchiverRestoreOptions2Page
    extends OracleWizardPanel
    implements LocalizedConstants, OracleConstants, TemplateLoadListener, TextListener, ActionListener, ItemListener {

    CommonTextField     	serverNameTF = null;
    CommonTextField     	clientNameTF = null;
    CommonTextField     	keywordTF = null;
    /**
     * Date bound spinners; each value reaches the template only while its spinner is enabled, and
     * that enabled state follows the matching check box.
     */
    DateTimeSpinner 	    archiveDateFromTS = null;
    DateTimeSpinner 	    archiveDateToTS = null;
    /**
     * Groups the two destination radio buttons so that selecting one clears the other.
     */
    ButtonGroup         	bg2 = null;
    JRadioButton        	importIntoOracleRB = null;
    JRadioButton        	restoreToDirectoryRB = null;
    /**
     * The directory field and schema-only box are enabled only after the restore-to-directory
     * button is the one acted on.
     */
    CommonTextField     	restoreDirectoryNameTF = null;
    JCheckBox           	restoreSchemaOnlyCB = null;
    /**
     * Check boxes that switch the matching date spinner on or off; both start checked.
     */
    JCheckBox 		fromCB = null;
    JCheckBox		untilCB = null;
    JPanel        		datePanel = null;
    /**
     * The priority controls all live in jobPriorityPanel, which is visible only in the
     * 6.5.2-or-higher mode passed to the constructor.
     */
    private JVNumberSpinner jobPrioritySpinner;
    private CommonCheckBox overrideDefaultPriority;
    private CommonLabel jobLabel;
    private CommonLabel jobInfoLabel;
    private JPanel jobPriorityPanel;
    
    /**
     * Set by initialize and returned by getNextArgument; it is null until the first initialize, so
     * getNextArgument relies on initialize having run first.
     */
    OracleRMANRestoreTemplate     	oracleTemplate    = null;
    /**
     * Raised by templateLoaded so that the next initialize resets the controls even after the page
     * has already been shown once.
     */
    private boolean 			dirty = false;
    
    /**
     * Seven days in milliseconds: 60*60*24*1000 is 86,400,000 per day, and times 7 gives
     * 604,800,000, which still fits in int arithmetic before it is widened to long.
     */
    private static final long LOGS_OFFSET_IN_MILLISECONDS = 1*60*60*24*1000*7;
    
    /** for date formatting and parsing */
    private static final String pattern = "MM/dd/yyyy HH:mm:ss";
    /** for date formatting and parsing */
    private static SimpleDateFormat formatter_ = new SimpleDateFormat(pattern);
    
    /**
     * Taken from the constructor argument; it decides whether the priority panel is visible and
     * whether getNextArgument writes restore_priority.
     */
    private boolean isReleaseVersion652OrHigher = false;
    
    /**
     * Constructor
     */
    public ArchiverRestoreOptions2Page(OracleWizardPanelArgSupplier argSupplier, boolean isSixFive2) {
        // Passes 3 and the header and subheader strings to the wizard panel superclass;
        // getNextPanel names 4 as the page that follows.
        super(3, argSupplier,
              ORAARC_RESTORE_OPTIONS2_HEADER, ORAARC_RESTORE_OPTIONS2_SUBHEADER);
              
        this.isReleaseVersion652OrHigher = isSixFive2;
        // Building this inner panel assigns every control field of the outer page, including
        // jobPriorityPanel.
        InternalArchiverRestoreOptions2Page panel = new InternalArchiverRestoreOptions2Page();
        panel.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
        setBody(panel);
        // jobPriorityPanel is only created inside the InternalArchiverRestoreOptions2Page
        // constructor, so this call must come after that panel is built above, or it would
        // dereference null.
        jobPriorityPanel.setVisible(isReleaseVersion652OrHigher);
    }
    
    
    /**
     * This panel is never busy
     */
    public boolean isBusy() {
        return false;
    }
    
    
    /**
     * Cleans up the panel
     */
    public void cleanup() {
        int xx = 0;
    }
    
    
    /**
     * This method determines the next panel in the sequence.
     */
    public int getNextPanel() {
        // The successor is fixed, so the wizard moves on to page 4 whatever the user chose here.
        return 4;
    }
    
    /**
     * to set dirty flag, implements TemplateLoadListener
     */
    public void templateLoaded() {
    	// Only raises the flag; the reset itself happens in the next initialize call, which checks
    	// the flag and clears it.
    	dirty = true;
    }
    
    /**
     * This method is called each time the panel is shown so
     * that the panel can initialize itself.  The Object argument
     * is the argument supplied by the previous panel.
     */
    public void initialize(Object arg) {
        // cast the argument as the template that was started
        oracleTemplate = (OracleRMANRestoreTemplate)arg;
        // A null argument fails here when oracleConfig is read, and an argument of any other type
        // has already failed at the cast above.
        boolean editMode = oracleTemplate.oracleConfig.isEditMode();
        // initialize the controls
        if (firstTimeShown || dirty) {
            // Both flags are cleared before the reset, so leaving and returning to this page keeps
            // what the user entered unless another template load raises dirty again.
            firstTimeShown = false;
            dirty = false;
            // by default these text fields are empty
            serverNameTF.setText("");
            clientNameTF.setText("");
            keywordTF.setText("");
            //set up date and time values, the from date is one week ago
            Date toDefDate = new Date();
            // Example: if the current time is T, the from spinner gets T minus 604,800,000 ms,
            // exactly seven days earlier, and the until spinner gets T.
            Date fromDefDate = new Date (toDefDate.getTime() - LOGS_OFFSET_IN_MILLISECONDS);
            archiveDateFromTS.setDate(fromDefDate );
            archiveDateToTS.setDate(toDefDate);
            
            //by default we import into Oracle
            importIntoOracleRB.setSelected(true);
            // Directory mode is off by default, so its field is emptied and its dependent controls
            // are disabled to match the selected import button.
            restoreToDirectoryRB.setSelected(false);
            restoreDirectoryNameTF.setText("");
            restoreDirectoryNameTF.setEnabled(false);
            restoreSchemaOnlyCB.setSelected(false);
            restoreSchemaOnlyCB.setEnabled(false);
            // The override box is reset with the spinner and its labels, so no stale priority is
            // written.
            overrideDefaultPriority.setSelected(false);
            setJobPriorityState(false);
        }
        
    }
    
    /**
     * This method is called from the "next" button to the wizard.  The panel
     * plugs its information directly into the template.
     */
    public Object getNextArgument() {
        // stow the restore options in the template

    	OracleConfig oracleConfig = oracleTemplate.oracleConfig;
    
    	// Every page-owned bporaimp key is cleared first, so a value from an earlier pass or a
    	// loaded template is dropped whenever the matching control no longer supplies one.
    	oracleConfig.clearUserValue("bporaimp_keyword");
    	oracleConfig.clearUserValue("bporaimp_archive_date_from");
    	oracleConfig.clearUserValue("bporaimp_archive_date_to");
    	oracleConfig.clearUserValue("bporaimp_nb_ora_serv");
    	oracleConfig.clearUserValue("bporaimp_nb_ora_client");
    	oracleConfig.clearUserValue("bporaimp_restore_to_directory");
    	oracleConfig.clearUserValue("bporaimp_restore_schema_only");    
    	
    	//the following parameters may be empty but we want to be able to delete them in case they were changed during the edit
    	//session and then we must not put the old value to the policy/client
    	oracleConfig.setUserValue("bporaimp_keyword", keywordTF.getText().trim());
    	// A date bound is stored only while its spinner is enabled, that is while its check box is
    	// checked; otherwise its cleared key stays absent. Dates use month/day/four-digit year
    	// with 24-hour time, through a formatter shared by every instance.
    	if(archiveDateFromTS.isEnabled())
    		oracleConfig.setUserValue("bporaimp_archive_date_from", formatter_.format(archiveDateFromTS.getDate()));
    	if(archiveDateToTS.isEnabled())
    		oracleConfig.setUserValue("bporaimp_archive_date_to", formatter_.format(archiveDateToTS.getDate()));
    	// Server and client names are always stored, trimmed, even when they are empty.
    	oracleConfig.setUserValue("bporaimp_nb_ora_serv", serverNameTF.getText().trim());
    	oracleConfig.setUserValue("bporaimp_nb_ora_client", clientNameTF.getText().trim());
        // The directory and schema-only values are stored only in restore-to-directory mode, so
        // for an import they stay cleared; schema-only is encoded as "1" or "0".
        if(restoreToDirectoryRB.isSelected())
        {
            oracleConfig.setUserValue("bporaimp_restore_to_directory", restoreDirectoryNameTF.getText().trim());
            oracleConfig.setUserValue("bporaimp_restore_schema_only", restoreSchemaOnlyCB.isSelected()?"1":"0");
        }
        
        // Priority is written only in 6.5.2-or-higher mode: the spinner value when override is
        // checked, otherwise "-1".
        if (isReleaseVersion652OrHigher){
        	if (overrideDefaultPriority.isSelected()){
        		oracleConfig.setUserValue("restore_priority", Integer.toString(jobPrioritySpinner.getCurrentValue()));
        	}else{
        		oracleConfig.setUserValue("restore_priority", "-1");
        	}
        }
        
        // return the template
        return oracleTemplate;
    }
    
    
	// this is the help topic itself
	HelpTopicInfo myHelp = null;
	/** 
	 * This returns an object that describes the help topic
	 * that should be displayed
	*/
	public HelpTopicInfo getHelpTopicInfo() {
		// Created on the first request and reused afterwards, so every call returns the same
		// object.
		if ( myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_ORAIMP4_SOURCE_OPTIONS"); 
		}
		return myHelp;
	}
	
	
	
    /**
     * Builds the page body and assigns the outer page's control fields; it holds no state of its
     * own.
     */
    private class InternalArchiverRestoreOptions2Page extends JPanel {
        public InternalArchiverRestoreOptions2Page() {
            // jpMain sits in the NORTH region, so it keeps its preferred height and any extra
            // vertical space stays below it.
            setLayout(new BorderLayout(0, 0));
            
            JPanel jpMain = new JPanel();
            add(jpMain, BorderLayout.NORTH);
            GridBagLayout gridbag = new GridBagLayout();
            // jpMain rows run as follows: 0 keyword, 1 dates and names, 2 and 3 the destination
            // radio buttons, 4 the directory panel, 5 the priority panel.
            jpMain.setLayout(gridbag); 

            GridBagConstraints gridBagConstraints;
            /* keyword */
            JPanel panelLeft = new JPanel();
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            // weightx 1.0 lets the keyword column absorb spare width, and the 5-pixel right inset
            // matches the dates row below it.
            gridBagConstraints.insets = new Insets(0,0,0,5);
            ((GridBagLayout)jpMain.getLayout()).setConstraints(panelLeft, gridBagConstraints);
            jpMain.add(panelLeft);

            //Dates panel
            JPanel panelDates = new JPanel();
            panelDates.setLayout(new GridBagLayout());
            
            
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0,0,10,5);
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            ((GridBagLayout)jpMain.getLayout()).setConstraints(panelDates, gridBagConstraints);                    
            jpMain.add(panelDates);

            //Restore destination
            JPanel panelRight2 = new JPanel();
            panelRight2.setBorder(new TitledBorder(ORAARC_RESTORE_DESTINATION_PARAMETERS_TITLE));

            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 4;
            // weighty 1.0 on row 4 hands this row the leftover vertical space inside jpMain.
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.insets = new Insets(10,0,0,0);
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridbag.setConstraints(panelRight2, gridBagConstraints);
            jpMain.add(panelRight2);
            
            //Job priority
            jobPriorityPanel = new JPanel();
            jobPriorityPanel.setBorder(BorderFactory.createEtchedBorder());
            jobPriorityPanel.setLayout(new GridBagLayout());
            
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 5;
            gridBagConstraints.insets = new Insets(10,0,0,0);
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridbag.setConstraints(jobPriorityPanel, gridBagConstraints);
            jpMain.add(jobPriorityPanel);
            
            
            // The dates row is split into a left cell holding the date range box and a right cell
            // for the server and client names.
            JPanel panelDatesLeft = new JPanel();
            JPanel panelDatesRight = new JPanel();
            
            
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            // weightx 0 keeps the date column at its preferred width while the right cell, with
            // weightx 1.0, absorbs the extra width.
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
            ((GridBagLayout)panelDates.getLayout()).setConstraints(panelDatesLeft, gridBagConstraints);
            panelDates.add(panelDatesLeft);
            
            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints.insets = new Insets(0,10,0,0);
            ((GridBagLayout)panelDates.getLayout()).setConstraints(panelDatesRight, gridBagConstraints);
            panelDates.add(panelDatesRight);
            
            
            /**keyword comp starts here*/

            panelLeft.setLayout( new GridBagLayout() );
            CommonLabel keywordLabel = new CommonLabel(ORAARC_KEYWORD_LABEL);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            ((GridBagLayout)panelLeft.getLayout()).setConstraints(keywordLabel, gridBagConstraints);
            panelLeft.add(keywordLabel);
            
            
            // The keyword field fills its row's width and leaves 10 pixels below it before the
            // next row.
            keywordTF = new CommonTextField();
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0,0,10,0);
            ((GridBagLayout)panelLeft.getLayout()).setConstraints(keywordTF, gridBagConstraints);
            panelLeft.add(keywordTF);
            

            
            
            /* DATE RANGE FIELDS*/
            
           
            datePanel = new JPanel();
            datePanel.setBorder( new TitledBorder(DATE_RANGE_TITLE));
            GridBagLayout gridbag2 = new GridBagLayout();
            datePanel.setLayout(gridbag2);
            

            GridBagConstraints c;
            
            panelDatesLeft.setLayout(new GridBagLayout());
            
            

            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 0;
            gridBagConstraints1.weightx = 1.0;
            gridBagConstraints1.weighty = 0.0;
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.fill = GridBagConstraints.NONE;
            ((GridBagLayout)panelDatesLeft.getLayout()).setConstraints(datePanel, gridBagConstraints1);
            panelDatesLeft.add(datePanel);
            
            
            // The From box starts checked, so the from spinner starts enabled; toggling it reaches
            // itemStateChanged, which enables or disables that spinner.
            fromCB = new JCheckBox(vrts.LocalizedConstants.LBc_From, true);
            fromCB.setSelected(true);
            fromCB.addItemListener(ArchiverRestoreOptions2Page.this);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.anchor = GridBagConstraints.WEST ;
            
            gridbag2.setConstraints(fromCB, c);
            datePanel.add(fromCB);
            
            
            // Works like the From box, but for the until spinner.
            untilCB = new JCheckBox(REDO_LOGS_UNTIL_LABEL, true);
            untilCB.setSelected(true);
            untilCB.addItemListener(ArchiverRestoreOptions2Page.this);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 1;
            c.anchor = GridBagConstraints.WEST;
            gridbag2.setConstraints(untilCB, c);
            datePanel.add(untilCB);


            // Both spinners start at the current time; initialize later replaces these values with
            // the one-week default range.
            archiveDateFromTS = new DateTimeSpinner(new Date(), false);
            c = new GridBagConstraints();
            c.gridx = 1;
            c.gridy = 0;
            c.weightx = 1;
            c.anchor = GridBagConstraints.WEST;
            c.fill = GridBagConstraints.NONE;
            c.insets = new Insets(0, 0, 0, 5);
            gridbag2.setConstraints(archiveDateFromTS, c);
            datePanel.add(archiveDateFromTS);
            
            
            
            
            archiveDateToTS = new DateTimeSpinner(new Date(), false);
            c = new GridBagConstraints();
            c.gridx = 1;
            c.gridy = 1;
            c.weightx = 1;
            c.anchor = GridBagConstraints.WEST;
            c.fill = GridBagConstraints.NONE;
            c.insets = new Insets(0, 0, 0, 5);
            gridbag2.setConstraints(archiveDateToTS, c);
            datePanel.add(archiveDateToTS);
            
            
            //radio buttons

            bg2 = new ButtonGroup();

            importIntoOracleRB = new JRadioButton(ORAARC_IMPORT_INTO_ORACLE_LABEL);
            restoreToDirectoryRB = new JRadioButton(ORAARC_RESTORE_TO_DIRECTORY_LABEL);

            bg2.add(importIntoOracleRB);
            bg2.add(restoreToDirectoryRB);

            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.weightx = 0;
            gridBagConstraints.weighty = 0;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
            gridbag.setConstraints(importIntoOracleRB, gridBagConstraints);
            jpMain.add(importIntoOracleRB);

            gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.weightx = 0;
            gridBagConstraints.weighty = 0;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
            gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
            gridbag.setConstraints(restoreToDirectoryRB, gridBagConstraints);
            jpMain.add(restoreToDirectoryRB);
            
            // Both buttons report to actionPerformed, which uses the event source to decide
            // whether directory mode is on.
            importIntoOracleRB.addActionListener(ArchiverRestoreOptions2Page.this);
            restoreToDirectoryRB.addActionListener(ArchiverRestoreOptions2Page.this);


            //server and client names
            panelDatesRight.setLayout( new GridBagLayout() );
            
            Insets leftMargin = new Insets(0, 20, 0, 0);
            Insets leftAndTopMargin = new Insets(10, 20, 0, 0);
            
            CommonLabel serverNameLabel = new CommonLabel(SERVER_NAME_LABEL);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(5,0,0,0);
            ((GridBagLayout)panelDatesRight.getLayout()).setConstraints(serverNameLabel, gridBagConstraints);
            panelDatesRight.add(serverNameLabel);
            
            
            // One constraints object is changed and reused for each name control;
            // GridBagLayout.setConstraints stores a copy, so later edits do not move components
            // already placed.
            serverNameTF = new CommonTextField();
            gridBagConstraints.gridy = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.weighty = 0.0;
            gridBagConstraints.insets = new Insets(0,0,5, 0);
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            ((GridBagLayout)panelDatesRight.getLayout()).setConstraints(serverNameTF, gridBagConstraints);
            panelDatesRight.add(serverNameTF);
            
            CommonLabel clientNameLabel = new CommonLabel(CLIENT_NAME_LABEL);
            gridBagConstraints.gridy = 2;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0,0,0,0);
            ((GridBagLayout)panelDatesRight.getLayout()).setConstraints(clientNameLabel, gridBagConstraints);
            panelDatesRight.add(clientNameLabel);
            
            clientNameTF = new CommonTextField();
            gridBagConstraints.gridy = 3;
            // weighty 1.0 on the last row pushes spare height below the client field, keeping the
            // name controls packed at the top.
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0,0,0,0);
            ((GridBagLayout)panelDatesRight.getLayout()).setConstraints(clientNameTF, gridBagConstraints);
            panelDatesRight.add(clientNameTF);
            
            
            //Restore destination
            panelRight2.setLayout(new GridBagLayout());
            CommonLabel destLabel = new CommonLabel(ORAARC_RESTORE_DIRECTORY_LABEL);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            ((GridBagLayout)panelRight2.getLayout()).setConstraints(destLabel, gridBagConstraints);
            panelRight2.add(destLabel);
            
            
            restoreDirectoryNameTF = new CommonTextField();
            gridBagConstraints.gridy = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0,0,0,5);
            ((GridBagLayout)panelRight2.getLayout()).setConstraints(restoreDirectoryNameTF, gridBagConstraints);
            panelRight2.add(restoreDirectoryNameTF);
            
            restoreSchemaOnlyCB =  new JCheckBox(ORAARC_RESTORE_SCHEMA_ONLY_CB);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridy = 2;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            ((GridBagLayout)panelRight2.getLayout()).setConstraints(restoreSchemaOnlyCB, gridBagConstraints);
            panelRight2.add(restoreSchemaOnlyCB);
            
            // Typing in the directory field calls textValueChanged, which checks again whether the
            // trimmed name is empty.
            restoreDirectoryNameTF.addTextListener(ArchiverRestoreOptions2Page.this);
            
            
            
    /**RIGHT PANEL 3 JOB PRIORITY*/
            
            
            
            overrideDefaultPriority = new CommonCheckBox(LocalizedConstants.LAB_JOB_PRIORITY_OVERRIDE);

			// reuses the schema checkbox constraints, keeping their weighty
			GridBagConstraints _gridBagConstraints = gridBagConstraints;
			_gridBagConstraints.gridx = 0;
			_gridBagConstraints.gridy = 0;
			_gridBagConstraints.weightx = 1.0;
			_gridBagConstraints.anchor = GridBagConstraints.WEST;
            _gridBagConstraints.fill = GridBagConstraints.NONE;
            _gridBagConstraints.insets = new Insets(0,0,0,0);
            ((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(overrideDefaultPriority, _gridBagConstraints);
            jobPriorityPanel.add(overrideDefaultPriority);


            // Checking or unchecking override enables or disables the spinner and both labels
            // together, while the override box itself stays enabled.
            overrideDefaultPriority.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if ( e.getSource() == overrideDefaultPriority ) {
						if ( overrideDefaultPriority.isSelected() )
						{
								setJobPriorityState(true);
						}
						else
						{
								setJobPriorityState(false);
						}
                    }
                }
            });
            
            jobLabel = new CommonLabel(LocalizedConstants.LAB_SET_RESTORE_JOB_PRIORITY);
			_gridBagConstraints = new GridBagConstraints();
			_gridBagConstraints.gridx = 0;
			_gridBagConstraints.gridy = 1;
			_gridBagConstraints.weightx = 0.5;
			_gridBagConstraints.anchor = GridBagConstraints.WEST;
            _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            _gridBagConstraints.insets = new Insets(0,10,10,10);
            ((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(jobLabel, _gridBagConstraints);
            jobPriorityPanel.add(jobLabel);
            
            jobInfoLabel = new CommonLabel(LocalizedConstants.LAB_JOB_PRIORITY_INFO);
			_gridBagConstraints = new GridBagConstraints();
			_gridBagConstraints.gridx = 0;
			_gridBagConstraints.gridy = 2;
			_gridBagConstraints.weightx = 0;
			_gridBagConstraints.anchor = GridBagConstraints.WEST;
            _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            _gridBagConstraints.insets = new Insets(0,10,10,10);
            // gridwidth 2 lets the info text span both the label column and the spinner column.
            _gridBagConstraints.gridwidth = 2;
            ((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(jobInfoLabel, _gridBagConstraints);
            jobPriorityPanel.add(jobInfoLabel);

		    
		    
			// Five characters is exactly enough to show the largest priority, 99999.
			final int PRIORITY_FIELD_WIDTH = 5;
			final int maxPriority = 99999;
			// Built with 0, 0, maxPriority and 1; getNextArgument reads its current value only
			// when override is checked.
			jobPrioritySpinner = new JVNumberSpinner(0, 0, maxPriority, 1);
			
			jobPrioritySpinner.setFieldWidth(PRIORITY_FIELD_WIDTH);
			jobPrioritySpinner.setEmulateCommonNumberSpinner(true);
			
			_gridBagConstraints = new GridBagConstraints();
			_gridBagConstraints.weightx = .0;
			_gridBagConstraints.gridy = 1;
			_gridBagConstraints.gridx = 1;
			_gridBagConstraints.anchor = GridBagConstraints.WEST;
			_gridBagConstraints.fill = GridBagConstraints.NONE;
			// The 300-pixel right inset reserves empty space to the right of the spinner inside
			// its cell.
			_gridBagConstraints.insets = new Insets(0,10,10,300);
            ((GridBagLayout)jobPriorityPanel.getLayout()).setConstraints(jobPrioritySpinner, _gridBagConstraints);
            jobPriorityPanel.add(jobPrioritySpinner);
		    
		    
        }
    }
    
    
    
    /**
     * Runs for both destination radio buttons. Example: choosing restore-to-directory with an
     * empty name passes false to setEnabled with 8102 and enables the directory and schema
     * controls; choosing import passes true and disables them.
     */
    public void actionPerformed(ActionEvent event) {
        //when restoring to a directory, allow proceeding only if the directory name is entered
        boolean enabled=true;
        boolean toDirectory = false;
        if(event.getSource()==restoreToDirectoryRB )
            toDirectory = true;
        if(toDirectory)
        {
            setEnabled(8102,restoreDirectoryNameTF.getText().trim().length()>0);
        }
        else
        {
            setEnabled(8102,true);
        }
        // The keyword, name and radio controls are set enabled on every call.
        serverNameTF.setEnabled(enabled);
        clientNameTF.setEnabled(enabled);
        keywordTF.setEnabled(enabled);
        // A date bound stays disabled while its box is unchecked, so getNextArgument leaves it out.
        archiveDateFromTS.setEnabled(enabled && fromCB.isSelected());
        archiveDateToTS.setEnabled(enabled && untilCB.isSelected());
        importIntoOracleRB.setEnabled(enabled);
        restoreToDirectoryRB.setEnabled(enabled);
        // The directory controls follow the button just clicked, the same condition
        // getNextArgument uses to decide whether to store their values.
        restoreDirectoryNameTF.setEnabled(toDirectory);
        restoreSchemaOnlyCB.setEnabled(toDirectory);
    }
    
    
    /**
     * Repeats the check from actionPerformed while the user types; because of trim, text made only
     * of spaces counts as empty.
     */
    public void textValueChanged(TextEvent e) {
        
        //allow proceeding only if the directory name is entered
        if(e.getSource()==restoreDirectoryNameTF )
        {
            setEnabled(8102,restoreDirectoryNameTF.getText().trim().length()>0);
        }
    }
    
    /**
     * Handles only the two date boxes; the override box has its own listener, so events from any
     * other source are ignored here.
     */
    public void itemStateChanged(ItemEvent e) {
     	Object source = e.getSource();
     	if ( source == fromCB )
    		 archiveDateFromTS.setEnabled(fromCB.isSelected());
    	 else if ( source == untilCB )
    		 archiveDateToTS.setEnabled(untilCB.isSelected());
     
     }
     
     
     /**
      * Shared by initialize and the override listener so that the spinner and both labels always
      * change together.
      */
     private void setJobPriorityState(boolean state) 
     {
			jobPrioritySpinner.setEnabled(state);
			jobLabel.setEnabled(state);
			jobInfoLabel.setEnabled(state);
     }
     
     
}
