/*
 * Wizard page for the destination of the export: a keyword, a server, a client, a policy and a
 * schedule name. initialize copies the five values from the template's OracleConfig on the first
 * showing or after templateLoaded sets dirty. getNextArgument clears those five config keys and
 * writes back the trimmed field texts. canShowNext checks the policy and schedule names before the
 * wizard advances. On a bad name it shows an error dialog, highlights the offending characters and
 * moves focus to the field. The body is a keyword row above two equal columns, with policy and
 * schedule on the left and server and client on the right.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.policymgmt.common.ClassNameValidator;
import vrts.nbu.admin.policymgmt.common.NodeNameException;
import vrts.nbu.admin.policymgmt.common.ScheduleNameValidator;

/**
 * The page is also the action listener for the mode radio buttons and the text listener for the
 * directory field.
 */
class ArchiverBackupOptions2Page extends OracleWizardPanel implements LocalizedConstants, OracleConstants ,TemplateLoadListener,TextListener,ActionListener
{
	ButtonGroup	bg 							= null;
	JRadioButton netbackupModeRB 			= null;
	JRadioButton directoryModeRB 			= null;
	CommonTextField	directoryNameTF 		= null;
	CommonTextField policyNameTF 			= null;
	CommonTextField scheduleNameTF 			= null;
	CommonTextField serverNameTF 			= null;
	CommonTextField clientNameTF 			= null;
	CommonTextField keywordTF 				= null;
	OracleRMANBackupTemplate oracleTemplate = null;
    /**
     * Set by templateLoaded so the next initialize reloads the fields even after the first
     * showing.
     */
    private boolean dirty                   = false;
	
	public ArchiverBackupOptions2Page(OracleWizardPanelArgSupplier argSupplier)
	{
	    // This page is number 6, the value ArchiverBackupOptions1Page returns from getNextPanel.
	    // This page in turn names 7 as its successor.
	    super(6, argSupplier, ORAARC_BACKUP_OPTIONS2_HEADER , ORAARC_BACKUP_OPTIONS2_SUBHEADER);
		InternalArchiverBackupOptions2Page panel = new InternalArchiverBackupOptions2Page();
        panel.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
        setBody(panel);

	}

    public boolean isBusy()
    {
        return false;
    }
    public void cleanup() {
    }
    public int getNextPanel()
    {
        return 7;
    }

    /**
     * @see vrts.dbext.TemplateLoadListener#templateLoaded()
     */
    public void templateLoaded() 
    {
        dirty = true;
    }

	public void initialize(Object args)
	{	
		oracleTemplate 					= (OracleRMANBackupTemplate) args;
		OracleConfig oracleConfig       = oracleTemplate.oracleConfig;
        boolean isEditMode				= oracleConfig.isEditMode();

		// Fields are loaded only on the first showing or after a template load, so text the user
		// typed survives moving back and forth between pages.
		if (firstTimeShown || dirty)
		{
			firstTimeShown = false;
			dirty = false;
            
            keywordTF.setText(oracleConfig.getValue("bporaexp_keyword"));
            serverNameTF.setText(oracleConfig.getValue("bporaexp_nb_ora_serv"));
            clientNameTF.setText(oracleConfig.getValue("bporaexp_nb_ora_client"));
            policyNameTF.setText(oracleConfig.getValue("bporaexp_nb_ora_policy"));
            scheduleNameTF.setText(oracleConfig.getValue("bporaexp_nb_ora_sched"));
		}
	}
			

	public Object getNextArgument()
	{    
  		OracleConfig oracleConfig = oracleTemplate.oracleConfig;            
		
		// Clearing before setting makes the values written below replace any earlier user values
		// for these five keys.
		oracleConfig.clearUserValue("bporaexp_keyword");
		oracleConfig.clearUserValue("bporaexp_nb_ora_serv");
		oracleConfig.clearUserValue("bporaexp_nb_ora_client");
		oracleConfig.clearUserValue("bporaexp_nb_ora_policy");
		oracleConfig.clearUserValue("bporaexp_nb_ora_sched");
		
		oracleConfig.setUserValue("bporaexp_keyword", keywordTF.getText().trim());
		oracleConfig.setUserValue("bporaexp_nb_ora_serv", serverNameTF.getText().trim());
		oracleConfig.setUserValue("bporaexp_nb_ora_client", clientNameTF.getText().trim());
		// Policy and schedule go through the same trimming helpers that the validators read, so
		// the stored names are exactly the ones that were checked.
		oracleConfig.setUserValue("bporaexp_nb_ora_policy", getPolicyName());
		oracleConfig.setUserValue("bporaexp_nb_ora_sched", getScheduleName());
        
		return oracleTemplate;					
	}
		
	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo()
	{
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_ORAEXP5_DEST_OPTIONS");
		}
		return myHelp;
	}

	private String getPolicyName()
	{
	    return policyNameTF.getText().trim();
	}

	private String getScheduleName()
	{
	    return scheduleNameTF.getText().trim();
	}
	/**
     * Called by the TextField lstn to determine if the 
     * Next button should be enabled
     */
	public void textValueChanged(TextEvent te)
	{
	    // enable nextButton (8102) if there's at least 1 
		// character present in the directory name text field
		setEnabled( 8102 , directoryNameTF.getText().trim().length() > 0 );
	}
	
	// Check if PolicyName and scheduleNames are valid upon pressing Next button
	boolean canShowNext()
	{
		return isValidPolicyName() &&
			   isValidScheduleName();
	}

	
	// Check if Policy name is valid; an empty name is accepted
	private boolean isValidPolicyName()
	{
		String errMsg = null;
		String policyName  = getPolicyName();
		try
		{
			// The anonymous subclass skips validation for blank input, so an empty or all-space
			// policy name counts as valid. Any non-blank text goes to ClassNameValidator's own
			// rules.
			ClassNameValidator validator = new ClassNameValidator() {
				public void validate(String str) throws NodeNameException {
					String trimmedStr = str.trim();
                    if(!trimmedStr.equals(""))
					    super.validate(str);
				}
			};
			validator.validate(policyName);
		}
		catch (NodeNameException nne)
		{
			errMsg = nne.getMessage();
            // The exception carries the start and end of the bad characters. Selecting that range
            // before the dialog appears, then requesting focus, leaves the cursor on the text to
            // correct.
            policyNameTF.select(nne.getInvalidCharStart(), nne.getInvalidCharEnd());
			showErrorMessage(errMsg);
            policyNameTF.requestFocus();
		}
		
		if (errMsg != null)	
			return false;
		
		return true;
	}
	
	// Check if Sch name is valid; an empty name is accepted
	private boolean isValidScheduleName()
	{
		String errMsg = null;
		String scheduleName  = getScheduleName();
		try
		{
			// Same blank-skipping wrapper as the policy check, here around ScheduleNameValidator.
			ScheduleNameValidator validator = new ScheduleNameValidator() {
				public void validate(String str) throws NodeNameException {
					String trimmedStr = str.trim();
                    if(!trimmedStr.equals(""))
					    super.validate(str);
				}

			};
			validator.validate(scheduleName);
		}
		catch (NodeNameException nne)
		{
			errMsg = nne.getMessage();
			// Same sequence as for the policy field: highlight the bad range, show the message,
			// then return focus to the schedule field.
			scheduleNameTF.select(nne.getInvalidCharStart(), nne.getInvalidCharEnd());
			showErrorMessage(errMsg);
            scheduleNameTF.requestFocus();
		}
		if (errMsg != null)	
			return false;
		return true;

	}
	
	private void showErrorMessage(String msg)
	{
	    // Both name checks report through this one error dialog, which uses the archive
	    // destination error title.
	    AttentionDialog.showMessageDialog(
	            this,  
	            msg, 
	            ORACLE_ARCHIVE_DEST_ERROR_TITLE, 
	            JOptionPane.ERROR_MESSAGE);
	}

	private class InternalArchiverBackupOptions2Page extends JPanel
	{
		public InternalArchiverBackupOptions2Page()
		{
			// Putting topOptionsP in the North area keeps the whole form at its preferred height
			// and pinned to the top of the page.
			setLayout (new BorderLayout (0, 0));
			JPanel topOptionsP = new JPanel();
			add (topOptionsP, "North");
			topOptionsP.setLayout (new GridBagLayout());

			GridBagConstraints constraints = new GridBagConstraints();

			GridBagLayout gridbag = new GridBagLayout();
			topOptionsP.setLayout( gridbag );	
			JPanel supLP = new JPanel();
			GridBagConstraints c			= new GridBagConstraints ();
			c.gridx							= 0;
			c.gridy 						= 0;
			c.weightx 						= 1.0;
			c.anchor 						= GridBagConstraints.NORTH;
			c.fill							= GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(supLP, c);
			topOptionsP.add(supLP);
			
			
			JPanel mainP = new JPanel();
			// One row and two cells, so the left and right columns always get equal widths.
			mainP.setLayout(new GridLayout(1,2));
			c								= new GridBagConstraints ();
			c.gridy 			 			= 1;
			c.gridwidth						= 1;
			c.weighty	 					= 1.0;
			c.anchor   						= GridBagConstraints.NORTHWEST;
			c.fill	   						= GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints( mainP, c );
			topOptionsP.add	( mainP );
			
			

			JPanel leftPL = new JPanel();
			JPanel rightPL = new JPanel();
			mainP.add(leftPL);
			mainP.add(rightPL);

			// The directory mode option is not part of the UI; only the
			// NetBackup destination fields are shown.

			// keyword row above the policy and server columns
			GridBagLayout gridbag_2	= new GridBagLayout();
			supLP.setLayout( gridbag_2 );
			GridBagConstraints c_2	= new GridBagConstraints();

			CommonLabel keywordL      = new CommonLabel(ORAARC_KEYWORD_LABEL); 
			c_2.gridx	 									= 0;
			c_2.gridy	 									= 0;
			c_2.weightx	 								= 1;
			c_2.anchor	 									= GridBagConstraints.NORTHWEST;
			gridbag_2.setConstraints (keywordL, c_2);
			supLP.add( keywordL );		

			keywordTF    	= new CommonTextField();
			c_2.gridx	 									= 0;
			c_2.gridy	 									= 1;
			c_2.weighty	 								= 1;
			c_2.anchor	 									= GridBagConstraints.NORTHWEST;
			c_2.fill	 									= GridBagConstraints.HORIZONTAL;
			c_2.insets	 								= new Insets(0,0,10,0);
			gridbag_2.setConstraints (keywordTF, c_2);
			supLP.add( keywordTF );
			
			
			// The left column keeps a right inset of 20. insPad adds 10 above the schedule label
			// to separate it from the policy field.
			Insets ins = new Insets(0,0,0,20);
			Insets insPad = new Insets(10,0,0,20);

			// policy and schedule column
			CommonLabel policyNameL      = new CommonLabel(ORAARC_POLICY_NAME_LABEL); 
			GridBagLayout gridbag_3	= new GridBagLayout();
			leftPL.setLayout(gridbag_3);
			GridBagConstraints c_3	= new GridBagConstraints();
			c_3.gridx	 							= 0;
			c_3.gridy	 							= 0;
			c_3.weightx	 							= 1;
			c_3.weighty	 							= 1;
			c_3.insets								= ins;
			c_3.anchor								= GridBagConstraints.NORTHWEST;
			gridbag_3.setConstraints (policyNameL, c_3);
			leftPL.add( policyNameL );		

			policyNameTF   	= new CommonTextField();
			c_3.gridy	 									= 1;
			// The column width is driven by the label's weightx of 1. With HORIZONTAL fill, the
			// field stretches to that width without needing its own weight.
			c_3.weightx	 									= 0;
			c_3.weighty	 									= 0;
			c_3.fill	 									= GridBagConstraints.HORIZONTAL;
			gridbag_3.setConstraints (policyNameTF, c_3);
			leftPL.add( policyNameTF );
			
			scheduleNameTF = new CommonTextField();
			CommonLabel scheduleNameL = new CommonLabel(SCHEDULE_NAME_LABEL);


			c_3.gridy        = 2;
			// The label keeps its natural size, while the fields in the rows above and below fill
			// the column width.
			c_3.fill         = GridBagConstraints.NONE; 
			c_3.insets		 = insPad;
			gridbag_3.setConstraints(scheduleNameL,c_3);
			leftPL.add (scheduleNameL);
			c_3.gridy	 									= 3;
			c_3.insets										= ins;
			c_3.fill	 									= GridBagConstraints.HORIZONTAL;
			gridbag_3.setConstraints (scheduleNameTF, c_3);
			leftPL.add( scheduleNameTF);
			
			
			// server and client column
			GridBagLayout gridbag_4	= new GridBagLayout();
			rightPL.setLayout(gridbag_4);
			c_3.insets				= ins;
			
			// These mirror ins and insPad with the 20 on the left, so the two columns sit 40 apart
			// in total.
			Insets ins2            = new Insets(0, 20, 0, 0);
			Insets insPad2         = new Insets(10, 20, 0,0);
			
			CommonLabel serverNameL      = new CommonLabel(SERVER_NAME_LABEL); 
			GridBagConstraints c_4	= new GridBagConstraints();
			c_4.gridx	 							= 0;
			c_4.gridy	 							= 0;
			c_4.weightx								= 1;
			c_4.weighty								= 1;
			c_4.anchor								= GridBagConstraints.NORTHWEST;
			c_4.insets				= ins2;
			gridbag_4.setConstraints (serverNameL, c_4);
			rightPL.add( serverNameL );		

			serverNameTF   	= new CommonTextField();
			c_4.gridy	 									= 1;
			c_4.weightx	 									= 0;
			c_4.weighty	 									= 0;
			c_4.fill	 									= GridBagConstraints.HORIZONTAL;
			gridbag_4.setConstraints (serverNameTF, c_4);
			rightPL.add( serverNameTF );
			
			CommonLabel clientNameL      = new CommonLabel(CLIENT_NAME_LABEL); 
						
			c_4.gridy	 									= 2;
			c_4.fill	 									= GridBagConstraints.NONE;
			c_4.insets		                               = insPad2;
			gridbag_4.setConstraints (clientNameL, c_4);
			rightPL.add( clientNameL );		
			
			
			clientNameTF   	= new CommonTextField();
			c_4.gridy	 									= 3;
			c_4.fill	 									= GridBagConstraints.HORIZONTAL;
			c_4.insets		                               = ins2;
			gridbag_4.setConstraints (clientNameTF, c_4);
			rightPL.add( clientNameTF);
		}

	}
	
	public void actionPerformed (ActionEvent ae)
	{
		// Any source other than netbackupModeRB counts as directory mode.
		boolean netbackupSelected = ae.getSource () == netbackupModeRB;
		
		directoryNameTF.setEnabled (!netbackupSelected);
	    if(!netbackupSelected)
	    {
	        // In directory mode, Next follows the same non-blank rule as textValueChanged. In
	        // NetBackup mode it is always enabled, because blank policy and schedule names are
	        // accepted.
	        setEnabled( 8102 , directoryNameTF.getText().trim().length() > 0 );
	    }else {
			setEnabled( 8102 , true );
		}
        // The five NetBackup destination fields are editable only while NetBackup mode is
        // selected, the opposite of the directory field.
        policyNameTF.setEnabled(netbackupSelected);
        scheduleNameTF.setEnabled(netbackupSelected);
        serverNameTF.setEnabled(netbackupSelected);
        clientNameTF.setEnabled(netbackupSelected);
        keywordTF.setEnabled(netbackupSelected);
	}
}
