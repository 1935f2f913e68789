/*
 * Builds the wizard page where the user picks whether an Oracle RMAN restore uses the most recent
 * backup or is limited by a date, an SCN, or a log sequence number with a thread. The inner body
 * panel creates all the controls and registers the outer page as their action and text listener,
 * so initialize can only run after construction because it reads those controls. The listeners and
 * initialize keep the control identified by 8102 enabled only while the chosen option has enough
 * input. getNextArgument then copies the choice into the template's OracleConfig user values and
 * template setters, and returns the template for the next page.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class PITRestorePage extends OracleWizardPanel implements LocalizedConstants, OracleConstants
	,ActionListener, TextListener
{
	/**
	 * Template received in initialize and returned by getNextArgument; it stays null until the
	 * first initialize, which getNextPanel checks for.
	 */
	OracleRMANRestoreTemplate oracleTemplate = null;

	JRadioButton mostRecentRB = null;
	JRadioButton limitBackupSetRB = null;
	JRadioButton dateRB = null;
	JRadioButton scnRB = null;
	JRadioButton logSNRB = null;
	/**
	 * Member of the detail button group that is never added to a container, so it is never
	 * visible. Selecting it deselects the date, SCN and log buttons, and while it stays selected
	 * the first switch to backup-set limits falls back to dateRB.
	 */
	JRadioButton noSelectionRB = new JRadioButton();

	DateTimeSpinner dts = null;
	CommonTextField scnTF = null;
	CommonTextField logSNTF = null;
	CommonLabel threadLB = null;
	DatabaseNumberSpinner threadNbrNS = null;
	
	/**
	 * True when the template's data list held an entry starting with "obj_type" on the first
	 * showing; only then can a recover request route to rank 6.
	 */
	private boolean fullDB_= false;
    /**
     * Number of columns in the text fields and the thread spinner.
     */
    private static final int NBR_COLUMNS = 5;
	
    /**
     * Default thread number.
     */
    private static final int DEFAULT_THREAD_NUMBER = 1;
 
     /**
     * Mimimum thread number.
     */
   private static final int MIN_THREAD_NUMBER = 1;

    /**
     * Max thread number.
     */
   private static final int MAX_THREAD_NUMBER = 50;
    
	/** Constructor */
	public PITRestorePage(OracleWizardPanelArgSupplier argSup)
	{
		// The first argument is this page's rank, 5, in the same numbering that getNextPanel
		// returns.
		super(5, argSup, POINT_IN_TIME_RESTORE_HEADER, POINT_IN_TIME_RESTORE_SUBHEADER);
		InternalPITRestorePage body = new InternalPITRestorePage();
		body.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		setBody(body);
	}

	/** Return true if and only if this page is "busy" continuing from the current page. */
	public boolean isBusy()
	{
		return false;
	}

	public void cleanup()
	{
		int stop = 0;
	}

	/** Return the rank of the panel that follows this panel. */
	public int getNextPanel()
	{
		// Rank 7 is the default, including when initialize has not yet supplied a template; rank 6
		// is chosen only when the template asks for recovery and fullDB_ was set.
		int next = 7;
		if (oracleTemplate != null)
		{
			if (oracleTemplate.isDoRecover() && fullDB_)
			{
				next = 6;
			}
			else
			{
				next = 7;
			}
		}
		return next;
	}

	/** The argument is the OracleRMANRestoreTemplate. */
	public void initialize(Object argument)
	{
		// The cast throws ClassCastException for any argument that is not an
		// OracleRMANRestoreTemplate.
		oracleTemplate = (OracleRMANRestoreTemplate)argument;

		// Defaults are applied only once, so returning to this page keeps the user's earlier
		// choices; fullDB_ is likewise computed only on this first showing.
		if (firstTimeShown)
		{
			firstTimeShown = false;
			// full DB when the data list has an entry starting with "obj_type"
			fullDB_= false;
			Enumeration e = oracleTemplate.getDataList().elements();
			while (e.hasMoreElements())
			{
				String objType = (String) e.nextElement();
				if (objType.startsWith("obj_type"))
				{
					fullDB_= true;
					break;
				}
			}
			dts.setDate(new Date());
			mostRecentRB.setSelected(true);
			// Selecting the hidden button clears the date, SCN and log selections, so a later
			// switch to limits starts from dateRB.
			noSelectionRB.setSelected(true);
			scnTF.setText("");
			logSNTF.setText("");
			threadNbrNS.setValue(DEFAULT_THREAD_NUMBER);
			// A synthetic event from mostRecentRB runs the handler, which disables the limit
			// buttons and input fields to match the defaults just set.
			actionPerformed(new ActionEvent(mostRecentRB, ActionEvent.ACTION_PERFORMED,""));
		}
		// Recomputed on every showing. For example, with scnRB selected and scnTF empty, no branch
		// matches and the control stays disabled.
		boolean enoughInfo = false;
		if (mostRecentRB.isSelected())
		{
			enoughInfo = true;
		}
		else if (dateRB.isSelected() && dts.getDate() != null)
		{
			enoughInfo = true;
		}
		else if (scnRB.isSelected() && scnTF.getText().length() > 0)
		{
			enoughInfo = true;
		}
		else if (logSNRB.isSelected() && logSNTF.getText().length() > 0
			&& threadNbrNS.isInRange())
		{
			enoughInfo = true;
		}
		setEnabled(8102, enoughInfo);
	}

	/** Return the OracleRMANRestoreTemplate object. */
	public Object getNextArgument()
	{
		// The four limit values are cleared first, so a value from an earlier pass through the
		// page never survives a different choice.
		OracleConfig oc = oracleTemplate.oracleConfig;
		oc.clearUserValue("restore_datetime");
		oc.clearUserValue("restore_scn");
		oc.clearUserValue("restore_lsn");
		oc.clearUserValue("restore_thread");
		
		if (mostRecentRB.isSelected())
		{
			oc.setUserValue("restore_most_recent", "1");
			oc.setUserValue("restore_limited_by", "0");
		}
		else
		{
			String limitCode = null;
			oc.setUserValue("restore_most_recent", "0");
			oc.setUserValue("restore_limited_by", "1");
			// Each limit choice writes its own user value and sets a restore limit index of 0, 1
			// or 2 for date, SCN or log sequence; the log choice also stores the thread spinner
			// value.
			if (dateRB.isSelected())
			{
				limitCode = "100";
				oc.setUserValue("restore_datetime", String.valueOf(dts.getUTCTime()));
				oracleTemplate.setRestoreLimit(0);
			}
			else if (scnRB.isSelected())
			{
				limitCode = "101";
				oc.setUserValue("restore_scn", scnTF.getText());
				oracleTemplate.setRestoreLimit(1);
			}
			else if (logSNRB.isSelected())
			{
				limitCode = "102";
				oc.setUserValue("restore_lsn", logSNTF.getText());
				oc.setUserValue("restore_thread", Integer.toString(threadNbrNS.getValue()));
				oracleTemplate.setRestoreLimit(2);
			}
		}

		// Set template attributes that are in charge.
		oracleTemplate.setRestoreDate(dts.getDate());
		// These setters copy the date, SCN, log number and thread from the controls whatever
		// option is selected, so disabled fields still pass on their current contents.
		oracleTemplate.setRestoreScn(scnTF.getText());
		oracleTemplate.setRestoreLogSn(logSNTF.getText());
		oracleTemplate.setRestoreThread(Integer.toString(threadNbrNS.getValue()));
		return oracleTemplate;
	}

	HelpTopicInfo myHelp = null;

	/** Returns the "what's this" help info for the current panel. */
	public HelpTopicInfo getHelpTopicInfo()
	{
		if (myHelp == null)
		{
			// Built once and then cached in myHelp.
			myHelp = new HelpTopicInfo("Oracle", "IDD_RS5_SET_SELECT");
		}
		return myHelp;
	}

	/************************************************************************/
	// EVENT HANDLERS
	/** Receipt of one of the radio button events. */
	public void actionPerformed(ActionEvent ev)
	{
		// Defaults assume most recent. Only the branches below can clear mostRecentS, and the
		// final rule enables the control when either it or enoughInfo is true.
		boolean mostRecentS = true;
		boolean from_dateS = false;
		boolean from_scnS = false;
		boolean from_log_snS = false;
		boolean enoughInfo = false;
		
		Object source = ev.getSource();
		if (source == mostRecentRB)
		{
			enableLimits(false);
			mostRecentS = true;
			from_dateS = false;
			from_scnS = false;
			from_log_snS = false;
			enoughInfo = true;
		}
		else if (source == limitBackupSetRB)
		{
			enableLimits(true);
			// Example: on the first switch to limits, noSelectionRB is still selected, so dateRB
			// becomes selected, from_dateS is true, and only dts is enabled.
			if (noSelectionRB.isSelected())
			{
				dateRB.setSelected(true);
			}
			mostRecentS = false;
			from_dateS = dateRB.isSelected();
			from_scnS = scnRB.isSelected();
			from_log_snS = logSNRB.isSelected();
		}
		else
		{
			// Events from the date, SCN or log buttons: the event source alone decides which input
			// row becomes enabled.
			mostRecentS = false;
			from_dateS = (source == dateRB);
			from_scnS = (source == scnRB);
			from_log_snS = (source == logSNRB);
		}
		dts.setEnabled(from_dateS);
		scnTF.setEnabled(from_scnS);
		threadLB.setEnabled(from_log_snS);
		logSNTF.setEnabled(from_log_snS);
		threadNbrNS.setEnabled(from_log_snS);

		if (from_dateS)
		{
			enoughInfo = (dts.getDate() != null);
		}
		else if (from_scnS)
		{
			enoughInfo = (scnTF.getText().length() > 0);
		}
		else if (from_log_snS)
		{
			// The log option needs both a sequence number and threadNbrNS.isInRange() to hold; the
			// spinner was built with bounds 1 and 50.
			enoughInfo = (logSNTF.getText().length() > 0
				&& threadNbrNS.isInRange());
		}
		setEnabled(8102, mostRecentS || enoughInfo);
	}
	
	private void enableLimits(boolean ena)
	{
		dateRB.setEnabled(ena);
		scnRB.setEnabled(ena);
		logSNRB.setEnabled(ena);
	}

	/** Receipt of one of the text modified events. */
	public void textValueChanged(TextEvent ev)
	{
		CommonTextField mySource = (CommonTextField) ev.getSource();
		// Only the length of the edited field decides the state; the radio selection and the
		// thread spinner are not consulted.
		if (mySource == logSNTF)
		{
			setEnabled(8102, 
				mySource.getText().length() > 0);
		}
		else if (mySource == scnTF)
		{
			setEnabled(8102, 
				mySource.getText().length() > 0);
		}
	}
	
	//Overriding method
    boolean canShowNext() {
        // The result comes from processSpinnersVector, in which the body constructor registers
        // threadNbrNS.
        return  processSpinnersVector();
    }

	/**
	 * rbInsets indents the limit radio buttons 10 pixels from the left edge of the limits panel;
	 * noInsets is shared by the input columns.
	 */
	private Insets rbInsets = new Insets(0, 10, 0, 0);
	private Insets noInsets = new Insets(0, 0, 0, 0);

	/** Body of the point-in-time restore page. */
	private class InternalPITRestorePage extends JPanel
	{
		public InternalPITRestorePage()
		{
			GridBagConstraints cons;

			// groupOther makes the most-recent and limits choices mutually exclusive; groupDetail
			// does the same for the date, SCN and log buttons plus the hidden noSelectionRB.
			ButtonGroup groupOther = new ButtonGroup();
			ButtonGroup groupDetail = new ButtonGroup();
			groupDetail.add(noSelectionRB);
			
			GridBagLayout gbl = new GridBagLayout();
			setLayout(gbl);
			cons = new GridBagConstraints();
			MultilineLabel textL = new MultilineLabel(RESTORE_OPTIONS_MSG_LABEL);

			// gridx 0 with the default relative gridy stacks each component below the previous
			// one. The constraints object is reused, so later changes such as weighty carry on to
			// the components that follow.
			cons.gridx = 0;
			cons.weightx = 1.0;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.anchor = GridBagConstraints.NORTHWEST;
			cons.insets = new Insets(0, 0, 10, 0);
			gbl.setConstraints(textL, cons);
			add(textL);

			mostRecentRB = new JRadioButton(USE_MOST_RECENT_RB, true);
			cons.insets = noInsets;
			gbl.setConstraints(mostRecentRB, cons);
			add(mostRecentRB);
			limitBackupSetRB = new JRadioButton(USE_BACKUP_SET_LIMITS_RB);
			gbl.setConstraints(limitBackupSetRB, cons);
			add(limitBackupSetRB);

			groupOther.add(mostRecentRB);
			groupOther.add(limitBackupSetRB);

			JPanel limitsP = new JPanel();
			limitsP.setBorder(new TitledBorder(BACKUP_SET_LIMITS_TITLE));

			// A weight of 1.0 gives the limits panel all the extra vertical space.
			cons.weighty = 1.0;
			cons.fill = GridBagConstraints.HORIZONTAL;
			gbl.setConstraints(limitsP, cons);
			add(limitsP);

			GridBagLayout gbl2 = new GridBagLayout();
			limitsP.setLayout(gbl2);
			GridBagConstraints gbc2 = new GridBagConstraints();

			// Rows 0, 1 and 2 of the limits panel hold the date, SCN and log choices, each with
			// its radio button in column 0 and its input in column 1. weightx is reset to 0 for
			// column 0 because gbc2 is reused.
			dateRB = new JRadioButton(USE_DATE_RB);
			dateRB.setEnabled(false);
			gbc2.gridx = 0;
			gbc2.gridy = 0;
			gbc2.anchor = GridBagConstraints.WEST;
			gbc2.insets = rbInsets;
			gbl2.setConstraints(dateRB, gbc2);
			limitsP.add(dateRB);

			dts = new DateTimeSpinner(new Date(), false);
			dts.setEnabled(false);
			gbc2.gridx = 1;
			gbc2.weightx = 1.0;
			gbc2.insets = noInsets;
			gbl2.setConstraints(dts, gbc2);
			limitsP.add(dts);

			scnRB = new JRadioButton(USE_SCN_RB);
			scnRB.setEnabled(false);
			gbc2.gridx = 0;
			gbc2.gridy = 1;
			gbc2.weightx = 0.0;
			gbc2.insets = rbInsets;
			gbl2.setConstraints(scnRB, gbc2);
			limitsP.add(scnRB);

			scnTF = new CommonTextField(NBR_COLUMNS);
			// Only the digits 0 through 9 are accepted for SCN entry.
			scnTF.addValidator(new CharValidator("0123456789"));
			scnTF.allowNumericOnly(true);
			scnTF.setEnabled(false);
			gbc2.gridx = 1;
			gbc2.weightx = 1.0;
			gbc2.insets = noInsets;
			gbl2.setConstraints(scnTF, gbc2);
			limitsP.add(scnTF);

			logSNRB = new JRadioButton(USE_LOG_SN_RB);
			logSNRB.setEnabled(false);
			gbc2.gridx = 0;
			gbc2.gridy = 2;
			gbc2.weightx = 0.0;
			gbc2.insets = rbInsets;
			gbl2.setConstraints(logSNRB, gbc2);
			limitsP.add(logSNRB);

			groupDetail.add(dateRB);
			groupDetail.add(scnRB);
			groupDetail.add(logSNRB);


			// Column 1 of the log row is a nested panel that holds the sequence field, thread
			// label and thread spinner side by side.
			JPanel threadP = new JPanel();
			gbc2.gridx = 1;
			gbc2.insets = noInsets;
			gbl2.setConstraints(threadP, gbc2);
			limitsP.add(threadP);

			GridBagLayout gbl3 = new GridBagLayout();
			threadP.setLayout(gbl3);
			GridBagConstraints gbc3 = new GridBagConstraints();

			logSNTF = new CommonTextField(NBR_COLUMNS);
			logSNTF.addValidator(new CharValidator("0123456789"));
			logSNTF.allowNumericOnly(true);
			logSNTF.setEnabled(false);
			gbc3.gridx = 0;
			gbc3.gridy = 0;
			gbc3.anchor = GridBagConstraints.WEST;
			gbl3.setConstraints(logSNTF, gbc3);
			threadP.add(logSNTF);

			threadLB = new CommonLabel(THREAD_LABEL);
			threadLB.setEnabled(false);
			gbc3.gridx = 1;
			gbc3.insets = new Insets(0, 6, 0, 6);
			gbl3.setConstraints(threadLB, gbc3);
			threadP.add(threadLB);

			// Starts at thread 1 with bounds 1 to 50; registering it makes the spinner part of
			// what canShowNext processes.
			threadNbrNS = new DatabaseNumberSpinner(NBR_COLUMNS, DEFAULT_THREAD_NUMBER, MIN_THREAD_NUMBER, MAX_THREAD_NUMBER, THREAD_LABEL);
			addToSpinnersVector(threadNbrNS);
			threadNbrNS.setEnabled(false);
			gbc3.gridx = 2;
			gbc3.weightx = 1.0;
			gbl3.setConstraints(threadNbrNS, gbc3);
			threadP.add(threadNbrNS);

			//======================================================================
			//======================================================================
			// ADD ACTION LISTENERS HERE
			//======================================================================
			//======================================================================
			mostRecentRB.addActionListener(PITRestorePage.this);
			// The page itself handles every radio and text event, so actionPerformed and
			// textValueChanged compare the event source against these fields.
			limitBackupSetRB.addActionListener(PITRestorePage.this);
			dateRB.addActionListener(PITRestorePage.this);
			scnRB.addActionListener(PITRestorePage.this);
			logSNRB.addActionListener(PITRestorePage.this);
			scnTF.addTextListener(PITRestorePage.this);
			logSNTF.addTextListener(PITRestorePage.this);

		}
	}
}
