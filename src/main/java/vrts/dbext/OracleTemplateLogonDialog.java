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

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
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
 * <p>Description: Show a dialog box to allow the user
 * to enter Oracle target and (optionally) catalog logon information.</p>
 *
 */
public class OracleTemplateLogonDialog extends CommonDialog
    implements ActionListener, TextListener, DocumentListener, WindowListener,
        LocalizedConstants, OracleConstants, OracleHelpConstants {

    // ############# INSTANCE VARIABLES #############

    // Main panel which fills up the whole dialog
    JPanel mainPanel = new JPanel();
    GridBagLayout mainPanelGBL = new GridBagLayout();

    // Button panel in the bottom of the dialog
    JPanel buttonPanel = new JPanel();
    private boolean iconified = false;

    private boolean firstTimeShown = true;
    boolean fComponentsAdjusted = false;

    private TextEvent te = null;

    private OTAArgumentSupplier argSupplier_ = null;   // Parent argument supplier

    public boolean okPressed_ = false;

    GridBagLayout buttonPanelGBL = new GridBagLayout();
    JPanel bottomContainerPanel = new JPanel();
    JVButton okButton;
    JVButton cancelButton;
    GridLayout spacerPanelGL = new GridLayout();
    JPanel spacerPanel = new JPanel();

    /**
     * One row of four cells with 10-pixel gaps holds OK, Cancel, the spacer and Help, in the order
     * they are added.
     */
    GridLayout bottomContainerPaneGL =  new GridLayout(1, 4, 10, 10);
    JVButton helpButton;

    JPanel mainContainerPanel = new JPanel();
    GridBagLayout mainContainerPanelGBL = new GridBagLayout();
    JPanel wrapperPanel = new JPanel();
    /**
     * Two equal columns hold the target logon panel on the left and the catalog logon panel on the
     * right, in the order they are added.
     */
    GridLayout wrapperPanelGL = new GridLayout(1, 2);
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

    JCheckBox useRMANCatalogCB = new JCheckBox();
    GridBagLayout catalogPanelGBL = new GridBagLayout();
    CommonTextField catalogUserNameTF = new CommonTextField();
    JPasswordField catalogPasswordTF = new JPasswordField();
    JPanel catalogPanel = new JPanel();
    CommonTextField catalogServiceNameTF = new CommonTextField();
    CommonLabel catalogUserNameLB = new CommonLabel();
    CommonLabel catalogPasswordLB = new CommonLabel();
    CommonLabel catalogServiceNameLB = new CommonLabel();
    CommonLabel continueLabel;
    JRadioButton osAuthenticationRB = new JRadioButton();
    JRadioButton oracleAuthenticationRB = new JRadioButton();
    ButtonGroup bg = new ButtonGroup();

    /**
     *  Class constructor
     *
     *@param  String title : The title for the dialog
     */
    public OracleTemplateLogonDialog(Frame parentFrame,String title) {
        super(parentFrame, title, true);
        // One TEXT_VALUE_CHANGED event is built once and reused for every document change, so
        // Swing document edits reach the same textValueChanged handler as AWT text events.
        te = new TextEvent( this, TextEvent.TEXT_VALUE_CHANGED );
        try {
            guiInit();  // Initialize the GUI
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        pack();
    }

    /**
     *  Class constructor
     *
     *@param  String title : The title for the dialog
     */
    public OracleTemplateLogonDialog( OTAArgumentSupplier argSupplier, String title ) {
        // The owner dialog comes from the argument supplier. argSupplier_ is assigned only in this
        // constructor, and okButtonAction reads the Oracle configuration through it.
        super(argSupplier.getDialog(), title, true);
        argSupplier_ = argSupplier;
        // The shared TextEvent is built here as well, so both constructors feed document edits
        // through textValueChanged.
        te = new TextEvent( this, TextEvent.TEXT_VALUE_CHANGED );
        try {
            guiInit();  // Initialize the GUI
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        pack();
    }

    /**
     *   Show the dialog
     */
    public void setVisible( boolean b )  {
        // Compute the position of the dialog so that it's centered with respect
        // to the parent
        if ( b ) {
            // Do this only when becoming visible
            Rectangle rectangleParent = getParent().getBounds();
            Rectangle rectangleThis = getBounds();
            // This centres the dialog over its parent. Example: a parent at x=100 that is 800 wide
            // and a dialog 400 wide gives x = 100 + (800-400)/2 = 300. A dialog larger than its
            // parent gets a position left of or above the parent.
            setLocation( rectangleParent.x + (rectangleParent.width - rectangleThis.width)/2,
                         rectangleParent.y + (rectangleParent.height - rectangleThis.height)/2);
        }  // if

        // Display the dialog
        super.setVisible( b );
    } // setVisible

    /**
     *  Initialize the GUI
     */
    private void guiInit()  throws Exception {

        // Buttons
        okButton = new JVButton(BT_OK);
        cancelButton = new JVButton(BT_Cancel);
        helpButton = new JVButton(BT_Help);

        mainPanel.setLayout(mainPanelGBL);

        ButtonActions buttonActionsAdapter = new ButtonActions();

        // Button panel at the bottom plus a spacer to give some white space between the buttons
        buttonPanel.setLayout(buttonPanelGBL);
        spacerPanel.setLayout(spacerPanelGL);
        bottomContainerPanel.setLayout(bottomContainerPaneGL);
        spacerPanel.setMaximumSize ( new Dimension(20,20) );
        spacerPanel.setMinimumSize( new Dimension(20,20) );
        spacerPanel.setPreferredSize ( new Dimension(20,20) );

        mainContainerPanel.setLayout(mainContainerPanelGBL);
        wrapperPanel.setBackground( Color.pink );
        wrapperPanel.setLayout(wrapperPanelGL );

        targetPanel.setBorder( new TitledBorder( LOGON_HEADER ) );
        targetPanel.setLayout(targetPanelGBL);
        serviceNameLB.setText( SERVICE_NAME_LABEL );
        userNameTF.setColumns( 20 );
        userNameTF.addTextListener( this );
        osAuthenticationRB.setText( OS_AUTH_RB );
        osAuthenticationRB.addActionListener( this );
        userNameLB.setText( USERNAME_LABEL );
        oraclePanel.setLayout(oraclePanelGBL);
        oracleAuthenticationRB.setText( ORACLE_AUTH_RB );
        oracleAuthenticationRB.addActionListener( this );
        passwordLB.setText( PASSWORD_LABEL );

        useRMANCatalogCB.addActionListener( this );
        useRMANCatalogCB.setSelected( false );
        useRMANCatalogCB.setText( RMAN_CATALOG_CB );
        catalogUserNameTF.setColumns( 20 );
        catalogPanel.setBorder( new TitledBorder( CATALOG_LOGON_TITLE ) );
        catalogPanel.setLayout(catalogPanelGBL);
        catalogUserNameLB.setText( USERNAME_LABEL );
        catalogPasswordLB.setText( PASSWORD_LABEL );
        catalogServiceNameLB.setText( SERVICE_NAME_LABEL );

        continueLabel = new CommonLabel( RUN_CONTINUE_LABEL );

        // mainPanel: Layout the buttons panel on the bottom and the content panel (mainContainerPanel) above it, using all available space
        mainPanel.add( buttonPanel,  new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets( 10, 10, 10, 10), 0, 0 ));
        buttonPanel.add( bottomContainerPanel,
                        new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0), 0, 0 ));
        bottomContainerPanel.add( okButton, null);
        bottomContainerPanel.add( cancelButton, null);
        bottomContainerPanel.add( spacerPanel, null);
        bottomContainerPanel.add( helpButton, null);

        mainPanel.add(mainContainerPanel,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // Row 0 : wrapper panel holding the target logon panel and the catalog logon panel
        mainContainerPanel.add( wrapperPanel, new GridBagConstraints( 0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 10, 10, 10, 10), 0, 0));

        // Left half of wrapper panel: target logon panel
        wrapperPanel.add( targetPanel, null );

        // Grid positions come from the constraints, not the order of the add calls. In this column
        // the OS button is at row 0, the Oracle button at row 1 and the Oracle fields at row 2.
        targetPanel.add( oracleAuthenticationRB,  new GridBagConstraints( 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 5, 0), 0, 0 ));
        targetPanel.add( oraclePanel,                new GridBagConstraints( 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0), 0, 0 ));

        oraclePanel.add( passwordLB,             new GridBagConstraints( 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5), 0, 0 ));
        oraclePanel.add( passwordTF,             new GridBagConstraints( 0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 10, 5), 0, 0 ));
        oraclePanel.add( serviceNameLB,        new GridBagConstraints( 0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5), 0, 0 ));
        // The field rows run from user name (rows 0-1) through password (rows 2-3) to service name
        // (rows 4-5), whatever order they are added in.
        oraclePanel.add( userNameLB,             new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5), 0, 0 ));
        oraclePanel.add( serviceNameTF,          new GridBagConstraints( 0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 10, 5), 0, 0 ));
        oraclePanel.add( userNameTF,             new GridBagConstraints( 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0,5, 10, 5), 0, 0 ));
        targetPanel.add( osAuthenticationRB,    new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0), 0, 0 ));

        // Right half of wrapper panel: Catalog logon panel
        wrapperPanel.add( catalogPanel, null);

        catalogPanel.add( catalogPasswordTF,                new GridBagConstraints( 0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 10, 5), 0, 0 ));
        catalogPanel.add( catalogServiceNameTF,            new GridBagConstraints( 0, 6, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 10, 5), 0, 0 ));

        catalogPanel.add( catalogPasswordLB,               new GridBagConstraints( 0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5), 0, 0 ));
        catalogPanel.add( catalogServiceNameLB,           new GridBagConstraints( 0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5), 0, 0 ));
        catalogPanel.add( catalogUserNameTF,               new GridBagConstraints( 0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 10, 5), 0, 0 ));
        catalogPanel.add( catalogUserNameLB,               new GridBagConstraints( 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 5), 0, 0 ));
        // The checkbox sits at row 0, above the catalog user name, password and service name rows
        // 1 to 6.
        catalogPanel.add( useRMANCatalogCB,                new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,  GridBagConstraints.HORIZONTAL, new Insets( 0, 5, 0, 0), 0, 0 ));

        // Row 1 of mainContainerPanel: Continue label down the bottom
        mainContainerPanel.add( continueLabel, new GridBagConstraints         ( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 15, 10, 0), 0, 0 ));

        add(mainPanel);

        // The window-closing event reaches dialogClosing through this adapter, which hides the
        // dialog as a cancel.
        addWindowListener( new SymWindow() );
        okButton.addActionListener( buttonActionsAdapter );
        cancelButton.addActionListener( buttonActionsAdapter );
        helpButton.addActionListener( buttonActionsAdapter );
        // Only the user name and password fields are listened to. The service names are optional
        // and never affect the OK state.
        userNameTF.getDocument().addDocumentListener( this );
        catalogUserNameTF.getDocument().addDocumentListener( this );
        passwordTF.getDocument().addDocumentListener( this );
        catalogPasswordTF.getDocument().addDocumentListener( this );

        // The button group keeps the two authentication modes mutually exclusive. It holds only
        // these two buttons.
        bg.add( osAuthenticationRB );
        bg.add( oracleAuthenticationRB );

    }   // guiInit

    public void actionPerformed( ActionEvent e ) {
        boolean fSelected;
        Object source = e.getSource();
        // Choosing Oracle authentication enables the user name, password and service name fields.
        // Choosing OS authentication disables them.
        if (source == oracleAuthenticationRB) {
            enableOracleLogonFields(true);
        } else if (source == osAuthenticationRB) {
            enableOracleLogonFields(false);
        } else if (source == useRMANCatalogCB) {
            // The catalog fields follow the checkbox state on each click.
            fSelected = ( useRMANCatalogCB.isSelected() ? true : false );
            enableCatalogLogonFields( fSelected );
        } // otherwise, just forget it

    } // actionPerformed

    private void enableOracleLogonFields( boolean fEnable ) {
        userNameLB.setEnabled( fEnable );
        userNameTF.setEnabled( fEnable );
        passwordLB.setEnabled( fEnable );
        passwordTF.setEnabled( fEnable );
        // The foreground and background are copied from the user name field after the enabled
        // state changes, so both fields look alike whether enabled or not.
        passwordTF.setForeground( userNameTF.getForeground() );    // this fixes the problem of the "enabled" attribute changing the foreground color
        passwordTF.setBackground( userNameTF.getBackground() );    // this fixes the problem of the "enabled" attribute changing the background color
        serviceNameLB.setEnabled( fEnable );
        serviceNameTF.setEnabled( fEnable );
        // Turning fields on or off changes which fields are required, so the OK state is
        // recomputed here.
        setOKButtonState();
     } // enableOracleLogonFields()

    private void enableCatalogLogonFields( boolean fEnable ) {
        catalogUserNameLB.setEnabled( fEnable );
        catalogUserNameTF.setEnabled( fEnable );
        catalogPasswordLB.setEnabled( fEnable );
        catalogPasswordTF.setEnabled( fEnable );
        // The catalog password field takes its colours from the catalog user name field, for the
        // same reason as the target fields.
        catalogPasswordTF.setForeground( catalogUserNameTF.getForeground() );    // this fixes the problem of the "enabled" attribute changing the foreground color
        catalogPasswordTF.setBackground( catalogUserNameTF.getBackground() );    // this fixes the problem of the "enabled" attribute changing the background color
        catalogServiceNameLB.setEnabled( fEnable );
        catalogServiceNameTF.setEnabled( fEnable );
        // The catalog requirement depends on the checkbox, so the OK state is recomputed whenever
        // the catalog fields are toggled.
        setOKButtonState();
    } // enableCatalogLogonFields()

    /**
     * Only attribute changes arrive here. Text changes come through insertUpdate and removeUpdate.
     */
    public void changedUpdate(DocumentEvent e) {
        // do nothing
    }

    /**
     * Inserts and removals both re-evaluate the OK button through the shared text handler.
     */
    public void insertUpdate(DocumentEvent e) {
        textValueChanged( te );
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged( te );
    }

    public void textValueChanged(TextEvent e) {
        setOKButtonState();
    }


    class SymWindow extends WindowAdapter {
        public void windowClosing(java.awt.event.WindowEvent event) {
            dialogClosing(event);
        }
    }

    void dialogClosing(java.awt.event.WindowEvent event) {
        // Closing from the window frame counts as a cancel, so an earlier OK is not read again.
        okPressed_ = false;
        this.setVisible(false);
    }

    public void windowClosing(WindowEvent e) {
        this.setVisible(false);
    }
    public void windowOpened(WindowEvent e) { }
    public void windowClosed(WindowEvent e) { }
    public void windowDeactivated(WindowEvent e) { }
    public void windowActivated(WindowEvent e) { }
    public void windowIconified(WindowEvent e) { iconified=true; }
    public void windowDeiconified(WindowEvent e) {  iconified=false; }

    class ButtonActions implements java.awt.event.ActionListener {
      /**
       * OK, Cancel and Help are dispatched by source, and any other source is ignored.
       */
      public void actionPerformed(java.awt.event.ActionEvent event) {
          Object source = event.getSource();
          if ( source == cancelButton )
              cancelButtonAction();
          else if ( source == helpButton )
              helpButtonAction();
          else if ( source == okButton )
              okButtonAction();
      }
    }

    void cancelButtonAction() {
        // Cancel leaves the configuration unchanged and only marks the dialog as not confirmed.
        okPressed_ = false;
        this.setVisible(false);
    }

    void helpButtonAction() {
        // This opens the fixed help topic for the template run, with this dialog's window as the
        // owner.
        Util.showHelpTopic("Client", "RMANTemplateRun", Util.getWindow(this));
    }

    /**
     * The ok button was pressed
     */
    void okButtonAction() {
        // Only the dialog built from an argument supplier has a configuration to write into.
        OracleConfig  oracleConfig = argSupplier_.getOracleConfig();
        String serviceName;

        // Oracle and catalog login/passwd info
        if ( oracleAuthenticationRB.isSelected() ) {
            // The flag is stored as the string "0" or "1", not as a boolean.
            oracleConfig.setUserValue( "OS_authenticated",         "0" );           // No OS authentication
            oracleConfig.setUserValue( "targetdb_login",  userNameTF.getText().trim() );
            // The password char array is turned into a trimmed String before it is stored.
            oracleConfig.setUserValue( "targetdb_passwd", new String( passwordTF.getPassword() ).trim() );
            serviceName = serviceNameTF.getText().trim();
            // A blank target service name leaves any earlier targetdb_tnsname value in the
            // configuration, because it is neither set nor cleared here.
            if ( serviceName.length() > 0 )
                oracleConfig.setUserValue( "targetdb_tnsname", serviceName );
        } else {     // OS authentication
            oracleConfig.setUserValue( "OS_authenticated", "1" );                 // Yes OS authentication
            oracleConfig.clearUserValue( "targetdb_login" );
            oracleConfig.clearUserValue( "targetdb_passwd" );
            oracleConfig.clearUserValue( "targetdb_tnsname" );
        }

        if ( useRMANCatalogCB.isSelected() ) {
            // The catalog service name is cleared first, so leaving the field blank removes an
            // earlier recovery_tnsname value instead of keeping it.
            oracleConfig.clearUserValue( "recovery_tnsname" );
            oracleConfig.setUserValue( "recovery_login" , catalogUserNameTF.getText().trim() );
            oracleConfig.setUserValue( "recovery_passwd", new String( catalogPasswordTF.getPassword() ).trim() );
            serviceName = catalogServiceNameTF.getText().trim();
            if ( serviceName.length() > 0 )
                oracleConfig.setUserValue( "recovery_tnsname", serviceName );
        } else { // No Catalog logon information
            oracleConfig.clearUserValue( "recovery_login" );
            oracleConfig.clearUserValue( "recovery_passwd" );
            oracleConfig.clearUserValue( "recovery_tnsname" );
        }

        // This is the only place okPressed_ becomes true. Cancel and closing the window set it
        // false; callers read it after this modal dialog returns.
        okPressed_ = true;

        this.setVisible(false);
   } // okButtonAction()

    /**
     *  When the peer is first created, grow the dialog by its insets
     */
    public void addNotify() {
        // Save the current size of the dialog
        Dimension newSize = this.getSize();
        super.addNotify();
        // This guard stops the dialog from being grown again if the peer is created a second time,
        // for example after being disposed and shown again.
        if (fComponentsAdjusted )
            return;

        // Grow the window by its insets
        Insets insets = this.getInsets();
        // Example: a 300x200 dialog with insets of 24 at the top and 4 on each other side becomes
        // 308x228.
        this.setSize( insets.left + insets.right + newSize.width,
                      insets.top + insets.bottom + newSize.height );

        // Need to bump down all of the components inside this dialog
        Component components[] = this.getComponents();
        // Each child is shifted right by the left inset and down by the top inset, so nothing sits
        // under the title bar.
        for (int i = 0; i < components.length; i++ ) {
            Point point = components[ i ].getLocation();
            point.translate( insets.left, insets.top);
            components[i].setLocation(point);
        }

        fComponentsAdjusted = true;
    }   // addNotify()

    private void setOKButtonState() {
          boolean fTargetOK;
          boolean fCatalogOK;
          // Both the user name and the password must be non-blank after trimming before the target
          // logon counts as complete.
          boolean fOracleLogon = ( (userNameTF.getText().trim().length() > 0) && (new String( passwordTF.getPassword()).trim().length() > 0) ? true : false );
          boolean fCatalogLogon = ( (catalogUserNameTF.getText().trim().length() > 0) && (new String( catalogPasswordTF.getPassword()).trim().length() > 0) ? true : false );

          // The OK button is enabled when all required fields are filled in, and any other "enabled" fields are filled in
          fTargetOK = osAuthenticationRB.isSelected()         // If true, no Oracle logon information is needed
                  || fOracleLogon;                            // If true, we just validated this information

          fCatalogOK = ! ( useRMANCatalogCB.isSelected() )    // If true, we don't need catalog login information
                  || fCatalogLogon;                           // If true, we just validated catalog logon information

          okButton.setEnabled( fTargetOK && fCatalogOK );
          // The default button follows the OK state, so Enter only confirms once the required
          // fields are complete. Otherwise Enter triggers Cancel.
          if ( fTargetOK && fCatalogOK )
              setDefaultButton( okButton );
          else
              setDefaultButton( cancelButton );
    }   // setOKButtonState()


    public void resetFields() {
        // setSelected does not fire ActionEvents, so the enable methods below are called directly
        // to match the fields to the new selections.
        osAuthenticationRB.setSelected(true);
        oracleAuthenticationRB.setSelected(false);
        userNameTF.setText("");
        passwordTF.setText("");
        serviceNameTF.setText("");
        catalogUserNameTF.setText("");
        catalogPasswordTF.setText("");
        catalogServiceNameTF.setText("");

        this.useRMANCatalogCB.setSelected( false );

        enableOracleLogonFields( false );
        enableCatalogLogonFields( false );
        setOKButtonState();
    }   // resetFields()

}   // class OracleTemplateLogonDialog
