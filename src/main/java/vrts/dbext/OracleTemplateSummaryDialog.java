package vrts.dbext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.dto.TemplateSummaryResult;

/**
 *  OracleTemplateSummaryDialog -
 *      Shows a RMAN template summary given a RMAN template filename.
 */
public class OracleTemplateSummaryDialog extends vrts.common.utilities.CommonDialog implements vrts.LocalizedConstants, LocalizedConstants, OracleHelpConstants
{   
    
/** The ok pressed_. */
public boolean okPressed_ = false;
    
/** The run enabled_. */
    private boolean runEnabled_ = false;
    
/** The arg supplier_. */
private OTAArgumentSupplier argSupplier_ = null;
    
/** The main panel. */
//gui panels
    private JPanel mainPanel;
    
/** The table panel. */
private JPanel tablePanel;
        
/** The spacer panel. */
    private JPanel spacerPanel;
    
    /** The bottom container panel. */
    private JPanel bottomContainerPanel;
    
    /** The button panel. */
    private JPanel buttonPanel;
    
    
    /** The main panel gbl. */
    //layout
    private GridBagLayout mainPanelGBL;
    
    /** The table panel gbl. */
    private GridBagLayout tablePanelGBL;
    
    /** The button panel gbl. */
    private GridBagLayout buttonPanelGBL;
    
    /** The bottom container panel gl. */
    private GridLayout bottomContainerPanelGL;
    
    /** The spacer panel gl. */
    private GridLayout spacerPanelGL;
    
    /** The table scroll pane. */
    private JScrollPane tableScrollPane;
    
    /** The template list. */
    private JList templateList;
    
    /** The cancel button. */
    //buttons
    private JVButton cancelButton;
    
    /** The help button. */
    private JVButton helpButton;
    
    /** The action button. */
    private JVButton actionButton;
    
    /** The template name label. */
    private CommonLabel templateNameLabel;
    
    
    /**
     *  OracleTemplateSummaryDialog - Constructor
     *  @param argSupplier the parent argument supplier.
     *  @param title the dialog title
     */
    public OracleTemplateSummaryDialog(OTAArgumentSupplier argSupplier, String title)
    {
        // Modal dialog owned by the supplier's dialog; the supplier must be non-null here or
        // construction fails before any field is set.
        super(argSupplier.getDialog(), title, true);
        argSupplier_ = argSupplier;
        // Build failures are only printed, so a dialog whose init threw still packs and can be
        // shown with some components null.
        try { guiInit(); } catch (Exception e) { e.printStackTrace(); }
        pack();
    }
   
    
    
    /**
     * Sets the run enabled.
     * 
     * @param b the new run enabled
     */
    public void setRunEnabled(boolean b)
    {
    	// Must be called after construction: it touches buttons built in guiInit. Cancel is shown
    	// only in run mode.
    	runEnabled_ = b;
    	cancelButton.setVisible(runEnabled_);
    	if (runEnabled_)
    	{
    		actionButton.setText(BT_Run);
    	}
    	else
    	{
    		actionButton.setText(BT_Close);
    		// Help is removed, not hidden, so calling this again with true does not bring the help
    		// button back.
    		bottomContainerPanel.remove(helpButton);
    	}
    }
    
    
  /**
   *  Override setVisible to center dlg over parent
   *  @param visible true to show dialog
   */
  public void setVisible(boolean visible)
  {
      if(visible)
      {
           // Centers on the parent each time it is shown, e.g. a 400x300 parent at (100,100) and a
           // 200x100 dialog give (200,200); a dialog larger than its parent gets a negative
           // offset.
           java.awt.Rectangle r = getParent().getBounds();
           java.awt.Rectangle thisBounds = this.getBounds();   
           setLocation(r.x + (r.width - thisBounds.width)/2, r.y + (r.height -
              thisBounds.height)/2);
      }
        // The default button is reassigned on every call, including when hiding.
        setDefaultButton(actionButton);
      super.setVisible(visible);
  }
  
  /**
   *  <code>guiInit</code> initialize the GUI
   *  @throws  Exception  if anything goes wrong
  */
  private void guiInit() throws Exception
  {
  	mainPanel = new JPanel();
  	tablePanel = new JPanel();
  	spacerPanel = new JPanel();
      bottomContainerPanel = new JPanel();
      buttonPanel = new JPanel();
  
      mainPanelGBL = new GridBagLayout();
      tablePanelGBL = new GridBagLayout();
      buttonPanelGBL = new GridBagLayout();
      // One row of four cells (action, cancel, spacer, help) with 10 pixel gaps; GridLayout gives
      // every cell the same width.
      bottomContainerPanelGL = new GridLayout(1,4,10,10);
      spacerPanelGL = new GridLayout(); 
  
      templateNameLabel = new CommonLabel();
      
      
      cancelButton = new JVButton(BT_Cancel);
      helpButton = new JVButton(BT_Help);
      actionButton = new JVButton(BT_Close);
      
      mainPanel.setLayout(mainPanelGBL);
  
      ButtonActions btActions = new ButtonActions();
  
      templateList = new JList();
      templateList.setBackground(Color.white);
      templateList.setVisibleRowCount(8);
      
      Font readOnlyTextFieldFont = templateList.getFont();
      // Fallback row height used when font metrics cannot be obtained.
      int readOnlyTextFieldHeight = 20;
      try
      {
           FontMetrics readOnlyTextFieldMetrics = getFontMetrics(readOnlyTextFieldFont);
           readOnlyTextFieldHeight = readOnlyTextFieldMetrics.getHeight();
           // An odd metric height is rounded up, e.g. 15 becomes 16, so every row has an even
           // height.
           if ((readOnlyTextFieldHeight % 2) == 1) // if it is odd
           {
              readOnlyTextFieldHeight++; // make it even
           }
      }
      catch (Exception e) 
      {
      }
      // A fixed cell height keeps the list from measuring each row, and with 8 visible rows the
      // viewport height is 8 times this value.
      templateList.setFixedCellHeight(readOnlyTextFieldHeight);
      
      tableScrollPane = new JScrollPane(templateList);
  
      tablePanel.setLayout(tablePanelGBL);
      
      spacerPanel.setLayout(spacerPanelGL);
      // The spacer is pinned at 20x20, but GridLayout still stretches it to the size of a button
      // cell.
      spacerPanel.setMaximumSize(new Dimension(20, 20));
      spacerPanel.setMinimumSize(new Dimension(20, 20));
      spacerPanel.setPreferredSize(new Dimension(20, 20));
      
      bottomContainerPanel.setLayout(bottomContainerPanelGL);
      buttonPanel.setLayout(buttonPanelGBL);
      
                  
      //Row constraints      
      //(Container, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) 
      mainPanel.add(tablePanel, new GridBagConstraints(0, 1,	2, 1,	1.0, 1.0,	GridBagConstraints.NORTHWEST,	GridBagConstraints.BOTH,	
    		  new Insets(0,10,10,10), 0, 0));
      
      tablePanel.add(templateNameLabel, new GridBagConstraints(0, 0,	1, 1,	0, 0,	GridBagConstraints.WEST,	GridBagConstraints.NONE,	new Insets(10,0,10,0), 0, 0));
      // Internal padding of 200 by 105 pixels sets the minimum size of the list area.
      tablePanel.add(tableScrollPane, new GridBagConstraints(0, 1,	1, 1,	1.0, 1.0,	GridBagConstraints.CENTER,	GridBagConstraints.BOTH,	new Insets(0,0,0,0), 200, 105));
      
      
      mainPanel.add(buttonPanel, new GridBagConstraints(0, 2,	2, 1,	0.0, 0.0,	GridBagConstraints.SOUTHEAST,	GridBagConstraints.NONE,	new Insets(10,10,10,10), 0, 0));
      buttonPanel.add(bottomContainerPanel, new GridBagConstraints(0, 0,	1, 1,	1.0, 0.0,	GridBagConstraints.SOUTHEAST,	GridBagConstraints.NONE,	new Insets(0,0,0,0), 0, 0));
      
      
      // Add order sets the left-to-right button order in the grid.
      bottomContainerPanel.add(actionButton, null);
      bottomContainerPanel.add(cancelButton, null);
      bottomContainerPanel.add(spacerPanel, null);
      bottomContainerPanel.add(helpButton, null);
      
      
      add(mainPanel);
      
      cancelButton.addActionListener(btActions);
      helpButton.addActionListener(btActions);
      actionButton.addActionListener(btActions);
  }

    /**
     * Load template summary.
     * 
     * @throws TemplateSummarizeException the template summarize exception
     */
    public void loadTemplateSummary() throws TemplateSummarizeException
    {
        // Name and type are read once here; the worker keeps the type, and the name is passed as
        // load data.
        String templateName = argSupplier_.getTemplateName();
        String templateType = argSupplier_.getTemplateType();
        
        // -----------------------------------------------------------------------
		// Class MyLoadWorker is defined in this dialog because only this dialog
		// knows what the strings are.
		// As a local class, it can access the members of the enclosing dialog.
		class MyLoadWorker extends OracleLoadWorker
		{
		    String templateType;
		    String [] summarizedTemplate = null;
		    
		    /**
		     * Instantiates a new my load worker.
		     * 
		     * @param config the config
		     * @param type the type
		     */
		    public MyLoadWorker ( OracleConfig config, String type )
		    {
		        super ( config );
		        templateType = type;
		    }
		    
		    /**
		     * Load data.
		     * 
		     * @param id the id
		     * @param data the data
		     */
		    public void loadData(String id, Object data)
		    {
		        // The data object passed to performLoad is the template name, so it must be a
		        // String.
		        String templateName = (String)data;
		        try
		        {
			        TemplateSummaryResult summaryResult = 
			            oracleConfig.summarizeTemplate(templateName, templateType.equalsIgnoreCase("XMLExport") );
			        if ( summaryResult != null )
			            summarizedTemplate = summaryResult.getTemplateSummary();
		        }
		        catch(PortalException ex)
		        {
		            // A failed summary shows an error and leaves summarizedTemplate null, so
		            // finished() keeps the previous list contents.
		            argSupplier_.showErrorMessage(ex.getLocalizedMessage(), LocalizedConstants.TEMPLATE_ERROR_TITLE);
		        }
		    }
		    
		    /**
		     * Finished.
		     */
		    public void finished()
		    {
		        // The list is updated only when the load ran to completion and produced a result.
		        if ( ! loadInterrupted && summarizedTemplate != null )
		            templateList.setListData(summarizedTemplate);
		    }
		}
		// -----------------------------------------------------------------------
		
		templateNameLabel.setText ( Util.format(TEMPLATE_SUMMARY_FOR_LABEL, templateName) );
		// Clears the selection before the reload so no old row stays selected.
		templateList.clearSelection();
		
		// A negative result from performLoad is treated as failure and raised to the caller; an
		// error inside loadData alone does not cause this.
		if ( argSupplier_.performLoad(
		        new MyLoadWorker ( argSupplier_.getOracleConfig(), templateType ),
		        templateName, null, 
		    	Util.format(LOADING_TEMPLATE_SUMMARY_FMT, templateName)) < 0 )
		{
			throw new TemplateSummarizeException(); 
		}
    }

    /**
     * Cancel button action.
     */
    void cancelButtonAction()
  {
      okPressed_ = false;
  	setVisible(false);
  }
  
  /**
   * Help button action.
   */
  void helpButtonAction()
  {
      Util.showHelpTopic("Client", "RMANTemplateSummary", Util.getWindow(this));
  }
  
  /**
   * Action button action.
   */
  void actionButtonAction()
  {
      // okPressed_ is set only in run mode; in close mode the action button just hides the dialog.
      if ( runEnabled_ )
        okPressed_ = true;
  	setVisible(false);
  }

    /**
     * Sets the run mode.
     * 
     * @param b the new run mode
     */
    public void setRunMode(boolean b)
    {
    	// Unlike setRunEnabled, this changes only the flag and leaves the button text and
    	// visibility as they are.
    	runEnabled_ = b;
    }
  ///////////////////////////////////////////////////////////////////////////////      
  //------------INNER CLASS TO HANDLE ALL BUTTON CLICK EVENTS ---------------//    
  ///////////////////////////////////////////////////////////////////////////////
  /**
   *  <code>ButtonActions</code> handles command button events
   */
  class ButtonActions implements ActionListener
  {
     /**
      *  <code>actionPerformed</code> handles button events
      *  @param evt ActionEvent
      */
      public void actionPerformed(ActionEvent evt)
      {
        Object buttonPressed = evt.getSource();
        
          // Dispatch matches by identity with the button fields, so it works only for buttons
          // created in guiInit.
          if(buttonPressed == cancelButton)
          {
              cancelButtonAction();
          }
          else if(buttonPressed == helpButton)
          {
              helpButtonAction();
          }
          else if(buttonPressed == actionButton)
          {
              actionButtonAction();
          }
      }
  }     
  ///////////////////////////////////////////////////////////////////////////////      
  //----------------- END INNER CLASS TO HANDLE BUTTON CLICK EVENTS ------------//
  ///////////////////////////////////////////////////////////////////////////////
}
