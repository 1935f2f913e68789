package vrts.dbext.db2.wizard.recovery;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.dbext.DatabaseNumberSpinner;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.TemplateLoadListener;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.RecoveryTemplate;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;

/* Class:   RestoreOptionsPage
 * Description:
 * 
 *    Restore options page of the recovery wizard, prompts user for
 *    database access and performance settings
 *               
 */
 
class RestoreOptionsPage extends DB2WizardPanel implements LocalizedConstants,
                                                           DB2Constants,
                                                           TemplateLoadListener
{

// Column width of the number spinners on this page
        private static final int NBR_COLUMNS = 7;

    JRadioButton connectedRB = null;
    JRadioButton disconnectRB = null;
    JRadioButton abortRB = null;
    ButtonGroup bg = new ButtonGroup();
    CommonLabel sessionsLB = null;
    CommonLabel buffersLB = null;
    CommonLabel parallelismLB = null;
    CommonLabel bufferSizeLB = null;
    DatabaseNumberSpinner sessionsNS = null;
    DatabaseNumberSpinner buffersNS = null;
    DatabaseNumberSpinner parallelismNS = null;
    DatabaseNumberSpinner bufferSizeNS = null;
    RecoveryTemplate template = null;
    
    private boolean dirty = false;

    private AttentionDialog confirmationDialog = null;
  

/**
 * Constructor
 *
 * @param wizardArgSupplier instance of recovery wizard.
*/
    public RestoreOptionsPage(DB2WizardPanelArgSupplier wizardArgSupplier) 
    {
        // 3 is this page's index in the wizard, matching the order in which RecoveryWizard adds
        // its panels.
        super(3, wizardArgSupplier,
              RESTORE_OPTIONS_TITLE, DB2_RECOVERY_RESTORE_OPTIONS_SUBHEADER);
              
    	setBody(new InternalRestoreOptionsPage());
    }
    
/**
 * Used by wizard to examine responsiveness of this pane.
 *
*/
    public boolean isBusy() 
    {
        return(false);
    }
  
    /** This routine is used when you return to the previous panel and you 
      * used a db load call to load to do the next panel.  This is so that
      * if you have loaded information in the get next argument and you are
      * returning to a previous panel we will need to clean up the work.
      */
    public void cleanup() {
	int i= 0;
    }


/**
 * getNextPanel provides the next panel to be shown when this one is saved
 *
 * @return IDD of next wizard panel
*/
    public int getNextPanel() 
    {
        // Goes to the summary page (5) by default. Only a recovery that also rolls forward visits
        // the recovery options page (4); a null template also goes to 5.
        int nextPanel = 5;
      
		if ( (template != null) && 
			  template.isDoRecovery() && 
              template.isDoRollforward()) {
            nextPanel = 4;
        }
        
        return(nextPanel);
    }
    
/**
 * canShowNext verifies the spinner values against their prescribed bounds.
 *
 * @return true if we wish to do the next thing, otherwise false
*/
    public boolean canShowNext()  
    {
      // The spinner check includes the sessions-driven minimum on buffers, so values outside a
      // spinner's range block the Next button.
      return(processSpinnersVector());
    }

/** 
  * initialize - function is called whenever we transfer to this panel;
  * this is provided an object which may be manipulated.
  */
    public void initialize(Object arg) {
        template = (RecoveryTemplate)arg;
        // Access defaults are recomputed only on the first visit or after a template load sets
        // dirty. Returning to the page otherwise keeps the user's earlier choice.
        if(firstTimeShown || dirty)
        {
/*
        set up the screen values from the template passed in
*/          int index;
            boolean journalData = false;
            String value;
            Enumeration entries = template.getDataList().elements();
            // Online access is allowed only when some data list entry contains "TABLESPACE".
            // Otherwise, including for an empty list, the connected option is disabled and
            // disconnect is preselected.
            while(entries.hasMoreElements())
            {
                value = (String)entries.nextElement();
                index = value.indexOf("TABLESPACE");
                if(index != -1)
                {
                    journalData = true;
                    break;
                }
            }
            connectedRB.setEnabled(journalData);
            if(journalData)
            {
                connectedRB.setSelected(true);
            }
            else
            {
                disconnectRB.setSelected(true);
            }
            firstTimeShown = false;
            dirty = false;
        }
    }

/**
 * getNextArgument returns argument to be passed to the next subpage based 
 * on current input of this subpage (input that may not have been saved).
 * takes the access, sessions, parallelism, buffer and buffer size fields and
 * puts them in the user values in the DB2Config.
 *
 * @return argument for next wizard subpage
*/
    public Object getNextArgument() 
    {
        /* The following values need to be passed to the template:
                database access
                parallelism
                sessions
                buffers
                buffersize
        */
        DB2Config db2config = template.db2Config;
        // The keys are cleared before being set so that values from an earlier pass through this
        // page never remain in the config.
        db2config.clearUserValue("ACCESS");
        db2config.clearUserValue("SESSIONS");
        db2config.clearUserValue("PARALLELISM");
        db2config.clearUserValue("BUFFERS");
        db2config.clearUserValue("BUFFER_SIZE");
        // ACCESS code: connected is 2, disconnect is 3, and abort is 1. The abort option is the
        // fallback when neither of the other buttons is selected.
        int access;
        if(connectedRB.isSelected())
        {
            access = 2;
        }
        else if(disconnectRB.isSelected())
        {
            access = 3;
        }
        else
        {
            access = 1;
        }
        db2config.setUserValue("ACCESS", String.valueOf(access));
        db2config.setUserValue("SESSIONS",
                               String.valueOf(sessionsNS.getValue()));
        db2config.setUserValue("PARALLELISM",
                               String.valueOf(parallelismNS.getValue()));
        db2config.setUserValue("BUFFERS",
                               String.valueOf(buffersNS.getValue()));
        db2config.setUserValue("BUFFER_SIZE",
                               String.valueOf(bufferSizeNS.getValue()));
        return(template);
    }


// Help

    HelpTopicInfo myHelp = null;
    
    /** getHelpTopicInfo() returns the appropriate HelpTopicInfo object for
     * the panel. <p>
     * @return HelpTopicInfo that contains help set and target help topic
     */
    public HelpTopicInfo getHelpTopicInfo() {
        if (myHelp == null) {
            myHelp = new HelpTopicInfo("DB2", "IDD_RESTORE_OPTIONS");
        }
        return myHelp;
    }                 

//----------------------------------------------//    
//
// inner class 
// 
private class InternalRestoreOptionsPage extends JPanel 
{

/**
 * InternalRestoreOptionsPage Constructor
 *
*/
    public InternalRestoreOptionsPage()
    {
        JPanel columnPanel;

/*
 * create/add a constraints object for use in sizing/positing elements 
 */
        GridBagLayout aLayout = new GridBagLayout();
        setLayout(aLayout);
        GridBagConstraints c = new GridBagConstraints();
        // Database access panel
        JPanel accessPan = new JPanel();
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 0, 10, 10, 10); 
        aLayout.setConstraints(accessPan, c);
        add(accessPan);
        
        accessPan.setBorder(new TitledBorder(DB2_DATABASE_ACCESS_TITLE));               
 
        // Grab the GridBagLayout for this panel
        GridBagLayout subAccessLayout = new GridBagLayout();
        accessPan.setLayout( subAccessLayout );

        connectedRB = new JRadioButton(DB2_RECOVERY_WHILE_CONNECTED_RB, true);
        disconnectRB = new JRadioButton(DB2_RECOVERY_DISCONNECT_USERS_RB,
                                        false);        
        abortRB = new JRadioButton(DB2_RECOVERY_ABORT_RB, false);
        abortRB.setEnabled(true);
        
        bg.add(connectedRB);
        bg.add(disconnectRB);
        bg.add(abortRB);

        c = new GridBagConstraints();

        c.gridx = 0;
        c.weightx = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.NONE;                 
        c.insets = new Insets( 0, 10, 0, 0); 
        subAccessLayout.setConstraints(connectedRB, c);
        accessPan.add(connectedRB);

        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.NONE;                 
        c.insets = new Insets( 0, 10, 0, 0); 

        subAccessLayout.setConstraints(disconnectRB, c);
        accessPan.add(disconnectRB);

        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.NONE;                 
        c.insets = new Insets( 0, 10, 0, 0); 

        subAccessLayout.setConstraints(abortRB, c);
        accessPan.add(abortRB);
        
    
        // Database performance panel
        JPanel perfPan = new JPanel();
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 1;
        c.weighty = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 0, 10, 10, 10);
        aLayout.setConstraints(perfPan, c);
        add(perfPan);
        perfPan.setBorder(new TitledBorder(
            DB2_RECOVERY_PERFORMANCE_TITLE));                
        // Grab the GridBagLayout for this panel
        GridBagLayout subPerfLayout = new GridBagLayout();
        perfPan.setLayout( subPerfLayout );

        columnPanel = new JPanel();
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;                 
        c.insets = new Insets( 0, 10, 0, 10); 

        subPerfLayout.setConstraints(columnPanel, c);
        perfPan.add(columnPanel);
        
        // Here we set the layout and add components with indiv constraints
        GridBagLayout columnLayout = new GridBagLayout();
        columnPanel.setLayout(columnLayout);

        sessionsLB = new CommonLabel(DB2_SESSIONS_LABEL);
        c = new GridBagConstraints();
        c.weightx = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.NONE; 
        c.insets = new Insets( 0, 10, 0, 10);
        columnLayout.setConstraints(sessionsLB, c);
        columnPanel.add(sessionsLB);
        sessionsNS = new DatabaseNumberSpinner(
            NBR_COLUMNS, 1, 1, 32, DB2_SESSIONS_LABEL);
        addToSpinnersVector(sessionsNS);
        c.gridy = 1;
        c.insets = new Insets( 0, 10, 10, 10);
        columnLayout.setConstraints(sessionsNS, c);
        columnPanel.add(sessionsNS);
        buffersLB = new CommonLabel(DB2_BUFFERS_LABEL);
        c.gridy = 2;
        c.insets = new Insets( 0, 10, 0, 10);
        columnLayout.setConstraints(buffersLB, c);
        columnPanel.add(buffersLB);
        buffersNS = new DatabaseNumberSpinner(
            NBR_COLUMNS, 2, 2, 16384, DB2_BUFFERS_LABEL);
        addToSpinnersVector(buffersNS);
        c.gridy = 3;
        c.weighty = 1;
        c.insets = new Insets( 0, 10, 10, 10);
        columnLayout.setConstraints(buffersNS, c);
        columnPanel.add(buffersNS);
        
        columnPanel = new JPanel();
        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;      
        c.insets = new Insets( 0, 10, 10, 10);    
        subPerfLayout.setConstraints(columnPanel, c);
        perfPan.add(columnPanel);
        
        // Here we set the layout and add components with indiv constraints
        columnLayout = new GridBagLayout();
        columnPanel.setLayout(columnLayout);

        CommonLabel parallelismLabel = new CommonLabel(DB2_PARALLELISM_LABEL);
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.NONE; 
        c.insets = new Insets( 0, 10, 0, 10);
        columnLayout.setConstraints(parallelismLabel, c);
        columnPanel.add(parallelismLabel);
        parallelismNS = new DatabaseNumberSpinner(
            NBR_COLUMNS, 1, 1, 1024, DB2_PARALLELISM_LABEL);
        addToSpinnersVector(parallelismNS);
        c.gridy = 1;
        c.insets = new Insets( 0, 10, 10, 10);
        columnLayout.setConstraints(parallelismNS, c);
        columnPanel.add(parallelismNS);
        bufferSizeLB = new CommonLabel(DB2_BUFFER_SIZE_LABEL);
        c.gridy = 2;
        c.insets = new Insets( 0, 10, 0, 10);
        columnLayout.setConstraints(bufferSizeLB, c);
        columnPanel.add(bufferSizeLB);
        // Spinner arguments are columns, initial, minimum, maximum: buffer size starts at 1024
        // within 8 to 524228. Sessions take 1 to 32, buffers 2 to 16384 and parallelism 1 to 1024.
        bufferSizeNS = new DatabaseNumberSpinner(
            NBR_COLUMNS, 1024, 8, 524228, DB2_BUFFER_SIZE_LABEL);
        addToSpinnersVector(bufferSizeNS);
        c.gridy = 3;
        c.weighty = 1;
        c.insets = new Insets( 0, 10, 10, 10);
        columnLayout.setConstraints(bufferSizeNS, c);
        columnPanel.add(bufferSizeNS);

        //
		// listener for the sessions number spinner
		// so that user does not set buffers to < 2*sessions
		//
        sessionsNS.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int sessions;
                int buffers;
                if(buffersNS != null)
                {
                    buffers = buffersNS.getValue();
                    sessions = sessionsNS.getValue();
                    // The buffers minimum tracks twice the sessions and the value is raised if it
                    // falls below. For example, 5 sessions give a minimum of 10, so 6 buffers
                    // become 10. The minimum can also drop when sessions drop.
                    buffersNS.setMinimumValue(sessions * 2);
                    if(buffers < (sessions * 2))
                    {
                        buffersNS.setValue(sessions * 2);
                    }
                }
            }
        });
     }
}


    public void templateLoaded() {
        // A template load marks the page dirty so the next initialize re-derives the access choice
        // from the new template.
        dirty = true;
    }
}
