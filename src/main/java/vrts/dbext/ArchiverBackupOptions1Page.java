/*
 * Wizard page for the export options: archive name, a consistent flag, a row buffer count, a query
 * and a log file. initialize fills the widgets from the template's OracleConfig the first time the
 * page is shown, or again after templateLoaded marks the page dirty. getNextArgument writes the
 * widget values back into the same config as user values and hands the template to the next page.
 * The Next button (8102) stays enabled only while the archive name holds a non-blank character;
 * this is checked on each show and on every text change in that field.
 */
package vrts.dbext;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Each instance is both the page and the listener for its own archive name field and for template
 * loads.
 */
class ArchiverBackupOptions1Page extends OracleWizardPanel implements LocalizedConstants, OracleConstants, TextListener, TemplateLoadListener
{
	CommonTextField	archiveNameTF		= null;
	JCheckBox		consistentCB		= null;
	JTextArea		queryTA 			= null;
	DatabaseNumberSpinner		rowBufferNS 		= null;
	CommonTextField	logFileTF  			= null;
	/**
	 * Set only by initialize. canGoBack and getNextArgument dereference it, so initialize must run
	 * before either of them.
	 */
	OracleRMANBackupTemplate oracleTemplate		= null;
    private static final int NBR_COLUMNS = 5;
    /**
     * Set by templateLoaded so that the next initialize reloads every widget from the config, even
     * after the first showing.
     */
    private boolean dirty = false;
	/**
	 * Created lazily on the first non-edit-mode back request, then reused for each later prompt.
	 */
	private AttentionDialog confirmationDialog = null;
	
	public ArchiverBackupOptions1Page(OracleWizardPanelArgSupplier argSupplier)
	{
	    // This page is number 5, and getNextPanel returns 6, the number ArchiverBackupOptions2Page
	    // passes to the same superclass constructor.
	    super(5, argSupplier, ORAARC_BACKUP_OPTIONS1_HEADER , ORAARC_BACKUP_OPTIONS1_SUBHEADER);
		InternalArchiverBackupOptions1Page panel = new InternalArchiverBackupOptions1Page();
        panel.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
        setBody(panel);

	}

    public boolean isBusy()
    {
        return false;
    }
    public void cleanup() {
    }

    public int getNextPanel() {
        return 6;
    }
	
	public boolean canGoBack()
	{
	    // In edit mode the user goes back without a prompt. Otherwise they must confirm resetting
	    // the option values.
	    if (oracleTemplate.oracleConfig.isEditMode())
	    {
	        return true;
	    }
		if (confirmationDialog == null)
		{
			String[] buttonArguments = new String[] { BT_Yes, BT_No };
			confirmationDialog = new AttentionDialog(
				Util.getDialog(this), RESET_OPTIONS_VALUES_MSG, buttonArguments, WARNING_TITLE );
			AttentionDialog.resizeDialog(confirmationDialog);
		}
		
		confirmationDialog.setVisible(true);
		// Index 0 is BT_Yes in buttonArguments, so only Yes allows the move back. Choosing No
		// keeps the user on this page.
		return (confirmationDialog.getSelectedButtonIndex() == 0);
	}
	
	/**
	 *Takes the arguments passed to it and sets up the panel
	 */
	public void initialize(Object args)
	{	
		oracleTemplate 						= (OracleRMANBackupTemplate) args;
		OracleConfig oracleConfig   		= oracleTemplate.oracleConfig;

		// Without this guard, each return to the page would overwrite what the user typed with the
		// stored config values.
		if (firstTimeShown || dirty)
		{
			firstTimeShown = false;
			dirty = false;
			
			archiveNameTF.setText(oracleConfig.getValue("bporaexp_name"));
			// Only the exact string "1" ticks the box. "0", "true" or any other value leaves it
			// unticked.
			consistentCB.setSelected(oracleConfig.getValue("bporaexp_consistent").equals("1")? true: false);
			logFileTF.setText(oracleConfig.getValue("bporaexp_log"));
			String query = oracleConfig.getValue("bporaexp_query");
			// A blank stored query such as "   " falls back to the "where " prefix, so the area
			// never starts empty.
			if(query.trim().length() > 0)
				queryTA.setText(query);
			else
				queryTA.setText("where ");
			// The stored row buffer must parse as an integer. Otherwise Integer.valueOf throws
			// NumberFormatException.
			rowBufferNS.setValue(Integer.valueOf(oracleConfig.getValue("bporaexp_row_buffer")));
		}
		// 8102 is the Next button
		setEnabled( 8102 , archiveNameTF.getText().trim().length() > 0 );
	}
			

	public Object getNextArgument()
	{	
  		OracleConfig oracleConfig   = oracleTemplate.oracleConfig;
		// Each of the five keys is cleared before it is set, so the value written here replaces
		// any earlier user value.
		oracleConfig.clearUserValue("bporaexp_consistent");
		oracleConfig.clearUserValue("bporaexp_log");
		oracleConfig.clearUserValue("bporaexp_name");
		oracleConfig.clearUserValue("bporaexp_query");
		oracleConfig.clearUserValue("bporaexp_row_buffer");
		oracleConfig.setUserValue("bporaexp_consistent",(consistentCB.isSelected()? "1": "0"));
		oracleConfig.setUserValue	("bporaexp_log",logFileTF.getText().trim());
		oracleConfig.setUserValue("bporaexp_name", archiveNameTF.getText().trim());
		// The text is trimmed, so an untouched default query "where " is stored as "where".
		oracleConfig.setUserValue("bporaexp_query",queryTA.getText().trim());
		// The spinner value is stored as its decimal string, for example 1000 becomes "1000".
		// initialize parses it back with Integer.valueOf.
		oracleConfig.setUserValue("bporaexp_row_buffer",String.valueOf(rowBufferNS.getValue()));
		return oracleTemplate;					
	}
		
	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo()
	{
		// The help topic is built on first request and cached in myHelp.
		if (myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_ORAEXP4_EXPORT_OPTIONS");
		}
		return myHelp;
	}

  /**
     * Called by the TextField lstn to determine if the 
     * Next button should be enabled
     */
	public void textValueChanged(TextEvent te)
	{
	    // enable nextButton if there's at least 1 
		// character present in the archive name text field
		setEnabled( 8102 , archiveNameTF.getText().trim().length() > 0 );
	}


	private class InternalArchiverBackupOptions1Page extends JPanel
	{
		public InternalArchiverBackupOptions1Page()
		{
			GridBagLayout gridbag = new GridBagLayout();
			setLayout( gridbag );
			GridBagConstraints constraints		= new GridBagConstraints();
			
			CommonLabel archiveNameL  = new CommonLabel(ORAARC_ARCHIVE_NAME_LABEL);
			GridBagConstraints c						= new GridBagConstraints();
			c.gridx	 									= 0;
			c.gridy	 									= 1;
			c.weightx	 								= 1;
			c.weighty	 								= 0.0;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.insets	 								= new Insets(5,5,5,5);
			gridbag.setConstraints (archiveNameL, c);
			add( archiveNameL);		

			archiveNameTF = new CommonTextField();
			c.gridx	 									= 0;
			c.gridy	 									= 2;
			c.weightx	 								= 1;
			c.weighty	 								= 0.0;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.insets	 								= new Insets(0,5,5,5);
			gridbag.setConstraints (archiveNameTF, c);
			add( archiveNameTF );

			consistentCB = new JCheckBox(ORAARC_CONSISTENT_CB);
			c.gridy	 									= 3;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.insets	 								= new Insets(5,5,5,5);
			gridbag.setConstraints (consistentCB,c);
			add (consistentCB);

            CommonLabel rowBufferCL = new CommonLabel(ORAARC_ROW_BUFFER_LABEL);
			c.gridy										=4;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.insets	 								= new Insets(5,5,5,5);
			gridbag.setConstraints (rowBufferCL,c);
			add (rowBufferCL);
            
			// addToSpinnersVector is inherited from OracleWizardPanel and receives the spinner
			// right after it is built, before it is placed in the grid.
			rowBufferNS = new DatabaseNumberSpinner(NBR_COLUMNS,1000,1,32767,ORAARC_ROW_BUFFER_LABEL);																									
            addToSpinnersVector(rowBufferNS);

			c.gridy	 									= 5;
			c.weightx	 								= 0.0;
			c.weighty	 								= 0.0;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.fill	 									= GridBagConstraints.NONE;
			c.insets	 								= new Insets(0,5,5,5);
			gridbag.setConstraints (rowBufferNS,c);
			add(rowBufferNS);
		
			CommonLabel queryL							= new CommonLabel(ORAARC_QUERY_LABEL);
			c.gridy	 									= 6;
			c.weightx	 								= 1;
			c.weighty	 								= 0.0;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.insets	 								= new Insets(5,5,5,5);
			gridbag.setConstraints (queryL, c);
			add( queryL );		

			// Zero columns leaves the width to the HORIZONTAL fill. The "where " text is only a
			// start value, because initialize replaces it.
			queryTA 									= new JTextArea(5,0);
			queryTA.setText("where ");
			queryTA.setEditable(true);
			queryTA.setBackground(Color.white);
			JScrollPane scrollPane						= new JScrollPane(queryTA);
			c.gridy	 									= 7;
			c.weightx	 								= 1;
			c.weighty	 								= 0.0;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.insets	 								= new Insets(0,5,5,5);
			gridbag.setConstraints (scrollPane,c);
			add(scrollPane);

			CommonLabel logFileCL     = new CommonLabel(ORAARC_LOG_DIR_LABEL);
			c.gridy	 									= 8;
			c.weightx	 								= 1;
			c.weighty	 								= 0.0;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.insets	 								= new Insets(5,5,5,5);
			gridbag.setConstraints (logFileCL,c);
			add (logFileCL);

			logFileTF		                            = new CommonTextField();
			c.gridy	 									= 9;
			c.weightx	 								= 1;		
			// Only this last row has weighty 1, so it takes all spare vertical space and the rows
			// above stay packed at the top.
			c.weighty	 								= 1;
			c.fill	 									= GridBagConstraints.HORIZONTAL;
			c.anchor	 								= GridBagConstraints.NORTHWEST;
			c.insets	 								= new Insets(0,5,5,5);
			gridbag.setConstraints (logFileTF, c);
			add(logFileTF);
						
			// The listener is added after archiveNameTF exists, so each edit reaches
			// textValueChanged and re-evaluates Next.
			archiveNameTF.addTextListener(ArchiverBackupOptions1Page.this);	
		}
	}
	/**
     * @see vrts.dbext.TemplateLoadListener#templateLoaded()
     */
    public void templateLoaded() 
    {
        // The reload is deferred: widgets are refreshed on the next initialize, not here.
        dirty = true;
    }
}
