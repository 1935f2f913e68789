package vrts.dbext.db2.wizard;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;

import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultiLineAttentionDlg;
import vrts.common.utilities.Util;
import vrts.dbext.DatabaseNumberSpinner;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.DB2HelpConstants;

/**
 * The base class of all the wizard panels for the DB2 wizard
 */
public abstract class DB2WizardPanel extends FormattedWizardPanel
implements LocalizedConstants,
	   DB2HelpConstants{
    
    static final int minimumWidth = 550;
    static final int INDENT = 10;
    static final int TOP_MARGIN = 20;
    static final int BOTTOM_MARGIN = 20;
    boolean relayout = true;
    JLabel header = null;
    Component firstFocus = null;

    // panels with spinners need to add them here so they get processed.
    // processSpinnersVector() will display a message if any of the
    // spinners contain an invalid value
    protected Vector spinners_ = null; 

    public DB2WizardPanel(int panelNumber,
			  DB2WizardPanelArgSupplier argSupplier,
			  String hdr, String subHeader) {
        this(panelNumber, argSupplier, hdr, subHeader, null, null);
    }

    public DB2WizardPanel(int panelNumber, DB2WizardPanelArgSupplier argSupplier,
                          String hdr, String subHeader, String Int, String footer) {
        super(panelNumber, Util.getImage(ORACLE_IMAGE_URL), argSupplier, hdr, subHeader, Int, footer);
        
    }

    public boolean canShowNext() {
        return true;
    }
    
    public boolean canGoBack(){
    	return true;
    }
    
    /**
     * Creates the list on first use, so a panel with no spinners keeps spinners_ null and
     * processSpinnersVector returns true at once.
     */
    protected void addToSpinnersVector(DatabaseNumberSpinner spinner) {
	if(spinners_ == null) {
	    spinners_ = new Vector();
	}
	spinners_.addElement(spinner);
    }
    
    // returns true if the vector had no bad values, or only blank, allowed values
    // otherwise, returns false and displays an error
    protected boolean processSpinnersVector() {
	
	boolean retval = true;
	
	if(spinners_ != null) {
	    Vector invalidValues = new Vector();
	    Enumeration elements = spinners_.elements();
	    while(elements.hasMoreElements()) {
		DatabaseNumberSpinner spinner = (DatabaseNumberSpinner)elements.nextElement();
		boolean inRange = spinner.isInRange();
		boolean isBlank = spinner.isBlank();
		boolean allowBlank = spinner.getAllowBlank();
		// if it is not in range, check whether or not it is blank, and, if blank, whether 
		// or not it's allowed to be blank.  
		if(!inRange && !(isBlank && allowBlank)) {
		    invalidValues.addElement(spinner.getText());
		    
		    retval = false;
		} // if
	    } // while

	    if(!retval) {
		String buttons[] = new String[1];
		buttons[0] = BT_OK;
		// The heading goes in at index 0 after the scan, so it comes first and each bad value
		// follows on its own line. For two bad spinners the dialog shows three lines.
		invalidValues.insertElementAt(FIELDS_OUT_OF_RANGE_MSG, 0);
		String[] errorMessage = new String[invalidValues.size()];
		invalidValues.copyInto(errorMessage);
		
		MultiLineAttentionDlg baddata = new MultiLineAttentionDlg(Util.getDialog(this), 
							       Util.getImage(URL_GF_warning),
							       errorMessage,
							       buttons, 
							       DATA_OUT_OF_RANGE_TITLE);
		baddata.setDefaultButton(0);
		baddata.setVisible(true);
	    } // if(!retval)
	 } // if(spinners_ != null)
	
	 return retval;
    } // processSpinnersVector()


    /**
     * Returns no help topic by default. Subclasses override this.
     */
    public HelpTopicInfo getHelpTopicInfo() {
	return null;
    }

 

}
