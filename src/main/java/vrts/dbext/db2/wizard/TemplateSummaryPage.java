/*
 * Shows a read-only, line-by-line summary of a DB2 template as one wizard step and passes the same
 * template on unchanged. initialize keeps the template, saves its TARGETDB_PASSWD config value and
 * starts a background load through argSup.performLoad. A local DatabaseLoadWorker asks the
 * template's DB2Config for summary lines, and its finished callback puts them in the list.
 * canGoBack writes the saved password back into the config. The item and text listener callbacks
 * switch the template-name fields on or off and decide whether Finish is enabled and which button
 * is the default.
 */
package vrts.dbext.db2.wizard;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.HelpTopicInfo;
import vrts.dbext.DatabaseLoadWorker;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.DB2Config;
import vrts.dbext.db2.DB2Constants;
import vrts.dbext.db2.Template;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.db2.dto.IDB2Template;

public class TemplateSummaryPage extends DB2WizardPanel implements LocalizedConstants, DB2Constants, ItemListener, TextListener {

    /**
     * Created by InternalTemplateSummaryPage and filled by the load worker's finished callback, so
     * the inner page must be built before initialize runs.
     */
    JList templateList = null;
    JCheckBox runTemplateNowCB = null;
    JCheckBox saveTemplateCB = null;
    CommonLabel templateLB = null;
    CommonTextField templateNameTF = null;
    CommonLabel descriptorTFLB = null;
    CommonTextField descriptorTF = null;
    CommonLabel userNameLB = null;
    CommonTextField userNameTF = null;
    Template template = null;

    DB2WizardPanelArgSupplier argSup = null;

    InternalTemplateSummaryPage internalPage_ = null;

    private boolean doingBackup_;

    public TemplateSummaryPage(DB2WizardPanelArgSupplier argSup, int indexInParent, boolean doingBackup_) {
        super(indexInParent, argSup, DB2_TEMPLATE_SUMMARY_HEADER, DB2_TEMPLATE_SUMMARY_SUBHEADER);
        this.argSup = argSup;
        this.doingBackup_ = doingBackup_;
        internalPage_ = new InternalTemplateSummaryPage();

        setBody(internalPage_);
    }

    public boolean isBusy() {
        return false;
    }

    public void cleanup() {
        int x = 0;
    }

    /**
     * Returns 5 when backing up and 6 otherwise; 5 is also the index BackupLastPage passes to its
     * superclass.
     */
    public int getNextPanel() {
        int next;
        if (doingBackup_) {
            next = 5;
        } else {
            next = 6;
        }
        return next;
    }

    public Object getNextArgument() {
        return template;
    }

    private String targetDBPassword_;

    /**
     * Puts back the password captured in initialize, overwriting whatever the config holds now; if
     * none was captured, the config is left alone.
     */
    public boolean canGoBack() {
        if (targetDBPassword_ != null) {
            template.db2Config.setUserValue("TARGETDB_PASSWD", targetDBPassword_);
        }
        return true;
    }

    public void initialize(Object arg) {

        template = (Template) arg;
        // Read before the load starts, so canGoBack can later restore this exact value.
        targetDBPassword_ = template.db2Config.getUserValue("TARGETDB_PASSWD");

        class MyLoadWorker extends DatabaseLoadWorker {
            DB2Config agent;
            String[] templateSummary = null;

            public MyLoadWorker(DB2Config agent) {
                this.agent = agent;
            }

            /**
             * If createTemplateSummary throws, the error is shown and templateSummary stays null,
             * so finished leaves the list as it was.
             */
            public void loadData(String operationDescription, Object argument) {
                IDB2Template template = (IDB2Template) argument;
                try {
                    templateSummary = agent.createTemplateSummary(template);
                } catch (PortalException portalex) {
                    TemplateSummaryPage.this.argSup.showErrorMessage(portalex.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
                }
            }

            public void finished() {
                // The list is replaced only when the load ran to completion and returned lines.
                if (false == loadInterrupted) {
                    if (null != templateSummary) {
                        templateList.setListData(templateSummary);
                    }
                }
            }
        }

        argSup.performLoad(new MyLoadWorker(template.db2Config), template, null, LOADING_TEMPLATE_SUMMARY_LABEL);
        if (true == firstTimeShown) {
            firstTimeShown = false;
        }
        // Runs right after the load is started, not when it ends, so the view scrolls to the top
        // of whatever the list holds at that point.
        internalPage_.resetScrollPosition();

    }

    public void itemStateChanged(ItemEvent e) {
        enableTemplateFields(saveTemplateCB.isSelected());
    }

    private void enableTemplateFields(boolean enable) {
        templateLB.setEnabled(enable);
        templateNameTF.setEnabled(enable);

        descriptorTFLB.setEnabled(enable);
        descriptorTF.setEnabled(enable);

        userNameLB.setEnabled(enable);
        userNameTF.setEnabled(enable);

        // Finish follows the run-now checkbox unless saving is on, where it needs a non-blank
        // name; for example, a name of "  " trims to length 0 and disables Finish.
        boolean enableFinish = runTemplateNowCB.isSelected();

        if (enable == true) {
            enableFinish = (templateNameTF.getText().trim().length() > 0);
        }

        enableFinishButton(enableFinish);
    }

    public void textValueChanged(TextEvent e) {
        enableFinishButton((templateNameTF.getText().trim().length() > 0));
    }

    /**
     * Making Finish the default button when it is enabled lets Enter finish the wizard; otherwise
     * Enter goes to Back.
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

    /**
     * Built once on first request and cached.
     */
    public HelpTopicInfo getHelpTopicInfo() {
        if (myHelp == null) {
            if (doingBackup_) {
                myHelp = new HelpTopicInfo("DB2", "IDD_TEMPLATE_SUMMARY");
            } else {
                myHelp = new HelpTopicInfo("DB2", "IDD_TEMPLATE_SUMMARY");
            }
        }
        return myHelp;
    }

    private class InternalTemplateSummaryPage extends JPanel {
        private JScrollPane listScrollPane;

        public InternalTemplateSummaryPage() {
            GridBagLayout gridbag = new GridBagLayout();
            this.setLayout(gridbag);
            GridBagConstraints c = new GridBagConstraints();

            templateList = new JList();
            templateList.setBackground(Color.white);
            templateList.setVisibleRowCount(8);
            Font listFont = templateList.getFont();
            // Falls back to 20 pixels if reading the font metrics throws; an odd height is rounded
            // up, so 15 becomes 16.
            int height = 20;
            try {
                FontMetrics fm = this.getFontMetrics(listFont);
                height = fm.getHeight();
                if (height % 2 == 1) {
                    height++;
                }
            } catch (Exception e) {
            }
            // With a fixed cell height, every row gets the same height and the list does not size
            // each row separately.
            templateList.setFixedCellHeight(height);
            listScrollPane = new JScrollPane(templateList);
            listScrollPane.setBorder(new FocusedLineBorder(this.getBackground(), 1, listScrollPane, templateList));

            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.weightx = 1.0;
            c.weighty = 1.0;
            c.anchor = GridBagConstraints.CENTER;
            // The scroll pane is the only child, and with both weights at 1.0 and BOTH fill it
            // takes all the space.
            c.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(listScrollPane, c);
            this.add(listScrollPane);
        }

        public void resetScrollPosition() {
            listScrollPane.getVerticalScrollBar().setValue(0);

        }
    }
}
