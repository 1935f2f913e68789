/*
 * Wizard page that collects how the target database is logged on to: OS authentication, or a user
 * name, password and optional service name, plus whether a recovery catalog is used. The
 * constructor builds the body through InternalLogonPage, which creates the buttons, checkbox and
 * labels that the other methods dereference. initialize takes the shared template and seeds the
 * fields on first display, and listeners on the radio buttons and both text fields toggle the
 * fields and the button state set through enableNextButton. getNextArgument writes the choices
 * into the template's OracleConfig, and getNextPanel picks the following page index.
 */
package vrts.dbext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HelpTopicInfo;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
 * Listens to its own controls: ActionListener for the two authentication radio buttons,
 * TextListener for the user name field and DocumentListener for the password field, the last two
 * both ending in textValueChanged.
 */
class LogonPage extends OracleWizardPanel
        implements LocalizedConstants, OracleConstants, ActionListener, TextListener, DocumentListener {
    JRadioButton osAuthenticationRB = null;
    JRadioButton oracleAuthenticationRB = null;
    ButtonGroup bg = new ButtonGroup();
    JCheckBox useRMANCatalogCB = null;
    CommonLabel userNameLB = null;
    CommonTextField userNameTF = new CommonTextField();
    CommonLabel passwordLB = null;
    JPasswordField passwordTF = new JPasswordField();
    CommonLabel serviceNameLB = null;
    CommonTextField serviceNameTF = new CommonTextField();
    OracleRMANTemplate oracleTemplate = null;
    /**
     * Built in the constructor so the password document callbacks have an event to pass to
     * textValueChanged.
     */
    TextEvent te = null;
    /**
     * When true, the OS authentication button, the database authentication button and the catalog
     * checkbox are never added to the page, and initialize selects database authentication with
     * the fields enabled.
     */
    private boolean oraArchiver;
    private boolean doingBackup = true;

    public LogonPage(OracleWizardPanelArgSupplier arg) {
        super(1, arg, LOGON_HEADER, LOGON_SUBHEADER);
        oraArchiver = false;
        InternalLogonPage p = new InternalLogonPage();
        p.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
        setBody(p);
        te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
    }

    public LogonPage(OracleWizardPanelArgSupplier arg, boolean oraArchiver, boolean doingBackup) {
        super(1, arg, LOGON_HEADER, LOGON_SUBHEADER);
        this.oraArchiver = oraArchiver;
        this.doingBackup = doingBackup;
        InternalLogonPage p = new InternalLogonPage();
        p.setBorder(new EmptyBorder(ORACLE_PANEL_GAP));
        setBody(p);
        te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
    }

    public boolean isBusy() {
        return false;
    }

    public void cleanup() {
        int unused = 0;
    }

    /**
     * Without the archiver flag this returns 2 when the catalog box is ticked, otherwise 3. With
     * it, it returns 2 when not backing up, and when backing up 4, or 5 if the template's config
     * is in edit mode. In the archiver backup wizard those are the catalog logon, redo logs,
     * selection and first options pages.
     */
    public int getNextPanel() {
        int panel = 3;
        if (!oraArchiver) {
            if (useRMANCatalogCB.isSelected()) {
                panel = 2;
            }
        } else if (oraArchiver) {
            if (doingBackup) {
                panel = 4;
                // The null check covers a call made before initialize has stored the template.
                if ((oracleTemplate != null) && (oracleTemplate.oracleConfig.isEditMode())) {
                    panel = 5;
                }

            } else {
                panel = 2;
            }
        }
        return panel;
    }

    @Override
    public int getPreviousPanel() {
        return 0;
    }

    /**
     * Expects an OracleRMANTemplate, and any other type fails the cast. On first display the
     * fields are reset and the catalog box is cleared. On later displays only the button state is
     * rechecked, and only while database authentication is selected.
     */
    public void initialize(Object arg) {
        oracleTemplate = (OracleRMANTemplate) arg;
        if (firstTimeShown) {
            firstTimeShown = false;
            if (oraArchiver) {
                osAuthenticationRB.setSelected(false);
                oracleAuthenticationRB.setSelected(true);
            } else {
                osAuthenticationRB.setSelected(true);
                oracleAuthenticationRB.setSelected(false);
            }
            userNameTF.setText(oracleTemplate.getDbUsername());
            passwordTF.setText(oracleTemplate.getDbPassword());
            // User name and password come from the template, but the service name always starts
            // empty.
            serviceNameTF.setText("");
            useRMANCatalogCB.setSelected(false);
            if (oraArchiver) {
                enableLogonFields(true);
            } else {
                enableLogonFields(false);
            }
        } else {
            if (oracleAuthenticationRB.isSelected()) {
                // The user name is trimmed but the password is not. A user name of only spaces
                // keeps the button off, while a password of only spaces counts as present.
                enableNextButton(
                        (userNameTF.getText().trim().length() > 0) && (new String(passwordTF.getPassword()).length() > 0)
                );
            }
        }
    }

    /**
     * Stores the page's choices in the template's shared OracleConfig and returns that same
     * template as the next page's argument, so initialize must have run first.
     */
    public Object getNextArgument() {
        OracleConfig oc = oracleTemplate.oracleConfig;
        // Clear all the relevant old values.
        oc.clearUserValue("targetdb_login");
        oc.clearUserValue("targetdb_passwd");
        oc.clearUserValue("targetdb_tnsname");
        oc.clearUserValue("recovery_login");
        oc.clearUserValue("recovery_passwd");
        oc.clearUserValue("recovery_tnsname");

        if (oracleAuthenticationRB.isSelected()) {
            // The flag is "0" for database authentication and "1" for OS authentication, and the
            // login values are stored only in the first case.
            oc.setUserValue("OS_authenticated", "0");
            oc.setUserValue("targetdb_login", userNameTF.getText().trim());
            oc.setUserValue("targetdb_passwd", new String(passwordTF.getPassword()));
            String serviceName = serviceNameTF.getText().trim();
            // A blank service name leaves targetdb_tnsname cleared rather than stored as empty.
            if (serviceName.length() > 0) {
                oc.setUserValue("targetdb_tnsname", serviceName);
            }
        } else {
            oc.setUserValue("OS_authenticated", "1");
        }
        if (!useRMANCatalogCB.isSelected()) {
            oc.clearUserValue("recovery_login");
            oc.clearUserValue("recovery_passwd");
            oc.clearUserValue("recovery_tnsname");
        }

        return oracleTemplate;
    }

    /**
     * Fills the outer fields while building the body. Every component sits in grid column 0, so
     * each one added lands below the previous one. Constraints are registered even for components
     * that archiver mode leaves off the panel, but only added components show.
     */
    private class InternalLogonPage extends JPanel {
        public InternalLogonPage() {
            setLayout(new BorderLayout(0, 0));

            JPanel p_north = new JPanel();
            add(p_north, BorderLayout.NORTH);
            GridBagLayout gbl = new GridBagLayout();
            p_north.setLayout(gbl);
            GridBagConstraints gbc = new GridBagConstraints();

            // Centre
            JPanel p_login = new JPanel();

            // OS authentication starts selected, and the shared ButtonGroup keeps exactly one of
            // the two buttons on.
            osAuthenticationRB = new JRadioButton(OS_AUTH_RB, true);
            oracleAuthenticationRB = new JRadioButton(ORACLE_AUTH_RB, false);
            bg.add(osAuthenticationRB);
            bg.add(oracleAuthenticationRB);
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 10, 0, 0);
            gbl.setConstraints(osAuthenticationRB, gbc);
            if (!oraArchiver) {
                p_north.add(osAuthenticationRB);
            }
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 10, 0, 0);
            gbl.setConstraints(oracleAuthenticationRB, gbc);
            if (!oraArchiver) {
                p_north.add(oracleAuthenticationRB);
            }
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbl.setConstraints(p_login, gbc);
            p_north.add(p_login);
            p_login.setBorder(new TitledBorder(LOGON_TITLE));

            // When the checkbox is added, its weighty of 1.0 gives it the spare height, which
            // keeps the rows above packed at the top.
            useRMANCatalogCB = new JCheckBox(RMAN_CATALOG_CB);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.insets = new Insets(0, 0, 10, 0);
            gbl.setConstraints(useRMANCatalogCB, gbc);
            if (!oraArchiver) {
                p_north.add(useRMANCatalogCB);
            }

            // Login
            gbl = new GridBagLayout();
            // gbl now refers to the login box's own layout, so the following setConstraints calls
            // apply to p_login's children.
            p_login.setLayout(gbl);

            userNameLB = new CommonLabel(USERNAME_LABEL);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 10, 0, 0);
            gbl.setConstraints(userNameLB, gbc);
            p_login.add(userNameLB);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 10, 0, 10);
            gbl.setConstraints(userNameTF, gbc);
            p_login.add(userNameTF);
            userNameLB.setLabelFor(userNameTF);

            passwordLB = new CommonLabel(PASSWORD_LABEL);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(10, 10, 0, 0);
            gbl.setConstraints(passwordLB, gbc);
            p_login.add(passwordLB);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 10, 10, 10);
            gbl.setConstraints(passwordTF, gbc);
            p_login.add(passwordTF);
            passwordTF.setBackground(Color.white);
            passwordLB.setLabelFor(passwordTF);

            serviceNameLB = new CommonLabel(SERVICE_NAME_LABEL);
            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.SOUTHWEST;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 10, 0, 0);
            gbl.setConstraints(serviceNameLB, gbc);
            p_login.add(serviceNameLB);

            gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.anchor = GridBagConstraints.SOUTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 10, 10, 10);
            gbl.setConstraints(serviceNameTF, gbc);
            p_login.add(serviceNameTF);
            serviceNameLB.setLabelFor(serviceNameTF);

            // Listeners are attached only after every field exists, because the handlers read all
            // of them.
            osAuthenticationRB.addActionListener(LogonPage.this);
            oracleAuthenticationRB.addActionListener(LogonPage.this);
            userNameTF.addTextListener(LogonPage.this);
            passwordTF.getDocument().addDocumentListener(LogonPage.this);
        }
    }

    HelpTopicInfo myHelp = null;

    @Override
    public HelpTopicInfo getHelpTopicInfo() {
        // Picks one of four help topics from the template's backup flag and the archiver mode.
        // oracleTemplate must already have been set by initialize.
        if (oracleTemplate.isDoingBackup()) {
            if (oraArchiver) {
                myHelp = new HelpTopicInfo("Oracle", "IDD_ORAEXP2_TARGET_CREDS");
            } else {
                myHelp = new HelpTopicInfo("Oracle", "IDD_BK2_TARGET_CREDS");
            }
        } else {
            if (oraArchiver) {
                myHelp = new HelpTopicInfo("Oracle", "IDD_ORAIMP2_TARGET_CREDS");
            } else {
                myHelp = new HelpTopicInfo("Oracle", "IDD_RS2_TARGET_CREDS");
            }
        }
        return myHelp;
    }

    public void actionPerformed(ActionEvent e) {
        // Either radio button ends up here, and the fields are enabled only when the event came
        // from the database authentication button.
        enableLogonFields((e.getSource() == oracleAuthenticationRB));
    }

    public void textValueChanged(TextEvent te) {
        enableNextButton(
                (userNameTF.getText().trim().length() > 0) && (new String(passwordTF.getPassword()).length() > 0)
        );
    }

    private void enableNextButton(boolean option) {
        setEnabled(8102, option);
    }

    /**
     * Enables or disables the six login components together, then sets the button. Because &&
     * binds before ||, turning the fields off always enables it. With the fields on, a user name
     * "a" and an empty password disable it.
     */
    private void enableLogonFields(boolean option) {
        userNameLB.setEnabled(option);
        userNameTF.setEnabled(option);
        passwordLB.setEnabled(option);
        passwordTF.setEnabled(option);
        // Copying the user name field's colours makes the password field look the same as it in
        // both the enabled and disabled state.
        passwordTF.setForeground(userNameTF.getForeground());
        passwordTF.setBackground(userNameTF.getBackground());
        serviceNameLB.setEnabled(option);
        serviceNameTF.setEnabled(option);
        enableNextButton(
                !option || (userNameTF.getText().trim().length() > 0) && (new String(passwordTF.getPassword()).length()
                        > 0)
        );
    }

    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Typing into or deleting from the password field rechecks the button state.
     */
    public void insertUpdate(DocumentEvent e) {
        textValueChanged(te);
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged(te);
    }
}
