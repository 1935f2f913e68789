/*
 * Builds a wizard page where the user picks between recovering through the last committed
 * transaction and limiting recovery by a date/time, an SCN, or a log sequence number with a
 * thread. The inner panel creates and lays out every component, so it must run before initialize,
 * which dereferences those fields. initialize loads defaults from the OracleRMANRestoreTemplate on
 * the first showing only. actionPerformed and textValueChanged then keep the matching inputs and
 * the Next button (id 8102) enabled or disabled. getNextArgument writes the choice into the
 * template's OracleConfig user values and returns the template.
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

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CharValidator;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Acts as its own listener for the radio buttons and the two numeric text fields; the inner panel
 * registers it.
 */
class PITRecoveryPage extends OracleWizardPanel implements LocalizedConstants, OracleConstants, ActionListener, TextListener {

    OracleRMANRestoreTemplate oracleTemplate;

    JRadioButton mostRecentRB;
    JRadioButton limitBackupSetRB;
    JRadioButton noSelectionRB;

    JRadioButton dateRB;
    JRadioButton scnRB;
    JRadioButton logSNRB;

    DateTimeSpinner dts;
    CommonTextField scnTF;
    CommonTextField logSNTF;
    CommonLabel threadLB;
    DatabaseNumberSpinner threadNbrNS;

    private static final int NBR_COLUMNS = 5;
    private static final int DEFAULT_THREAD_NUMBER = 1;
    private static final int MIN_THREAD_NUMBER = 1;
    private static final int MAX_THREAD_NUMBER = 50;

    public PITRecoveryPage(OracleWizardPanelArgSupplier argSupplier) {
	super(6, 
	      argSupplier, 
	      POINT_IN_TIME_RECOVERY_HEADER, 
	      POINT_IN_TIME_RECOVERY_SUBHEADER);

	// These nulls are placeholders only; the InternalPITRecoveryPage built just below assigns
	// every one of them except oracleTemplate.
	oracleTemplate = null;
	mostRecentRB = null;
	limitBackupSetRB = null;
	// Created here and never added to the layout: it shares rbGrp2 with the three limit buttons,
	// so selecting it leaves all three visibly unselected.
	noSelectionRB = new JRadioButton();
	dateRB = null;
	scnRB = null;
	logSNRB = null;
	dts = null;
	scnTF = null;
	logSNTF = null;
	threadLB = null;
	threadNbrNS = null;

	// Construct the panel.
	InternalPITRecoveryPage pnl = new InternalPITRecoveryPage();
        pnl.setBorder( new EmptyBorder( ORACLE_PANEL_GAP ) );	
	setBody(pnl);
    }

    public boolean isBusy() {
	return(false);
    }

    public void cleanup() {
    }

    public int getPreviousPanel() {
	int retVal = 5;
	// When the template says no restore is being done, Back skips to panel 3 instead of 5.
	if ((oracleTemplate != null) && (!oracleTemplate.isDoRestore())) {
	    retVal = 3;
	}
	return(retVal);
    }

    public int getNextPanel() {
	return(7);
    }

    public void initialize(Object arg) {
	// Get the OracleRMANRestoreTemplate object so we can get at the config information.
	oracleTemplate = (OracleRMANRestoreTemplate)arg;

	// Defaults are loaded only on the first showing, so returning to the page keeps what the user
	// chose.
	if (firstTimeShown == true) {
	    firstTimeShown = false;

	    // Initialize default radio button selections.
	    mostRecentRB.setSelected(true);
	    // Selecting the hidden button clears the limit group before lines below pick one. If the
	    // restore limit is not 0, 1 or 2, calling setSelected(false) on a grouped button leaves
	    // the group as it is, so none of the three ends up selected.
	    noSelectionRB.setSelected(true);

	    // Initialize default values for components.
	    if (oracleTemplate.getRestoreDate() != null) {
		dts.setDate(oracleTemplate.getRestoreDate());
	    } else {
		dts.setDate(new Date());
	    }
	    // The synthetic event disables the limit buttons and their inputs to match the default of
	    // recovering through the last transaction.
	    actionPerformed(new ActionEvent(mostRecentRB, ActionEvent.ACTION_PERFORMED, ""));
	    scnTF.setText(oracleTemplate.getRestoreScn());
	    logSNTF.setText(oracleTemplate.getRestoreLogSn());
	    setThreadNumber(oracleTemplate.getRestoreThread());

	    dateRB.setSelected(oracleTemplate.getRestoreLimit() == 0);
	    scnRB.setSelected(oracleTemplate.getRestoreLimit() == 1);
	    logSNRB.setSelected(oracleTemplate.getRestoreLimit() == 2);
	}

	// Decide if Next should be enabled.
	boolean doEnable = false;
	// Rechecked on every showing. For example, a saved SCN limit with an empty SCN field leaves
	// Next disabled.
	if (mostRecentRB.isSelected()) {
	    doEnable = true;
	} else {
	    if (dateRB.isSelected()) {
		if (dts.getDate() != null) {
		    doEnable = true;
		}
	    } else if (scnRB.isSelected()) {
		if (scnTF.getText().length() > 0) {
		    doEnable = true;
		}
	    } else if (logSNRB.isSelected()) {
		// A log sequence limit needs both the sequence text and a thread number inside the
		// spinner's 1 to 50 range.
		if ((logSNTF.getText().length() > 0) && (threadNbrNS.isInRange() == true)) {
		    doEnable = true;
		}
	    }
	}
	setEnabled(8102, doEnable);
    }

    private void setThreadNumber(String threadNbr) {
	try {
	    // A null or non-numeric value such as "abc" throws NumberFormatException and falls back to
	    // thread 1. A numeric value such as "99" parses and is passed to the spinner unchanged.
	    int thNbr = Integer.parseInt(threadNbr);
	    threadNbrNS.setValue(thNbr);
	} catch (NumberFormatException e) {
	    Debug.println(-1, threadNbr + " is not a valid Oracle thread number. Defaulting to " + Integer.toString(DEFAULT_THREAD_NUMBER) + ".");
	    threadNbrNS.setValue(DEFAULT_THREAD_NUMBER);
	}
    }

    public Object getNextArgument() {
	String limitCode;
	
	OracleConfig oracleConfig = oracleTemplate.oracleConfig;

	// Clear recovery point-in-time variables.
	oracleConfig.clearUserValue("recover_datetime");
	oracleConfig.clearUserValue("recover_scn");
	oracleConfig.clearUserValue("recover_lsn");
	oracleConfig.clearUserValue("recover_thread");

	if (mostRecentRB.isSelected()) {
	    // Recover through the last committed transaction.
	    oracleConfig.setUserValue("recover_last_commit", "1");
	    oracleConfig.setUserValue("recover_limited_by", "0");
	} else {
	    oracleConfig.setUserValue("recover_last_commit", "0");
	    oracleConfig.setUserValue("recover_limited_by", "1");
	    limitCode = null;
	    if (dateRB.isSelected()) {
		limitCode = "100";
		// The date is stored as the spinner's UTC time converted to a string.
		oracleConfig.setUserValue("recover_datetime", String.valueOf(dts.getUTCTime()));
	    } else if (scnRB.isSelected()) {
		limitCode = "101";
		oracleConfig.setUserValue("recover_scn", scnTF.getText());
	    } else if (logSNRB.isSelected()) {
		limitCode = "102";
		oracleConfig.setUserValue("recover_lsn", logSNTF.getText());
		// The thread is stored only with a log sequence limit, taken from the spinner value rather
		// than from text.
		oracleConfig.setUserValue("recover_thread", Integer.toString(threadNbrNS.getValue()));
	    }
	}

	return(oracleTemplate);
    }

    HelpTopicInfo myHelp = null;
    public HelpTopicInfo getHelpTopicInfo() {
	// Created lazily on the first request and reused afterwards.
	if (myHelp == null) {
	    myHelp = new HelpTopicInfo("Oracle", "IDD_RS6_RECOV_LIMITS");
	}
	return(myHelp);
    }

    public void actionPerformed(ActionEvent e) {
	boolean enDate = false;
	boolean enSCN = false;
	boolean enLogSN = false;
	// Stays true except for the "most recent" button; when false, Next is enabled whatever the
	// limit fields hold.
	boolean useLimits = true;
	boolean doEnable = false;

	Object src = e.getSource();
	if (src == mostRecentRB) {
	    enableLimits(false);
	    useLimits = false;
	} else if (src == limitBackupSetRB) {
	    enableLimits(true);
	    // Switching to limits while the hidden button holds the group selects the date option, so
	    // one input is always active.
	    if (noSelectionRB.isSelected()) {
		dateRB.setSelected(true);
	    }
	    enDate = dateRB.isSelected();
	    enSCN = scnRB.isSelected();
	    enLogSN = logSNRB.isSelected();
	} else {
	    // One of the limit radio buttons has changed. The Limits group is already enabled so
	    // just need to know which limit radio button is selected.
	    enDate = (src == dateRB);
	    enSCN = (src == scnRB);
	    enLogSN = (src == logSNRB);
	}
	// Exactly one of the three inputs is enabled for a limit choice, and none for "most recent".
	dts.setEnabled(enDate);
	scnTF.setEnabled(enSCN);
	threadLB.setEnabled(enLogSN);
	logSNTF.setEnabled(enLogSN);
	threadNbrNS.setEnabled(enLogSN);

	// Decide if Next should be enabled.
	if (enDate) {
	    doEnable = (dts.getDate() != null);
	} else if (enSCN) {
	    doEnable = (scnTF.getText().length() > 0);
	} else if (enLogSN) {
	    doEnable = (logSNTF.getText().length() > 0) && (threadNbrNS.isInRange() == true);
	}
	// Next is enabled for "most recent", or for a limit whose active input is filled in. For
	// example, an empty SCN field gives false.
	setEnabled(8102, useLimits == false || doEnable == true);
    }

    // This method enables or disables the Limits radio buttons.
    private void enableLimits(boolean en) {
	dateRB.setEnabled(en);
	scnRB.setEnabled(en);
	logSNRB.setEnabled(en);
    }

    /**
     * Typing in logSNTF or scnTF updates the Next button.
     */
    public void textValueChanged(TextEvent e) {
	// Enable the Next button only while the edited limit field is filled in.
	boolean doEnable = true;
	// Only logSNTF and scnTF register this listener, so the cast holds.
	CommonTextField src = (CommonTextField)(e.getSource());
	if (src == logSNTF || src == scnTF) {
	    // Only the edited field's own text is checked: clearing it disables Next, and typing one
	    // digit re-enables it.
	    doEnable = (src.getText().length() > 0);
	    setEnabled(8102, doEnable);
	}
    }

    boolean canShowNext() {	
	boolean oksofar = false;

        // The spinners vector holds threadNbrNS, registered in the inner panel, so its range is
        // validated before moving on.
        oksofar = processSpinnersVector();

	return(oksofar);
    }

    /**
     * Builds the layout top to bottom: the message, the two-button rbGrp1 choice, then a titled
     * limits panel whose rows hold the date, SCN and log sequence inputs.
     */
    private class InternalPITRecoveryPage extends JPanel {

	public InternalPITRecoveryPage() {

	    ButtonGroup rbGrp1 = new ButtonGroup();
	    ButtonGroup rbGrp2 = new ButtonGroup();
	    rbGrp2.add(noSelectionRB);

	    GridBagLayout gb = new GridBagLayout();
	    setLayout(gb);
	    GridBagConstraints gbc = new GridBagConstraints();
	    int rbSide = 10;

	    MultilineLabel txt = new MultilineLabel(RECOVER_OPTIONS_MSG_LABEL);
	    gbc.gridx = 0;
	    gbc.weightx = 1.0;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.anchor = GridBagConstraints.NORTHWEST;
	    // The bottom inset of 10 separates the message from the first radio button; later
	    // components reset to noInsets.
	    gbc.insets = new Insets(0, 0, rbSide, 0);
	    gb.setConstraints(txt, gbc);
	    add(txt);

	    // Selected at creation so rbGrp1 starts with a choice even before initialize runs.
	    mostRecentRB = new JRadioButton(USE_LAST_XACTION_RB, true);
	    gbc.insets = noInsets;
	    gb.setConstraints(mostRecentRB, gbc);
	    add(mostRecentRB);

	    limitBackupSetRB = new JRadioButton(USE_POINT_IN_TIME_RB);
	    gb.setConstraints(limitBackupSetRB, gbc);
	    add(limitBackupSetRB);

	    rbGrp1.add(mostRecentRB);
	    rbGrp1.add(limitBackupSetRB);

	    JPanel pnl = new JPanel();
	    pnl.setBorder(new TitledBorder(POINT_IN_TIME_LIMITS_TITLE));
	    // The limits panel takes all extra vertical space, which keeps the rows above it packed at
	    // the top.
	    gbc.weighty = 1.0;
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gb.setConstraints(pnl, gbc);
	    add(pnl);

	    GridBagLayout gb2 = new GridBagLayout();
	    pnl.setLayout(gb2);
	    GridBagConstraints gbc2 = new GridBagConstraints();

	    dateRB = new JRadioButton(USE_DATE_RB);
	    dateRB.setEnabled(false);
	    gbc2.gridx = 0;
	    gbc2.gridy = 0;
	    gbc2.anchor = GridBagConstraints.WEST;
	    gbc2.insets = rbInsets;
	    gb2.setConstraints(dateRB, gbc2);
	    pnl.add(dateRB);

	    dts = new DateTimeSpinner(new Date(), false);
	    dts.setEnabled(false);
	    gbc2.gridx = 1;
	    gbc2.weightx = 1.0;
	    gbc2.insets = noInsets;
	    gb2.setConstraints(dts, gbc2);
	    pnl.add(dts);

	    scnRB = new JRadioButton(USE_SCN_RB);
	    scnRB.setEnabled(false);
	    gbc2.gridx = 0;
	    gbc2.gridy = 1;
	    gbc2.weightx = 0.0;
	    gbc2.insets = rbInsets;
	    gb2.setConstraints(scnRB, gbc2);
	    pnl.add(scnRB);

	    scnTF = new CommonTextField(NBR_COLUMNS);
	    // Restricts the SCN field to digits, so its non-empty check in actionPerformed means a
	    // numeric value.
	    scnTF.addValidator(new CharValidator("0123456789"));
	    scnTF.allowNumericOnly(true);
	    scnTF.setEnabled(false);
	    gbc2.gridx = 1;
	    gbc2.weightx = 1.0;
	    gbc2.insets = noInsets;
	    gb2.setConstraints(scnTF, gbc2);
	    pnl.add(scnTF);

	    logSNRB = new JRadioButton(USE_LOG_SN_RB);
	    logSNRB.setEnabled(false);
	    gbc2.gridx = 0;
	    gbc2.gridy = 2;
	    gbc2.weightx = 0.0;
	    gbc2.insets = rbInsets;
	    gb2.setConstraints(logSNRB, gbc2);
	    pnl.add(logSNRB);

	    rbGrp2.add(dateRB);
	    rbGrp2.add(scnRB);
	    rbGrp2.add(logSNRB);

	    // Nests the log sequence field, the thread label and the spinner in one cell, so all three
	    // share row 2 beside logSNRB.
	    JPanel pnl2 = new JPanel();
	    gbc2.gridx = 1;
	    gbc2.insets = noInsets;
	    gb2.setConstraints(pnl2, gbc2);
	    pnl.add(pnl2);

	    GridBagLayout gb3 = new GridBagLayout();
	    pnl2.setLayout(gb3);
	    GridBagConstraints gbc3 = new GridBagConstraints();

	    logSNTF = new CommonTextField(NBR_COLUMNS);
	    logSNTF.addValidator(new CharValidator("0123456789"));
	    logSNTF.allowNumericOnly(true);
	    logSNTF.setEnabled(false);
	    gbc3.gridx = 0;
	    gbc3.gridy = 0;
	    gbc3.anchor = GridBagConstraints.WEST;
	    gb3.setConstraints(logSNTF, gbc3);
	    pnl2.add(logSNTF);

	    threadLB = new CommonLabel(THREAD_LABEL);
	    threadLB.setEnabled(false);
	    gbc3.gridx = 1;
	    gbc3.insets = new Insets(0, 6, 0, 6);
	    gb3.setConstraints(threadLB, gbc3);
	    pnl2.add(threadLB);

	    threadNbrNS = new DatabaseNumberSpinner(NBR_COLUMNS, DEFAULT_THREAD_NUMBER, MIN_THREAD_NUMBER, MAX_THREAD_NUMBER, THREAD_LABEL);
	    // Registering the spinner makes canShowNext check its range.
	    addToSpinnersVector(threadNbrNS);
	    threadNbrNS.setEnabled(false);
	    gbc3.gridx = 2;
	    gbc3.weightx = 1.0;
	    gb3.setConstraints(threadNbrNS, gbc3);
	    pnl2.add(threadNbrNS);

	    // Listeners are attached last, after every field is assigned, because actionPerformed
	    // touches all the inputs.
	    mostRecentRB.addActionListener(PITRecoveryPage.this);
	    limitBackupSetRB.addActionListener(PITRecoveryPage.this);
	    dateRB.addActionListener(PITRecoveryPage.this);
	    scnRB.addActionListener(PITRecoveryPage.this);
	    logSNRB.addActionListener(PITRecoveryPage.this);
	    scnTF.addTextListener(PITRecoveryPage.this);
	    logSNTF.addTextListener(PITRecoveryPage.this);
	}
    }

    /**
     * Instance initializers run after super() and before the constructor body, so these insets
     * exist when the inner panel uses them.
     */
    private Insets rbInsets    = new Insets(0, 10, 0, 0);
    private Insets noInsets    = new Insets(0, 0, 0, 0);
}
