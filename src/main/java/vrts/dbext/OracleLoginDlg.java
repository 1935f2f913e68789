/*
 * A dialog that collects a database user name, password and service name and reports whether the
 * user confirmed. The OK button is enabled only while the trimmed user name and the password are
 * both non-empty, and document listeners on those two fields re-check this after each edit. Either
 * button stores OK or CANCEL in result and hides the dialog, so the caller reads result and the
 * getters once the dialog is hidden. Each time the dialog is shown, it is centred on its parent
 * and the user name field gets focus on the first activation.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;

public class OracleLoginDlg extends CommonDialog implements ActionListener, DocumentListener, LocalizedConstants {
    public static final int OK = 0;
    public static final int CANCEL = 1;
    CommonLabel serverLabel;
    JTextField serverName;
    CommonLabel userLabel;
    JTextField userName;
    CommonLabel passwordLabel;
    JPasswordField passwordField;
    CommonLabel serviceLabel;
    JTextField serviceName;
    JPanel buttonPanel;
    JVButton okButton;
    JVButton cancelButton;
    /**
     * Starts as CANCEL, so closing the window without a button leaves CANCEL. Only actionPerformed
     * changes it, and setVisible does not reset it, so it keeps the value from the last button
     * press.
     */
    public int result = CANCEL;
    /**
     * Set true on each showing and cleared by the first window activation, so focus moves to the
     * user name field only once per showing.
     */
    boolean requestFocusUponActivation_ = true;

    public OracleLoginDlg(Frame frame, String username, String password) {
        super(frame, true);
        setTitle(DATABASE_CONNECT_INFO_TITLE);
        GridBagLayout gbagl = new GridBagLayout();
        GridBagConstraints gbagc = new GridBagConstraints();
        getContentPane().setLayout(gbagl);
        setSize(324, 194);
        // This goes through the override below with false, which skips the centring branch. That
        // branch reads okButton and the fields, which do not exist yet at this point.
        setVisible(false);

        userLabel = new CommonLabel(USERNAME_LABEL_SYSDBA);
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.NORTHWEST;
        gbagc.fill = GridBagConstraints.NONE;
        gbagc.insets = new Insets(20, 20, 0, 0);
        gbagl.setConstraints(userLabel, gbagc);
        getContentPane().add(userLabel);

        // Prefilled from the constructor argument; setUserName can replace the text later.
        userName = new JTextField(username);
        userName.setBackground(Color.white);
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.NORTHWEST;
        gbagc.fill = GridBagConstraints.HORIZONTAL;
        gbagc.insets = new Insets(0, 20, 0, 20);
        gbagl.setConstraints(userName, gbagc);
        getContentPane().add(userName);

        userLabel.setLabelFor(userName);

        passwordLabel = new CommonLabel(PASSWORD_LABEL);
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.NORTHWEST;
        gbagc.fill = GridBagConstraints.NONE;
        gbagc.insets = new Insets(10, 20, 0, 0);
        gbagl.setConstraints(passwordLabel, gbagc);
        getContentPane().add(passwordLabel);

        passwordField = new JPasswordField(password);
        passwordField.setBackground(Color.white);
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.NORTHWEST;
        gbagc.fill = GridBagConstraints.HORIZONTAL;
        // The 250 pixels of internal padding widen the password field. Every component sits in
        // column 0, and the text fields use HORIZONTAL fill, so the user name and service name
        // fields stretch to the same column width.
        gbagc.ipadx = 250;
        gbagc.insets = new Insets(0, 20, 0, 20);
        gbagl.setConstraints(passwordField, gbagc);
        getContentPane().add(passwordField);

        passwordLabel.setLabelFor(passwordField);

        serviceLabel = new CommonLabel(SERVICE_NAME_LABEL);
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.NORTHWEST;
        gbagc.fill = GridBagConstraints.NONE;
        gbagc.insets = new Insets(10, 20, 0, 0);
        gbagl.setConstraints(serviceLabel, gbagc);
        getContentPane().add(serviceLabel);

        serviceName = new JTextField(username);
        serviceName.setBackground(Color.white);
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.NORTHWEST;
        gbagc.fill = GridBagConstraints.HORIZONTAL;
        gbagc.insets = new Insets(0, 20, 0, 20);
        gbagl.setConstraints(serviceName, gbagc);
        getContentPane().add(serviceName);

        serviceLabel.setLabelFor(serviceName);

        // BorderLayout with OK in West and Cancel in East puts the two buttons at opposite ends of
        // one row.
        buttonPanel = new JPanel(new BorderLayout(0, 0));
        gbagc = new GridBagConstraints();
        gbagc.gridx = 0;
        gbagc.anchor = GridBagConstraints.SOUTH;
        gbagc.fill = GridBagConstraints.HORIZONTAL;
        gbagc.insets = new Insets(20, 20, 20, 20);
        gbagl.setConstraints(buttonPanel, gbagc);
        getContentPane().add(buttonPanel);

        okButton = new JVButton(BT_OK);
        buttonPanel.add("West", okButton);
        // Stays disabled until both user name and password are non-empty; setOKButtonEnableState
        // sets it on each showing and keeps it in step as the text changes.
        okButton.setEnabled(false);

        cancelButton = new JVButton(BT_Cancel);
        buttonPanel.add("East", cancelButton);

        // Add action listeners.
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Only the user name and password documents are watched, so edits to the service name
        // never change the OK state.
        userName.getDocument().addDocumentListener(this);
        passwordField.getDocument().addDocumentListener(this);

        // Requests focus for the user name field when the dialog is activated; see FocusRequestor.
        addWindowListener(new FocusRequestor());
        pack();
    }

    public void setVisible(boolean b) {
        if (b) {
            // Centres the dialog on its parent. For example, with the parent at (100, 100) sized
            // 800x600 and the dialog sized 324x194, the location is (100 + 476/2, 100 + 406/2) =
            // (338, 303).
            Rectangle r = getParent().getBounds();
            Rectangle d = getBounds();
            setLocation(r.x + (r.width - d.width) / 2, r.y + (r.height - d.height) / 2);
            // OK and the Enter key follow the fields as they are now: OK once the form is
            // complete, Cancel otherwise; the document listeners keep them in step.
            setOKButtonEnableState();
            // Re-arms the one-time focus request for this new showing.
            requestFocusUponActivation_ = true;
        }
        super.setVisible(b);
    }

    /**
     * Serves both as the window listener and as the Runnable it queues. The queued run() puts
     * focus in the user name field after activation has been handled.
     */
    class FocusRequestor extends WindowAdapter implements Runnable {
        public void run() {
            userName.requestFocus();
        }

        public void windowActivated(WindowEvent e) {
            if (isVisible() && requestFocusUponActivation_) {
                // The flag is cleared before the request is queued, so later activations during
                // the same showing, such as returning from another window, leave focus where it
                // is.
                requestFocusUponActivation_ = false;
                CommonUtil.invokeLater(this);
            }
        }
    }

    /**
     * Grows the window by its insets once, so the size set earlier applies to the content area.
     * The size is read before super.addNotify because the insets are known only afterwards. For
     * example, 324x194 with insets of 30 at the top and 4 on the other sides becomes 332x228.
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;

        // Adjust size of frame according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
    }

    /**
     * Guards addNotify so the insets are added only on the first call.
     */
    boolean frameSizeAdjusted = false;

    public String getUserName() {
        return userName.getText();
    }

    public void setUserName(String name) {
        userName.setText(name);
    }

    /**
     * Builds a String from the field's char array, returning the password as currently typed.
     */
    public String getPassword() {
        return new String(passwordField.getPassword());
    }

    public void setPassword(String pass) {
        passwordField.setText(pass);
    }

    public String getServiceName() {
        return serviceName.getText();
    }

    public void setServiceName(String svc) {
        serviceName.setText(svc);
    }

    /**
     *  ActionListener for buttons.
     */
    public void actionPerformed(ActionEvent event) {
        // Any other source is ignored, and the dialog stays open.
        Object source = event.getSource();
        if (source == okButton) {
            result = OK;
            setVisible(false);
        } else if (source == cancelButton) {
            result = CANCEL;
            setVisible(false);
        }
    }

    private void setOKButtonEnableState() {
        // The user name is trimmed and the password is not. A user name of "  " keeps OK disabled,
        // while a password of a single space enables it.
        boolean enabled = ((userName.getText().trim().length() > 0) &&
                           (new String(passwordField.getPassword()).length() > 0));
        okButton.setEnabled(enabled);
        if (enabled)
            setDefaultButton(
                okButton); // so pressing "Enter" in the password field equates to OK button press
        else
            setDefaultButton(cancelButton); // so pressing "Enter" restores default behavior

    }

    /**
     *  DocumentListener.
     */
    public void changedUpdate(DocumentEvent e) {
        // All three document callbacks re-evaluate the OK state. For plain text fields, typing and
        // deleting come through insertUpdate and removeUpdate.
        setOKButtonEnableState();
    }

    /**
     *  DocumentListener.
     */
    public void insertUpdate(DocumentEvent e) {
        setOKButtonEnableState();
    }

    /**
     *  DocumentListener.
     */
    public void removeUpdate(DocumentEvent e) {
        setOKButtonEnableState();
    }
}
