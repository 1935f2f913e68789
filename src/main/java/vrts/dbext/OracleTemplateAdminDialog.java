/*
 * Shows a modal dialog that lists Oracle database templates from the server and lets the user run,
 * edit, delete, rename or view the selected one. Each server call is wrapped in an
 * OracleLoadWorker subclass and driven by performLoad. performLoad shows a progress message and
 * turns an interruption or a nonzero server status into a -1 result, showing the server's error
 * message for the latter. The shared OracleConfig is created lazily on the first load and reused
 * by the row actions, and the button dispatcher copies the selected row's name into templateName_
 * before each row action runs. Run and Edit first load the chosen template and then chain logon,
 * summary or wizard dialogs; when a job starts they may hide this dialog and fire a showTask
 * property change. Delete and Rename use small nested confirmation dialogs that reload the table
 * afterwards, and a nested table model holds the DatabaseTemplate array behind the grid.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.ChangesExistDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.configure.OkCancelDialog;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.icache.dbext.oracle.dto.DatabaseTemplate;
import vrts.nbu.client.JBP.JBPConfig;

/**
 * The many constant interfaces supply the label, title, help and format strings referenced
 * unqualified throughout the class.
 */
public class OracleTemplateAdminDialog extends CommonDialog
        implements WindowListener, vrts.nbu.LocalizedConstants, vrts.LocalizedConstants, OTAArgumentSupplier,
        LocalizedConstants, OracleConstants, OracleHelpConstants, vrts.nbu.client.JBP.LocalizedConstants {
    private ChangesExistDialog chgsExistDlg = null;
    /**
     * Set true by windowIconified and false by windowDeiconified, so it reflects whether the
     * dialog is currently minimized.
     */
    private boolean iconified = false;
    private boolean reloadDataUponDeiconification = false;
    private Object lockObj = new Object();
    private boolean m_bReloadData = true;
    private static final String EXIT_ACTION = "exit";
    private static final String HELP_ACTION = "help";
    private static final String SAVE_ACTION = "save";
    private static final String CHANGE_ACTION = "change";
    /**
     * Width, in characters, of both text fields in RenameDialog.
     */
    private static final int numColumns_ = 30;
    /**
     * Name of the row that was selected when a row button was pressed. ButtonActions writes it
     * before dispatching, and loadTemplate, delete and rename read it rather than the live
     * selection.
     */
    private String templateName_ = null;
    /**
     * Passed into every OracleConfig this dialog creates.
     */
    private JBPConfig jbpConfig_ = null;
    private Object[] rowObjs = new Object[3];
    /**
     * Created on the first error and then reused by showErrorMessage, with its text and title
     * replaced each time.
     */
    private AttentionDialog errMsgDlg = null;
    private GridBagLayout gridBagLayout1;
    private JPanel mainPanel;
    private JPanel tablePanel;
    private JPanel rightButtonPanel;
    private JPanel bottomButtonPanel;
    private JVButton viewButton;
    private JVButton renameButton;
    private JVButton deleteButton;
    private JVButton editButton;
    private JVButton runButton;
    private GridBagLayout bottomButtonPanelGBL;
    private GridBagLayout tablePanelGBL;
    private JVButton helpButton;
    private JVButton closeButton;
    /**
     * Shared configuration, created lazily by loadTemplates or loadTemplate. performLoad and
     * viewButtonAction dereference it, so a load must have happened before they run.
     */
    private OracleConfig oracleConfig_;
    /**
     * Source of the owner frame, the subject, the server name and the status-bar messages.
     */
    private UIArgumentSupplier argSupplier_;
    private DeleteDialog deleteDialog_ = null;
    private RenameDialog renameDialog_ = null;
    /**
     * Read-only summary used by View; Run keeps a separate instance in runDialog_ with running
     * enabled.
     */
    private OracleTemplateSummaryDialog summaryDialog_ = null;
    private OracleTemplateSummaryDialog runDialog_ = null;
    private OracleTemplateLogonDialog logonDialog_ = null;
    private OracleExportTemplateLogonDialog exportLogonDialog_ = null;
    private static Insets myInsets;
    private OracleBackupWizardDlg backupDialog = null;
    private OracleArchiverBackupWizardDlg backupArchiverDialog = null;
    private CommonLabel tableTitleLabel;
    private GridBagLayout rightButtonPanelGBL;
    /**
     * Set by setPropertyChangeSupport. While it is null, showOpInitDialog neither hides this
     * dialog nor fires showTask, even when the user picks Yes.
     */
    private PropertyChangeSupport propChgSupt = null;
    private JVTable table_;
    private JVMultiViewPane tablePane_;
    /**
     * Model behind table_. guiInit creates it, the list load fills it and closeButtonAction
     * empties it.
     */
    private TemplatesTableModel templatesTableModel_;

    /**
     * Creates a modal child of the supplier's frame. A failure in guiInit is printed and
     * construction continues, and pack then sizes the dialog from whatever components were built.
     */
    public OracleTemplateAdminDialog(UIArgumentSupplier argSupplier, JBPConfig jbp) {
        super(argSupplier.getFrame(), true);
        this.argSupplier_ = argSupplier;
        this.jbpConfig_ = jbp;

        try {
            guiInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.pack();
    }

    /**
     * Centres the dialog on its parent before showing it. With the parent at x=100 and width 800
     * and this dialog 400 wide, x becomes 100 + (800 - 400) / 2 = 300; y is computed the same way.
     * Close is made the default button on both show and hide.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            Rectangle parentBounds = this.getParent().getBounds();
            Rectangle thisBounds = this.getBounds();
            setLocation(parentBounds.x + (parentBounds.width - thisBounds.width) / 2,
                    parentBounds.y + (parentBounds.height - thisBounds.height) / 2);
        }
        setDefaultButton(closeButton);
        super.setVisible(visible);
    }

    public String getTitle() {
        return ORACLE_TEMPLATE_ADMIN_TITLE;
    }

    /**
     * Reads column 0 of the selected row through the model. With no selection getSelectedRow is
     * -1, the model's array access throws, and the catch leaves the empty default in place.
     */
    public String getTemplateName() {
        String templateName = "";
        try {
            templateName = (String) table_.getModel().getValueAt(table_.getSelectedRow(), 0);
        } catch (Exception ex) {
        }
        return templateName;
    }

    /**
     * Reads column 1 the same way as getTemplateName but falls back to null, so editButtonAction
     * tests for null before using the type.
     */
    public String getTemplateType() {
        String type = null;
        try {
            type = (String) table_.getModel().getValueAt(table_.getSelectedRow(), 1);
        } catch (Exception ex) {
        }
        return type;
    }

    public OracleConfig getOracleConfig() {
        return oracleConfig_;
    }

    public Dialog getDialog() {
        return this;
    }

    /**
     * Builds the OracleConfig on first use from the supplier's subject and server name. It then
     * fetches the template list in a worker, run by performLoad with no parameter and the default
     * progress title.
     */
    public void loadTemplates() {
        if (oracleConfig_ == null) {
            oracleConfig_ = new OracleConfig(argSupplier_.getSubject(), argSupplier_.getServerName(), jbpConfig_, "",
                    "");
        }

        class MyLoadWorker extends OracleLoadWorker {
            private DatabaseTemplate templateList[] = null;

            public MyLoadWorker(OracleConfig oracleConfig) {
                super(oracleConfig);
            }

            /**
             * A PortalException is only logged and leaves templateList null.
             */
            public void loadData(String serverName, Object parameters) {
                try {
                    templateList = oracleConfig.fetchTemplateList();
                } catch (PortalException ex) {
                    Debug.println("OracleTemplateAdminDialog: Caught portal exception in load template list:");
                    ex.printStackTrace();
                }
            }

            /**
             * Rows are replaced only when the load ran to the end and produced a list; an
             * interrupted or failed fetch leaves the previous rows showing.
             */
            public void finished() {
                if (!loadInterrupted && templateList != null) {
                    templatesTableModel_.setData(templateList);
                }
            }
        }

        MyLoadWorker worker = new MyLoadWorker(oracleConfig_);
        performLoad(worker, null, null, RETRIEVING_TEMPLATE_LIST_LABEL);
    }

    /**
     * Entry point used after edit, delete and rename to re-fetch the list.
     */
    public void reloadTemplateTable() {
        loadTemplates();
    }

    /**
     * Sends a window close down the same path as the Close button, so the rows are cleared as well
     * as the dialog hidden.
     */
    public void windowClosing(WindowEvent evt) {
        closeButtonAction();
    }

    public void windowOpened(WindowEvent evt) {
    }

    public void windowClosed(WindowEvent evt) {
    }

    public void windowDeactivated(WindowEvent evt) {
    }

    public void windowActivated(WindowEvent evt) {
    }

    public void windowIconified(WindowEvent evt) {
        iconified = true;
    }

    public void windowDeiconified(WindowEvent evt) {
        iconified = false;
    }

    /**
     * Turns off every row action, as after a delete when the selected template is gone, and moves
     * default-button status and focus back to Close.
     */
    public void disableButtons() {
        viewButton.setEnabled(false);
        renameButton.setEnabled(false);
        deleteButton.setEnabled(false);
        editButton.setEnabled(false);
        runButton.setEnabled(false);

        setDefaultButton(closeButton);
        closeButton.requestFocus();
    }

    /**
     * Clears cached values in the shared OracleConfig, then loads the template named by
     * templateName_ in a worker. performLoad returns -1 when the load is interrupted or the
     * worker's srp carries a nonzero status, and TemplateLoadException then tells callers to stop.
     */
    public void loadTemplate() throws TemplateLoadException {
        if (oracleConfig_ == null) {
            oracleConfig_ = new OracleConfig(argSupplier_.getSubject(), argSupplier_.getServerName(), jbpConfig_, "",
                    "");
        }
        oracleConfig_.clearHashtables(true);

        class MyLoadWorker extends OracleLoadWorker {
            private String templateName;
            private boolean isSuccessful = false;

            public MyLoadWorker(OracleConfig oracleConfig) {
                super(oracleConfig);
            }

            public void loadData(String serverName, Object parameters) {
                // parameters is the templateName_ value passed to performLoad.
                templateName = (String) parameters;
                boolean isExportTemplate = false;
                try {
                    // The type comes from the current table selection and is compared
                    // case-sensitively with XMLExport. With no selection the type is null, the
                    // resulting exception is printed and the template is loaded as a non-export
                    // template.
                    if (getTemplateType().compareTo("XMLExport") == 0) {
                        isExportTemplate = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    isSuccessful = oracleConfig.loadTemplate(templateName, isExportTemplate);
                } catch (PortalException ex) {
                    Debug.println("OracleTemplateAdminDialog: Caught portal exception in load template");
                    ex.printStackTrace();
                }
            }

            /**
             * Records the loaded name as source_template_name only after a completed, successful
             * load.
             */
            public void finished() {
                if (!loadInterrupted && isSuccessful) {
                    oracleConfig.setValue("source_template_name", templateName);
                }
            }
        }
        MyLoadWorker worker = new MyLoadWorker(oracleConfig_);
        if (performLoad(worker, templateName_, LOAD_TITLE, Util.format(LOADING_TEMPLATE_FMT, templateName_)) < 0) {
            throw new TemplateLoadException();
        }
    }

    /**
     * Sets all five row actions together; Help and Close are not touched here or in
     * disableButtons, so they stay enabled.
     */
    public void enableButtons(boolean listSelection) {
        runButton.setEnabled(listSelection);
        editButton.setEnabled(listSelection);
        deleteButton.setEnabled(listSelection);
        renameButton.setEnabled(listSelection);
        viewButton.setEnabled(listSelection);
    }

    /**
     * Reuses one AttentionDialog and resizes it to fit each new message before showing it.
     */
    public void showErrorMessage(String errMsg, String title) {
        if (errMsgDlg == null) {
            errMsgDlg = new AttentionDialog(this, errMsg, title);
        } else {
            errMsgDlg.setText(errMsg);
            errMsgDlg.setTitle(title);
        }
        AttentionDialog.resizeDialog(errMsgDlg);
        errMsgDlg.setVisible(true);
    }

    void dialogClosing(WindowEvent evt) {
        setVisible(false);
    }

    /**
     * Empties the table before hiding, so the next showing starts blank until the list is loaded
     * again.
     */
    void closeButtonAction() {
        templatesTableModel_.setData(null);
        setVisible(false);
    }

    /**
     * Opens the template-administration help topic relative to this dialog's window.
     */
    void helpButtonAction() {
        Util.showHelpTopic("Client", "RMANTemplateAdmin", Util.getWindow(this));
    }

    /**
     * Loads the template, collects logon details in the export or backup logon dialog chosen by
     * type, shows the summary with running enabled and, on confirmation, asks the server to run
     * it. A TemplateLoadException or TemplateSummarizeException ends the action with no further
     * message here.
     */
    void runButtonAction() {
        try {
            loadTemplate();
            String opName;
            boolean okPressed;
            // Matched case-insensitively here; the export flag sent to runTemplate below uses the
            // same test.
            if (getTemplateType().equalsIgnoreCase("XMLExport")) {
                if (exportLogonDialog_ == null) {
                    exportLogonDialog_ = new OracleExportTemplateLogonDialog(OracleTemplateAdminDialog.this,
                            ORACLE_RUN_TEMPLATE_TITLE);
                }
                opName = LAB_ORACLE_EXPORT;
                // The fields are cleared before each showing, and okPressed_ is read once
                // setVisible returns.
                exportLogonDialog_.resetFields();
                exportLogonDialog_.setVisible(true);
                okPressed = exportLogonDialog_.okPressed_;
            } else {
                if (logonDialog_ == null) {
                    logonDialog_ = new OracleTemplateLogonDialog(OracleTemplateAdminDialog.this,
                            ORACLE_RUN_TEMPLATE_TITLE);
                }
                opName = LAB_ORACLE_BACKUP;
                logonDialog_.resetFields();
                logonDialog_.setVisible(true);
                okPressed = logonDialog_.okPressed_;
            }

            if (okPressed) {
                if (runDialog_ == null) {
                    runDialog_ = new OracleTemplateSummaryDialog(OracleTemplateAdminDialog.this,
                            ORACLE_RUN_TEMPLATE_TITLE);
                }
                runDialog_.setRunEnabled(true);
                // Marks the shared configuration as a run before the summary is loaded from it.
                oracleConfig_.setUserValue("ota_run", "yes");
                runDialog_.loadTemplateSummary();
                runDialog_.setVisible(true);
                if (runDialog_.okPressed_) {
                    // run operation
                    boolean doneOK = false;
                    try {
                        // Runs by the selected row's name and type rather than templateName_; the
                        // two agree as long as the selection has not changed since the button was
                        // pressed.
                        doneOK = oracleConfig_.runTemplate(getTemplateName(),
                                getTemplateType().equalsIgnoreCase("XMLExport"));
                    } catch (PortalException portalEx) {
                        showErrorMessage(portalEx.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
                    }

                    // The progress offer appears only when the server accepted the run.
                    if (doneOK) {
                        showOpInitDialog(opName);
                    }
                }
            }
        } catch (TemplateLoadException ex) {
        } catch (TemplateSummarizeException ex) {
        }
    }

    /**
     * Loads the template, then opens the archiver wizard for type XMLExport (an exact,
     * case-sensitive match) or the backup wizard for any other type, with the shared OracleConfig
     * in edit mode. If the wizard finishes with run-immediately set, the edited template is run.
     */
    void editButtonAction() {
        boolean started = false;
        try {
            loadTemplate();
            String type = getTemplateType();
            if (type != null) {
                String opName;
                boolean runingImmediately;
                // One new template object per edit carries the backup and archiver flags and the
                // configuration into the wizard.
                OracleRMANBackupTemplate template = new OracleRMANBackupTemplate();
                if (type.equals("XMLExport")) {
                    argSupplier_.showStatus("Loading Oracle Database Archiver Wizard");
                    if (backupArchiverDialog == null) {
                        backupArchiverDialog = new OracleArchiverBackupWizardDlg(argSupplier_);
                    }
                    opName = LAB_ORACLE_EXPORT;
                    template.setDoingBackup(true);
                    template.setDoingArchiver(true);
                    if (oracleConfig_ == null) {
                        oracleConfig_ = new OracleConfig(argSupplier_.getSubject(), argSupplier_.getServerName(),
                                jbpConfig_, "", "");
                    }
                    oracleConfig_.setEditMode(true);
                    template.oracleConfig = oracleConfig_;
                    backupArchiverDialog.setTemplate(template);
                    argSupplier_.showStatus("Running Oracle Database Archiver Wizard");
                    backupArchiverDialog.setVisible(true);
                    runingImmediately = backupArchiverDialog.finishButtonPressed_;
                } else {
                    argSupplier_.showStatus(this.LOADING_ORACLE_BACKUP_WIZARD);
                    if (backupDialog == null) {
                        backupDialog = new OracleBackupWizardDlg(argSupplier_);
                    }
                    opName = LAB_ORACLE_BACKUP;
                    template.setDoingBackup(true);
                    template.setDoingArchiver(false);
                    if (oracleConfig_ == null) {
                        oracleConfig_ = new OracleConfig(null, null, jbpConfig_, "", "");
                    }
                    oracleConfig_.setEditMode(true);
                    template.oracleConfig = oracleConfig_;
                    backupDialog.setTemplate(template);
                    argSupplier_.showStatus(this.RUNNING_ORACLE_BACKUP_WIZARD);
                    backupDialog.setVisible(true);
                    runingImmediately = backupDialog.finishButtonPressed_;
                }

                // finishButtonPressed_ alone does not start a run; the template must also ask for
                // an immediate run.
                if (runingImmediately) {// run operation
                    boolean doneOK = false;
                    if (template.isRunImmediately()) {
                        try {
                            doneOK = template.oracleConfig.runTemplate(template);
                        } catch (PortalException portalEx) {
                            showErrorMessage(portalEx.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
                        }

                        if (doneOK) {
                            // True only when the user chose to view progress and showTask was
                            // fired.
                            started = showOpInitDialog(opName);
                        }
                    }
                }
            }

            // Reloads after every outcome except a job handed off to the task view, including a
            // cancelled wizard, a finish without running and a failed run.
            if (!started) {
                reloadTemplateTable();
            }
        } catch (TemplateLoadException ex) {
        }
    }

    /**
     * okPressed_ is cleared before showing and set by the delete worker. After the dialog closes
     * it is true only if a delete finished successfully or was interrupted; in both cases the
     * table was reloaded, so the row buttons are disabled.
     */
    void deleteButtonAction() {
        if (deleteDialog_ == null) {
            deleteDialog_ = new DeleteDialog(OracleTemplateAdminDialog.this);
        }
        deleteDialog_.setLabelText(this.templateName_);
        deleteDialog_.okPressed_ = false;
        deleteDialog_.setVisible(true);
        if (deleteDialog_.okPressed_) {
            disableButtons();
        }
    }

    /**
     * prevSelectedRow is the row that was selected when Rename was pressed. After a rename the
     * table has been reloaded and that index is selected again; if the index is out of range,
     * JTable throws IllegalArgumentException and the catch ignores it.
     */
    void renameButtonAction(int prevSelectedRow) {
        if (renameDialog_ == null) {
            renameDialog_ = new RenameDialog(OracleTemplateAdminDialog.this);
        }
        renameDialog_.setExistingTemplateName(templateName_);
        renameDialog_.resetNewTemplateName();
        renameDialog_.okPressed_ = false;
        renameDialog_.setVisible(true);
        if (renameDialog_.okPressed_) {
            try {
                table_.setRowSelectionInterval(prevSelectedRow, prevSelectedRow);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Depends on oracleConfig_ from an earlier load. It clears the cache and shows the summary
     * with running disabled, and a summarize failure is ignored.
     */
    void viewButtonAction() {
        oracleConfig_.clearHashtables(true);
        if (summaryDialog_ == null) {
            summaryDialog_ = new OracleTemplateSummaryDialog(OracleTemplateAdminDialog.this, ORACLE_VIEW_TEMPLATE_TITLE);
        }
        try {
            summaryDialog_.setRunEnabled(false);
            summaryDialog_.loadTemplateSummary();
            summaryDialog_.setVisible(true);
        } catch (TemplateSummarizeException ex) {
        }
    }

    public void setPropertyChangeSupport(PropertyChangeSupport propChgSupt) {
        this.propChgSupt = propChgSupt;
    }

    /**
     * Tells the user the named operation has started and offers to view its progress with Yes/No
     * buttons in a 425 by 125 dialog. Index 0 is Yes because BT_Yes comes first in the array.
     * Choosing Yes while a property-change support is set hides this dialog and fires showTask
     * with both values null; PropertyChangeSupport still delivers that event, since it suppresses
     * only equal non-null values. Returns true only in that case.
     */
    private boolean showOpInitDialog(String opName) {
        boolean retVal = false;
        AttentionDialog attnDlg = null;
        String msg = Util.format(OPERATION_INITIATED, opName);
        if (attnDlg == null) {
            String[] yesNo = new String[] { BT_Yes, BT_No };
            attnDlg = new AttentionDialog(Util.getFrame(this), msg, INFO_IMAGE, yesNo, 425, 125, false);
        } else {
            attnDlg.setText(msg);
        }
        attnDlg.setTitle(LAB_VIEW_PROGRESS);
        attnDlg.setVisible(true);
        if (attnDlg.getSelectedButtonIndex() == 0) {
            if (propChgSupt != null) {
                setVisible(false);
                propChgSupt.firePropertyChange("showTask", null, null);
                retVal = true;
            }
        }
        return retVal;
    }

    private CommonMenuItem createMenuItem(String text, String name, boolean state) {
        return createMenuItem(text, name, state, null);
    }

    /**
     * Builds a CommonMenuItem from text and an optional URL, then names it and sets its enabled
     * state; the three-argument form passes a null URL.
     */
    private CommonMenuItem createMenuItem(String text, String name, boolean state, URL url) {
        CommonMenuItem item = new CommonMenuItem(text, url);
        item.setName(name);
        item.setEnabled(state);
        return item;
    }

    /**
     * Places the title label in row 0, the table in row 1 column 0, the action buttons in column 1
     * spanning rows 1 and 2, and Close in row 2 under the table. The row buttons start disabled
     * until a row is selected.
     */
    private void guiInit() throws Exception {
        gridBagLayout1 = new GridBagLayout();
        mainPanel = new JPanel();
        tablePanel = new JPanel();
        rightButtonPanel = new JPanel();
        bottomButtonPanel = new JPanel();
        bottomButtonPanelGBL = new GridBagLayout();
        tablePanelGBL = new GridBagLayout();
        rightButtonPanelGBL = new GridBagLayout();
        tableTitleLabel = new CommonLabel();

        mainPanel.setLayout(gridBagLayout1);
        tablePanel.setLayout(tablePanelGBL);
        rightButtonPanel.setLayout(rightButtonPanelGBL);
        bottomButtonPanel.setLayout(bottomButtonPanelGBL);
        viewButton = new JVButton(BT_View);
        viewButton.setEnabled(false);
        renameButton = new JVButton(BTe_Rename);
        renameButton.setEnabled(false);
        deleteButton = new JVButton(BT_Delete);
        deleteButton.setEnabled(false);
        editButton = new JVButton(BTe_Edit);
        editButton.setEnabled(false);
        runButton = new JVButton(BTe_Run);
        runButton.setEnabled(false);
        helpButton = new JVButton(BT_Help);
        closeButton = new JVButton(BT_Close);
        templatesTableModel_ = new TemplatesTableModel();
        tablePane_ = new JVMultiViewPane(templatesTableModel_);
        tablePane_.setTableTitleText(TEMPLATE_TABLE_TITLE);

        table_ = tablePane_.getTable();
        // Single selection keeps templateName_ and every row action tied to one template.
        table_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Adjusting events during a drag are skipped, so the buttons follow only the final
                // selection and are enabled only when some row is selected.
                if (!e.getValueIsAdjusting()) {
                    enableButtons(
                            table_.getSelectedRow() != -1 && table_.getSelectedRowCount() > 0 ? true : false);
                }
            }
        });

        mainPanel.add(tablePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 10, 10, 0), 0, 0));

        tablePanel.add(tablePane_,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH,
                        new Insets(0, 0, 10, 0), 0, 0));

        mainPanel.add(rightButtonPanel,
                new GridBagConstraints(1, 1, 1, 2, 0.0, 1.0, GridBagConstraints.NORTH,
                        GridBagConstraints.VERTICAL, new Insets(0, 20, 0, 20), 0, 0));

        rightButtonPanel.add(this.runButton,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        rightButtonPanel.add(this.editButton,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

        rightButtonPanel.add(this.deleteButton,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

        rightButtonPanel.add(this.renameButton,
                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

        // View and Help both take vertical weight, which splits the spare height between them and
        // keeps the south-anchored Help toward the bottom of the column.
        rightButtonPanel.add(this.viewButton,
                new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

        rightButtonPanel.add(this.helpButton,
                new GridBagConstraints(0, 5, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHEAST,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));

        mainPanel.add(bottomButtonPanel,
                new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Weight 1.0 with an EAST anchor pushes Close to the right edge, and ipadx widens it
        // beyond its preferred width.
        bottomButtonPanel.add(this.closeButton,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 25, 0));

        mainPanel.add(tableTitleLabel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(10, 10, 5, 0), 0, 0));

        add(mainPanel);

        // One listener serves all seven buttons and tells them apart by event source.
        ButtonActions buttonActions = new ButtonActions();
        closeButton.addActionListener(buttonActions);
        helpButton.addActionListener(buttonActions);
        runButton.addActionListener(buttonActions);
        editButton.addActionListener(buttonActions);
        deleteButton.addActionListener(buttonActions);
        renameButton.addActionListener(buttonActions);
        viewButton.addActionListener(buttonActions);

        // A window close handled here goes to dialogClosing, which only hides the dialog and
        // leaves the rows loaded.
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
    }

    class SymWindow extends java.awt.event.WindowAdapter {
        public void windowClosing(java.awt.event.WindowEvent event) {
            Object source = event.getSource();
            if (source == OracleTemplateAdminDialog.this) {
                OracleTemplateAdminDialog.this.dialogClosing(event);
            }
        }
    }

    /**
     * Close and Help need no selection. Every other button first reads the selected row and stores
     * its name in templateName_ for the row action to use; those buttons are enabled only while a
     * row is selected, so the index is normally valid.
     */
    class ButtonActions implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            Object source = evt.getSource();

            if (source == closeButton) {
                closeButtonAction();
            } else if (source == helpButton) {
                helpButtonAction();
            } else {
                int selRow = table_.getSelectedRow();
                templateName_ = (String) table_.getModel().getValueAt(selRow, 0);
                if (source == runButton) {
                    runButtonAction();
                } else if (source == editButton) {
                    editButtonAction();
                } else if (source == deleteButton) {
                    deleteButtonAction();
                } else if (source == renameButton) {
                    renameButtonAction(selRow);
                } else if (source == viewButton) {
                    viewButtonAction();
                }
            }
        }
    }

    /**
     * Shows a LoadInProgressMessage over the frame, with an optional custom title and text, and
     * starts the worker with the configuration's server name and param. Returns 0 on success and
     * -1 when the load was interrupted or the worker's srp reports a nonzero statusCode; only the
     * nonzero status shows the server's error message here. oracleConfig_ must already exist.
     */
    public int performLoad(final OracleLoadWorker worker, Object param, String userLoadMsg, String userLoadText) {
        int ret = 0;
        LoadInProgressMessage loadDlg = new LoadInProgressMessage(Util.getFrame(this), true, true);
        if (userLoadMsg != null) {
            loadDlg.setUserLoadMsg(userLoadMsg);
        }
        if (userLoadText != null) {
            loadDlg.setUserLoadText(userLoadText);
        }
        loadDlg.startLoad(oracleConfig_.getServerName(), param, worker);
        if (!worker.loadInterrupted) {
            if (worker.srp != null && worker.srp.statusCode != 0) {
                showErrorMessage(worker.srp.errorMessage, TEMPLATE_ERROR_TITLE);
                ret = -1;
            }
        } else {
            ret = -1;
        }

        return ret;
    }

    /**
     * Confirmation dialog for deleting templateName_; OK runs the delete through a worker and
     * reports the outcome through okPressed_.
     */
    class DeleteDialog extends OkCancelDialog {
        private JPanel mainPanel;
        private MultilineLabel label;
        private boolean fComponentsAdjusted = false;
        /**
         * Reset to 2 each time the dialog is shown, and returned by getStatus.
         */
        private int status = 2;
        public boolean okPressed_ = false;

        public DeleteDialog(Window owner) {
            super((Dialog) owner);
            setCenterComponent(createCenterPanel());
            SymWindow aSymWindow = new SymWindow();
            this.addWindowListener(aSymWindow);

            SymAction lSymAction = new SymAction();
            okButton.addActionListener(lSymAction);
            cancelButton.addActionListener(lSymAction);

            this.setTitle(LocalizedConstants.ORACLE_DELETE_TEMPLATE_TITLE);

            pack();
        }

        /**
         * Formats the confirmation with the template name and repacks, since a longer name may
         * need a larger label.
         */
        public void setLabelText(String text) {
            label.setText(Util.format(LocalizedConstants.TEMPLATE_DELETE_CONFIRMATION, text));
            pack();
        }

        public void setVisible(boolean visible) {
            if (visible) {
                status = 2;

                Rectangle parentBounds = this.getParent().getBounds();
                Rectangle thisBounds = this.getBounds();
                setLocation(parentBounds.x + (parentBounds.width - thisBounds.width) / 2,
                        parentBounds.y + (parentBounds.height - thisBounds.height) / 2);
            }

            super.setVisible(visible);
        }

        public int getStatus() {
            return status;
        }

        /**
         * On the first peer creation, grows the dialog by its insets and shifts each child by the
         * left and top inset; the size is read before super.addNotify, because insets are known
         * only once the peer exists. A 300 by 100 dialog with insets of 23 top and 4 on the other
         * sides becomes 308 by 127, and its children move 4 right and 23 down. fComponentsAdjusted
         * stops a repeat on later addNotify calls.
         */
        public void addNotify() {
            Dimension size = this.size();
            super.addNotify();
            if (fComponentsAdjusted) {
                return;
            }
            Insets insets = getInsets();
            setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
            Component components[] = getComponents();
            for (int i = 0; i < components.length; i++) {
                Point point = components[i].getLocation();
                point.translate(insets.left, insets.top);
                components[i].setLocation(point);
            }
            fComponentsAdjusted = true;
        }

        /**
         * Hides the confirmation first, then deletes by the outer dialog's templateName_, passed
         * as the worker parameter.
         */
        void okButton_ActionPerformed() {
            this.setVisible(false);

            class MyLoadWorker extends OracleLoadWorker {
                private String templateName;
                private boolean isSuccessful = false;

                public MyLoadWorker(OracleConfig oracleConfig) {
                    super(oracleConfig);
                }

                public void loadData(String serverName, Object parameters) {
                    templateName = (String) parameters;
                    try {
                        isSuccessful = oracleConfig_.deleteTemplate(templateName);
                    } catch (PortalException ex) {
                        Debug.println("OracleTemplateAdminDialog: Caught portal exception in delete template:");
                        ex.printStackTrace();
                    }
                }

                /**
                 * An interrupted delete still reloads the table and sets okPressed_, so the caller
                 * treats the old selection as stale either way.
                 */
                public void interrupted() {
                    super.interrupted();
                    reloadTemplateTable();
                    okPressed_ = true;
                }

                /**
                 * A failed delete leaves okPressed_ false, so the caller keeps its buttons
                 * enabled.
                 */
                public void finished() {
                    if (!loadInterrupted && isSuccessful) {
                        reloadTemplateTable();
                        okPressed_ = true;
                    }
                }
            }

            MyLoadWorker worker = new MyLoadWorker(oracleConfig_);
            performLoad(worker, templateName_, LocalizedConstants.DELETE_TITLE,
                    Util.format(LocalizedConstants.DELETING_TEMPLATE_FMT, templateName_));
        }

        /**
         * Exceptions from either button are printed to Debug.out rather than propagated to the
         * event thread.
         */
        class SymAction implements ActionListener {
            public void actionPerformed(ActionEvent event) {
                Object source = event.getSource();
                try {
                    if (source == okButton) {
                        okButton_ActionPerformed();
                    } else {
                        if (source == cancelButton) {
                            setVisible(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace(Debug.out);
                }
            }
        }

        class SymWindow extends java.awt.event.WindowAdapter {
            public void windowClosing(java.awt.event.WindowEvent event) {
                Object source = event.getSource();
                try {
                    if (source == DeleteDialog.this) {
                        DeleteDialog.this.setVisible(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace(Debug.out);
                }
            }
        }

        /**
         * The label sits at the top of a BorderLayout panel, which becomes the OkCancelDialog's
         * centre component.
         */
        private JPanel createCenterPanel() {
            mainPanel = new JPanel();

            mainPanel.setLayout(new BorderLayout());
            label = new MultilineLabel();
            mainPanel.add(label, BorderLayout.NORTH);
            return mainPanel;
        }
    }

    /**
     * Asks for a new name for templateName_ and shows the old name in a disabled field. OK runs
     * the rename through a worker and sets okPressed_ the same way DeleteDialog does.
     */
    class RenameDialog extends OkCancelDialog implements TextListener {
        private JPanel jPanel1;
        private GridBagLayout gridBagLayout1;
        private CommonTextField fromTF;
        private CommonTextField toTF;
        private CommonLabel fromLabel;
        private CommonLabel toLabel;
        private boolean fComponentsAdjusted = false;
        private int status = 2;
        private String newTemplateName;
        public boolean okPressed_ = false;

        public RenameDialog(Window owner) {
            super((Dialog) owner);
            setCenterComponent(createCenterPanel());
            SymWindow aSymWindow = new SymWindow();
            this.addWindowListener(aSymWindow);
            SymAction lSymAction = new SymAction();
            okButton.addActionListener(lSymAction);
            cancelButton.addActionListener(lSymAction);
            toTF.addTextListener(this);
            this.setTitle(LocalizedConstants.ORACLE_RENAME_TEMPLATE_TITLE);
            pack();
        }

        /**
         * Resets status and centres on the parent with the same arithmetic as the outer dialog.
         */
        public void setVisible(boolean visible) {
            if (visible) {
                status = 2;

                Rectangle parentBounds = this.getParent().getBounds();
                Rectangle thisBounds = this.getBounds();
                setLocation(parentBounds.x + (parentBounds.width - thisBounds.width) / 2,
                        parentBounds.y + (parentBounds.height - thisBounds.height) / 2);
            }

            super.setVisible(visible);
        }

        public void setExistingTemplateName(String oldName) {
            fromTF.setText(oldName);
        }

        public int getStatus() {
            return status;
        }

        public void resetNewTemplateName() {
            toTF.setText("");
        }

        /**
         * Applies the same one-time inset adjustment as DeleteDialog.addNotify.
         */
        public void addNotify() {
            Dimension size = this.size();
            super.addNotify();
            if (fComponentsAdjusted) {
                return;
            }
            Insets insets = getInsets();
            setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
            Component components[] = getComponents();
            for (int i = 0; i < components.length; i++) {
                Point point = components[i].getLocation();
                point.translate(insets.left, insets.top);
                components[i].setLocation(point);
            }
            fComponentsAdjusted = true;
        }

        /**
         * OK is enabled only when the new name has non-blank text. Three spaces leave it disabled,
         * while a name with surrounding spaces enables it and is sent untrimmed.
         */
        public void textValueChanged(TextEvent ev) {
            if (toTF.getText().trim().length() > 0) {
                okButton.setEnabled(true);
            } else {
                okButton.setEnabled(false);
            }
        }

        /**
         * The same two-element array, old name then new name, is both the worker's parameter and
         * the argument passed to Util.format for the progress text.
         */
        void okButton_ActionPerformed() {
            this.setVisible(false);
            newTemplateName = toTF.getText();
            String[] templateNames = new String[2];
            templateNames[0] = templateName_;
            templateNames[1] = newTemplateName;

            class MyLoadWorker extends OracleLoadWorker {
                private String[] templateNames;
                private boolean isSuccessful = false;

                public MyLoadWorker(OracleConfig oracleConfig) {
                    super(oracleConfig);
                }

                public void loadData(String serverName, Object parameters) {
                    templateNames = (String[]) parameters;
                    try {
                        isSuccessful = oracleConfig_.renameTemplate(templateNames[0], templateNames[1]);
                    } catch (PortalException ex) {
                        Debug.println("OracleTemplateAdminDialog: Caught exception in rename template:");
                        ex.printStackTrace();
                    }
                }

                /**
                 * As with delete, an interruption still reloads the table and sets okPressed_, so
                 * renameButtonAction tries to reselect the old row index.
                 */
                public void interrupted() {
                    super.interrupted();
                    reloadTemplateTable();
                    okPressed_ = true;
                }

                public void finished() {
                    if (!loadInterrupted && isSuccessful) {
                        reloadTemplateTable();
                        okPressed_ = true;
                    }
                }
            }

            MyLoadWorker worker = new MyLoadWorker(oracleConfig_);
            performLoad(worker, templateNames, LocalizedConstants.RENAME_TITLE,
                    Util.format(LocalizedConstants.RENAMING_TEMPLATE_FMT, templateNames));
        }

        /**
         * OK starts disabled because the new-name field starts empty; textValueChanged controls it
         * from then on.
         */
        private JPanel createCenterPanel() {
            okButton.setEnabled(false);

            jPanel1 = new JPanel();

            fromLabel = new CommonLabel(LocalizedConstants.TEMPLATE_RENAME_FROM_LABEL);
            fromTF = new CommonTextField(numColumns_);
            fromTF.setEnabled(false);

            toLabel = new CommonLabel(LocalizedConstants.TEMPLATE_RENAME_TO_LABEL);
            toTF = new CommonTextField("", numColumns_);

            gridBagLayout1 = new GridBagLayout();
            jPanel1.setLayout(gridBagLayout1);

            jPanel1.add(fromLabel,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            jPanel1.add(fromTF,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            jPanel1.add(toLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                            GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
            jPanel1.add(toTF,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

            return jPanel1;
        }

        class SymAction implements ActionListener {
            public void actionPerformed(ActionEvent event) {
                Object source = event.getSource();
                try {
                    if (source == okButton) {
                        okButton_ActionPerformed();
                    } else {
                        if (source == cancelButton) {
                            setVisible(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace(Debug.out);
                }
            }
        }

        class SymWindow extends java.awt.event.WindowAdapter {
            public void windowClosing(java.awt.event.WindowEvent event) {
                Object source = event.getSource();
                try {
                    if (source == RenameDialog.this) {
                        RenameDialog.this.setVisible(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace(Debug.out);
                }
            }
        }
    }

    /**
     * Read-only model over a DatabaseTemplate array with name, type and descriptor columns. data_
     * is never null, so row counts and lookups work on an empty table.
     */
    class TemplatesTableModel extends AbstractTableModel implements VMultiViewModel, VMultiViewIconModel {
        private DatabaseTemplate[] data_ = new DatabaseTemplate[0];
        private String[] columnHeaders = { LocalizedConstants.TEMPLATE_NAME, LocalizedConstants.LAB_TYPE,
                LocalizedConstants.TEMPLATE_DESCRIPTOR };
        protected static final int COL_TEMPLATE_NAME = 0;
        protected static final int COL_TYPE = 1;
        protected static final int COL_TEMPLATE_DESCRIPTOR = 2;

        protected static final int NUM_COLS = 3;
        private Class[] columnClasses = new Class[NUM_COLS];

        public TemplatesTableModel() {
            columnClasses[COL_TEMPLATE_NAME] = DatabaseTemplate.class;
            columnClasses[COL_TYPE] = String.class;
            columnClasses[COL_TEMPLATE_DESCRIPTOR] = String.class;
        }

        public int getColumnCount() {
            return NUM_COLS;
        }

        public int getRowCount() {
            return data_.length;
        }

        public String getColumnName(int column) {
            return columnHeaders[column];
        }

        /**
         * Column numbers follow the COL_ constants, and any other column yields an empty string.
         */
        public Object getValueAt(int row, int column) {
            switch (column) {
            case COL_TEMPLATE_NAME:
                return data_[row].getName();
            case COL_TYPE:
                return data_[row].getType();
            case COL_TEMPLATE_DESCRIPTOR:
                return data_[row].getDescriptor();
            }
            return "";
        }

        /**
         * Stores nothing and only notifies listeners, in line with isCellEditable returning false.
         */
        public void setValueAt(Object value, int row, int column) {
            fireTableCellUpdated(row, column);
        }

        /**
         * A null array, as passed by closeButtonAction, becomes an empty one so getRowCount
         * returns 0. The array is kept by reference, and the whole table is told to refresh.
         */
        public void setData(DatabaseTemplate[] data) {
            if (data != null) {
                data_ = data;
            } else {
                data_ = new DatabaseTemplate[0];
            }
            fireTableDataChanged();
        }

        public void setIconAt(Icon icon, int index) {
        }

        /**
         * There are no per-row icons: getIcon returns null and setIconAt ignores its arguments, so
         * the small and large icon views get none.
         */
        public Icon getIcon(int index) {
            return null;
        }

        public Class getColumnClass(int col) {
            return columnClasses[col];
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }

        /**
         * Hands multi-view panes the whole DatabaseTemplate for a row rather than one column
         * value.
         */
        public Object getRowObject(int row) {
            return data_[row];
        }

        /**
         * Fixed identifier for this model; it does not vary with the data.
         */
        public String getModelIdentifier() {
            return "TemplateTableModel";
        }

        public String getColumnIdentifier(int col) {
            return columnHeaders[col];
        }

        // unique key identifying the template in this row
        public Object getRowKey(int row) {
            return data_[row].getKey();
        }

        public Icon getSmallIcon(int row) {
            return getIcon(row);
        }

        public Icon getLargeIcon(int row) {
            return getIcon(row);
        }
    }

}
