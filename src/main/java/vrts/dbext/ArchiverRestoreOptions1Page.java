/*
 * Builds a wizard page where the user sets import options for a restore: archive name, ignore-rows
 * and commit checkboxes, a row buffer size, a bfile directory and a log file. initialize takes the
 * restore template, resets the controls to defaults on first display or after a template load, and
 * enables control 8102 only while the archive name is non-blank; textValueChanged keeps that
 * enablement current as the user types. getNextArgument writes the six values into the template's
 * OracleConfig as user values and passes the template on. canGoBack asks the user to confirm
 * leaving unless the config is in edit mode. initialize must run before canGoBack or
 * getNextArgument, which both read the template it stores.
 */
package vrts.dbext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Acts as its own TextListener so that edits to the archive name field reach textValueChanged.
 */
class ArchiverRestoreOptions1Page extends OracleWizardPanel
        implements LocalizedConstants, OracleConstants, TextListener {

    /**
     * These controls are created by the inner panel's constructor, which the outer constructor
     * runs, so they are non-null once construction finishes.
     */
    CommonTextField archiveNameTF = null;
    JCheckBox ignoreRowsCB = null;
    JCheckBox commitCB = null;
    DatabaseNumberSpinner rowBufferNS = null;
    CommonTextField bfileDirectoryTF = null;
    CommonTextField logFileTF = null;

    /**
     * Set by initialize; canGoBack and getNextArgument dereference it without a null check, so
     * initialize must be called first.
     */
    OracleRMANRestoreTemplate oracleTemplate = null;

    private static final int NBR_COLUMNS = 5;

    /**
     * Used both as the spinner's starting value and as the value restored on each reset.
     */
    private static final int ROW_BUFFER_DEFAULT = 1000;

    /**
     * Set by templateLoaded so that the next initialize resets the fields even though the page has
     * already been shown.
     */
    private boolean dirty = false;
    /**
     * Created on the first canGoBack outside edit mode and reused on later calls.
     */
    private AttentionDialog confirmationDialog = null;

    public ArchiverRestoreOptions1Page(
            OracleWizardPanelArgSupplier oracleWizardPanelArgSupplier) {
        super(2, oracleWizardPanelArgSupplier,
                ORAARC_RESTORE_OPTIONS1_HEADER,
                ORAARC_RESTORE_OPTIONS1_SUBHEADER);

        // Building the inner panel creates and lays out every field control.
        InternalArchiverRestoreOptions1Page page = new InternalArchiverRestoreOptions1Page();
        page.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));

        setBody(page);
    }

    public boolean isBusy() {
        return false;
    }

    public void cleanup() {

    }

    public int getNextPanel() {
        return 3;
    }

    public boolean canGoBack() {
        if (oracleTemplate.oracleConfig.isEditMode())
            return true;

        // Outside edit mode, going back needs the user's consent to reset the option values.
        if (confirmationDialog == null) {
            String buttons[] = new String[] { BT_Yes, BT_No };
            confirmationDialog = new AttentionDialog(
                    Util.getDialog(this),
                    RESET_OPTIONS_VALUES_MSG,
                    buttons, WARNING_TITLE);
            AttentionDialog.resizeDialog(confirmationDialog);
        }
        confirmationDialog.setVisible(true);

        // Index 0 is BT_Yes, its position in the buttons array, so only Yes allows going back.
        return confirmationDialog.getSelectedButtonIndex() == 0;
    }

    public void initialize(Object argument) {
        oracleTemplate = (OracleRMANRestoreTemplate) argument;
        OracleConfig oracleConfig = oracleTemplate.oracleConfig;

        // Without either condition the fields keep what the user entered, so coming back to the
        // page does not wipe earlier input.
        if (firstTimeShown || dirty) {
            firstTimeShown = false;
            dirty = false;

            // reset the fields to their default values
            archiveNameTF.setText("");
            ignoreRowsCB.setSelected(false);
            rowBufferNS.setValue(ROW_BUFFER_DEFAULT);
            commitCB.setSelected(false);
            bfileDirectoryTF.setText("");
            logFileTF.setText("");
        }

        // A name of only spaces trims to length 0 and leaves 8102 disabled; any other character
        // enables it.
        setEnabled(8102, (archiveNameTF.getText().trim().length() > 0));
    }// initialize

    public Object getNextArgument() {
        OracleConfig oracleConfig = oracleTemplate.oracleConfig;

        // get values from the panel and put them into the config object
        oracleConfig.clearUserValue("bporaimp_name");
        oracleConfig.clearUserValue("bporaimp_ignore_rows");
        oracleConfig.clearUserValue("bporaimp_row_buffer");
        oracleConfig.clearUserValue("bporaimp_commit");
        oracleConfig.clearUserValue("bporaimp_bfile_directory");
        oracleConfig.clearUserValue("bporaimp_log");

        // Text fields are trimmed before storing, so a blank field is stored as an empty string
        // rather than skipped.
        oracleConfig.setUserValue("bporaimp_name", archiveNameTF.getText().trim());
        // Checkbox states are stored as "1" when checked and "0" otherwise.
        oracleConfig.setUserValue("bporaimp_ignore_rows",
                ignoreRowsCB.isSelected() ? "1" : "0");
        // The spinner value is stored as decimal text, for example 1000 becomes "1000".
        oracleConfig.setUserValue("bporaimp_row_buffer", String.valueOf(rowBufferNS.getValue()));
        oracleConfig.setUserValue("bporaimp_commit",
                commitCB.isSelected() ? "1" : "0");
        oracleConfig.setUserValue("bporaimp_bfile_directory", bfileDirectoryTF.getText().trim());
        oracleConfig.setUserValue("bporaimp_log", logFileTF.getText().trim());

        return oracleTemplate;
    }// getNextArgument

    HelpTopicInfo myHelp = null;

    /**
     * The help topic is built on the first call and cached in myHelp for later ones.
     */
    public HelpTopicInfo getHelpTopicInfo() {
        if (myHelp == null) {
            myHelp
                    = new HelpTopicInfo("Oracle", "IDD_ORAIMP3_IMPORT_OPTIONS");
        }
        return myHelp;
    }

    /**
     * Runs on each edit of the archive name field, the only control this listener is registered
     * on, and applies the same rule initialize uses.
     */
    public void textValueChanged(TextEvent e) {
        setEnabled(8102, (archiveNameTF.getText().trim().length() > 0));
    }
    // Inner class for GUI control

    private class InternalArchiverRestoreOptions1Page extends JPanel {
        /**
         * Lays every control out in one column (gridx 0), with each label on the row above its
         * input, from row 1 to row 10.
         */
        public InternalArchiverRestoreOptions1Page() {

            GridBagLayout layout = new GridBagLayout();
            setLayout(layout);
            GridBagConstraints constraints = new GridBagConstraints();

            CommonLabel label = new CommonLabel(ORAARC_ARCHIVE_NAME_LABEL);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.anchor = GridBagConstraints.WEST;
            layout.setConstraints(label, constraints);
            add(label);

            archiveNameTF = new CommonTextField();
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 2;
            // Only this field and the two path fields stretch horizontally; weightx here lets the
            // column take the panel's extra width.
            constraints.weightx = 1.0f;
            constraints.anchor = GridBagConstraints.WEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.insets = new Insets(0, 0, 10, 5);
            layout.setConstraints(archiveNameTF, constraints);
            add(archiveNameTF);

            ignoreRowsCB = new JCheckBox(ORAARC_IGNORE_ROWS_CB);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 3;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            layout.setConstraints(ignoreRowsCB, constraints);
            add(ignoreRowsCB);

            label = new CommonLabel(ORAARC_ROW_BUFFER_LABEL);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 4;
            constraints.anchor = GridBagConstraints.WEST;
            layout.setConstraints(label, constraints);
            add(label);

            // Five columns wide, starting at ROW_BUFFER_DEFAULT, limited to values from 1 to
            // 32767.
            rowBufferNS = new DatabaseNumberSpinner(
                    NBR_COLUMNS,
                    ROW_BUFFER_DEFAULT,
                    1, 32767,
                    ORAARC_ROW_BUFFER_LABEL);
            // addToSpinnersVector is inherited from the base wizard panel, which registers the
            // spinner there.
            addToSpinnersVector(rowBufferNS);
            // Reuses the constraints from the row-buffer label (gridx 0, anchor WEST), changing
            // only the row and insets.
            constraints.gridy = 5;
            constraints.insets = new Insets(0, 5, 10, 0);
            layout.setConstraints(rowBufferNS, constraints);
            add(rowBufferNS);

            commitCB = new JCheckBox(ORAARC_COMMIT_CB);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 6;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            layout.setConstraints(commitCB, constraints);
            add(commitCB);

            label = new CommonLabel(ORAARC_BFILE_DIR_LABEL);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 7;
            constraints.anchor = GridBagConstraints.WEST;
            layout.setConstraints(label, constraints);
            add(label);

            bfileDirectoryTF = new CommonTextField();
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 8;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.insets = new Insets(0, 0, 0, 5);
            layout.setConstraints(bfileDirectoryTF, constraints);
            add(bfileDirectoryTF);

            label = new CommonLabel(ORAARC_LOG_DIR_LABEL);
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 9;
            constraints.anchor = GridBagConstraints.WEST;
            layout.setConstraints(label, constraints);
            add(label);

            logFileTF = new CommonTextField();
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 10;
            // weighty on the last row gives it all spare vertical space, and with the NORTHWEST
            // anchor the controls stay packed at the top.
            constraints.weighty = 1.0f;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.insets = new Insets(0, 0, 0, 5);
            layout.setConstraints(logFileTF, constraints);
            add(logFileTF);

            // Registered after all controls exist; the listener reads archiveNameTF.
            archiveNameTF.addTextListener(ArchiverRestoreOptions1Page.this);
        }// InternalArchiverRestoreOptions1Page constructor
    }// InternalArchiverRestoreOptions1Page class

    /**
     * Only marks the page; the actual reset waits for the next initialize.
     */
    public void templateLoaded() {
        // called when a template has been loaded
        dirty = true;
    }
}// ArchiverRestoreOptions1Page class
