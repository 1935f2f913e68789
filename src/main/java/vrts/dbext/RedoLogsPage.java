/*
 * Builds a wizard page where the user chooses whether archived redo logs are backed up, either all
 * of them or only those in a from/until date range, and whether they are deleted afterwards. The
 * constructor builds every widget through the inner panel, which also registers this page as their
 * listener. The first time the page is shown, initialize fills the widgets from the template's
 * OracleConfig. Checkbox and radio events cascade enabled states and refresh Next through
 * enableNextButton, canShowNext rejects a reversed range, and getNextArgument writes the choices
 * back into the config as user values.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class RedoLogsPage extends OracleWizardPanel 
	implements LocalizedConstants, OracleConstants, ActionListener, ItemListener {
	
    JCheckBox includeLogsCB = null;
    JCheckBox deleteLogsCB = null;
    JCheckBox fromCB = null;
    JCheckBox untilCB = null;
    JRadioButton allLogsRB = null;
    JRadioButton rangeLogsRB = null;
    DateTimeSpinner fromDTS = null;
    DateTimeSpinner untilDTS = null;

    JPanel datePanel = null;
    ButtonGroup bg = null;

    
    /**
     * Set by initialize and used by getNextPanel and getNextArgument; getNextArgument needs
     * initialize to have run first.
     */
    OracleRMANBackupTemplate oracleTemplate = null;
    private OracleWizardPanelArgSupplier argSupplier_ = null;
    /**
     * 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in int arithmetic before widening to
     * long.
     */
    private static final long LOGS_OFFSET_IN_MILLISECONDS = 7 * 24 * 3600 * 1000;
		// one week
    
    public RedoLogsPage(OracleWizardPanelArgSupplier argGen) {
	super(3, argGen, REDO_LOGS_HEADER, REDO_LOGS_SUBHEADER);
	argSupplier_ = argGen;	
	// The inner panel's constructor assigns every widget field, so they are all non-null once this
	// constructor returns.
	InternalRedoLogsPage redoLogsPageBody = new InternalRedoLogsPage();
	redoLogsPageBody.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
	setBody(redoLogsPageBody);
    }
		
    // ORABodyPanel methods
    public	boolean	isBusy() {
        return false;
    }

    public	void	cleanup() {
    }

    public	int		getNextPanel() {
        // Without a template, or when the config is not in edit mode, the answer stays 4.
        int nextPanel = 4;
		if (oracleTemplate != null && oracleTemplate.oracleConfig.isEditMode()) {
            nextPanel = 5;
		}
        return nextPanel;
    }
    
	boolean		canShowNext() {
        boolean ret = true;
        // Equal bounds count as invalid too: from 10:00 and until 10:00 blocks Next and moves
        // focus to the from spinner.
        if ( rangeLogsRB.isSelected() && 
             fromDTS.getUTCTime() >= untilDTS.getUTCTime() ) {
        	ret = false;
        	argSupplier_.showErrorMessage(FROM_UNTIL_DATE_ERROR_MSG, DATE_ERROR_TITLE);
        	fromDTS.requestFocusToSpinField();
        }
        return ret;
    }
    
	public	void	initialize(Object argument) {
		oracleTemplate = (OracleRMANBackupTemplate) argument;
		OracleConfig oracleConfig = oracleTemplate.oracleConfig;
		
		// Defaults are seeded only on the first showing, so returning to the page keeps the user's
		// edits.
		if (firstTimeShown) {
		    firstTimeShown = false;

		    // initialize fields
		    includeLogsCB.setSelected(true);
		    deleteLogsCB.setSelected(true);
	
		    boolean isRange = oracleConfig.getUseRangeLogs();

		    allLogsRB.setSelected(!isRange);
		    rangeLogsRB.setSelected(isRange);

		    fromCB.setSelected(true);
		    untilCB.setSelected(true);
	
		    if (isRange) {
			    // Multiplying by 1000L turns the stored seconds into the milliseconds Date
			    // expects, e.g. 1,000 s becomes 1,000,000 ms.
			    fromDTS.setDate(new Date(oracleConfig.getFromDate() * 1000L));
			    untilDTS.setDate(new Date(oracleConfig.getUntilDate() * 1000L));
		    } else {
			    Date now = new Date();
			    long nowMS = now.getTime();

			    // Without a saved range, the spinners default to the week ending now.
			    Date sevenDaysAgo = new Date(nowMS - LOGS_OFFSET_IN_MILLISECONDS);

			    fromDTS.setDate(sevenDaysAgo);
			    untilDTS.setDate(now);
		    }

		    // includeLogsCB was just checked, so only the range choice decides these enabled
		    // states.
		    fromCB.setEnabled(isRange);
		    untilCB.setEnabled(isRange);

		    fromDTS.setEnabled(isRange);
            untilDTS.setEnabled(isRange);
		} else {
            // On later showings, only the Next state is refreshed from the current widgets.
            enableNextButton();
        }
	}

	public	Object		getNextArgument() {
		OracleConfig oracleConfig = oracleTemplate.oracleConfig;

        // All four keys are cleared first, so choices from an earlier pass do not survive. If
        // includeLogsCB is unchecked, none of them is set again.
        oracleConfig.clearUserValue("backup_archlogs");
        oracleConfig.clearUserValue("range_from");
        oracleConfig.clearUserValue("range_until");
        oracleConfig.clearUserValue("auto_archdelete");

		if (includeLogsCB.isSelected()) {
		    if (allLogsRB.isSelected()) {
                oracleConfig.setUserValue("backup_archlogs", "101");
		    } else {
                oracleConfig.setUserValue("backup_archlogs", "102");
                
		        if (fromCB.isSelected()) {
                    // The spinner's UTC time is stored as a decimal string; a bound whose checkbox
                    // is cleared is left unset.
                    oracleConfig.setUserValue("range_from",
				                              String.valueOf(fromDTS.getUTCTime()));
		        }

		        if (untilCB.isSelected()) {
                    oracleConfig.setUserValue("range_until",
				                              String.valueOf(untilDTS.getUTCTime()));
		        }
		    }

		    if (deleteLogsCB.isSelected()) {
                oracleConfig.setUserValue("auto_archdelete", "1");
		    }
		}

		return oracleTemplate;
    }

    HelpTopicInfo myHelp = null;
    public HelpTopicInfo getHelpTopicInfo() {
        // The help info is built on the first request and then reused.
        if (myHelp == null) {
            myHelp = new HelpTopicInfo("Oracle", "IDD_BK4_ARCH_REDO");
        }
        return myHelp;
    }

    // ItemListener
    public	void	itemStateChanged(ItemEvent e) {
		Object source = e.getItem();
		
		boolean isSelected = includeLogsCB.isSelected();

		// The controls form a chain: includeLogsCB gates the radios and deleteLogsCB, the range
		// radio also gates both bound checkboxes, and each bound checkbox gates its own spinner.
		allLogsRB.setEnabled(isSelected);
		rangeLogsRB.setEnabled(isSelected);
		deleteLogsCB.setEnabled(isSelected);

		isSelected = isSelected && rangeLogsRB.isSelected();

		fromCB.setEnabled(isSelected);
		untilCB.setEnabled(isSelected);

		fromDTS.setEnabled(isSelected && fromCB.isSelected());
		untilDTS.setEnabled(isSelected && untilCB.isSelected());
        
		enableNextButton();
    }
    
    // ActionListener
	public	void	actionPerformed(ActionEvent e) {
		// Only the two radio buttons send action events, so any event that is not from rangeLogsRB
		// means all logs was chosen.
		boolean selected = e.getSource() == rangeLogsRB;
		
		fromCB.setEnabled(selected);
		untilCB.setEnabled(selected);

		fromDTS.setEnabled(selected && fromCB.isSelected());
		untilDTS.setEnabled(selected && untilCB.isSelected());
        
		enableNextButton();
    }

    private void enableNextButton() {
        boolean enabled = true;

        if (includeLogsCB.isSelected() == true)
	{
    	    if (allLogsRB.isSelected() == true)  // All logs selected
        	enabled = true;
	    else
	    {   // Range of logs selected
		// Next is turned off only when logs are included, a range is chosen, and both bounds are
		// unchecked. Any other mix leaves it on.
		if ( ! fromCB.isSelected() && ! untilCB.isSelected() )
		   enabled = false;
	    }
        }
        setEnabled(8102, enabled);
    }

    private class InternalRedoLogsPage extends JPanel { // internal classes name start with Internal*
		public	InternalRedoLogsPage() {
			GridBagLayout gbl = new GridBagLayout();
			setLayout(gbl);
            
			includeLogsCB = new JCheckBox(INCLUDE_REDO_LOGS_CB, true);

			GridBagConstraints gbc = new GridBagConstraints();
            
			gbc.gridx = 0;
			gbc.gridy = 0;
            
			gbc.weightx = 1.0;
            
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 10, 10, 10);
            
			gbl.setConstraints(includeLogsCB, gbc);
			add(includeLogsCB);

			JPanel optionsPanel = new JPanel();

			gbc.gridx = 0;
			gbc.gridy = 1;
            
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;

			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 10, 0, 10);

			gbl.setConstraints(optionsPanel, gbc);
			add(optionsPanel);

			GridBagLayout optionsGBL = new GridBagLayout();
			optionsPanel.setLayout(optionsGBL);

			optionsPanel.setBorder(new TitledBorder(REDO_LOG_OPTIONS_TITLE));

			allLogsRB = new JRadioButton(ALL_LOGS_RB, true);

			// gbc still carries gridx 0, both weights of 1.0 and NORTHWEST from the outer layout;
			// only gridy, insets and later anchor and fill are changed for the options panel's
			// children.
			gbc.gridy = 1;
			gbc.insets = new Insets(10, 10, 0, 10);

			optionsGBL.setConstraints(allLogsRB, gbc);
			optionsPanel.add(allLogsRB);
            
			rangeLogsRB = new JRadioButton(RANGE_LOGS_RB);

			gbc.gridy = 2;
			gbc.insets = new Insets(0, 10, 0, 10);

			optionsGBL.setConstraints(rangeLogsRB, gbc);
			optionsPanel.add(rangeLogsRB);

			// ButtonGroup to be resposible for mutual exclusion of rb
			bg = new ButtonGroup();
			bg.add(allLogsRB);
			bg.add(rangeLogsRB);

			// JPanel to add Borders
			datePanel = new JPanel();
        
			gbc.gridy = 3;
			gbc.anchor = GridBagConstraints.CENTER;
			// The date panel stretches across the options panel; fill is reset to NONE for the
			// next component.
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(0, 10, 0, 10);
        
			optionsGBL.setConstraints(datePanel, gbc);
			optionsPanel.add(datePanel);

			deleteLogsCB = new JCheckBox(DELETE_REDO_LOGS_CB, true);

			gbc.gridy = 4;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(10, 10, 0, 10);

			optionsGBL.setConstraints(deleteLogsCB, gbc);
			optionsPanel.add(deleteLogsCB);

			datePanel.setBorder(new TitledBorder(DATE_RANGE_TITLE));
			
			GridBagLayout rangeGBL = new GridBagLayout();

			datePanel.setLayout(rangeGBL);

			fromCB = new JCheckBox(vrts.LocalizedConstants.LBc_From, true);
			// The range widgets start disabled to match the all-logs default selected above.
			fromCB.setEnabled(false);
			
			// A fresh constraints object keeps the weights and fill used for the options panel out
			// of the date panel.
			gbc = new GridBagConstraints();

			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(0, 10, 0, 0);

			rangeGBL.setConstraints(fromCB, gbc);
			datePanel.add(fromCB);
            
			untilCB = new JCheckBox(REDO_LOGS_UNTIL_LABEL, true);
			untilCB.setEnabled(false);

			gbc.gridy = 1;

			rangeGBL.setConstraints(untilCB, gbc);
			datePanel.add(untilCB);

			Date now = new Date();

			fromDTS = new DateTimeSpinner(now, false);

			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.weightx = 1.0;
			gbc.insets = new Insets(0, 0, 0, 0);

			rangeGBL.setConstraints(fromDTS, gbc);
			datePanel.add(fromDTS);

			fromDTS.setEnabled(false);
            
			untilDTS = new DateTimeSpinner(now, false);

			gbc.gridy = 1;

			rangeGBL.setConstraints(untilDTS, gbc);
			datePanel.add(untilDTS);

			untilDTS.setEnabled(false);

			// Listeners are attached only after every widget exists, because each handler reads
			// all of the fields.
			includeLogsCB.addItemListener(RedoLogsPage.this);
			deleteLogsCB.addItemListener(RedoLogsPage.this);
			fromCB.addItemListener(RedoLogsPage.this);
			untilCB.addItemListener(RedoLogsPage.this);

			allLogsRB.addActionListener(RedoLogsPage.this);
			rangeLogsRB.addActionListener(RedoLogsPage.this);
		}
	}
}
