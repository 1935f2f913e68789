/*
 * Final page of the backup wizard, where the user chooses to save the built BackupTemplate under a
 * name and descriptor, to run it now, or both. On first display initialize sets defaults: save is
 * checked, the fields are empty and execute is unchecked. Afterward the previous choices stay.
 * Changes to either checkbox or the name field go through the listener methods, which enable the
 * name and descriptor fields and the Finish button. canFinishHere applies the same rule the Finish
 * button uses. getNextArgument copies the choices, plus the config's login user name, into the
 * template and returns it.
 */
package vrts.dbext.db2.wizard.backup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.HelpTopicInfo;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.BackupTemplate;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.wizard.DB2WizardPanel;
import vrts.dbext.db2.wizard.DB2WizardPanelArgSupplier;

class BackupLastPage extends DB2WizardPanel implements LocalizedConstants, DB2Constants, ItemListener, TextListener {

    JList templateList = null;
    JCheckBox executeTemplateCB = null;
    JCheckBox saveTemplateCB = null;
    CommonLabel templateLB = null;
    CommonTextField templateNameTF = null;
    CommonLabel descriptorTFLB = null;
    CommonTextField descriptorTF = null;
    BackupTemplate template = null;

    DB2WizardPanelArgSupplier argSup = null;

    InternalLastPage internalPage_ = null;

    public BackupLastPage(DB2WizardPanelArgSupplier argSup) {
        // Registers this page at index 5 with no subheader and with LAST_FOOTER as the footer.
        super(5, argSup, DB2_TEMPLATE_COMPLETE_HEADER, null, null, LAST_FOOTER);
        this.argSup = argSup;
        internalPage_ = new InternalLastPage();

        setBody(internalPage_);
    }

    public boolean isBusy() {
        return false;
    }

    public void cleanup() {
        int x = 0;
    }

    /**
     * Returns -1 rather than a panel index; whether the wizard may end here is decided by
     * canFinishHere.
     */
    public int getNextPanel() {
        return -1;
    }

    /**
     * With save checked, a non-blank trimmed name is required, so "weekly" passes and "   " fails.
     * With save unchecked, the result is simply the execute checkbox, so both boxes off gives
     * false.
     */
    public boolean canFinishHere() {
        boolean canFinish;
        if (saveTemplateCB.isSelected()) {
            canFinish = (templateNameTF.getText().trim().length() > 0);
        } else {
            canFinish = executeTemplateCB.isSelected();
        }
        return canFinish;
    }

    /**
     * Rewrites the template's fields on every call, trimming the name and descriptor. The
     * descriptor is stored even when saving is off.
     */
    public Object getNextArgument() {
        template.setRunImmediately(executeTemplateCB.isSelected());
        template.setSaveTemplate(saveTemplateCB.isSelected());
        template.setTemplateName(templateNameTF.getText().trim());
        template.setTemplateDescriptor(descriptorTF.getText().trim());
        // The backup user is always the login user of the template's DB2Config, not anything typed
        // on this page.
        template.setBackupUsername(template.db2Config.getLoginUserName());
        return template;
    }

    public void initialize(Object arg) {
        template = (BackupTemplate) arg;

        // Defaults are applied only on the first showing, so returning to this page keeps the
        // user's earlier entries.
        if (true == firstTimeShown) {
            firstTimeShown = false;

            saveTemplateCB.setSelected(true);
            templateNameTF.setText("");
            descriptorTF.setText("");
            executeTemplateCB.setSelected(false);
            // Applies the enable rule at once, so with an empty name Finish starts disabled.
            enableTemplateFields(true, false);
        }

        if (saveTemplateCB.isSelected()) {
            // The focus request is queued through CommonUtil.invokeLater rather than made inside
            // initialize.
            CommonUtil.invokeLater(new Runnable() {
                public void run() {
                    templateNameTF.requestFocus(true);
                }
            });
        }
    }

    /**
     * Fired by both checkboxes; the enable state is recomputed from both current selections, not
     * from the event.
     */
    public void itemStateChanged(ItemEvent e) {
        enableTemplateFields(saveTemplateCB.isSelected(), executeTemplateCB.isSelected());
        if (saveTemplateCB.isSelected()) {
            CommonUtil.invokeLater(new Runnable() {
                public void run() {
                    templateNameTF.requestFocus(true);
                }
            });
        }
    }

    private void enableTemplateFields(boolean enableTemplFields, boolean enableExecuteTemplate) {
        // Enable/disable fields for entering template name and
        // descriptor, and also enable Finish button if appropriate.

        templateLB.setEnabled(enableTemplFields);
        templateNameTF.setEnabled(enableTemplFields);

        descriptorTFLB.setEnabled(enableTemplFields);
        descriptorTF.setEnabled(enableTemplFields);

        // Without saving, Finish depends only on the execute checkbox; with saving, the name rule
        // in the next lines overrides it.
        boolean enableFinish = enableExecuteTemplate;

        if (enableTemplFields == true) {
            enableFinish = (templateNameTF.getText().trim().length() > 0);
        }

        enableFinishButton(enableFinish);
    }

    /**
     * Looks only at the name text; typing is only possible while the name field is enabled, which
     * happens only when saving is on.
     */
    public void textValueChanged(TextEvent e) {
        enableFinishButton((templateNameTF.getText().trim().length() > 0));
    }

    /**
     * Enter triggers Finish while it is enabled, and Back otherwise.
     */
    private void enableFinishButton(boolean enable) {

        // 8104 identifies the Finish button
        setEnabled(8104, enable);

        if (enable) {
            this.getRootPane().setDefaultButton(finishButton);
        } else {
            this.getRootPane().setDefaultButton(backButton);
        }

    }

    HelpTopicInfo myHelp = null;

    public HelpTopicInfo getHelpTopicInfo() {
        if (myHelp == null) {
            myHelp = new HelpTopicInfo("DB2", "IDD_BACKUP_COMPLETE");
        }
        return myHelp;
    }

    /**
     * Stacks six rows in one column: save checkbox, name label, name field, descriptor label,
     * descriptor field, execute checkbox. The name and descriptor rows are indented by 10-pixel
     * side insets.
     */
    private class InternalLastPage extends JPanel {
        private JScrollPane listScrollPane;

        public InternalLastPage() {
            GridBagLayout gridbag = new GridBagLayout();
            this.setLayout(gridbag);
            GridBagConstraints c = new GridBagConstraints();

            saveTemplateCB = new JCheckBox(DB2_BACKUP_SAVE_TEMPLATE_CB);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.insets = new Insets(0, 0, 0, 0);
            gridbag.setConstraints(saveTemplateCB, c);
            this.add(saveTemplateCB);

            templateLB = new CommonLabel(TEMPLATE_NAME_LABEL);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 1;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.insets = new Insets(0, 10, 0, 10);
            gridbag.setConstraints(templateLB, c);
            this.add(templateLB);

            templateNameTF = new CommonTextField();
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 2;
            c.weightx = 1.0;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.insets = new Insets(0, 10, 0, 10);
            gridbag.setConstraints(templateNameTF, c);
            this.add(templateNameTF);

            descriptorTFLB = new CommonLabel(DESCRIPTOR_LABEL);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 3;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.insets = new Insets(6, 10, 0, 10);
            gridbag.setConstraints(descriptorTFLB, c);
            this.add(descriptorTFLB);

            descriptorTF = new CommonTextField();
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 4;
            c.weightx = 1.0;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.insets = new Insets(0, 10, 10, 10);
            gridbag.setConstraints(descriptorTF, c);
            this.add(descriptorTF);

            // This is the only row with weighty set, so it takes the extra height and the rows
            // above stay packed at the top.
            executeTemplateCB = new JCheckBox(DB2_EXECUTE_TEMPLATE_CB);
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 5;
            c.weighty = 1.0;
            c.anchor = GridBagConstraints.NORTHWEST;
            c.insets = new Insets(10, 0, 0, 0);
            gridbag.setConstraints(executeTemplateCB, c);
            this.add(executeTemplateCB);

            // Add listeners
            saveTemplateCB.addItemListener(BackupLastPage.this);
            // Listeners are attached only after every field exists, because the handlers read all
            // of them.
            executeTemplateCB.addItemListener(BackupLastPage.this);
            templateNameTF.addTextListener(BackupLastPage.this);
        }
    }
}
