/*
 * A wizard page with two text fields, for the backup file name format and the backup set id,
 * backed by the "bfs_format" and "bk_set_id" values in the template's OracleConfig. initialize
 * copies the config values into the fields on the first showing, or after templateLoaded sets
 * dirty; otherwise it keeps what the user typed. getNextArgument writes the trimmed text back and
 * hands the same template on. A text listener on the format field turns 8102 on only while the
 * format is not blank. canGoBack asks for a yes/no confirmation unless the config is in edit mode.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class BackupOptionsPage extends OracleWizardPanel implements LocalizedConstants, OracleConstants, TextListener, TemplateLoadListener  {

	CommonTextField backupIdTF = null;
	CommonTextField fileFmtTF = null;

	OracleRMANBackupTemplate oracleTemplate = null;

	/**
	 * Set by templateLoaded and cleared by initialize, so a newly loaded template overwrites the
	 * fields once, on the next showing.
	 */
	private boolean dirty = false;
	
	public BackupOptionsPage(OracleWizardPanelArgSupplier argSupplier) {
		super(5, argSupplier, BACKUP_OPTIONS_HEADER, BACKUP_OPTIONS_SUBHEADER);
		InternalBackupOptionsPage theBody = new InternalBackupOptionsPage();
		theBody.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
		this.setBody(theBody);
	}

	public boolean isBusy() {
		return false;
	}

	public void cleanup() {
		int i = 0;
	}
	
	public int getNextPanel() {
		return 6;
	}
	
	/**
	 * In edit mode this returns true without asking. Otherwise it shows the dialog and reads the
	 * chosen index after setVisible returns. It returns true only for index 0, the first of
	 * {BT_Yes, BT_No}.
	 */
	public boolean canGoBack() {
	    
	    if (oracleTemplate.oracleConfig.isEditMode()) {
	        return true;
	    }
	    
	    // The dialog is built and sized on the first call and then reused.
	    if (confirmationDialog == null) {
	        String[] buttonNames = {BT_Yes, BT_No};
	        confirmationDialog = new AttentionDialog(Util.getDialog(this), RESET_OPTIONS_VALUES_MSG, buttonNames, WARNING_TITLE);
	        AttentionDialog.resizeDialog(confirmationDialog);
	    }
	    confirmationDialog.setVisible(true);
	    return (confirmationDialog.getSelectedButtonIndex() == 0);	    
	}	
	
	private AttentionDialog confirmationDialog = null;
	
	/**
	 * The template must be an OracleRMANBackupTemplate, or the cast throws ClassCastException.
	 */
	public void initialize(Object template) {
		oracleTemplate = (OracleRMANBackupTemplate)template;
		OracleConfig cfg = oracleTemplate.oracleConfig;
		if(firstTimeShown || dirty) {
			firstTimeShown = false;
			dirty = false;
			fileFmtTF.setText(cfg.getValue("bfs_format"));
			backupIdTF.setText(cfg.getValue("bk_set_id"));
		}else{
			// The fields keep their text on this path, so 8102 is recomputed from it; for example,
			// an empty format disables it again.
			setEnabled(8102, (fileFmtTF.getText().trim().length() > 0));
		}
	}

	/**
	 * Blank fields are stored as empty strings. The template object is changed in place and then
	 * returned.
	 */
	public Object getNextArgument() {
		OracleConfig cfg = oracleTemplate.oracleConfig;

		cfg.setValue("bfs_format", fileFmtTF.getText().trim());
		cfg.setValue("bk_set_id", backupIdTF.getText().trim());
		return oracleTemplate;		
	}

	HelpTopicInfo myHelp = null;
	public HelpTopicInfo getHelpTopicInfo() {
		if(myHelp == null) {
			myHelp = new HelpTopicInfo("Oracle", "IDD_BK6_OPTS");
		}
		return myHelp;
	}

	/**
	 * The event itself is ignored; the test is only on the format field's trimmed text, so "   "
	 * gives length 0 and disables 8102.
	 */
	public void textValueChanged(TextEvent le) {
		setEnabled(8102, (fileFmtTF.getText().trim().length() > 0));
	}	
	
	/**
	 * Five components are stacked in column 0, rows 0 to 4. Only the last one has weighty 1.0, so
	 * it takes the spare height, and its NORTHWEST anchor keeps everything packed at the top.
	 */
	private class InternalBackupOptionsPage extends JPanel {
		public InternalBackupOptionsPage() {
			
			GridBagLayout gridbag = new GridBagLayout();
			this.setLayout(gridbag);
			GridBagConstraints c = new GridBagConstraints();
		
			MultilineLabel lb2 = new MultilineLabel(BACKUP_FILENAME_FMT_DESCRIPTION, 1, 52) ;
			c.gridx = 0;
			c.gridy = 0;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(0, 0, 10, 0); // top, left, bottom, right
			gridbag.setConstraints(lb2, c);
			this.add(lb2);
		
			CommonLabel lb1;
			lb1 = new CommonLabel(BACKUP_FILENAME_FMT_LABEL);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.anchor = GridBagConstraints.WEST;
			gridbag.setConstraints(lb1, c);
			this.add(lb1);
			
			
			fileFmtTF = new vrts.common.utilities.CommonTextField();
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 2;
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(0, 0, 10, 0); // top, left, bottom, right
			gridbag.setConstraints(fileFmtTF, c);
			this.add(fileFmtTF);

			lb1 = new vrts.common.utilities.CommonLabel(BACKUP_SET_ID_LABEL);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 3;
			c.anchor = GridBagConstraints.WEST;
			gridbag.setConstraints(lb1, c);
			this.add(lb1);

			// The field is 30 columns wide and also limited to 30 characters.
			backupIdTF = new CommonTextField(30);
			backupIdTF.setMaximumLength(30);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 4;
			c.weighty = 1.0;
			c.anchor = GridBagConstraints.NORTHWEST;
			gridbag.setConstraints(backupIdTF, c);
			this.add(backupIdTF);

			// Only the format field gets a listener, because only it affects 8102.
			fileFmtTF.addTextListener(BackupOptionsPage.this);
			
		}
	}
	
	public void templateLoaded() {
		dirty = true;		
	}
	
}
