/*
 * Presents a list of DB2 templates fetched from the server and lets the user run, edit, delete,
 * rename or view the selected one. Each server request goes through performLoad, which hands a
 * local DatabaseLoadWorker subclass to a LoadInProgressMessage and then reads the worker's packet
 * and interrupted flag. The worker's finished method then updates the table model or a result flag
 * that the calling button handler reads. Pressing a row action button first copies the selected
 * row's name into templateName_, and the run, edit, delete and rename paths read that field rather
 * than the live selection. One DB2Config is created lazily by loadTemplates or loadTemplate and is
 * then shared by every later request, including the delete and rename workers.
 */
package vrts.dbext.db2;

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

import vrts.common.server.ServerRequestPacket;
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
import vrts.dbext.DatabaseLoadWorker;
import vrts.dbext.TemplateLoadException;
import vrts.dbext.TemplateSummarizeException;
import vrts.dbext.db2.wizard.backup.BackupWizard;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.configure.OkCancelDialog;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.client.JBP.JBPConfig;

public class TemplateAdminDialog extends CommonDialog implements
        WindowListener, vrts.nbu.LocalizedConstants,
        vrts.LocalizedConstants, vrts.dbext.db2.TemplateAdminArgSupplier,
        vrts.dbext.LocalizedConstants, vrts.dbext.db2.DB2Constants,
        vrts.dbext.db2.DB2HelpConstants,
        vrts.nbu.client.JBP.LocalizedConstants {
    private static final String EXIT_ACTION = "exit";
    private static final String HELP_ACTION = "help";
    private static final String SAVE_ACTION = "save";
    private static final String CHANGE_ACTION = "change";
    /**
     * Column width, in characters, of both text fields in RenameDialog.
     */
    private static final int numColumns_ = 30;
    private static Insets myInsets;
    private ChangesExistDialog chgsExistDlg = null;
    private boolean iconified = false;
    private boolean reloadDataUponDeiconification = false;
    private Object lockObj = new Object();
    private boolean m_bReloadData = true;
    /**
     * Name of the row that was selected when the last row action button was pressed; ButtonActions
     * sets it, and loadTemplate and the delete and rename dialogs read it.
     */
    private String templateName_ = null;
    private JBPConfig jbpConfig_ = null;
    private Object rowObjs[] = new Object[3];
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
     * Shared server configuration: null until loadTemplates, loadTemplate or editButtonAction
     * creates it, and then reused for every later request, including those made by the inner
     * dialogs.
     */
    private vrts.dbext.db2.DB2Config db2Config;
    private UIArgumentSupplier argSupplier_;
    /**
     * The child dialogs and the wizard below are built on first use and then reused, so each
     * action resets their fields or flags before showing them.
     */
    private DeleteDialog deleteDialog_ = null;
    private RenameDialog renameDialog_ = null;
    private TemplateSummaryDialog summaryDialog_ = null;
    private TemplateSummaryDialog runDialog_ = null;
    private TemplateLogonDialog logonDialog_ = null;
    private BackupWizard backupWizard_ = null;
    private CommonLabel tableTitleLabel;
    private GridBagLayout rightButtonPanelGBL;
    /**
     * Supplied from outside through setPropertyChangeSupport; while it is null, choosing Yes in
     * the Operation Initiated prompt neither hides this dialog nor notifies anyone.
     */
    private PropertyChangeSupport propChgSupt = null;
    private JVTable table_;
    private JVMultiViewPane tablePane_;
    private TemplatesTableModel templatesTableModel_;

    /**
     * The supplier's frame becomes the owner and true is passed as the second argument. A failure
     * in guiInit is only printed, so pack still runs on whatever components were built before it.
     */
    public TemplateAdminDialog(UIArgumentSupplier argSupplier_,
            JBPConfig jbpConfig_) {
        super(argSupplier_.getFrame(), true);
        this.argSupplier_ = argSupplier_;
        this.jbpConfig_ = jbpConfig_;

        try {
            guiInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pack();
    }

    /**
     * Centers over the parent when shown: a 400x300 dialog over a parent at (100, 50) sized
     * 800x600 goes to (300, 200), and a dialog larger than its parent ends up left of or above the
     * parent's corner. Close becomes the default button on both show and hide.
     */
    public void setVisible(boolean visible) {
        if (visible == true) {
            Rectangle parentBounds = this.getParent().getBounds();
            Rectangle myBounds = this.getBounds();

            this.setLocation(parentBounds.x
                    + ((parentBounds.width - myBounds.width) / 2),
                    parentBounds.y
                            + ((parentBounds.height - myBounds.height) / 2));
        }
        setDefaultButton(closeButton);
        super.setVisible(visible);
    }

    public String getTitle() {
        return DB2_TEMPLATE_ADMIN_TITLE;
    }

    /**
     * Reads the name from the live table selection, not from templateName_. Any exception from the
     * lookup, for instance with no row selected, gives an empty string instead of propagating.
     */
    public String getTemplateName() {
        String templateName;
        try {
            templateName = (String) table_.getModel().getValueAt(
                    table_.getSelectedRow(), TemplatesTableModel.COL_TEMPLATE_NAME);
        } catch (Exception e) {
            templateName = "";
        }
        return templateName;
    }

    /**
     * Same lookup as getTemplateName, but for the type column; a failure gives null, and
     * editButtonAction takes null as a sign that the table must be reloaded.
     */
    public String getTemplateType() {
        String templateType = null;
        try {
            templateType = (String) table_.getModel().getValueAt(
                    table_.getSelectedRow(), TemplatesTableModel.COL_TYPE);
        } catch (Exception e) {
        }
        return templateType;
    }

    public DB2Config getDB2Config() {
        return db2Config;
    }

    public Dialog getDialog() {
        return this;
    }

    /**
     * Fetches the template list in a worker and replaces the table contents from finished. After
     * an interruption, a missing packet or a nonzero status the table is left as it was, while
     * performLoad reports the server's error.
     */
    public void loadTemplates() {
        if (db2Config == null) {
            // Built from the supplier's subject and server name plus two empty strings;
            // loadTemplate and editButtonAction use the same construction.
            db2Config = new DB2Config(jbpConfig_.getUIArgumentSupplier()
                    .getSubject(), jbpConfig_.getUIArgumentSupplier()
                    .getServerName(), jbpConfig_, "", "");
        }

        // Declared locally so that finished can reach this dialog's templatesTableModel_.
        class MyLoadWorker extends DatabaseLoadWorker {
            DB2Config agent;

            public MyLoadWorker(DB2Config agent) {
                this.agent = agent;
            }

            public void loadData(String userLoadText, Object data) {
                // Stores the reply in the inherited srp field, which both finished and performLoad
                // read.
                srp = agent.listTemplates();
            }

            public void finished() {
                /* don't do anything if load was cancelled */
                if ((loadInterrupted == true)
                        || (srp == null)
                        || (srp.statusCode != 0)) {
                    return;
                }

                String[] serverData = srp.dataFromServer;
                DatabaseTemplate[] dbTemplates = null;
                if (serverData != null) {
                    /* 3 fields for each template */
                    int numTemplates = serverData.length / 3;
                    int leftOver = serverData.length % 3;

                    if ((numTemplates > 0) && (leftOver == 0)) {
                        int j = 0;
                        dbTemplates = new DatabaseTemplate[numTemplates];

                        // Each pass uses three entries: the two inner increments move i to the
                        // descriptor, and the loop increment moves it on to the next name, so i
                        // starts at 0, 3, 6 while j counts templates.
                        for (int i = 0; i < serverData.length; i++) {
                            String name = serverData[i++];
                            String type = serverData[i++];
                            String descriptor = serverData[i];

                            dbTemplates[j++] = new DatabaseTemplate(name, type,
                                    descriptor);
                        }
                    }
                }

                templatesTableModel_.setData(dbTemplates);
            }
        }

        // The worker gets the shared config. No data object or title is passed, only the progress
        // text.
        MyLoadWorker worker = new MyLoadWorker(db2Config);
        performLoad(worker, null, null, RETRIEVING_TEMPLATE_LIST_LABEL);
    } /* end of loadTemplates() */

    /**
     * Only delegates to loadTemplates. The delete and rename workers call it after a successful
     * change, and editButtonAction calls it after the wizard closes.
     */
    public void reloadTemplateTable() {
        loadTemplates();
    }

    /**
     * Takes the Close button path, which also empties the table. The SymWindow listener registered
     * in guiInit instead calls dialogClosing, which only hides the dialog.
     */
    public void windowClosing(WindowEvent e) {
        closeButtonAction();
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
        iconified = true;
    }

    public void windowDeiconified(WindowEvent e) {
        iconified = false;
    }

    /**
     * Called after a successful delete: all row actions are disabled, and both the default button
     * and focus move to Close.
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
     * Loads the selected template into db2Config, creating db2Config on first use. A
     * PortalException inside the worker leaves isSuccessful false and is shown when the load has
     * finished; a load that is not successful throws TemplateLoadException.
     */
    public void loadTemplate() throws TemplateLoadException {
        if (db2Config == null) {
            db2Config = new DB2Config(jbpConfig_.getUIArgumentSupplier()
                    .getSubject(), jbpConfig_.getUIArgumentSupplier()
                    .getServerName(), jbpConfig_, "", "");
        }

        // Called with true before every template load; viewButtonAction makes the same call before
        // it shows a summary.
        db2Config.clearHashtables(true);

        class MyLoadWorker extends DatabaseLoadWorker {
            DB2Config agent;
            boolean isSuccessful = false;
            private String templateName;
            private String errorText;

            public MyLoadWorker(DB2Config agent) {
                this.agent = agent;
            }

            public void loadData(String userLoadText, Object data) {
                // The data object is templateName_, passed through performLoad.
                templateName = (String) data;
                try {
                    // On a PortalException only the message text is kept here and isSuccessful
                    // stays false.
                    isSuccessful = agent.loadTemplate(templateName);
                } catch (PortalException pe) {
                    Debug.println("TemplateAdminDialog: caught PortalException in loadData()");
                    errorText = pe.getLocalizedMessage();
                }
            }

            public void finished() {
                // The server's error is shown here, on the event thread.
                if (errorText != null) {
                    showErrorMessage(errorText, TEMPLATE_ERROR_TITLE);
                }
                // The template's name is recorded in the config under source_template_name only
                // when the user did not interrupt and the server reported success.
                if ((loadInterrupted == false) && (isSuccessful == true)) {
                    agent.setValue("source_template_name", templateName);
                }
            }
        }

        MyLoadWorker worker = new MyLoadWorker(db2Config);

        // The name comes from templateName_, which ButtonActions set when the button was pressed,
        // not from the current selection.
        String templateName = templateName_;
        String userLoadMsg = LOAD_TITLE;
        String userLoadText = Util.format(LOADING_TEMPLATE_FMT, templateName);
        // A negative result (interrupted or server error) or a failed load is turned into
        // TemplateLoadException, which makes run and edit stop before they open any further dialog.
        int result = performLoad(worker, templateName, userLoadMsg, userLoadText);
        if (result < 0 || !worker.isSuccessful) {
            throw new TemplateLoadException();
        }
    } /* end of loadTemplate() */

    /**
     * The selection listener passes true only while a row is selected, and with single selection
     * that is at most one row.
     */
    public void enableButtons(boolean enable) {
        runButton.setEnabled(enable);
        editButton.setEnabled(enable);
        deleteButton.setEnabled(enable);
        renameButton.setEnabled(enable);
        viewButton.setEnabled(enable);
    }

    /**
     * Shows an error message dialog.
     * 
     * @param msg
     *            java.lang.String
     * @param title
     *            java.lang.String
     */
    public void showErrorMessage(String msg, String title) {
        // One AttentionDialog is created for the first error and reused afterwards, with its text
        // and title replaced each time and its size recomputed through resizeDialog before it is
        // shown.
        if (errMsgDlg == null) {
            errMsgDlg = new AttentionDialog(this, msg, title);
        } else {
            errMsgDlg.setText(msg);
            errMsgDlg.setTitle(title);
        }

        AttentionDialog.resizeDialog(errMsgDlg);
        errMsgDlg.setVisible(true);
    }

    /**
     * SymWindow calls this when the window is closed from its frame; unlike closeButtonAction it
     * keeps the table data.
     */
    void dialogClosing(java.awt.event.WindowEvent e) {
        this.setVisible(false);
    }

    void closeButtonAction() {
        // Emptying the model on close leaves the list empty until setData is called again, which
        // loadTemplates does.
        templatesTableModel_.setData(null);
        this.setVisible(false);
    }

    void helpButtonAction() {
        Util.showHelpTopic("Client", "DB2_TEMPLATE_ADMIN",
                Util.getWindow(this));
    } /* end of helpButtonAction() */

    /**
     * The steps run in a fixed order: the template is loaded into db2Config, the user logs on, a
     * summary is loaded and confirmed, and only then is the run sent. Leaving at any step returns
     * before the run request.
     */
    void runButtonAction() {
        try {
            loadTemplate(); /* this sets the current db2Config */
        } catch (TemplateLoadException tle) {
            return;
        }

        boolean addJobToOp = false;
        String modAction = null;
        String operationName = LAB_DB2_BACKUP;

        /* backup specific code */
        if (logonDialog_ == null) {
            logonDialog_ = new TemplateLogonDialog(this, DB2_RUN_TEMPLATE_TITLE);
        }
        // The logon dialog is reused, so its fields are reset before every run.
        logonDialog_.resetFields();
        logonDialog_.setVisible(true);
        // okPressed_ is read after setVisible(true) returns; false means the user did not confirm
        // the logon.
        if (logonDialog_.okPressed_ == false) {
            return;
        }
        /* end backup specific code */

        if (runDialog_ == null) {
            runDialog_ = new TemplateSummaryDialog(this,
                    DB2_RUN_TEMPLATE_TITLE, true);
        }

        // A TemplateSummarizeException ends the run here without a further message from this
        // method.
        try {
            runDialog_.loadTemplateSummary();
        } catch (TemplateSummarizeException tse) {
            return;
        }
        runDialog_.setVisible(true);
        if (runDialog_.okPressed_ == false) {
            return;
        }

        boolean runStatus = false;
        try {
            // The run request uses getTemplateName, the live selection, whereas loadTemplate used
            // templateName_. A PortalException is shown and leaves runStatus false, so no
            // Operation Initiated prompt follows.
            runStatus = db2Config.runTemplate(getTemplateName());
        } catch (PortalException pe) {
            showErrorMessage(pe.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
        }

        if (runStatus == true) {
            showOpInitDialog(operationName);
        }
    } /* end of runButtonAction() */

    /**
     * Loads the template and opens the backup wizard in edit mode on a new BackupTemplate that
     * shares db2Config, then runs the template if the wizard asks for it. Afterwards the table is
     * reloaded, unless the user accepted the Operation Initiated prompt, which hides this dialog.
     */
    void editButtonAction() {
        boolean opInitShown = false;
        try {
            loadTemplate(); /* this sets the current db2Config */
        } catch (vrts.dbext.TemplateLoadException tle) {
            return;
        }

        // A null type means the selected row could not be read, so the table is refreshed instead
        // of the wizard being opened.
        if (getTemplateType() == null) {
            reloadTemplateTable();
            return;
        }

        boolean addJobToOp = false;
        String modAction = null;
        BackupTemplate template = new BackupTemplate();
        String operationName = LAB_DB2_BACKUP;
        // A status message goes to the supplier before the wizard is built, and another just
        // before it is shown.
        argSupplier_.showStatus(LOADING_DB2_BACKUP_WIZARD);

        // The wizard is built once and reused; each edit gives it a fresh template object.
        if (backupWizard_ == null) {
            backupWizard_ = new BackupWizard(argSupplier_);
        }

        template.setDoingBackup(true);

        if (db2Config == null) {
            db2Config = new DB2Config(jbpConfig_.getUIArgumentSupplier()
                    .getSubject(), jbpConfig_.getUIArgumentSupplier()
                    .getServerName(), jbpConfig_, "", "");
        }

        db2Config.setEditMode(true);
        template.db2Config = db2Config;

        backupWizard_.setTemplate(template);
        argSupplier_.showStatus(RUNNING_DB2_BACKUP_WIZARD);
        backupWizard_.setVisible(true);

        // finishButtonPressed_ is read once setVisible(true) returns; if the user leaves the
        // wizard without finishing, control goes straight to the reload.
        if (backupWizard_.finishButtonPressed_ == true) {
            /* need to contact the server to run the template */
            boolean runStatus = false;
            // Only when the wizard left run-immediately set does the run go to the server, and it
            // is sent through the template object rather than the selected name.
            if (template.isRunImmediately()) {
                try {
                    runStatus = template.db2Config.runTemplate(template);
                } catch (PortalException pe) {
                    showErrorMessage(pe.getLocalizedMessage(),
                            TEMPLATE_ERROR_TITLE);
                }

                if (runStatus == true) {
                    opInitShown = showOpInitDialog(operationName);
                }
            } /* end if template should be run immediately */
        } /* end if finishButtonPressed == true */

        // opInitShown is true only when listeners were notified and this dialog was hidden, so a
        // reload would be useless then.
        if (!opInitShown) {
            reloadTemplateTable();
        }
    } /* end of editButtonAction() */

    /**
     * The delete itself runs inside DeleteDialog's OK handler. okPressed_ is cleared before
     * showing and set by that handler's worker, so reading it after setVisible returns tells
     * whether the delete took place.
     */
    void deleteButtonAction() {
        if (deleteDialog_ == null) {
            deleteDialog_ = new DeleteDialog(this);
        }

        // templateName_ fills the confirmation text, and it is also the name the OK handler
        // deletes.
        deleteDialog_.setLabelText(templateName_);
        deleteDialog_.okPressed_ = false;
        deleteDialog_.setVisible(true);

        if (deleteDialog_.okPressed_ == true) {
            /* Disable all buttons after the delete. */
            disableButtons();
        }
    } /* end of deleteButtonAction() */

    /**
     * row is the index that was selected when the button was pressed. After a successful rename
     * the table has been reloaded, so that index is selected again, and any exception from the
     * reselection, such as an index past the end of the new list, is ignored.
     */
    void renameButtonAction(int row) {
        if (renameDialog_ == null) {
            renameDialog_ = new RenameDialog(this);
        }
        renameDialog_.setExistingTemplateName(templateName_);
        renameDialog_.resetNewTemplateName();
        renameDialog_.okPressed_ = false;
        renameDialog_.setVisible(true);

        /* the selected row needs to be reset when dialog is dismissed */
        if (renameDialog_.okPressed_ == true) {
            try {
                table_.setRowSelectionInterval(row, row);
            } catch (Exception e) {
            }
        }
    } /* end of renameButtonAction() */

    /**
     * Unlike run and edit, view does not call loadTemplate: it clears db2Config's tables and lets
     * TemplateSummaryDialog load the summary, so db2Config must already exist.
     */
    void viewButtonAction() {
        db2Config.clearHashtables(true);

        if (summaryDialog_ == null) {
            // Created with false as the third argument, where the run path passes true.
            summaryDialog_ = new TemplateSummaryDialog(this,
                    DB2_VIEW_TEMPLATE_TITLE, false);
        }

        try {
            summaryDialog_.loadTemplateSummary();
        } catch (TemplateSummarizeException tse) {
            return;
        }
        summaryDialog_.setVisible(true);
    } /* end of viewButtonAction() */

    /**
     * Sets the property change support used to notify listeners.
     * 
     * @param propChgSupt
     *            The PropertyChangeSupport to use
     */
    public void setPropertyChangeSupport(PropertyChangeSupport propChgSupt) {
        this.propChgSupt = propChgSupt;
    }

    /**
     * Shows the Operation Initiated dialog. If the user presses the "Yes"
     * button in the dialog, this dialog is hidden and property change
     * listeners are notified to show the progress of the operation.
     * 
     * @Returns boolean - true if the "Yes" button was pressed and listeners
     *          were notified, else false
     */
    private boolean showOpInitDialog(String operationName) {
        boolean yesButtonPressed = false;
        AttentionDialog opInitDialog = null;
        // Both callers pass LAB_DB2_BACKUP as the operation label.
        String message = Util.format(OPERATION_INITIATED, operationName);

        if (opInitDialog == null) {
            String[] yesNoBtns = {
                    BT_Yes, BT_No
            };
            // The Yes, No order makes index 0 below the Yes button.
            opInitDialog = new AttentionDialog(Util.getFrame(this), message,
                    INFO_IMAGE, yesNoBtns, 425, 125, false);
        } else {
            opInitDialog.setText(message);
        }

        opInitDialog.setTitle(LAB_VIEW_PROGRESS);
        opInitDialog.setVisible(true);

        // Both conditions are needed: without a PropertyChangeSupport this dialog stays open and
        // false is returned even when Yes was chosen.
        if ((opInitDialog.getSelectedButtonIndex() == 0)
                && (propChgSupt != null)) {
            this.setVisible(false);
            // Both values are null, and PropertyChangeSupport suppresses an event only when the
            // old and new values are equal and non-null, so showTask listeners are always told.
            propChgSupt.firePropertyChange("showTask", null, null);
            yesButtonPressed = true;
        }

        return yesButtonPressed;
    }

    /**
     * Overload that passes a null image URL.
     */
    private CommonMenuItem createMenuItem(String label, String mnem,
            boolean doEnable) {
        return createMenuItem(label, mnem, doEnable, null);
    }

    private CommonMenuItem createMenuItem(String label, String mnem,
            boolean doEnable, URL imgUrl) {
        // The mnem argument is stored as the component name, not set as a keyboard mnemonic.
        CommonMenuItem rv = new CommonMenuItem(label, imgUrl);
        rv.setName(mnem);
        rv.setEnabled(doEnable);
        return rv;
    }

    private void guiInit() throws java.lang.Exception {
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

        // The five row action buttons start disabled; only the selection listener below enables
        // them.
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
        // Single selection keeps every row action working on one template.
        table_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent ev) {
                // Acts only on the final event of a selection change, then enables the row buttons
                // when a row is selected and disables them when the selection is cleared.
                if (ev.getValueIsAdjusting() == false) {
                    enableButtons((table_.getSelectedRow() != -1)
                            && (table_.getSelectedRowCount() > 0));
                }
            }
        });

        // Grid of mainPanel: row 0 holds the title label, row 1 the table with the right button
        // column beside it spanning rows 1 and 2, and row 2 the panel holding Close.
        mainPanel
                .add(tablePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH, new Insets(
                                0, 10, 10, 0), 0, 0));
        tablePanel.add(tablePane_, new GridBagConstraints(0, 0, 1, 1, 1.0,
                1.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));

        mainPanel.add(rightButtonPanel, new GridBagConstraints(1, 1, 1, 2,
                0.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.VERTICAL, new Insets(0, 20, 0, 20), 0,
                0));
        rightButtonPanel.add(runButton, new GridBagConstraints(0, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        rightButtonPanel.add(editButton, new GridBagConstraints(0, 1, 1, 1,
                0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        rightButtonPanel.add(deleteButton, new GridBagConstraints(0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        rightButtonPanel.add(renameButton, new GridBagConstraints(0, 3, 1, 1,
                0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        // View and Help both have weighty 1.0, so spare height is split between their two rows;
        // View sits at the top of its cell and Help at the bottom, which keeps Run through View
        // together at the top and Help at the foot.
        rightButtonPanel.add(viewButton, new GridBagConstraints(0, 4, 1, 1,
                1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        rightButtonPanel.add(helpButton, new GridBagConstraints(0, 5, 1, 1,
                0.0, 1.0, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));

        mainPanel.add(bottomButtonPanel, new GridBagConstraints(0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // weightx 1.0 with an EAST anchor pushes Close to the right edge, and ipadx 25 adds 25
        // pixels to its minimum width.
        bottomButtonPanel.add(closeButton, new GridBagConstraints(0, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 25, 0));

        mainPanel.add(tableTitleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(10,
                        10,
                        5, 0), 0, 0));

        this.add(mainPanel);

        // One listener serves all seven buttons and tells them apart by event source.
        ButtonActions btnActions = new ButtonActions();

        closeButton.addActionListener(btnActions);
        helpButton.addActionListener(btnActions);
        runButton.addActionListener(btnActions);
        editButton.addActionListener(btnActions);
        deleteButton.addActionListener(btnActions);
        renameButton.addActionListener(btnActions);
        viewButton.addActionListener(btnActions);

        // The window closing event is routed through SymWindow to dialogClosing, which hides the
        // dialog without clearing the table.
        addWindowListener(new SymWindow());
    }

    class SymWindow extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            Object source = e.getSource();
            if (source == TemplateAdminDialog.this) {
                dialogClosing(e);
            }
        }
    }

    /**
     * Shows a LoadInProgressMessage for the worker and, once startLoad returns, turns the worker's
     * state into 0 or -1. -1 means the user interrupted or the packet has a nonzero status; a
     * worker that leaves the packet null and was not interrupted gives 0, so loadTemplate also
     * checks its own success flag. db2Config must already exist, because its server name is passed
     * to startLoad.
     */
    public int performLoad(DatabaseLoadWorker loadWorker, Object data,
            String userLoadMsg, String userLoadText) {
        int rc = 0;
        ServerRequestPacket srp = null;
        boolean loadInterrupted = false;

        LoadInProgressMessage loadMessage = new LoadInProgressMessage(
                Util.getFrame(this), true, true);

        if (userLoadMsg != null) {
            loadMessage.setUserLoadMsg(userLoadMsg);
        }

        if (userLoadText != null) {
            loadMessage.setUserLoadText(userLoadText);
        }

        loadMessage.startLoad(db2Config.getServerName(), data, loadWorker);
        srp = loadWorker.getServerRequestPacket();
        loadInterrupted = loadWorker.isLoadInterrupted();

        // The server's error text is shown only for an uninterrupted request that returned a
        // packet with a nonzero status; an interruption gives -1 without a message.
        if ((loadInterrupted != true)
                && (loadWorker.getServerRequestPacket() != null)
                && (srp.statusCode != 0)) {
            showErrorMessage(srp.errorMessage, TEMPLATE_ERROR_TITLE);
        }

        if ((loadInterrupted == true)
                || ((srp != null) && (srp.statusCode != 0))) {
            rc = -1;
        }

        return rc;
    } /* end of performLoad */

    /*
     * The table model that controls the contents of the templates table
     */
    class TemplatesTableModel extends AbstractTableModel
            implements VMultiViewModel, VMultiViewIconModel {
        /**
         * Starts as an empty array rather than null, so getRowCount is 0 before the first load.
         */
        private DatabaseTemplate data_[] = new DatabaseTemplate[0];
        private String[] columnHeaders = {
                vrts.dbext.LocalizedConstants.TEMPLATE_NAME,
                vrts.dbext.LocalizedConstants.LAB_TYPE,
                vrts.dbext.LocalizedConstants.TEMPLATE_DESCRIPTOR
        };
        /**
         * These indexes are also positions in columnHeaders and columnClasses, so the three arrays
         * must keep the same order.
         */
        protected static final int COL_TEMPLATE_NAME = 0;
        protected static final int COL_TYPE = 1;
        protected static final int COL_TEMPLATE_DESCRIPTOR = 2;
        protected static final int NUM_COLS = 3;
        private Class[] columnClasses = new Class[NUM_COLS];

        public TemplatesTableModel() {
            super();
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

        public String getColumnName(int col) {
            return columnHeaders[col];
        }

        /**
         * Each value is read from the DatabaseTemplate at that row; an unknown column gives an
         * empty string.
         */
        public Object getValueAt(int row, int col) {
            switch (col) {
            case COL_TEMPLATE_NAME:
                return data_[row].getName();
            case COL_TYPE:
                return data_[row].getType();
            case COL_TEMPLATE_DESCRIPTOR:
                return data_[row].getDescriptor();
            default:
                return "";
            } /* end switch (col) */

        } /* end of getValueAt() */

        public void setValueAt(Object value, int row, int col) {
            fireTableCellUpdated(row, col);
        }

        /**
         * A null array, which closeButtonAction and a malformed or empty reply produce, becomes an
         * empty one, and fireTableDataChanged makes the table redraw every row.
         */
        public void setData(DatabaseTemplate[] data) {
            if (data != null) {
                data_ = data;
            } else {
                data_ = new DatabaseTemplate[0];
            }
            fireTableDataChanged();
        } /* end of setData() */

        public void setIconAt(javax.swing.Icon icon, int viewType) {
        }

        /**
         * No icons are supplied; getSmallIcon and getLargeIcon both return this null.
         */
        public javax.swing.Icon getIcon(int row) {
            return null;
        }

        public Class getColumnClass(int col) {
            return columnClasses[col];
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        /**
         * getRowObject gives the DatabaseTemplate and getRowKey its name, so the template name
         * serves as the row key.
         */
        public Object getRowObject(int row) {
            return data_[row];
        }

        public String getModelIdentifier() {
            return "TemplateTableModel";
        }

        public String getColumnIdentifier(int col) {
            return columnHeaders[col];
        }

        public Object getRowKey(int row) {
            return data_[row].getKey();
        }

        public Icon getSmallIcon(int row) {
            return getIcon(row);
        }

        public Icon getLargeIcon(int row) {
            return getIcon(row);
        }

    } /* end class TemplatesTableModel */

    class ButtonActions implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            Object source = e.getSource();
            if (source == closeButton) {
                closeButtonAction();
            } else if (source == helpButton) {
                helpButtonAction();
            } else {
                // Captured before dispatching because run, edit, delete and rename all read
                // templateName_; these buttons are enabled only while a row is selected.
                templateName_ = (String) table_.getModel().getValueAt(
                        table_.getSelectedRow(), TemplatesTableModel.COL_TEMPLATE_NAME);

                if (source == runButton) {
                    runButtonAction();
                } else if (source == editButton) {
                    editButtonAction();
                } else if (source == deleteButton) {
                    deleteButtonAction();
                } else if (source == renameButton) {
                    // Rename also gets the selected row index so it can select that row again
                    // after the reload.
                    renameButtonAction(table_.getSelectedRow());
                } else if (source == viewButton) {
                    viewButtonAction();
                }
            }
        }
    }

    /**
     * Confirmation dialog whose OK handler performs the delete itself through the outer
     * performLoad; okPressed_ is the outcome that deleteButtonAction reads.
     */
    class DeleteDialog extends OkCancelDialog {

        private JPanel mainPanel;
        private MultilineLabel label;
        private boolean fComponentsAdjusted = false;
        private int status = 2;
        public boolean okPressed_ = false;

        public DeleteDialog(Window owner) {
            // The owner is cast to Dialog, so it must be a Dialog; deleteButtonAction passes this
            // admin dialog.
            super((Dialog) owner);

            setCenterComponent(createCenterPanel());
            addWindowListener(new SymWindow());

            SymAction lSymAction = new SymAction();
            okButton.addActionListener(lSymAction);
            cancelButton.addActionListener(lSymAction);
            setTitle(vrts.dbext.LocalizedConstants.DB2_DELETE_TEMPLATE_TITLE);

            pack();
        }

        /**
         * pack follows because the length of the confirmation text changes the preferred size.
         */
        public void setLabelText(String templateName) {
            label.setText(Util.format(vrts.dbext.LocalizedConstants.TEMPLATE_DELETE_CONFIRMATION,
                    templateName));
            pack();
        }

        public void setVisible(boolean visible) {
            if (visible == true) {
                // Centering uses the same arithmetic as the outer setVisible.
                status = 2;
                Rectangle parentBounds = this.getParent().getBounds();
                Rectangle myBounds = this.getBounds();

                this.setLocation(parentBounds.x
                        + ((parentBounds.width - myBounds.width) / 2),
                        parentBounds.y
                                + ((parentBounds.height - myBounds.height) / 2));
            }
            super.setVisible(visible);
        }

        public int getStatus() {
            return status;
        }

        /**
         * Grows the size taken before super.addNotify by the insets and shifts every child right
         * and down by them. With a top inset of 30 and 5 on the other sides, a 300x100 size
         * becomes 310x135 and a child at (0, 0) moves to (5, 30). fComponentsAdjusted prevents a
         * second shift if addNotify runs again.
         */
        public void addNotify() {
            Dimension d = getSize();
            super.addNotify();

            if (fComponentsAdjusted) {
                return;
            }

            // Adjust components according to the insets
            Insets insets = getInsets();
            setSize(insets.left + insets.right + d.width, insets.top
                    + insets.bottom + d.height);
            Component components[] = getComponents();
            for (int i = 0; i < components.length; i++) {
                Point p = components[i].getLocation();
                p.translate(insets.left, insets.top);
                components[i].setLocation(p);
            }
            fComponentsAdjusted = true;
        }

        void okButton_ActionPerformed() {
            // Hides the confirmation first, so during the request only the progress message is
            // shown.
            setVisible(false);

            class MyLoadWorker extends DatabaseLoadWorker {
                DB2Config agent;
                private boolean isSuccessful = false;
                private String templateName;

                public MyLoadWorker(DB2Config agent) {
                    this.agent = agent;
                }

                public void loadData(String userLoadText, Object data) {
                    templateName = (String) data;
                    try {
                        // A PortalException is only logged: isSuccessful stays false, so finished
                        // neither reloads the table nor sets okPressed_.
                        isSuccessful = agent.deleteTemplate(templateName);
                    } catch (PortalException pe) {
                        Debug.println("TemplateAdminDialog: Caught PortalException in delete template");
                    }
                }

                /**
                 * This function is called when the load is interrupted by the
                 * user. It reloads the template table and marks the delete
                 * as confirmed.
                 */
                public void interrupted() {
                    super.interrupted();
                    reloadTemplateTable();
                    okPressed_ = true;
                }

                public void finished() {
                    if ((loadInterrupted == false) && (isSuccessful == true)) {
                        reloadTemplateTable();
                        okPressed_ = true;
                    }
                }

            }

            MyLoadWorker worker = new MyLoadWorker(db2Config);

            // templateName_ goes to the worker as its data object and also into the progress text.
            String templateName = templateName_;
            String userLoadMsg = vrts.dbext.LocalizedConstants.DELETE_TITLE;
            String userLoadText = Util.format(
                    vrts.dbext.LocalizedConstants.DELETING_TEMPLATE_FMT,
                    templateName);

            // The return code is not used; the outcome reaches deleteButtonAction only through
            // okPressed_.
            performLoad(worker, templateName, userLoadMsg, userLoadText);
        } /* end of okButton actionPerformed() */

        private javax.swing.JPanel createCenterPanel() {
            mainPanel = new JPanel();
            mainPanel.setLayout(new BorderLayout());
            label = new MultilineLabel();
            mainPanel.add(label, BorderLayout.NORTH);
            return mainPanel;
        } /* end of createCenterPanel() */

        class SymWindow extends WindowAdapter {
            public void windowClosing(WindowEvent e) {
                Object source = e.getSource();
                try {
                    if (source == DeleteDialog.this) {
                        setVisible(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(Debug.out);
                }
            }
        }

        /**
         * Exceptions from either button handler are printed to Debug.out and not passed on.
         */
        class SymAction implements ActionListener {
            public void actionPerformed(ActionEvent event) {
                Object source = event.getSource();
                try {
                    if (source == okButton) {
                        okButton_ActionPerformed();
                    } else if (source == cancelButton) {
                        setVisible(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(Debug.out);
                }
            }
        }

    }

    /**
     * Collects a new name for templateName_ and performs the rename in its OK handler; it listens
     * to its own target field to decide whether OK is enabled.
     */
    class RenameDialog extends OkCancelDialog implements TextListener {
        private javax.swing.JPanel jPanel1;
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
            // As in DeleteDialog, the owner must be a Dialog because of this cast.
            super((Dialog) owner);

            setCenterComponent(createCenterPanel());
            addWindowListener(new SymWindow());

            SymAction lSymAction = new SymAction();
            okButton.addActionListener(lSymAction);
            cancelButton.addActionListener(lSymAction);
            // Registered after createCenterPanel has disabled OK, so OK stays off until text is
            // typed.
            toTF.addTextListener(this);
            setTitle(vrts.dbext.LocalizedConstants.DB2_RENAME_TEMPLATE_TITLE);

            pack();
        }

        public void setVisible(boolean visible) {
            if (visible == true) {
                status = 2;
                Rectangle parentBounds = this.getParent().getBounds();
                Rectangle myBounds = this.getBounds();

                this.setLocation(parentBounds.x
                        + ((parentBounds.width - myBounds.width) / 2),
                        parentBounds.y
                                + ((parentBounds.height - myBounds.height) / 2));
            }
            super.setVisible(visible);
        }

        public void setExistingTemplateName(String templateName) {
            fromTF.setText(templateName);
        }

        public int getStatus() {
            return status;
        }

        public void resetNewTemplateName() {
            toTF.setText("");
        }

        public void addNotify() {
            Dimension d = getSize();
            super.addNotify();

            if (fComponentsAdjusted) {
                return;
            }

            // Adjust components according to the insets
            Insets insets = getInsets();
            setSize(insets.left + insets.right + d.width, insets.top
                    + insets.bottom + d.height);
            Component components[] = getComponents();
            for (int i = 0; i < components.length; i++) {
                Point p = components[i].getLocation();
                p.translate(insets.left, insets.top);
                components[i].setLocation(p);
            }
            fComponentsAdjusted = true;
        }

        /*
         * Disable "OK" button when the text box is empty.
         */
        public void textValueChanged(TextEvent textEvent) {
            // A name made only of spaces trims to length 0 and keeps OK disabled. The text is not
            // trimmed when it is used, so " new " is sent with its spaces.
            boolean isEmpty = toTF.getText().trim().length() <= 0;
            okButton.setEnabled(!isEmpty);
        } /* end of textValueChanged(TextEvent) */

        void okButton_ActionPerformed() {
            setVisible(false);

            // Read after hiding but before the worker starts; templateNames below pairs the old
            // name from templateName_ with this value.
            newTemplateName = toTF.getText();
            class MyLoadWorker extends DatabaseLoadWorker {
                DB2Config agent;
                private boolean isSuccessful = false;
                private String templateNames[];

                public MyLoadWorker(DB2Config agent) {
                    this.agent = agent;
                }

                public void loadData(String userLoadText, Object data) {
                    templateNames = (String[]) data;
                    try {
                        // Index 0 is the current name and index 1 the new name, in the order the
                        // array is built below.
                        isSuccessful = agent.renameTemplate(templateNames[0],
                                templateNames[1]);
                    } catch (PortalException pe) {
                        Debug.println("TemplateAdminDialog: Caught PortalException in rename template");
                    }
                }

                /**
                 * This function is called when the load is interrupted by the
                 * user. It reloads the template table and marks the rename
                 * as confirmed.
                 */
                public void interrupted() {
                    super.interrupted();
                    reloadTemplateTable();
                    okPressed_ = true;
                }

                public void finished() {
                    if ((loadInterrupted == false) && (isSuccessful == true)) {
                        reloadTemplateTable();
                        okPressed_ = true;
                    }
                }

            }

            MyLoadWorker worker = new MyLoadWorker(db2Config);

            String templateNames[] = {
                    templateName_, newTemplateName
            };
            String userLoadMsg = vrts.dbext.LocalizedConstants.RENAME_TITLE;
            String userLoadText = Util.format(
                    vrts.dbext.LocalizedConstants.RENAMING_TEMPLATE_FMT,
                    templateNames);

            // As with delete, the return code is not used, and okPressed_ carries the outcome to
            // renameButtonAction.
            performLoad(worker, templateNames, userLoadMsg, userLoadText);
        } /* end of okButton actionPerformed() */

        private javax.swing.JPanel createCenterPanel() {
            // OK starts disabled until textValueChanged sees a name that is not blank.
            okButton.setEnabled(false);

            jPanel1 = new javax.swing.JPanel();
            fromLabel = new CommonLabel(
                    vrts.dbext.LocalizedConstants.TEMPLATE_RENAME_FROM_LABEL);
            fromTF = new CommonTextField(numColumns_);
            // The current name is shown but cannot be edited.
            fromTF.setEnabled(false);
            toLabel = new CommonLabel(
                    vrts.dbext.LocalizedConstants.TEMPLATE_RENAME_TO_LABEL);
            toTF = new CommonTextField("", numColumns_);
            gridBagLayout1 = new GridBagLayout();

            jPanel1.setLayout(gridBagLayout1);

            // Four rows in one column: the from label, the from field, the to label and the to
            // field, with a 5 pixel gap above the to label.
            jPanel1.add(fromLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            jPanel1.add(fromTF, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            jPanel1.add(toLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
                    0, 0));
            jPanel1.add(toTF, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

            return jPanel1;
        } /* end of createCenterPanel() */

        class SymWindow extends WindowAdapter {
            public void windowClosing(WindowEvent e) {
                Object source = e.getSource();
                try {
                    if (source == RenameDialog.this) {
                        setVisible(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(Debug.out);
                }
            }
        }

        class SymAction implements ActionListener {
            public void actionPerformed(ActionEvent event) {
                Object source = event.getSource();
                try {
                    if (source == okButton) {
                        okButton_ActionPerformed();
                    } else if (source == cancelButton) {
                        setVisible(false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(Debug.out);
                }
            }
        }

    }

    /**
     * A class to use as an object in the templates table model
     * 
     */

    class DatabaseTemplate {
        /**
         * Holds one name, type and descriptor triple parsed from the list reply; getKey returns
         * the name.
         */
        String name_ = null;
        String type_ = null;
        String descriptor_ = null;

        public DatabaseTemplate(String name, String type, String descriptor) {
            name_ = name;
            type_ = type;
            descriptor_ = descriptor;
        }

        public String getName() {
            return name_;
        }

        public String getType() {
            return type_;
        }

        public String getDescriptor() {
            return descriptor_;
        }

        public String getKey() {
            return name_;
        }
    } /* end class DatabaseTemplate */

}
