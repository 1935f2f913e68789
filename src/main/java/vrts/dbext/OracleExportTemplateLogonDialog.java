/*
 * Modal dialog that collects an Oracle user name, password and optional service name. Both
 * constructors build the same layout in guiInit and then pack it. Each edit to the user name or
 * password runs setOKButtonState, which enables OK only when both fields hold non-blank text. OK
 * writes the values into the supplier's OracleConfig when a supplier was given and sets okPressed_
 * to true. Cancel and the window close box set it to false, so a caller reads okPressed_ after the
 * blocking setVisible(true) returns. resetFields clears the fields so the dialog can be shown
 * again.
 */
package vrts.dbext;

import java.awt.Color;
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
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;

/**
This is the dialog in which the user inputs the database logon information
used to process this template.
@see OracleHelpConstants
@see OracleConfig
*/
public class OracleExportTemplateLogonDialog extends CommonDialog
                               implements   TextListener,
                                            DocumentListener,
                                            WindowListener,
                                            LocalizedConstants,
                                            OracleConstants,
                                            OracleHelpConstants 
{

    /**
     * mainPanel is the only component added directly to the dialog: the fields area goes in grid
     * row 0 and the button row in row 1.
     */
    JPanel mainPanel = new JPanel();
    GridBagLayout mainPanelGBL = new GridBagLayout();
    JPanel buttonPanel = new JPanel();
    private boolean iconified = false;
    private boolean firstTimeShown = true;
    boolean fComponentsAdjusted = false;
    /**
     * One event object is built once and reused by insertUpdate and removeUpdate, because
     * textValueChanged ignores its contents.
     */
    private TextEvent te = null;
    /**
     * Stays null when the dialog is built from a Frame, and okButtonAction then skips storing
     * values.
     */
    private OTAArgumentSupplier argSupplier_ = null;
    /**
     * The caller reads this after the modal dialog returns; only okButtonAction sets it to true.
     */
    public boolean okPressed_  = false;

    GridBagLayout buttonPanelGBL = new GridBagLayout();
    JPanel bottomContainerPanel = new JPanel();
    JVButton okButton ;
    JVButton cancelButton ;
    GridLayout spacerPanelGL = new GridLayout();
    JPanel spacerPanel = new JPanel();
    /**
     * One row of four equal cells with 10-pixel gaps, filled in order by OK, Cancel, the 20x20
     * spacer and Help.
     */
    GridLayout bottomContainerPaneGL = new GridLayout(1,4,10,10);
    JVButton helpButton;
    JPanel mainContainerPanel = new JPanel();
    GridBagLayout mainContainerPanelGBL = new GridBagLayout();
    JPanel wrapperPanel = new JPanel();
    GridLayout wrapperPanelGL = new GridLayout(1,2);
    GridBagLayout oraclePanelGBL = new GridBagLayout();
    GridBagLayout targetPanelGBL = new GridBagLayout();
    JPanel targetPanel = new JPanel();
    CommonLabel serviceNameLB = new CommonLabel();
    CommonTextField userNameTF = new CommonTextField();
    JPasswordField passwordTF = new JPasswordField();
    CommonLabel userNameLB = new CommonLabel();
    JPanel oraclePanel = new JPanel();
    CommonTextField serviceNameTF = new CommonTextField();
    CommonLabel passwordLB = new CommonLabel();
    CommonLabel continueLabel;

    /**
    Create a new dialog.
    @param parent the Frame to make it a child of.
    */

    public OracleExportTemplateLogonDialog(Frame parent, String title) {
        // The true argument makes the dialog modal, so setVisible(true) blocks the caller until
        // OK, Cancel or the close box hides it.
        super(parent, title, true);
        te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
        try {
            guiInit();
        }
        catch (Exception e) {
            // A failure while building the layout is only printed; the constructor still packs and
            // returns the dialog.
            e.printStackTrace();
        }

        // pack sizes the dialog to its components' preferred sizes, and setVisible later centres
        // it using these bounds.
        pack();
    	}

    /**
     * Modal dialog owned by the supplier's dialog; this constructor is needed for OK to store the
     * logon, because okButtonAction writes the logon values into the supplier's OracleConfig.
     */
    public OracleExportTemplateLogonDialog(OTAArgumentSupplier argSupplier, String title) {
        // The supplier's dialog becomes the owner, so argSupplier must be non-null or this line
        // throws a NullPointerException.
        super(argSupplier.getDialog(), title, true);
        argSupplier_ = argSupplier;
        te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
        try {
            guiInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        pack();
    	}

    /**
    Make the dialog visible.
    @param b if true, the dialog will be visible.
    */
    public void setVisible(boolean b) {
        if (b) {
            // The dialog is centred on its parent each time it is shown; for example, a parent at
            // x=100 with width 800 and a dialog of width 300 give x = 100 + (800-300)/2 = 350.
            // Integer division rounds down, and a dialog wider than its parent gets a smaller x
            // than the parent.
            Rectangle rclParent = getParent().getBounds();
            Rectangle rclMe = getBounds();
            setLocation(rclParent.x + (rclParent.width - rclMe.width) / 2, rclParent.y + (rclParent.height - rclMe.height) / 2);
        }

        // Hiding skips the repositioning and only calls the superclass.
        super.setVisible(b);
    }

    /**
     * OK is registered last in the button row, after the listeners are set up, and it starts
     * disabled until both fields are filled.
     */
    private void guiInit() throws Exception {
        // initialize the components
        okButton = new JVButton(BT_OK);
        cancelButton = new JVButton(BT_Cancel);
        helpButton = new JVButton(BT_Help);
        
       
        mainPanel.setLayout(mainPanelGBL);
        // A single ButtonActions instance serves all three buttons and dispatches on the event
        // source.
        ButtonActions buttonActions = new ButtonActions();
        buttonPanel.setLayout(buttonPanelGBL);
        spacerPanel.setLayout(spacerPanelGL);
        bottomContainerPanel.setLayout(bottomContainerPaneGL);
        spacerPanel.setMaximumSize(new Dimension(20,20));
        spacerPanel.setMinimumSize(new Dimension(20,20));
        spacerPanel.setPreferredSize(new Dimension(20,20));
        mainContainerPanel.setLayout(mainContainerPanelGBL);
        wrapperPanel.setBackground(Color.pink);
        // Because the row count is fixed at 1, GridLayout derives the column count from the number
        // of components, so the single targetPanel added below fills the whole wrapper.
        wrapperPanel.setLayout(wrapperPanelGL);
        targetPanel.setBorder(new TitledBorder(LOGON_HEADER));
        targetPanel.setLayout(targetPanelGBL);
        serviceNameLB.setText(SERVICE_NAME_LABEL);
        userNameTF.setColumns(20);
        // This TextListener and the DocumentListeners added at the end of guiInit all lead to
        // setOKButtonState, which only reads the fields, so repeated calls give the same result.
        userNameTF.addTextListener(this);
        userNameLB.setText(USERNAME_LABEL);
        oraclePanel.setLayout(oraclePanelGBL);
        passwordLB.setText(PASSWORD_LABEL);
        continueLabel = new CommonLabel(RUN_CONTINUE_LABEL);
        mainPanel.add(
                        buttonPanel, 
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
                                GridBagConstraints.SOUTHEAST, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(10, 10, 10, 10), 0, 0)
                     );
        // A weightx of 1.0 with fill NONE and a SOUTHEAST anchor pushes the button group to the
        // right edge of buttonPanel.
        buttonPanel.add(
                        bottomContainerPanel, 
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.SOUTHEAST, 
                                GridBagConstraints.NONE, 
                                new Insets(0, 0, 0, 0), 0, 0)
                       );
        // The add order sets the left-to-right cells: OK, Cancel, spacer, Help.
        bottomContainerPanel.add(okButton, null);
        bottomContainerPanel.add(cancelButton, null);
        bottomContainerPanel.add(spacerPanel, null);
        bottomContainerPanel.add(helpButton, null);
        // Only this row has weighty 1.0, so extra height goes to the fields area and not to the
        // button row.
        mainPanel.add(
                        mainContainerPanel, 
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
                                GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 0, 0, 0), 0, 0)
                     );
        // gridwidth 2 spans the wrapper across the row, and continueLabel sits below it in row 1,
        // column 0.
        mainContainerPanel.add(
                        wrapperPanel, 
                        new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, 
                                GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(10, 10, 10, 10), 0, 0)
			      );
        wrapperPanel.add(targetPanel, null);
        // oraclePanel is targetPanel's only child, and GridBagLayout gives empty rows and columns
        // no size, so its gridx 1 and gridy 2 do not offset it.
        targetPanel.add(oraclePanel, 
                        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 0, 0, 0), 0, 0 )
			     );
        // Only gridy sets the vertical order in oraclePanel, not the add order: user name label 0,
        // field 1, password label 2, field 3, service name label 4, field 5.
        oraclePanel.add(
                        passwordLB, 
                        new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.SOUTH, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 5, 0, 5), 0, 0)
			     );
        oraclePanel.add(
                        passwordTF, 
                        new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.SOUTH, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 5, 10, 5), 0, 0)
			     );
        oraclePanel.add(
                        serviceNameLB, 
                        new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.SOUTH, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 5, 0, 5), 0, 0)
			      );
        // Only this label has weighty 1.0, so spare height goes to row 0, and the SOUTH anchor
        // keeps the label just above its field.
        oraclePanel.add(
                        userNameLB, 
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
                                GridBagConstraints.SOUTH, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 5, 0, 5), 0, 0)
			      );
        oraclePanel.add(
                        serviceNameTF, 
                        new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.SOUTH, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 5, 10, 5), 0, 0)
			      );
        oraclePanel.add(
                        userNameTF, 
                        new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, 
                                GridBagConstraints.SOUTH, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 5, 10, 5), 0, 0)
			      );            
        mainContainerPanel.add(
                        continueLabel, 
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
                                GridBagConstraints.WEST, 
                                GridBagConstraints.HORIZONTAL, 
                                new Insets(0, 15, 10, 0), 0, 0)
			      );
        oraclePanel.setBorder(new TitledBorder(LOGON_TITLE));        
        add(mainPanel);

        // SymWindow is the only window listener registered, so the close box goes through
        // dialogClosing and clears okPressed_.
        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);
        okButton.addActionListener(buttonActions);
        cancelButton.addActionListener(buttonActions);
        helpButton.addActionListener(buttonActions);
        // Document listeners see every insert and remove, including setText calls from
        // resetFields; serviceNameTF gets none because it does not affect whether OK is enabled.
        userNameTF.getDocument().addDocumentListener(this);
        passwordTF.getDocument().addDocumentListener(this); 
        // The fields start empty, so this first call disables OK and makes Cancel the default
        // button.
        setOKButtonState();
    }

    /**
     * Attribute changes leave the text the same, so they cannot change whether OK is enabled.
     */
    public void changedUpdate(DocumentEvent e) {}
    public void insertUpdate(DocumentEvent e) {this.textValueChanged(te);}
    public void removeUpdate(DocumentEvent e) {this.textValueChanged(te);}
    public void textValueChanged(TextEvent e) {
        setOKButtonState();
    }

    class SymWindow extends WindowAdapter
    {
        public void windowClosing(WindowEvent event)
        {
            dialogClosing(event);
        }
    }

    /**
     * Closing from the window frame counts as a cancel, so an earlier OK is not read again.
     */
    void dialogClosing(WindowEvent e) {
        okPressed_ = false;
        setVisible(false);
    }

    /**
    This method will be called if the user clicks on the close window button
    on the dialogs form of the window manager.  Currently simply causes the window
    to be made not visible.
    @param e unused.
    */
    public void windowClosing(WindowEvent e) {setVisible(false);}
    public void windowOpened(WindowEvent event)
    {
    }
    public void windowClosed(WindowEvent event)
    {
    }
    public void windowDeactivated(WindowEvent event)
    {
    }
    public void windowActivated(WindowEvent event)
    {
    }
    public void windowIconified(WindowEvent event)
    {
        iconified = true;
    }
    public void windowDeiconified(WindowEvent event)
    {
        iconified = false;
    }

    /**
     * Compares the source by reference against the three buttons; any other source is ignored.
     */
    class ButtonActions implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();
            if (source == cancelButton)
                cancelButtonAction();
            else if (source == helpButton)
                helpButtonAction();
            else if (source == okButton)
                okButtonAction();
        }
    }

    void cancelButtonAction() {
        okPressed_ = false;
        setVisible(false);
    }

    void helpButtonAction() {
        // The topic string is the same as EXPORT_TEMPLATE_RUN_HELP; Help leaves the dialog open
        // and okPressed_ unchanged.
        Util.showHelpTopic("Client", "XMLExportTemplateRun", Util.getWindow(this));
    }

    /**
     * Stores the credentials as typed-in, trimmed values and marks the logon as not
     * OS-authenticated. A blank service name leaves any existing targetdb_tnsname value unchanged
     * instead of clearing it. A dialog built with a Frame has no configuration: its values stay
     * in the fields.
     */
    void okButtonAction() {

        if (argSupplier_ != null) {
            // getOracleConfig must return non-null, or the first setUserValue call throws a
            // NullPointerException.
            OracleConfig oracleConfig = argSupplier_.getOracleConfig();
            oracleConfig.setUserValue("OS_authenticated", "0");
            oracleConfig.setUserValue("targetdb_login", userNameTF.getText().trim());
            // Trimming means leading and trailing spaces in a typed password are not stored.
            oracleConfig.setUserValue("targetdb_passwd", new String(passwordTF.getPassword()).trim());
            String serviceName = serviceNameTF.getText().trim();
            if ( serviceName.length() > 0 )
                oracleConfig.setUserValue("targetdb_tnsname", serviceName);
        }
        okPressed_ = true;
        setVisible(false);
    }

    /**
     * The size recorded before the native peer exists is grown by the insets only once, and
     * fComponentsAdjusted stops repeats on later addNotify calls. For example, a 300x200 size with
     * left 4, right 4, top 30 and bottom 4 insets becomes 308x234, and a child at (0,0) moves to
     * (4,30).
     */
    public void addNotify() {
        // Record the size of the window prior to calling parents addNotify.
        Dimension d = getSize();

        super.addNotify();
        if (fComponentsAdjusted)
            return;
        // Adjust components according to the insets
        Insets insets = getInsets();
        setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets.left, insets.top);
            components[i].setLocation(p);
        }

        fComponentsAdjusted = true;
    }

     /**
      * OK is enabled only when both the trimmed user name and the trimmed password are non-empty;
      * a user name of three spaces trims to length 0 and disables OK. The password is not checked
      * once the user name has failed. The default button takes the Enter key: OK when it is
      * enabled, otherwise Cancel.
      */
     private void setOKButtonState()
     {
         boolean enabled = true;
         if ( enabled && userNameTF.getText().trim().length() <= 0 )
             enabled = false;

         if ( enabled )
         {
             if ( new String(passwordTF.getPassword()).trim().length() <= 0 )
                 enabled = false;
         }

         okButton.setEnabled( enabled);

         // set default button:
         if (enabled) setDefaultButton( okButton );
         else setDefaultButton( cancelButton );
     }

     // allow a reset to blank fields
     public void resetFields()
     {
          userNameTF.setText("");
          passwordTF.setText("");
          serviceNameTF.setText("");
          // setText("") on an already empty field fires no document event, so this explicit call
          // makes sure the button state matches the cleared fields.
          setOKButtonState();
     }
}
