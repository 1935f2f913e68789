/*
 * Shows a modal dialog that lists the summary lines of one DB2 template, with an action button
 * labelled Run or Close depending on the run mode. The constructor stores the run mode and the
 * argument supplier, builds the layout and packs the dialog. The caller then calls
 * loadTemplateSummary, which hands a local load worker to the supplier. The worker calls
 * DB2Config.summarizeTemplate and puts the resulting lines into the list. After the modal dialog
 * returns, callers read okPressed_, which only the action button in run mode sets to true.
 */
package vrts.dbext.db2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.LocalizedConstants;
import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Util;
import vrts.dbext.DatabaseLoadWorker;
import vrts.dbext.TemplateSummarizeException;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.db2.dto.TemplateSummaryResult;

public class TemplateSummaryDialog extends CommonDialog implements LocalizedConstants, DB2Constants,
        vrts.dbext.LocalizedConstants, DB2HelpConstants {
    // Public so that callers can find out whether the template is to be run.
    public boolean okPressed_ = false;
    // Whether the action button runs the template (and Cancel/Help are active)
    private boolean runEnabled_ = false;
    /**
     * The supplier gives the parent dialog, template name and type, DB2Config, load handling and
     * error display. The constructor calls argSupplier.getDialog() before storing it, so a null
     * supplier throws before this field is set.
     */
    private TemplateAdminArgSupplier argSupplier_ = null;
    private JPanel mainPanel;
    private JPanel tablePanel;
    private JPanel spacerPanel;
    private JPanel bottomContainerPanel;
    private JPanel buttonPanel;
    private GridBagLayout mainPanelGBL;
    private GridBagLayout tablePanelGBL;
    private GridBagLayout buttonPanelGBL;
    private GridLayout bottomContainerPanelGL;
    private GridLayout spacerPanelGL;
    private JScrollPane tableScrollPane;
    private JList templateList;
    private JVButton cancelButton, helpButton, actionButton;
    private CommonLabel templateNameLabel;
    private CommonLabel policyLB = null;
    private CommonTextField policyTF = null;
    private CommonLabel scheduleLB = null;
    private CommonTextField scheduleTF = null;

    /**
     * runEnabled must be stored before guiInit, because guiInit reads runEnabled_ to choose button
     * visibility, enablement and the action label.
     */
    public TemplateSummaryDialog(TemplateAdminArgSupplier argSupplier, String title, boolean runEnabled) {
        // make this dialog modal
        super(argSupplier.getDialog(), title, true);

        runEnabled_ = runEnabled;
        argSupplier_ = argSupplier;
        try {
            guiInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dialog is always autosized
        pack();
    }

    /**
     * Centers the dialog over its parent. For example, a parent at x=100 with width 800 and a
     * dialog of width 400 gives x = 100 + (800-400)/2 = 300. The default button is reset on every
     * call, whether showing or hiding.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            Rectangle rcParent = getParent().getBounds();
            Rectangle r = getBounds();
            setLocation(rcParent.x + (rcParent.width - r.width) / 2, rcParent.y + (rcParent.height - r.height) / 2);
        }
        setDefaultButton(actionButton);
        super.setVisible(visible);
    }

    private void guiInit() throws Exception {
        // Initialize generic items
        mainPanel = new JPanel();
        tablePanel = new JPanel();
        spacerPanel = new JPanel();
        bottomContainerPanel = new JPanel();
        buttonPanel = new JPanel();
        mainPanelGBL = new GridBagLayout();
        tablePanelGBL = new GridBagLayout();
        buttonPanelGBL = new GridBagLayout();
        bottomContainerPanelGL = new GridLayout(1, 4, 10, 10);
        spacerPanelGL = new GridLayout();
        templateNameLabel = new CommonLabel();
        cancelButton = new JVButton(BT_Cancel);
        // Outside run mode Cancel is hidden, not disabled, and Help stays visible but disabled.
        cancelButton.setVisible(runEnabled_); // initially visibility same as run enabled
        helpButton = new JVButton(BT_Help);
        helpButton.setEnabled(runEnabled_);
        // The Close label given here is overwritten just below when run mode is on.
        actionButton = new JVButton(BT_Close);
        // setRunMode sets these labels, visibility and enablement again for a later change.
        if (runEnabled_)
            actionButton.setText(BT_Run);
        else
            actionButton.setText(BT_Close);
        // build the main panel
        mainPanel.setLayout(mainPanelGBL);
        ButtonActions lGuiActions = new ButtonActions();

        // build the template list
        templateList = new JList();
        templateList.setBackground(Color.white);
        templateList.setVisibleRowCount(8);
        Font plainFont = templateList.getFont();
        // 20 is used only if getFontMetrics throws. Otherwise an odd font height is rounded up,
        // for example 15 becomes 16, and every row gets that fixed height.
        int height = 20; // default height if the following fails...
        try {
            height = getFontMetrics(plainFont).getHeight();
            if (height % 2 == 1) // make it an "even" number
                height++;
        } catch (Exception ex) {
        } // catch all exceptions...
        templateList.setFixedCellHeight(height);
        tableScrollPane = new JScrollPane(templateList);
        tablePanel.setLayout(tablePanelGBL);
        spacerPanel.setLayout(spacerPanelGL);
        spacerPanel.setMaximumSize(new Dimension(20, 20));
        spacerPanel.setMinimumSize(new Dimension(20, 20));
        spacerPanel.setPreferredSize(new Dimension(20, 20));
        // Add items to the dialog
        bottomContainerPanel.setLayout(bottomContainerPanelGL);
        buttonPanel.setLayout(buttonPanelGBL);
        // Table panel fills the main panel
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(10, 10, 0, 10);
        mainPanelGBL.setConstraints(tablePanel, gbc);
        mainPanel.add(tablePanel);
        // template name label
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 10, 0, 10);
        tablePanelGBL.setConstraints(templateNameLabel, gbc);
        tablePanel.add(templateNameLabel);
        // table list
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        // ipadx and ipady add 300 and 200 pixels to the scroll pane's minimum size, so the list
        // starts large even when empty.
        gbc.ipadx = 300;
        gbc.ipady = 200;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 10, 10, 10);
        tablePanelGBL.setConstraints(tableScrollPane, gbc);
        tablePanel.add(tableScrollPane);
        // The button panel
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        // The button panel has no weight, so all extra height and width goes to the table panel in
        // row 0.
        gbc.anchor = GridBagConstraints.NORTHEAST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 10, 10, 10);
        mainPanelGBL.setConstraints(buttonPanel, gbc);
        mainPanel.add(buttonPanel);
        // Add a container panel at the lower left corner
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.SOUTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 0, 0);
        buttonPanelGBL.setConstraints(bottomContainerPanel, gbc);
        buttonPanel.add(bottomContainerPanel);
        // GridLayout(1, 4, 10, 10) gives all four cells the same size, so the spacer takes a full
        // button-sized cell between Cancel and Help. The order here is the left-to-right order on
        // screen.
        bottomContainerPanel.add(actionButton, null);
        bottomContainerPanel.add(cancelButton, null);
        bottomContainerPanel.add(spacerPanel, null);
        bottomContainerPanel.add(helpButton, null);
        add(mainPanel);
        // Register event handlers
        cancelButton.addActionListener(lGuiActions);
        helpButton.addActionListener(lGuiActions);
        actionButton.addActionListener(lGuiActions);
    }

    // Loads template summary into list.
    public void loadTemplateSummary() throws TemplateSummarizeException {
        // The template name is also passed as the data argument to performLoad, and loadData casts
        // it back to a String.
        String templateName = argSupplier_.getTemplateName();
        String templateType = argSupplier_.getTemplateType();
        templateNameLabel.setText(Util.format(TEMPLATE_SUMMARY_FOR_LABEL, templateName));
        templateList.clearSelection();
        // loadData fetches the summary and finished applies it. The list is changed only when the
        // load was not interrupted and a summary came back, so a failed or empty load leaves the
        // earlier list contents in place.
        class MyLoadWorker extends DatabaseLoadWorker {
            DB2Config agent;
            String templateType;
            private String[] summarizedTemplate = null;

            public MyLoadWorker(DB2Config agent, String templateType) {
                this.agent = agent;
                this.templateType = templateType;
            }

            public void loadData(String hashKey, Object data) {
                String templateName = (String) data;
                try {
                    TemplateSummaryResult result = agent.summarizeTemplate(templateName);
                    // A null result leaves summarizedTemplate null, and finished then skips the
                    // update.
                    if (result != null)
                        summarizedTemplate = result.getTemplateSummary();
                } catch (PortalException e) {
                    // The summarize error is reported through the supplier and not rethrown, so
                    // performLoad's return value decides whether the caller sees a
                    // TemplateSummarizeException.
                    argSupplier_.showErrorMessage(e.getLocalizedMessage(), vrts.dbext.LocalizedConstants.TEMPLATE_ERROR_TITLE);
                }
            }

            public void finished() {
                if (!loadInterrupted) {
                    if (summarizedTemplate != null)
                        templateList.setListData(summarizedTemplate);
                }
            }
        }
        // A negative return from performLoad is turned into a TemplateSummarizeException. The
        // formatted string is the loading message shown for this template.
        if (argSupplier_.performLoad(new MyLoadWorker(argSupplier_.getDB2Config(), templateType), templateName, null,
                Util.format(LOADING_TEMPLATE_SUMMARY_FMT, templateName)) < 0)
            throw new TemplateSummarizeException();
    }

    /**
     * Clearing the flag ensures that a Run pressed on an earlier showing is not read again after
     * Cancel.
     */
    void cancelButtonAction() {
        // Set the done flag.
        okPressed_ = false;
        setVisible(false);
    } // cancelButtonAction

    void helpButtonAction() {
        Util.showHelpTopic("Client", "DB2TemplateSummary", Util.getWindow(this));
    } // helpButtonAction

    /**
     * In Close mode okPressed_ is left as it was, not reset to false.
     */
    void actionButtonAction() {
        if (runEnabled_)
            okPressed_ = true;
        setVisible(false);
    } // actionButtonAction

    /**
     * Applies the same visibility, enablement and label rules as guiInit, so the mode can change
     * after construction. The default button is updated on the next setVisible call.
     */
    public void setRunMode(boolean bMode) {
        runEnabled_ = bMode;
        cancelButton.setVisible(runEnabled_);
        helpButton.setEnabled(runEnabled_);
        actionButton.setText(runEnabled_ ? BT_Run : BT_Close);
    }

    /**
     * Dispatches on the identity of the button that fired the event. Any other source is ignored.
     */
    class ButtonActions implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == cancelButton)
                cancelButtonAction();
            else if (source == helpButton)
                helpButtonAction();
            else if (source == actionButton)
                actionButtonAction();
        }
    } // ButtonActions
}
