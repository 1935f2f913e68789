package vrts.dbext;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;

import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.MultiLineAttentionDlg;
import vrts.common.utilities.Util;

/**
 *  This is the abstract class formatted wizard panels must extend.  The extended classes will perform
 *  whatever tasks are required for each panel in a wizard.
 */
public abstract class OracleWizardPanel extends FormattedWizardPanel implements LocalizedConstants, OracleHelpConstants
{

/** The minimum width. */
static final int minimumWidth = 550;
    
    /** The Constant INDENT. */
    static final int INDENT     = 10;
    
    /** The Constant TOP_MARGIN. */
    static final int TOP_MARGIN     = 20;
    
    /** The Constant BOTTOM_MARGIN. */
    static final int BOTTOM_MARGIN  = 20;
    
    /** The relayout. */
    boolean relayout = true;
   
    /**
     * Instantiates a new oracle wizard panel.
     * 
     * @param argSupplierType the arg supplier type
     * @param argSupplier the arg supplier
     * @param title the title
     * @param desc the desc
     */
    public OracleWizardPanel(int argSupplierType, OracleWizardPanelArgSupplier argSupplier,
        String title, String desc)
    {
        // Convenience form with no error or warning text.
        this(argSupplierType, argSupplier, title, desc, null, null);
    }

/**
 * Instantiates a new oracle wizard panel.
 * 
 * @param argSupplierType the arg supplier type
 * @param argSupplier the arg supplier
 * @param title the title
 * @param desc the desc
 * @param err the err
 * @param warning the warning
 */
public OracleWizardPanel(int argSupplierType, OracleWizardPanelArgSupplier argSupplier,
        String title, String desc, String err, String warning)
    {
        super(argSupplierType,Util.getImage(ORACLE_IMAGE_URL),argSupplier, title,
          desc, err, warning);
    }
   
    /** The header. */
    JLabel header = null;
    
    /** The first focus. */
    Component firstFocus = null;
    
    /** The spinners_. */
    protected Vector spinners_ = null;
    
    // *************** METHODS *************** \\

    /**
 * Can show next.
 * 
 * @return true, if successful
 */
    boolean canShowNext()
    {
        return processSpinnersVector();
    }
    
    /**
 * Can go back.
 * 
 * @return true, if successful
 */
    boolean canGoBack()
    {
        return true;
    }
    
    /* (non-Javadoc)
     * @see vrts.common.utilities.FormattedWizardPanel#getHelpTopicInfo()
     */
    public HelpTopicInfo getHelpTopicInfo()
    {
    return null;
    }
    
    /**
     * Adds a spinner to a vector so we can validate later.
     * 
     * @param spinner the spinner
     */
    protected void addToSpinnersVector(DatabaseNumberSpinner spinner)
    {
        // The list is created lazily, so a panel with no spinners keeps it null and passes
        // validation.
        if (spinners_ == null)
        {
            spinners_ = new Vector();
        }
        spinners_.addElement(spinner);        
    }
    
    /**
     * Returns true if all values conform to their allowed range.
     * If any value is out of range, a user message is displayed.
     * 
     * @return true, if successful
     */
    protected boolean processSpinnersVector()
    {
        boolean ok = true;
        if (spinners_ != null)
        {
            Vector invalidFields = new Vector();
            Enumeration e = spinners_.elements();
            while(e.hasMoreElements())
            {
                DatabaseNumberSpinner spinner = (DatabaseNumberSpinner)e.nextElement();
                boolean inRange = spinner.isInRange();
                boolean blank = spinner.isBlank();
                boolean allowBlank = spinner.getAllowBlank();
                // A spinner out of range fails unless it is blank and blanks are allowed; a blank
                // spinner that does not allow blanks always fails.
                if (!inRange && (!blank || !allowBlank))
                {               
                    // The spinner's current text is collected to list it in the message.
                    invalidFields.addElement(spinner.getText());
                    ok = false;
                }
            }
          if (!ok)
            {
              // show user message
                String DATA_OUT_OF_RANGE_ARRAY[] = 
                        { BT_OK };
                // The explanatory message goes first, followed by one line per invalid field.
                invalidFields.insertElementAt(FIELDS_OUT_OF_RANGE_MSG, 0);
                String messages[] = new String[invalidFields.size()];
                invalidFields.copyInto(messages);
                MultiLineAttentionDlg dlg = 
                new MultiLineAttentionDlg(Util.getDialog(this),
                   Util.getImage(URL_GF_warning), messages, DATA_OUT_OF_RANGE_ARRAY,
                  DATA_OUT_OF_RANGE_TITLE);
                dlg.setDefaultButton(0);
                // The warning dialog is shown before returning false, so the caller only has to
                // stop navigation.
                dlg.setVisible(true);
            }
        }
        return ok;
    }        
}
