package vrts.dbext.db2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Util;
import vrts.dbext.LocalizedConstants;

/**
 * Modal logon dialog that collects a user name and password and, on OK, writes them into the
 * DB2Config of the arg supplier. Callers read okPressed_ after the modal show returns.
 */
public class TemplateLogonDialog extends CommonDialog implements ActionListener, TextListener, DocumentListener,
        WindowListener, LocalizedConstants, DB2Constants, DB2HelpConstants {
    JPanel mainPanel = new JPanel();
    GridBagLayout mainPanelGBL = new GridBagLayout();
    JPanel buttonPanel = new JPanel();

    private boolean iconified = false;

    private boolean firstTimeShown = true;

    /** Set once addNotify() has grown the dialog and shifted its components by the insets. */
    boolean fComponentsAdjusted = false;

    private TextEvent te = null;
    private TemplateAdminArgSupplier argSupplier_ = null;

    // Public so that callers can find out whether the dialog was confirmed with OK.
    public boolean okPressed_ = false;
    GridBagLayout buttonPanelGBL = new GridBagLayout();
    JPanel bottomContainerPanel = new JPanel();
    JVButton okButton;
    JVButton cancelButton;
    GridLayout spacerPanelGL = new GridLayout();
    JPanel spacerPanel = new JPanel();
    GridLayout bottomContainerPaneGL = new GridLayout(1, 4, 10, 10);
    JVButton helpButton;
    JPanel mainContainerPanel = new JPanel();
    GridBagLayout mainContainerPanelGBL = new GridBagLayout();
    GridBagLayout oraclePanelGBL = new GridBagLayout();
    CommonTextField userNameTF = new CommonTextField();
    JPasswordField passwordTF = new JPasswordField();
    CommonLabel userNameLB = new CommonLabel();
    JPanel oraclePanel = new JPanel();
    CommonLabel passwordLB = new CommonLabel();
    CommonLabel continueLabel;

    public TemplateLogonDialog(Frame parent, String title) {
        super(parent, title, true);
        // One shared event is reused for every document change, since textValueChanged only needs
        // to be called and ignores its argument.
        te = new TextEvent(this, TextEvent.TEXT_LAST);
        try {
            guiInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dialog is always autosized
        pack();
    }

    /**
     * Only this constructor sets argSupplier_; a dialog built with the Frame constructor has a
     * null supplier, so OK on it only records that it was pressed.
     */
    public TemplateLogonDialog(TemplateAdminArgSupplier argSupplier, String title) {
        super(argSupplier.getDialog(), title, true);
        argSupplier_ = argSupplier;
        te = new TextEvent(this, TextEvent.TEXT_LAST);
        try {
            guiInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dialog is always autosized
        pack();
    }

    /**
     * Centers the dialog over its parent before showing it.
     * 
     * @param visible
     */
    public void setVisible(boolean visible) {
        // Centering is recomputed on every show, so a moved parent still gets the dialog centered.
        // For a 800x600 parent at (100,50) and a 200x100 dialog the location is (400,300).
        if (visible) {
            Rectangle rcParent = getParent().getBounds();
            Rectangle r = getBounds();
            setLocation(rcParent.x + (rcParent.width - r.width) / 2, rcParent.y + (rcParent.height - r.height) / 2);
        }
        super.setVisible(visible);
    }

    private void guiInit() throws Exception {
        okButton = new JVButton(BT_OK);
        cancelButton = new JVButton(BT_Cancel);
        helpButton = new JVButton(BT_Help);
        mainPanel.setLayout(mainPanelGBL);
        ButtonActions lGuiActions = new ButtonActions();
        buttonPanel.setLayout(buttonPanelGBL);
        spacerPanel.setLayout(spacerPanelGL);
        bottomContainerPanel.setLayout(bottomContainerPaneGL);
        spacerPanel.setMaximumSize(new Dimension(20, 20));
        spacerPanel.setMinimumSize(new Dimension(20, 20));
        spacerPanel.setPreferredSize(new Dimension(20, 20));
        mainContainerPanel.setLayout(mainContainerPanelGBL);
        userNameTF.setColumns(20);
        userNameTF.addTextListener(this);
        userNameLB.setText(USERNAME_LABEL);
        oraclePanel.setLayout(oraclePanelGBL);
        passwordLB.setText(PASSWORD_LABEL);
        continueLabel = new CommonLabel(RUN_CONTINUE_LABEL);
        // The button row sits in grid row 1 below the input area in row 0, so the buttons stay at
        // the bottom.
        mainPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        // The anchor SOUTHEAST and the fill NONE make the button group keep its size and hug the
        // lower right.
        buttonPanel.add(bottomContainerPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        bottomContainerPanel.add(okButton, null);
        bottomContainerPanel.add(cancelButton, null);
        bottomContainerPanel.add(spacerPanel, null);
        bottomContainerPanel.add(helpButton, null);
        mainPanel.add(mainContainerPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        mainContainerPanel.add(oraclePanel, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        // Grid rows run label, field, label, field: user name in rows 0 and 1, password in rows 2
        // and 3, whatever the order of the add calls.
        oraclePanel.add(passwordLB, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        oraclePanel.add(passwordTF, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 5), 0, 0));
        oraclePanel.add(userNameLB, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        oraclePanel.add(userNameTF, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 5), 0, 0));
        mainContainerPanel.add(continueLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 15, 10, 0), 0, 0));
        add(mainPanel);
        // Register event handlers
        addWindowListener(new SymWindow());
        okButton.addActionListener(lGuiActions);
        cancelButton.addActionListener(lGuiActions);
        helpButton.addActionListener(lGuiActions);
        // Document listeners catch every edit, including typing in the password field, which
        // raises no TextEvent, so the OK state follows both fields.
        userNameTF.getDocument().addDocumentListener(this);
        passwordTF.getDocument().addDocumentListener(this);
        setOKButtonState();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
    }

    /**
     * Not called anywhere in the shown code; it toggles the logon fields and then refreshes the OK
     * button state.
     */
    private void enableOracleLogonFields(boolean enable) {
        userNameLB.setEnabled(enable);
        userNameTF.setEnabled(enable);
        passwordLB.setEnabled(enable);
        passwordTF.setEnabled(enable);
        // Make sure Password TF is always highlighted/grayed same way as Username TF
        // so that when they are disabled, its grayed too!
        passwordTF.setForeground(userNameTF.getForeground());
        passwordTF.setBackground(userNameTF.getBackground());
        setOKButtonState();
    }

    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Inserts and removals both re-check whether OK may be enabled; attribute-only changes
     * (changedUpdate) cannot change the text.
     */
    public void insertUpdate(DocumentEvent e) {
        textValueChanged(te);
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged(te);
    }

    public void textValueChanged(TextEvent e) {
        setOKButtonState();
    }

    class SymWindow extends WindowAdapter {
        public void windowClosing(WindowEvent event) {
            dialogClosing(event);
        }
    }

    /**
     * Closing the window counts as a cancel, so an earlier OK is not read again.
     */
    void dialogClosing(WindowEvent event) {
        okPressed_ = false;
        setVisible(false);
    }

    // implements WindowListener
    public void windowClosing(WindowEvent e) {
        setVisible(false);
    }

    // implements WindowListener
    public void windowOpened(WindowEvent e) {
    }

    // implements WindowListener
    public void windowClosed(WindowEvent e) {
    }

    // implements WindowListener
    public void windowDeactivated(WindowEvent e) {
    }

    // implements WindowListener
    public void windowActivated(WindowEvent e) {
    }

    // implements WindowListener
    public void windowIconified(WindowEvent e) {
        iconified = true;
    }

    // implements WindowListener
    public void windowDeiconified(WindowEvent e) {
        iconified = false;
    }

    // Helper class for buttons
    class ButtonActions implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();

            if (source == cancelButton)
                cancelButtonAction();
            else if (source == helpButton)
                helpButtonAction();
            else if (source == okButton)
                okButtonAction();
        }
    } // ButtonActions

    void cancelButtonAction() {
        // Set the done flag.
        okPressed_ = false;
        setVisible(false);
    } // cancelButtonAction

    void helpButtonAction() {
        Util.showHelpTopic("Client", "DB2_TEMPLATE_RUN", Util.getWindow(this));
    } // helpButtonAction

    /**
     * Trimmed values are stored even if only surrounding blanks were typed; setOKButtonState keeps
     * OK disabled unless both trimmed fields are non-empty.
     */
    void okButtonAction() {
        if (argSupplier_ != null) {
            DB2Config dbConfig = argSupplier_.getDB2Config();
            // Always set the user values and trim blank spaces from beginning and end
            dbConfig.setUserValue("TARGETDB_LOGIN", userNameTF.getText().trim());
            // The password char array is turned into a String to trim and store it, so the
            // password stays in memory as an immutable String.
            dbConfig.setUserValue("TARGETDB_PASSWD", new String(passwordTF.getPassword()).trim());
        }
        okPressed_ = true;
        setVisible(false);
    } // okButtonAction

    /**
     * The first time this is called, grows the dialog by its insets and shifts the components accordingly.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();
        super.addNotify();
        if (fComponentsAdjusted)
            return;
        // Adjust components according to the insets
        Insets insets = getInsets();
        // For a 300x200 content size with insets 20 top, 4 left, 4 right and 4 bottom the window
        // becomes 308x224.
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    } // addNotify

    /**
     * OK needs a non-blank user name and password; when OK is disabled, Cancel becomes the default
     * button so Enter still closes the dialog.
     */
    private void setOKButtonState() {
        boolean bothFilled = false;
        bothFilled = userNameTF.getText().trim().length() > 0 && new String(passwordTF.getPassword()).trim().length() > 0;
        okButton.setEnabled(bothFilled);
        if (bothFilled) {
            // set OK button as default
            setDefaultButton(okButton);
        } else {
            // set Cancel button as default
            setDefaultButton(cancelButton);
        }
    }

    /**
     * Resets all input fields.
     */
    public void resetFields() {
        userNameTF.setText("");
        passwordTF.setText("");
        setOKButtonState();
    }
}
