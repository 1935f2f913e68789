/*
 * Builds the final wizard page, which shows a summary of the restore template and lets the user
 * run it immediately, save it under a name, or both. initialize stores the template, captures two
 * passwords from its OracleConfig, and hands a local load worker to argSup.performLoad to fill the
 * summary list; canGoBack writes those passwords back. The checkbox and text listeners, together
 * with canFinishHere, tie the control identified by 8104 and the root pane's default button to
 * whether running now is chosen or a non-empty template name is given. getNextArgument copies
 * these choices into the template.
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
import javax.swing.JRootPane;
import javax.swing.JScrollPane;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

class RecoverLastPage extends OracleWizardPanel implements LocalizedConstants
	, OracleConstants, ItemListener, TextListener
{
	JList templateList = null;
	JCheckBox runTemplateNowCB = null;
	JCheckBox saveTemplateCB = null;
	CommonTextField templateNameTF = null;

	OracleRMANRestoreTemplate oracleTemplate = null;
	OracleWizardPanelArgSupplier argSup = null;
	/**
	 * Set from the constructor; it selects the run-immediately checkbox label and the help topic.
	 */
	private boolean oraArchiver_ = false;
	/**
	 * Password user values read in initialize and written back by canGoBack; null when the
	 * configuration had none.
	 */
	private String targetDBPassword_;
	private String recoveryPassword_;

	/** Constructor */
	public RecoverLastPage(OracleWizardPanelArgSupplier argSup)
	{
		// Uses a default rank of 8 with archiver set to false.
		this(argSup, 8, false);
	}

	public RecoverLastPage(OracleWizardPanelArgSupplier argSup, int rank
		, boolean archiver)
	{
		// The rank goes in as the first argument, and the body is built with the same archiver
		// flag so that its checkbox label matches.
		super(rank, argSup, null, null, null, LAST_FOOTER);
		this.argSup = argSup;
		oraArchiver_ = archiver;
		setBody(new InternalRecoverLastPage(archiver));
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
		// Returns -1 instead of a rank.
		return -1;
	}

	/** Overriden method. */
	public boolean canFinishHere()
	{
		// When saving, a name is required: a name of two spaces trims to empty and blocks
		// finishing even if run-now is checked. Without saving, run-now alone decides.
		boolean canFinish = false;
		if (saveTemplateCB.isSelected())
		{
			canFinish = (templateNameTF.getText().trim().length() > 0);
		}
		else
		{
			canFinish = runTemplateNowCB.isSelected(); // true run imediately
		}
		return canFinish;
	}

	/** Return the OracleRMANRestoreTemplate object. */
	public Object getNextArgument()
	{
		oracleTemplate.setRunImmediately(runTemplateNowCB.isSelected());
		oracleTemplate.setSaveTemplate(saveTemplateCB.isSelected());
		// Stored trimmed, matching the checks in canFinishHere and enableTemplateFields.
		oracleTemplate.setTemplateName(templateNameTF.getText().trim());
		return oracleTemplate;
	}

	/** Puts the saved passwords back into the configuration before going back. */
	public boolean canGoBack() {
        // Null values are skipped, so a password that was absent in initialize is not written
        // back.
        if (targetDBPassword_ != null) {
            oracleTemplate.oracleConfig.setUserValue("targetdb_passwd", targetDBPassword_);
        }
        if (recoveryPassword_ != null) {
            oracleTemplate.oracleConfig.setUserValue("recovery_passwd", recoveryPassword_);
        }
        return true;
	}

	public void initialize(Object argument)
	{
		oracleTemplate = (OracleRMANRestoreTemplate)argument;
        // Captured before the load starts so that canGoBack can restore them later.
        targetDBPassword_ = oracleTemplate.oracleConfig.getUserValue("targetdb_passwd");
        recoveryPassword_ = oracleTemplate.oracleConfig.getUserValue("recovery_passwd");
		class MyLoadWorker extends OracleLoadWorker
		{
			/**
			 * Set by loadData and read by finished; it stays null if createTemplateSummary throws.
			 */
			private String[] templateSummary = null;
			public MyLoadWorker(OracleConfig oc)
			{
				super(oc);
			}
			public void loadData(String serverName, Object data)
			{
				OracleRMANRestoreTemplate template = (OracleRMANRestoreTemplate) data;
				try
				{
					templateSummary = oracleConfig.createTemplateSummary(template);
				}
				catch (PortalException e)
				{
                    // On failure the error is shown and templateSummary stays null, so finished
                    // leaves the list unchanged.
                    argSup.showErrorMessage(srp.errorMessage, TEMPLATE_ERROR_TITLE);
                }
            }
            public void finished()
			{
				// The list is replaced only after an uninterrupted load that produced a summary.
				if (!loadInterrupted
					&& templateSummary != null)
				{
					templateList.setListData(templateSummary);
				}
			}
		};
		// Runs on every showing, so the summary reflects the template passed in this time.
		argSup.performLoad(new MyLoadWorker(oracleTemplate.oracleConfig), oracleTemplate,
                null, LOADING_TEMPLATE_SUMMARY_LABEL);
        // The checkbox and name reset happens only once; later visits keep the user's choices.
        if (firstTimeShown)
		{
			firstTimeShown = false;
			runTemplateNowCB.setSelected(false);
			saveTemplateCB.setSelected(false);
			templateNameTF.setText("");
			enableTemplateFields(false);
			// Starts disabled because neither checkbox is selected.
			enableFinishButton(false);
		}
	}

	/************************************************************************/
	// HELP

	HelpTopicInfo myHelp = null;
	/** Returns the "what's this" help info for the current panel. */
	public HelpTopicInfo getHelpTopicInfo()
	{
		// A new HelpTopicInfo is built on each call, chosen by the archiver flag.
		if (oraArchiver_)
		{
			myHelp = new HelpTopicInfo("Oracle", "IDD_ORAIMP5_COMPLETION");
		}
		else
		{
		myHelp = new HelpTopicInfo("Oracle", "IDD_RS8_COMPLETION");

		}
		return myHelp;
	}

	/************************************************************************/
	// EVENT HANDLERS 

	/** Receipt of one of the chack box events. */
	public void itemStateChanged(ItemEvent ev)
	{
		// Fires for both checkboxes, so toggling run-now also recomputes the finish state.
		enableTemplateFields(saveTemplateCB.isSelected());
	}

	private void enableTemplateFields(boolean enable)
	{
		templateNameTF.setEnabled(enable);
		// Without saving, run-now decides; with saving, only a non-empty trimmed name does, which
		// is the same rule as canFinishHere.
		boolean finishEnabled = runTemplateNowCB.isSelected();
		if (enable)
		{
			finishEnabled = (templateNameTF.getText().trim().length() > 0);
		}
		enableFinishButton(finishEnabled);
	}

	/** Receipt of one of the text modified events. */
	public void textValueChanged(TextEvent ev)
	{
		// Only the name text is checked here, whatever the checkbox states are.
		enableFinishButton(templateNameTF.getText().trim().length() > 0);
	}

	/************************************************************************/
	// HELPERS

	private void enableFinishButton(boolean enable)
	{
		setEnabled(8104, enable);
		// Moves the root pane's default button, which the Enter key activates, to finishButton
		// when enabled and to backButton otherwise.
		JRootPane buttonPane = getRootPane();
		if (enable)
		{
			buttonPane.setDefaultButton(finishButton);
		}
		else
		{
			buttonPane.setDefaultButton(backButton);
		}
	}

	/** Page that displays selection summary. */
	private class InternalRecoverLastPage extends JPanel
	{
		public InternalRecoverLastPage(boolean archiver)
		{
			GridBagConstraints cons;

			GridBagLayout gbl = new GridBagLayout();
			setLayout(gbl);
			cons = new GridBagConstraints();

			CommonLabel textL = new CommonLabel(SELECTION_SUMMARY_LABEL);
			cons.gridx = 0;
			cons.gridy = 0;
			cons.weightx = 1.0;
			cons.anchor = GridBagConstraints.WEST;
			cons.insets = new Insets(0, 0, 5, 0);
			gbl.setConstraints(textL, cons);
			add(textL);

			templateList = new JList();
			templateList.setBackground(Color.white);
			templateList.setVisibleRowCount(8);

			// set fixed cell height so that if not set from a list item,
			// the selection highlighting will not be too high or low
			// or if an item has no chars, the lists items will not
			// jump up or down
			Font listFont = templateList.getFont();
			// Falls back to a height of 20 if the font metrics cannot be read. Odd heights are
			// rounded up to even, so 15 becomes 16.
			int textHeight = 20;
			try
			{
				FontMetrics fontInfo = getFontMetrics(listFont);
				textHeight = fontInfo.getHeight();
				if ((textHeight % 2) == 1)
				{
					textHeight++;
				}
			}
			catch (Exception e)
			{
				// just use default value
			}
			templateList.setFixedCellHeight(textHeight);

			JScrollPane sp = new JScrollPane(templateList);
			// The border is given the panel background along with the scroll pane and the list.
			sp.setBorder(new FocusedLineBorder(getBackground(), sp,
				templateList));

			GridBagConstraints gbc4 = new GridBagConstraints();
			gbc4.gridx = 0;
			gbc4.gridy = 1;
			gbc4.weightx = 1.0;
			gbc4.weighty = 1.0;
			gbc4.anchor = GridBagConstraints.CENTER;
			gbc4.fill = GridBagConstraints.BOTH;
			gbl.setConstraints(sp, gbc4);
			add(sp);

			// Archiver mode changes only the checkbox label.
			if (archiver)
			{
				runTemplateNowCB = new JCheckBox(RUN_IMPORT_IMMEDIATELY_CB);
			}
			else
			{
				runTemplateNowCB = new JCheckBox(RUN_IMMEDIATELY_CB);
			}
			GridBagConstraints gbc5 = new GridBagConstraints();
			gbc5.gridx = 0;
			gbc5.gridy = 2;
			gbc5.anchor = GridBagConstraints.WEST;
			gbc5.insets = new Insets(10, 0, 0, 0);
			gbl.setConstraints(runTemplateNowCB, gbc5);
			add(runTemplateNowCB);

			saveTemplateCB = new JCheckBox(SAVE_AS_CB);
			GridBagConstraints gbc6 = new GridBagConstraints();
			gbc6.gridx = 0;
			gbc6.gridy = 3;
			gbc6.anchor = GridBagConstraints.WEST;
			gbc6.insets = new Insets(0, 0, 0, 0);
			gbl.setConstraints(saveTemplateCB, gbc6);
			add(saveTemplateCB);

			templateNameTF = new CommonTextField();
			GridBagConstraints gbc7 = new GridBagConstraints();
			gbc7.gridx = 0;
			gbc7.gridy = 4;
			gbc7.weightx = 1.0;
			gbc7.anchor = GridBagConstraints.WEST;
			gbc7.fill = GridBagConstraints.HORIZONTAL;
			// A left inset of 20 indents the name field under the save checkbox.
			gbc7.insets = new Insets(0, 20, 20, 10);
			gbl.setConstraints(templateNameTF, gbc7);
			add(templateNameTF);

			//======================================================================
			//======================================================================
			// ADD ACTION LISTENERS HERE
			//======================================================================
			//======================================================================
			saveTemplateCB.addItemListener(RecoverLastPage.this);
			// The page listens to both checkboxes and the name field; itemStateChanged and
			// textValueChanged do not inspect the event source.
			runTemplateNowCB.addItemListener(RecoverLastPage.this);
			templateNameTF.addTextListener(RecoverLastPage.this);

		}
	}
}
