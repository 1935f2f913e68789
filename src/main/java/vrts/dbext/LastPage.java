/*
 * Final page of an Oracle wizard. It shows a text summary of the template it is given, and it lets
 * the user choose to run that template now, save it under a name, descriptor and user name, or
 * both. initialize stores the template and copies of two password values, starts a load worker
 * that fills the summary list, and sets defaults on the first showing. The item and text listeners
 * keep the finish button's enabled state in step with the check boxes and name field, and
 * getNextArgument writes the choices back into the template. The nested panel creates every widget
 * field, so it must be built in the constructor before any other method touches them.
 */
package vrts.dbext;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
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
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
  * The last page of the Oracle Backup wizard.
  *
  * Shows a summary of the template and lets the user choose whether to
  * run it now and/or save it under a name, descriptor and user name.
  */

class LastPage extends OracleWizardPanel implements LocalizedConstants,
  OracleConstants, ItemListener, TextListener
{
    /**
     * The widget fields stay null until the InternalLastPage constructor assigns them, and the
     * listener and finish-check methods read them directly.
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

    /**
     * Set by initialize; getNextArgument and canGoBack dereference it, so initialize must run
     * before either of them.
     */
    OracleRMANBackupTemplate oracleTemplate = null;
    OracleWizardPanelArgSupplier argSup = null;
    InternalLastPage internalPage_ = null;
    /**
     * Chooses the export wording for the labels and check box, and the export help topic.
     */
    private boolean oraArchiver_;
    /**
     * Copies of the configuration's password values, taken in initialize and written back by
     * canGoBack; they stay null when the configuration had no value.
     */
    private String targetDBPassword_; 
    private String recoveryPassword_; 

    public LastPage(OracleWizardPanelArgSupplier supplier)
    {
        // Uses panel type 9 and the non-archiver labels and help topic.
        this(supplier, 9, false);
    }

    public LastPage(OracleWizardPanelArgSupplier argSup, int panelType,
		    boolean for_oracle_archiver )
    {
	super(panelType,
	    argSup,
            null,
            null,
            null,
            LAST_FOOTER);
        this.argSup = argSup;
	this.oraArchiver_ = for_oracle_archiver;
        // Built before setBody, because its constructor assigns the widget fields and registers
        // this page as their listener.
        internalPage_ = new InternalLastPage( for_oracle_archiver );
        setBody(internalPage_);
    }

    public boolean isBusy() { return false; }
    public void cleanup() { }

    public int getNextPanel()
    {
        return -1;
    }

    /**
     * Saving takes priority. When save is checked, finishing needs a non-blank trimmed name
     * whatever run-now says; for example, run-now checked, save checked and name "  " gives false.
     * When save is unchecked, run-now alone decides.
     */
    public boolean canFinishHere()
    {
        boolean canFinish = false;
        if (saveTemplateCB.isSelected())
        {
            String name = templateNameTF.getText().trim();
            canFinish = (name.length() > 0);
        } 
	else
        {
            canFinish = runTemplateNowCB.isSelected();
        }
        return canFinish;
    }

    /**
     * Copies every on-page choice into the template. Name and descriptor are trimmed. A blank user
     * name, such as "  ", is replaced by the configuration's login user name.
     */
    public Object getNextArgument()
    { 
        oracleTemplate.setRunImmediately(runTemplateNowCB.isSelected());
        oracleTemplate.setSaveTemplate(saveTemplateCB.isSelected());
        oracleTemplate.setTemplateName(templateNameTF.getText().trim());
        oracleTemplate.setTemplateDescriptor(descriptorTF.getText().trim());
        String userName = userNameTF.getText().trim();
        if (userName.length() > 0)
        {
            oracleTemplate.setBackupUsername(userName);
        }
        else
        {
            oracleTemplate.setBackupUsername(
                oracleTemplate.oracleConfig.getLoginUserName());
        }
        return oracleTemplate; 
    }

    /**
     * Always allows going back. Before that, it writes each captured password value back into the
     * configuration under the same key it was read from, skipping any value that was null at
     * capture time.
     */
    public boolean canGoBack()
    {      
        if(targetDBPassword_ != null )
	{
	    oracleTemplate.oracleConfig.setUserValue( "targetdb_passwd", 
						      targetDBPassword_ );
	}
        if(recoveryPassword_ != null )
	{
	    oracleTemplate.oracleConfig.setUserValue( "recovery_passwd", 
						  recoveryPassword_ );
	}
	return true; 
    }


    public void initialize(Object arg)
    {
        // The argument must be an OracleRMANBackupTemplate, or the cast throws ClassCastException.
        oracleTemplate = (OracleRMANBackupTemplate)arg; 
        // keep copy of password so that it can be reset in case user goes back
        targetDBPassword_ = oracleTemplate.oracleConfig.getUserValue(
					"targetdb_passwd");
        recoveryPassword_ = oracleTemplate.oracleConfig.getUserValue(
					"recovery_passwd");
        // The worker builds the summary in loadData and applies it in finished. If
        // createTemplateSummary throws, the error is shown, templateSummary stays null, and
        // finished leaves the list's current contents untouched. The list is also left unchanged
        // when loadInterrupted is set.
        class MyLoadWorker extends OracleLoadWorker
        {
            private String[] templateSummary = null;
            public MyLoadWorker(OracleConfig oracleConfig)
            {
                super(oracleConfig);
            }
            public void loadData(String serverName, Object template)
            {
                OracleRMANBackupTemplate oracleTemplate = 
                    (OracleRMANBackupTemplate)template;
                try
                {
                    templateSummary = 
                        oracleConfig.createTemplateSummary(oracleTemplate);
                }
                catch (PortalException ue)
                {
                    argSup.showErrorMessage(ue.getLocalizedMessage(),
                        TEMPLATE_ERROR_TITLE);
                }
            }
            public void finished()
            {
                if (!loadInterrupted)
                {
                    if (templateSummary != null)
                    {
                        templateList.setListData(templateSummary);
                    }
                }
            }
        }
        argSup.performLoad(new MyLoadWorker(oracleTemplate.oracleConfig),
            oracleTemplate, null, LOADING_TEMPLATE_SUMMARY_LABEL);

        // Defaults apply only on the first visit, so returning to this page keeps whatever the
        // user already entered.
        if (firstTimeShown)
        {
            // set first-time defaults
            firstTimeShown = false;
            runTemplateNowCB.setSelected(false);
            saveTemplateCB.setSelected(false);
            templateNameTF.setText("");
            descriptorTF.setText("");
            // Disables the template fields and, because run-now was just cleared, computes a
            // disabled finish button; the explicit call below repeats that result.
            enableTemplateFields(false);
            // Prefills the user name with the configuration's login user name, the same value
            // getNextArgument falls back to when the field is blank.
            userNameTF.setText(
                oracleTemplate.oracleConfig.getLoginUserName());
            enableFinishButton(false);
        }

        // Scrolls the summary list back to the top each time the page is initialized.
        internalPage_.resetScrollPosition();
    }

    HelpTopicInfo myHelp = null;

    /**
     * The topic is rebuilt on every call and replaces myHelp, picking the export completion topic
     * when oraArchiver_ is set.
     */
    public HelpTopicInfo getHelpTopicInfo()
    {
	if( oraArchiver_ )
	{
	    myHelp = new HelpTopicInfo("Oracle",
                                        "IDD_ORAEXP6_COMPLETION");
	}
	else
	{
	    myHelp = new HelpTopicInfo("Oracle",
				       "IDD_BK12_COMPLETION");
        }
        return myHelp;
    }

    /**
     * Registered on both check boxes, so toggling either one recomputes field enablement and the
     * finish state.
     */
    public void itemStateChanged(ItemEvent e)
    {
        enableTemplateFields(saveTemplateCB.isSelected());
    }

    /**
     * Enables or disables the six template labels and fields together, then applies the same rule
     * as canFinishHere. With the fields enabled, finishing needs a non-blank name; with them
     * disabled, it follows run-now. For example, save unchecked and run-now checked enables
     * finish.
     */
    private void enableTemplateFields(boolean enable)
    {
        templateLB.setEnabled(enable);
        templateNameTF.setEnabled(enable);
        descriptorTFLB.setEnabled(enable);
        descriptorTF.setEnabled(enable);
        userNameLB.setEnabled(enable);
        userNameTF.setEnabled(enable);
        boolean enableFinishButton = runTemplateNowCB.isSelected();
        if (enable)
        {
            String name = templateNameTF.getText().trim();
            enableFinishButton = (name.length() > 0);
        }
        enableFinishButton(enableFinishButton);
    }

    /**
     * Registered only on templateNameTF; it sets the finish state from the trimmed name alone on
     * every edit.
     */
    public void textValueChanged(TextEvent e)
    {
        String name = templateNameTF.getText().trim();
        enableFinishButton(name.length() > 0);
    }

    /**
     * Besides enabling or disabling the button, this makes either finish or back the root pane's
     * default button, so Enter triggers whichever one is active.
     */
    private void enableFinishButton(boolean enable)
    {
        setEnabled(8104, enable);
        if (enable)
        {
            getRootPane().setDefaultButton(finishButton);
        }
        else
        {
            getRootPane().setDefaultButton(backButton);
        }
    }

    /**
     * Lays out the summary label, list, two check boxes and a titled sub-panel in a single
     * GridBagLayout column, with rows 0 to 4.
     */
    private class InternalLastPage extends JPanel
    {
        private JScrollPane listScrollPane;

        public InternalLastPage( boolean for_export )
        {
            super();
            // layout the panel
            GridBagLayout gb = new GridBagLayout();
            setLayout(gb);
            GridBagConstraints gbc = new GridBagConstraints(); 

            CommonLabel summaryLB = new CommonLabel(
                TEMPLATE_SUMMARY_LABEL);
            gbc.gridx = 0; gbc.gridy = 0; gbc.weightx = 1; gbc.anchor = 
                GridBagConstraints.WEST; gbc.insets = new Insets(0, 0, 5, 0);
            gb.setConstraints(summaryLB, gbc);
            add(summaryLB);

            templateList = new JList();
            templateList.setBackground(Color.white);
            templateList.setVisibleRowCount(8);

            Font f = templateList.getFont();
            // 20 is the fallback height used if reading the font metrics throws.
            int cellHeight = 20;
            try
            {
                FontMetrics fm = getFontMetrics(f);
                // round an odd font height up to an even cell height
                cellHeight = fm.getHeight();
                // Rounds an odd font height up to even; for example, 15 becomes 16.
                if (cellHeight % 2 == 1)
                {
                    cellHeight++;
                }
            }
            catch (Exception e)
            {
            }
            templateList.setFixedCellHeight(cellHeight);

            listScrollPane = new JScrollPane(templateList);
            FocusedLineBorder lb = new FocusedLineBorder(
                getBackground(), 1, listScrollPane, templateList);
            listScrollPane.setBorder(lb);
            
            gbc = new GridBagConstraints();
            // The only row with weighty, so the summary list takes all extra vertical space.
            gbc.gridx = 0; gbc.gridy = 1; gbc.weightx = 1; gbc.weighty = 1;
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.BOTH;
            gb.setConstraints(listScrollPane, gbc);
            add(listScrollPane);

	    // for_export switches this check box and the user-name label to the export wording.
	    if( for_export )
	      runTemplateNowCB = new JCheckBox(RUN_EXPORT_NOW_CB);
	    else
              runTemplateNowCB = new JCheckBox(RUN_TEMPLATE_NOW_CB);
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 2; gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(10, 0, 0, 0);
            gb.setConstraints(runTemplateNowCB, gbc);
            add(runTemplateNowCB);

            saveTemplateCB = new JCheckBox(SAVE_TEMPLATE_CB);
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 3; gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 0, 0, 0);
            gb.setConstraints(saveTemplateCB, gbc);
            add(saveTemplateCB);

            // A titled sub-panel with its own layout that stacks label and field pairs for name,
            // descriptor and user name in rows 0 to 5.
            JPanel templateInfoPanel = new JPanel();
            templateInfoPanel.setBorder(new TitledBorder(
                TEMPLATE_INFO_TITLE));
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 4; gbc.anchor = GridBagConstraints.WEST;
            gbc.weightx = 1; gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 10, 0);
            gb.setConstraints(templateInfoPanel, gbc);
            add(templateInfoPanel);

            GridBagLayout tgb = new GridBagLayout();
            templateInfoPanel.setLayout(tgb);

            templateLB = new CommonLabel(TEMPLATE_NAME_LABEL);
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 0; gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, 10, 0, 

				10);

            tgb.setConstraints(templateLB, gbc);
            templateInfoPanel.add(templateLB);

            templateNameTF = new CommonTextField();
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 1; gbc.weightx = 1;
            gbc.anchor = GridBagConstraints.WEST; 
            gbc.fill = GridBagConstraints.HORIZONTAL; 
            gbc.insets = new Insets(0, 10, 0, 10);
            tgb.setConstraints(templateNameTF, gbc);
            templateInfoPanel.add(templateNameTF);

            descriptorTFLB = new CommonLabel(DESCRIPTOR_LABEL);
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 2; gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(6, 10, 0, 10);
            tgb.setConstraints(descriptorTFLB, gbc);
            templateInfoPanel.add(descriptorTFLB);

            descriptorTF = new CommonTextField();
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 3; gbc.weightx = 1;
            gbc.anchor = GridBagConstraints.WEST; 
            gbc.fill = GridBagConstraints.HORIZONTAL; 
            gbc.insets = new Insets(0, 10, 0, 10);
            tgb.setConstraints(descriptorTF, gbc);
            templateInfoPanel.add(descriptorTF);
	    if( for_export )
	      userNameLB = new CommonLabel(USERNAME_FOR_SCHED_EXPORTS);
	    else
              userNameLB = new CommonLabel(
                USERNAME_FOR_SCHED_BACKUPS);
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 4; gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(6, 10, 0, 10);
            tgb.setConstraints(userNameLB, gbc);
            templateInfoPanel.add(userNameLB);

            userNameTF = new CommonTextField();
            gbc = new GridBagConstraints();
            gbc.gridx = 0; gbc.gridy = 5; gbc.weightx = 1;
            gbc.anchor = GridBagConstraints.WEST; 
            gbc.fill = GridBagConstraints.HORIZONTAL; 
            gbc.insets = new Insets(0, 10, 10, 10);
            tgb.setConstraints(userNameTF, gbc);
            templateInfoPanel.add(userNameTF);

            // Listeners are added last, after every field they read has been assigned.
            saveTemplateCB.addItemListener(LastPage.this);
            runTemplateNowCB.addItemListener(LastPage.this);
            templateNameTF.addTextListener(LastPage.this);
        }

        /**
         * A value of 0 moves the vertical scroll bar to the top of the summary list.
         */
        public void resetScrollPosition()
        {
            listScrollPane.getVerticalScrollBar().setValue(0);
        }
    }
}
