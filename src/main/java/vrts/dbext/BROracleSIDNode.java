package vrts.dbext;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.icache.dbext.oracle.parser.BpdbsboraCommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.BaseTree;
import vrts.nbu.client.JBP.JBPConfig;
import vrts.nbu.client.JBP.JBPTableModel;
import vrts.nbu.client.JBP.RestoreTree;

/**
 * Tree node for one Oracle SID. Its children are the tablespaces, datafiles, logs and users
 * containers, and it tracks which child node group currently holds selections.
 */
public class BROracleSIDNode extends BROracleNode implements OracleNodeArgSupplier, OracleConstants
{
  /**
   * Shared by every SID node; the static block sets it once per class load.
   */
  static JBPTableModel tableModel_ = null;

  String username = null;
  String password = null;
  String service = null;
  
  private OracleLoginDlg loginDlg = null;
  private OracleConfig oracleConfig = null;

  private boolean busy = false;

  /**
   * Selection group of the children: 0 means nothing selected, 1 means group one (what a full SID
   * selection pulls in), and other values come from processSelection.
   */
  private int SIDNodeGroup_ = 0; // No Group
  
  Hashtable existingNodes; 
  boolean returnVal;

  static
  {
    tableModel_ = new OracleSIDTableModel();
  }

  public BROracleSIDNode(String name, int type,
				   BRTreeNodeArgSupplier argSupplier)
  {
    super(name, type, argSupplier, null,
	  URL_GF_ORACLE_DATABASE_ICON );
  }

  protected JBPTableModel getTableModel()
  {
    return tableModel_;
  }

  public void loadNode()
  {
    // Guards against re-entry while the login dialog or a load is still running; busy is cleared
    // at the end even when an exception is caught.
    if(busy)
      {
	return;
      }
    busy = true;

    try
      {
	boolean retVal = true;
	boolean freshLogin = true;
	// Only asks for credentials when none are cached. A node with saved username and password goes
	// straight to loading.
	if (username == null || password == null) {
	  retVal = false;
	  //Get Server Name & User Name from the config.
	  ServerRequestPacket retPkt = null;

	  ServerRequest serverRequest = argSupplier.getJBPConfig().getUIArgumentSupplier().getServerRequest();

	  // IMPORTANT!
	  //Set the user name and password retrieved from the config so that it
	  //is used during data retrieval.
	  getOracleConfig().setUsernamePassword(serverRequest.getUser(), serverRequest.getPassword());

	  argSupplier.getPanel().setWaitCursor(true);
	  // The first attempt uses the server login's credentials, so a successful load skips the
	  // Oracle login dialog.
	  retPkt = loadData("", "");
	  argSupplier.getPanel().setWaitCursor(false);
	  
	  if(retPkt.statusCode == 0) {
	    retVal = true;
	    freshLogin = false;

	    // Save the user name and password to be used for this session
	    // for connecting to the oracle database that corresponds to
	    // this SID.
	    username = serverRequest.getUser();
	    password = serverRequest.getPassword();
	  }
	  // Loops until a load succeeds or the user cancels. Each failure shows the error and blanks
	  // the dialog fields before it shows again.
	  while (freshLogin == true)
	    {
	      if (loginDlg == null)
		loginDlg = new OracleLoginDlg(argSupplier.getGuiFrame(), username, password);
	      
	      loginDlg.setVisible(true);
	      
	      if (loginDlg.result == OracleLoginDlg.OK) // OK pressed
		{
		  username = loginDlg.getUserName();
		  password = loginDlg.getPassword();
		  service = loginDlg.getServiceName();

		  // IMPORTANT!
		  //Set the user name and password retrieved from the dialog so
		  //that it is used during data retrieval.
		  getOracleConfig().setUsernamePassword(username, password, service);

		  argSupplier.getPanel().setWaitCursor(true);
		  retPkt = loadData("", "");
		  argSupplier.getPanel().setWaitCursor(false);

		  if(retPkt.statusCode == 0)
		    {
		      retVal = true;
		      freshLogin = false;
		      continue;
		    }

		  AttentionDialog.showMessageDialog(argSupplier.getGuiFrame(),
			retPkt.errorMessage, ORACLE_CONNECTION_TITLE,
                        0 /* error dialog */);

		  // Clears the cached credentials so the next loadNode call prompts again instead of
		  // reusing the ones that failed.
		  username = null;
		  password = null;
		  service = null;
		  loginDlg.setUserName("");
		  loginDlg.setPassword("");
		  loginDlg.setServiceName("");
		}
	      else
                {
                  // On cancel, re-registers the loader without loading so that expanding the node
                  // later retries the login.
                  freshLogin = false;
                  registerChildNodeLoader(argSupplier.getTreePanel(),
                                      argSupplier.getTree(), false /* don't load */);
                }
	      
	    }
	}

	// retVal is true only if a load succeeded or credentials were already cached. Otherwise
	// selection moves back to the parent.
	if(retVal)
	    {
		super.loadNode(true);
	    }
	else
	    {
		argSupplier.getTree().selectNode(getParent());
	    }
      }
    catch(Exception e)
      {
	argSupplier.getPanel().setWaitCursor(false);
	argSupplier.getTreePanel().showErrorDlg(e.toString());
	registerChildNodeLoader(argSupplier.getTreePanel(),
				argSupplier.getTree(), false /* don't load */);
	argSupplier.getTree().selectNode(getParent());
      }

    busy = false;
  }

  protected void performPostProcessing()
  {
    // The SID is selectable exactly when at least one of its child rows is selectable.
    boolean selectable = isSIDNodeSelectable();
    setSelectable(selectable);
    sto.setSelectable(selectable);
  }

  /**
   * Pushes the SID's state to the children. Only group one children take the state; the rest are
   * forced to NOT_SELECTED and are made unselectable unless the SID is now unselected.
   */
  public void propagateSelectionsDownward()
  {
    if(stoArray != null)
    {
      for(int i=0; i<stoArray.length; i++)
      {
        BROracleSIDChildNode treeNode = 
          (BROracleSIDChildNode)stoArray[i].getTreeNode();
        // only node group 1 children follow the SID's selection
        boolean selectable = treeNode.getNodeGroup() == 1;
        // treeNode is dereferenced just above, so a null tree node fails before this check. A
        // partial state is never pushed down.
        if(treeNode != null && selectionState != PART_SELECTED)
        {
          int childState = NOT_SELECTED;
          if(selectable)
            childState = selectionState;

          stoArray[i].setSelectionState(childState);
          stoArray[i].setSelectable(selectable);
          treeNode.setSelectable(selectable);
          treeNode.setNodeImage(childState, false /* don't propagate */);
          treeNode.propagateSelectionsDownward();
          treeNode.propagateSelectableDownwards(selectable ||
            (selectionState == NOT_SELECTED));
          treeNode.setSTOSelectable(selectable);
        }
      }	    
    }

    if(inTable && m_selectedFromTree)
    {
      argSupplier.getTable().updateImages();
    }

    if(selectionState == NOT_SELECTED)
      SIDNodeGroup_ = 0; // No Group
    else
      SIDNodeGroup_ = 1; // Group I

  }


  /**
   * Selecting one SID locks its sibling SIDs: they stay selectable only while this SID is
   * NOT_SELECTED. Every sibling is cast to BROracleSIDNode.
   */
  public void setNodeImage(int state)
  {
    super.setNodeImage(state);
    BRTreeNode parentNode = (BRTreeNode)getParent();
    if(parentNode != null)
    {
      BROracleSIDNode node = (BROracleSIDNode)parentNode.getFirstChild();
      while(node != null)
      {
        if(node != this)
        {
	  node.propagateSelectableDownwards(selectionState == NOT_SELECTED);
	  node.sto.setSelectable(selectionState == NOT_SELECTED);
        }
        node = (BROracleSIDNode)node.getNextSibling();
      }

      if(parentNode.getInTable() == true)
      {
	argSupplier.getTable().updateImages();
      }
    }
  }

  /**
   * Created lazily once per SID node with blank credentials. loadNode then installs the real
   * username and password before any fetch.
   */
  public OracleConfig getOracleConfig()
  {
    if (oracleConfig == null) {
      UIArgumentSupplier uiArgSupplier = argSupplier.getJBPConfig().getUIArgumentSupplier();
      oracleConfig = new OracleConfig(uiArgSupplier.getSubject(), uiArgSupplier.getServerName(), argSupplier.getJBPConfig(), "", "");
      oracleConfig.setBrowsingForRestore((argSupplier.getTreePanel() instanceof RestoreTree));

    }
    return(oracleConfig);
  }

  public String getUsername() {
    return (username);
  }
  
  public String getPassword() {
    return (password);
  }

  public void getSelectedObjects(Vector selectedFiles)
  {
    // Emits oracle_sid, oracle_home and oracle_version, then either obj_type="database" for a full
    // selection or each selected child's own entries for a partial one.
    if(selectionState != NOT_SELECTED)
      {
	// This may change based on children. must initially be false
	getOracleConfig().setUseRangeOfLogs(false);

	// sid
	selectedFiles.addElement("oracle_sid=\""+getText()+"\"");

	// oracleHome, oracleVersion, iniFile
	OracleSIDTableRowObject sidData = (OracleSIDTableRowObject)sto;
	selectedFiles.addElement("oracle_home=\"" + sidData.home + "\"");
	selectedFiles.addElement("oracle_version=\"" + sidData.version + "\"");
	getOracleConfig().setORAInitFile(sidData.dbInitParamFile);

	if(selectionState == FULLY_SELECTED)
	  {
	    selectedFiles.addElement("obj_type=\"database\"");
	  }
	else if(stoArray != null)	// Partial selection
	  {
	    for(int i=0; i<stoArray.length; i++)
	      {
		if(stoArray[i].getSelectionState() != NOT_SELECTED)
		  {
		    ((BRTreeNode)stoArray[i].getTreeNode()).getSelectedObjects(selectedFiles);
		  }
	      }
	  }
      }
  }

  /**
   * This methods needs to be implemented in order to create specific
   * kind of child nodes. It acts like a factory. It slightly violates
   * the Open-Close principle in that new subclasses may require changes
   * to the code in this method.
   */
  protected SelectableTreeNode createChildNode(SelectableTableObject sto)   
  {
    String displayName = sto.getDisplayName();
    BROracleNode childNode = null;
    OracleSIDDataTableRowObject oraDataSTO = (OracleSIDDataTableRowObject) sto;

    if (oraDataSTO.objectType == ORACLE_TABLESPACES) { // tablespaces
      childNode = new BROracleTablespacesNode(displayName, -1/* type*/, argSupplier, this);
    }
    else if (oraDataSTO.objectType == ORACLE_DATAFILES) { // datafiles
      childNode = new BROracleDatafilesNode(displayName, -1/* type*/, argSupplier, this);
    }
    else if (oraDataSTO.objectType == ORACLE_ARCHIVED_LOGS) { // logs
      childNode = new BROracleLogsNode(displayName, -1/* type*/, argSupplier, this);
    }
    else if (oraDataSTO.objectType == ORACLE_USERS) { // users
      childNode = new BROracleUsersNode(displayName, -1/* type*/, argSupplier, this);
    }

    childNode.setSelectable(sto.isSelectable());
    return(childNode);
  }
   
  protected ServerRequestPacket loadData(String prefix, Object arg)
  {
    return(getOracleConfig().fetchSIDDataSRP(getPath()));
  }

  protected int createNodeSTOArray(Object[] dataArray)
  {
    int arrLen = 0;

    try
      {
	String[] sidDataArr=(String[])dataArray;
	
	if(sidDataArr != null)
	  {
	    Vector oracleSIDData = new Vector(sidDataArr.length);

	    for(int i=0; i<sidDataArr.length; i++)
	      {
		OracleSIDDataTableRowObject sidDataSTO = 
		  new OracleSIDDataTableRowObject(
		    BpdbsboraCommandParser.parseSIDData(sidDataArr[i]));
		if(sidDataSTO != null)
		  {
		    // users are never selectable
		    sidDataSTO.setSelectable(isSelectable() &&
					     (sidDataSTO.objectType != ORACLE_USERS));
		    if(selectionState == FULLY_SELECTED &&
		       sidDataSTO.objectType != ORACLE_USERS)
		      {
			sidDataSTO.setSelectionState(FULLY_SELECTED);
		      }
		    oracleSIDData.add(sidDataSTO);
		  }
	      }	    // for loop at the end
	    oracleSIDData.trimToSize();
	    stoArray = new SelectableTableObject[oracleSIDData.size()];
	    oracleSIDData.copyInto(stoArray);

	    if(stoArray != null)
	      arrLen = stoArray.length;
	  }
      }
    catch(Exception e)
      {
	stoArray = new SelectableTableObject[0];
	argSupplier.getTreePanel().showErrorDlg(e.toString());
      }

    return(arrLen);
  }

  /**
   * Called when a child's selection changes. If no other child in the same group is selected,
   * children of other groups become selectable again only when changedNode itself is unselected.
   * SIDNodeGroup_ then records the active group.
   */
  public void processSelection(BROracleSIDChildNode changedNode)
  {

    boolean isOtherSelected = false;
    // find the nodeGroup of this node
    int nodeGroup = changedNode.getNodeGroup();

    BROracleSIDChildNode child = (BROracleSIDChildNode)getFirstChild();

    BROracleSIDChildNode rowNode;

    // Find out if any node other than this node itself is selected
    for (int i=0; i< stoArray.length; i++)
    {
      rowNode = (BROracleSIDChildNode)stoArray[i].getTreeNode();
      // check if the node has any selections and is not the same node
      if ( rowNode != changedNode &&
	   stoArray[i].getSelectionState() != NOT_SELECTED &&
	   rowNode.getNodeGroup() == nodeGroup)
      {
	  isOtherSelected = true;
	  break;
      }
    }

    while(child != null && isOtherSelected == false)
    {
      if(child != changedNode &&
	 child.getNodeGroup() != changedNode.getNodeGroup())
      {
	boolean selectable = isOtherSelected == false &&
	  changedNode.getSelectionState() == NOT_SELECTED;
	child.propagateSelectableDownwards(selectable);
	child.setSTOSelectable(selectable);
      }
      child = (BROracleSIDChildNode)child.getNextSibling();
    }
    
    if(isOtherSelected == false &&
       changedNode.getSelectionState() == NOT_SELECTED)
      SIDNodeGroup_ = 0;
    else
      SIDNodeGroup_ = nodeGroup;

    if(getInTable() == true)
      argSupplier.getTable().updateImages();
  }

  ////////////////////////////////////////////////////////////////
  // helpers to selectable settings inside ora nodes...

  public int getSIDNodeGroup() {
    return SIDNodeGroup_;
  }

  /**
   * This routine will update selectable status of items from this sid node.
   * It calls setSelectable on subnodes.
   * It is the responsibility of those subnodes implement their setSelectable
   * and pass this down if they have children...
   */
  public void updateNode() {
    super.updateNode();

    if(selectionState == NOT_SELECTED)
      SIDNodeGroup_ = 0; // No Group
  
    if (null != stoArray) {
      for (int i=0; i<stoArray.length; i++) {
        BROracleSIDChildNode treeNode = (BROracleSIDChildNode)stoArray[i].getTreeNode();
        boolean selectable = 
          (treeNode.getNodeGroup() == 1);    // only NODE GROUP1 goes selectable when sid's selectable

        // Group two blocks selection of the group one children even while the SID itself is
        // selectable.
        stoArray[i].setSelectable(isSelectable() && selectable && SIDNodeGroup_ != 2);
        treeNode.setSelectable(isSelectable() && selectable && SIDNodeGroup_ != 2);
      }
    }
  }
  /**
   * Combines the child states. An unselected child counts against "fully" only if it is group one
   * or the SID is unselectable, so unselected group two rows can still leave the SID
   * FULLY_SELECTED. With no children, the node's own state is returned.
   */
  public int getCumulativeState()
  {
    int returnState = NOT_SELECTED;
    if(stoArray.length > 0)
    {
      boolean isFullySelectedOrNonSelectable = true;
      boolean isNotSelected = true;
      for(int i = 0; i < stoArray.length; i++)
      {
        BROracleSIDChildNode treeNode =
          (BROracleSIDChildNode)((OracleSIDDataTableRowObject)stoArray[i]).getTreeNode();
        int currState=stoArray[i].getSelectionState();
        if (currState == PART_SELECTED)
        {
          isNotSelected = false;
          isFullySelectedOrNonSelectable = false;
        }
        else if( currState == NOT_SELECTED && ( treeNode.getNodeGroup() == 1 || !isSelectable()) )
          isFullySelectedOrNonSelectable = false;
        else if(currState==FULLY_SELECTED)
          isNotSelected = false;
		
        // Stops scanning once both flags are false, because the result must then be PART_SELECTED.
        if(!(isFullySelectedOrNonSelectable|| isNotSelected ))
        {
          break;
        }
      }
      if ( isFullySelectedOrNonSelectable )
      {
        returnState = FULLY_SELECTED;
      }
      else if ( isNotSelected )
      {
        returnState = NOT_SELECTED;
      }
      else
      {
        returnState = PART_SELECTED;
      }
    }
    else
    {
      returnState = getSelectionState();
    }
    return returnState;
	
  }

  private boolean isSIDNodeSelectable()
  {
    boolean returnState = false;
    if (stoArray != null)
    {
      for(int i = 0; i < stoArray.length; i++)
      {
        if(stoArray[i].isSelectable())
        {
          return true;
        }
      }
    }
    return returnState;
  }

  /**
   * Reloads the SID data in the background and syncs the child nodes with
   * it, reusing existing child nodes by display name.
   */
  public boolean doUpdate() {
    // Indexes the current children by display name so a reload can reuse their tree nodes and
    // selections. Names left over afterwards belong to rows the server no longer returns.
    existingNodes = new Hashtable();
    returnVal = false;
    try {
      for (int i=0; i<stoArray.length; i++) {
        existingNodes.put(stoArray[i].getDisplayName(), stoArray[i]);
      }    
    } catch (Exception e) {
    }
    // create a customized updateworker for this node that does not prompt if empty
    class UpdateWorker extends SwingWorker {
      BROracleSIDNode nodeToUpdate;
      boolean loadInterrupted = false;
      JBPConfig jbpConfig_;
      String m_directory;
      Object[] data;
      ServerRequestPacket srp;
      boolean successful = false;
      
      public UpdateWorker(JBPConfig jc, String dir) {
        jbpConfig_ = jc;
        m_directory = dir;
      }
      
      public Object construct() {
        srp = nodeToUpdate.loadData(null, null);
        return srp;
      }
      
      public void finished() 
      {
        if (!loadInterrupted) 
        {
          if (srp != null) 
          {
            if (srp.statusCode != 0) 
            {
              BaseTree tree = (BaseTree)argSupplier.getTreePanel();
              // Status 227 is treated as "nothing found" and gets the no-files dialog instead of
              // the generic error.
              if (srp.statusCode == 227) // nothing found
              {
                tree.showNoFilesDialog();
              }
              else
              {
                tree.showErrorDlg(tree.getErrorMessage(srp));
              }
            } 
            else 
            {
              successful = true;
              nodeToUpdate.createNodeSTOArray(srp.dataFromServer);
              
              SelectableTableObject[] stos = nodeToUpdate.getNodeSTOArray();
              SelectableTreeNode lastAdded = nodeToUpdate.getFirstChild();
              boolean sort = true;
              
              SwingTree panelTree = argSupplier.getTree();
              for (int ii=0; ii<stos.length; ii++) {
                SelectableTableObject sto = (SelectableTableObject) existingNodes.get(stos[ii].getDisplayName());
                // If sto is null, then this is a new node we need to add
                if (sto == null) {
                  try {
                    BROracleSIDChildNode node = (BROracleSIDChildNode) createChildNode(stos[ii]);

                    node.setSTO(stos[ii]);
                    stos[ii].setTreeNode(node);
                    if (lastAdded != null) {
                      int where = 1; // after
                      if (sort)
                        if ((stos[ii].getDisplayName()).compareTo(((CommonTreeNode)lastAdded).getText()) < 0)
                          where = 3; // before
                      panelTree.insert(node, (CommonTreeNode) lastAdded, where);
                    } else {
                      panelTree.add(nodeToUpdate, node);
                    }

                    node.registerChildNodeLoader(argSupplier.getTreePanel(),
                                                 argSupplier.getTree(), false /* don't load */);
                    lastAdded = node;
                  } catch (Exception e) {
                    // A row whose child node cannot be made is dropped, so every row keeps a node.
                    Vector rows = new Vector(Arrays.asList(nodeToUpdate.stoArray));
                    rows.remove(stos[ii]);
                    nodeToUpdate.stoArray = (SelectableTableObject[]) rows.toArray(new SelectableTableObject[0]);
                    argSupplier.getTreePanel().showErrorDlg(e.toString());
                  }
                } else {
                  SelectableTreeNode node = (SelectableTreeNode) sto.getTreeNode();
                  stos[ii].setTreeNode(node);
                  lastAdded = node;
                  ((BROracleSIDChildNode) node).setSTO(stos[ii]);
                  // A reused child keeps its tree node and carries its selection state onto the
                  // fresh row.
                  stos[ii].setSelectionState(sto.getSelectionState());
                  existingNodes.remove(stos[ii].getDisplayName());
                }
              }

              nodeToUpdate.updateNode();
              // Some buttons depend on numNodes and is only called when tree node selection changes..
              argSupplier.getTreePanel().updateButtons();
              
              // This should be used to delete the nodes remaining in the hashtable
              Enumeration obsolete = existingNodes.elements();
              while (obsolete.hasMoreElements()) {
                BROracleSIDChildNode node = (BROracleSIDChildNode) ((SelectableTableObject) obsolete.nextElement()).getTreeNode();
                node.cleanup();
                panelTree.remove(node);
              }
              
              nodeToUpdate.loaded = true;
              returnVal = true;
            }
          }
        }
        else
        {
          registerChildNodeLoader(argSupplier.getTreePanel(),
                                      argSupplier.getTree(), false /* don't load */);
        }
        existingNodes = null; // release for all return cases.
        argSupplier.getPanel().setWaitCursor(false);
        argSupplier.getPanel().enableActions(true);
      }
    }
    
    UpdateWorker updateWorker = new UpdateWorker(argSupplier.getJBPConfig(), getPath());
    updateWorker.nodeToUpdate = this;
    argSupplier.getPanel().setWaitCursor(true);
    argSupplier.getPanel().enableActions(false);
    updateWorker.start();

    // The worker runs asynchronously, so this almost always returns false. finished() sets
    // returnVal later, on the event thread.
    return returnVal;
  }
}
