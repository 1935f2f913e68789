/*
 * The opening wizard page, which shows introductory text chosen by two flags: Oracle archiver or
 * not, and backup or restore. The inner panel stacks multiline labels in one GridBagLayout column,
 * reusing a single constraints object and changing only the row and vertical weight. The page
 * keeps the template passed to initialize and returns it unchanged from getNextArgument.
 * getHelpTopicInfo picks among four help topics from the same two flags.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class IntroPage extends OracleWizardPanel implements LocalizedConstants,
		OracleConstants {

	
	OracleRMANTemplate oracleTemplate = null;
	boolean doingBackup = true;
	/**
	 * Stays false when the two-argument constructor is used, which selects the plain backup or
	 * restore texts.
	 */
	boolean oraArchiver = false;

	private class InternalIntroPage extends JPanel {
		MultilineLabel welcome = null;
		MultilineLabel message1 = null;
		MultilineLabel message2 = null;
		MultilineLabel message3 = null;
		MultilineLabel message4 = null;

		/**
		 * Selects one of four label sets: three labels for archiver restore or archiver backup,
		 * five for plain restore, four for plain backup.
		 */
		public InternalIntroPage(boolean doOrArchiver, boolean doRestore) {
			super();

			GridBagLayout gbl = new GridBagLayout();
			setLayout(gbl);
			GridBagConstraints gbc = new GridBagConstraints();

			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// The 20-pixel bottom inset spaces every label, because the same constraints object is
			// reused for each row.
			gbc.insets = new Insets(0, 0, 20, 0);
			// The archiver is checked first, so the plain restore branch is reached only when
			// doOrArchiver is false.
			if (doOrArchiver && doRestore) {
				welcome = new MultilineLabel(
						ORAARC_RESTORE_INTRO_WELCOME_LABEL, 1,
						30);
				gbl.setConstraints(welcome, gbc);

				add(welcome);

				message1 = new MultilineLabel(
						ORAARC_RESTORE_INTRO_MESSAGE1_LABEL, 1,
						30);
				gbc.gridy = 1;
				gbl.setConstraints(message1, gbc);
				add(message1);

				message2 = new MultilineLabel(
						ORAARC_RESTORE_INTRO_MESSAGE2_LABEL, 1,
						30);
				gbc.gridy = 2;
				// Only the last label gets vertical weight 1.0, so it absorbs extra height and
				// keeps the text packed at the top.
				gbc.weighty = 1.0;
				gbl.setConstraints(message2, gbc);
				add(message2);
			} else if (doOrArchiver && !doRestore) {
				welcome = new MultilineLabel(
						ORAARC_BACKUP_INTRO_WELCOME_LABEL, 1,
						30);
				gbl.setConstraints(welcome, gbc);
				add(welcome);

				message1 = new MultilineLabel(
						ORAARC_BACKUP_INTRO_MESSAGE1_LABEL, 1,
						30);
				gbc.gridy = 1;
				gbl.setConstraints(message1, gbc);
				add(message1);

				message2 = new MultilineLabel(
						ORAARC_BACKUP_INTRO_MESSAGE2_LABEL, 1,
						30);
				gbc.gridy = 2;
				gbc.weighty = 1.0;
				gbl.setConstraints(message2, gbc);
				add(message2);
			} else if (doRestore) {
				welcome = new MultilineLabel(RESTORE_INTRO_WELCOME_LABEL,
						1, 30);
				gbl.setConstraints(welcome, gbc);
				add(welcome);

				message1 = new MultilineLabel(RESTORE_INTRO_MESSAGE1_LABEL,
						1, 30);
				gbc.gridy = 1;
				gbl.setConstraints(message1, gbc);
				add(message1);

				message2 = new MultilineLabel(RESTORE_INTRO_MESSAGE2_LABEL,
						1, 30);
				gbc.gridy = 2;
				gbl.setConstraints(message2, gbc);
				add(message2);

				message3 = new MultilineLabel(RESTORE_INTRO_MESSAGE3_LABEL,
						1, 30);
				gbc.gridy = 3;
				gbl.setConstraints(message3, gbc);
				add(message3);

				message4 = new MultilineLabel(RESTORE_INTRO_MESSAGE4_LABEL,
						1, 30);
				gbc.gridy = 4;
				gbc.weighty = 1.0;
				gbl.setConstraints(message4, gbc);
				add(message4);
			} else {
				welcome = new MultilineLabel(BACKUP_INTRO_WELCOME_LABEL,
						1, 30);
				gbl.setConstraints(welcome, gbc);
				add(welcome);

				message1 = new MultilineLabel(BACKUP_INTRO_MESSAGE1_LABEL,
						1, 30);
				gbc.gridy = 1;
				gbl.setConstraints(message1, gbc);
				add(message1);

				message2 = new MultilineLabel(BACKUP_INTRO_MESSAGE2_LABEL,
						1, 30);
				gbc.gridy = 2;
				gbl.setConstraints(message2, gbc);
				add(message2);

				message3 = new MultilineLabel(BACKUP_INTRO_MESSAGE3_LABEL,
						1, 30);
				gbc.gridy = 3;
				gbc.weighty = 1.0;
				gbl.setConstraints(message3, gbc);
				add(message3);
			}

		}
	};

	public IntroPage(OracleWizardPanelArgSupplier argSupplier, boolean backup) {
		super(0, argSupplier, null, null, null, INTRO_FOOTER);
		// Create the window body
		setBody(new InternalIntroPage(false, !backup));
		this.doingBackup = backup;
	}

	/**
	 * Constructor for oracle archiver
	 */
	public IntroPage(OracleWizardPanelArgSupplier argSupplier,
			boolean oracleArchiver, boolean backup) {
		// Same superclass arguments as the two-argument constructor; only the body's label set and
		// the help topic differ.
		super(0, argSupplier, null, null, null, INTRO_FOOTER);

		// Create the window body
		setBody(new InternalIntroPage(oracleArchiver, !backup));
		this.doingBackup = backup;
		this.oraArchiver = oracleArchiver;
	}

	public void cleanup() {
	}

	public boolean isBusy() {
		return false;
	}

	public int getNextPanel() {
		// One more than the 0 passed first to the superclass constructor.
		return 1;
	}

	public int getPreviousPanel() {
		return -1;
	}

	public void initialize(Object argument) {
		// Casts to OracleRMANTemplate; any other argument type throws ClassCastException.
		oracleTemplate = (OracleRMANTemplate) argument;
	}

	HelpTopicInfo myHelp = null;

	public HelpTopicInfo getHelpTopicInfo() {

		// A new HelpTopicInfo is created on every call and overwrites myHelp, so the field is
		// never reused between calls.
		if (oraArchiver) {
			if (doingBackup) {
				myHelp = new HelpTopicInfo("Oracle",
						"IDD_XMLEXPORT_WELCOME");
			} else {
				myHelp = new HelpTopicInfo("Oracle",
						"IDD_XMLIMPORT_WELCOME");
			}
		} else {
			if (doingBackup) {
				myHelp = new HelpTopicInfo("Oracle",
						"IDD_ORABACKUP_WELCOME");
			} else {
				myHelp = new HelpTopicInfo("Oracle",
						"IDD_ORARESTORE_WELCOME");
			}
		}

		return myHelp;
	}

	public Object getNextArgument() {
		// Returns null if initialize has not run yet.
		return oracleTemplate;
	}

}
