/*
 * Represents a DB2 instance in the backup/restore tree: it fetches the instance's databases from
 * the server and turns each one into a DatabaseNode child. loadNode does a blocking first load and
 * keeps the request's user and password only when the load succeeds. doUpdate refreshes the
 * children through a SwingWorker, matching fresh server data to existing children by display name,
 * inserting new ones and removing those no longer returned. The instance itself is never
 * selectable. Its selection state instead grays out sibling instances and is derived from its
 * databases.
 */
package vrts.dbext.db2;

import java.awt.Cursor;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.SwingWorker;
import vrts.dbext.OracleLoginDlg;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.dbext.db2.parser.Bpubsdb2CommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.BaseTree;
import vrts.nbu.client.JBP.JBPConfig;
import vrts.nbu.client.JBP.JBPTableModel;
import vrts.nbu.client.JBP.RestoreTree;

public class InstanceNode
	extends DB2Node implements NodeArgSupplier, DB2Constants
{
	/**
	 * Null until loadNode gets status 0 from the server; only then are they copied from the
	 * current server request.
	 */
	String username = null;
	String password = null;

	/**
	 * Static, so every InstanceNode shares one table model.
	 */
	static JBPTableModel tableModel_ = new DatabaseTableModel();
	private OracleLoginDlg loginDlg = null;  // Current Oracle login dialog

    /**
     * Built lazily by getDB2Config, so read it through that method rather than directly.
     */
    private DB2Config db2Config = null;

    /**
     * Blocks re-entry: while a load is in progress, another loadNode call does nothing. It is
     * cleared after both the success path and the exception path.
     */
    private boolean busy = false;

    private static final Cursor WAIT_CURSOR	 =
											  Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    private static final Cursor DEFAULT_CURSOR =
											  Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	// Flag to indicate if node is grayed out or not - initial value is true
	private boolean currentlySelectable_ = true;

	public InstanceNode(String nodeName,
						   int type,
						   BRTreeNodeArgSupplier parentArgs)
	{
		super(nodeName,
			  type,
			  parentArgs,
			  null,
			  URL_GF_DB2_INSTANCE_ICON);
	}


	protected JBPTableModel getTableModel()
	{
		return tableModel_;
	}


	public void loadNode()
	{
        if (!busy)
        {
            busy = true;
            try
            {
                ServerRequest request =
                        argSupplier.
                        getJBPConfig().
                        getUIArgumentSupplier().
                        getServerRequest();

                // The config receives the request's credentials before the fetch, whatever the
                // outcome; the node's own username and password fields change only on success.
                getDB2Config().setUsernamePassword(request.getUser(),
                                                   request.getPassword());
                setWaitCursor(true);
                ServerRequestPacket srp = loadData("", "");
                // If loadData throws, this line is skipped; the catch below resets the wait cursor.
                setWaitCursor(false);

                // Status 0 means the fetch succeeded, and the superclass load then builds the
                // children. Any other status shows the server's error, returns focus to the
                // previous selection and registers the child loader again with false, the same
                // recovery as the catch block.
                if (srp.statusCode == 0)
                {
                    username = request.getUser();
                    password = request.getPassword();
                    super.loadNode();
                }
                else
                {
                    argSupplier.getTreePanel().showErrorDlg(argSupplier.getTreePanel().getErrorMessage(srp));
                    argSupplier.getTreePanel().setFocusToPreviousSelection();
                    registerChildNodeLoader(argSupplier.getTreePanel(),
                                            argSupplier.getTree(),
                                            false);
                }
            }
            catch (Exception ex)
            {
                setWaitCursor(false);
                argSupplier.getTreePanel().showErrorDlg(ex.toString());
                argSupplier.getTreePanel().setFocusToPreviousSelection();
                registerChildNodeLoader(argSupplier.getTreePanel(),
                                        argSupplier.getTree(),
                                        false);
            }
            busy = false;
        }
	}


	/**
	 * Selecting one instance grays out every other child of the same parent, and down through
	 * their subtrees; returning this node to NOT_SELECTED makes them selectable again. The casts
	 * assume that every child of the parent is an InstanceNode.
	 */
	public void setNodeImage(int imageID)
	{
		super.setNodeImage(imageID);

		// Update the img on the others under this same database parent
		BRTreeNode parent = (BRTreeNode)this.getParent();
		if (parent != null) {	// Just a sanity check for non-null

			InstanceNode child = (InstanceNode)parent.getFirstChild();
			while (child != null) {
				if (child != this) {
					child.
						setCurrentlySelectable(
									this.selectionState == NOT_SELECTED
					);

					child.
						propagateSelectableDownwards(this.selectionState == NOT_SELECTED);
				}

			child = (InstanceNode)child.getNextSibling();
			}

			// Also perform any visual update if need be for parent (db)
			if (parent.getInTable())
				argSupplier.getTable().updateImages();
		}
	}

	public DB2Config getDB2Config()
	{
		// On the first call the config is built from the subject, server name and JBP config, with
		// two empty strings. Browsing-for-restore is true only when the tree panel is a
		// RestoreTree. Later calls return the same object.
		if (db2Config == null)
	{
			db2Config = new DB2Config(argSupplier.getJBPConfig().getUIArgumentSupplier().getSubject(),
									  argSupplier.getJBPConfig().getUIArgumentSupplier().getServerName(),
									  argSupplier.getJBPConfig(),
									   "",
									   ""
								);
		if (argSupplier.getTreePanel() instanceof RestoreTree)
				db2Config.setBrowsingForRestore(true);
		else
				db2Config.setBrowsingForRestore(false);
			}

		return db2Config;
	}

	public String getUsername()
	{
		return username;
	}

	public String getPassword()
	{
		return password;
}

	/**
	 * When this node is selected at all, it appends DB_INSTANCE and DB_HOME entries, then lets
	 * each child that is not NOT_SELECTED append its own. For example, instance "inst1" gives
	 * DB_INSTANCE="inst1". This needs sto to be an Instance and stoArray to be set.
	 */
	public void getSelectedObjects(Vector strings)
	{
		if (selectionState != NOT_SELECTED)
		{
			strings.addElement("DB_INSTANCE=\"" + getText() + "\"");
			Instance instObject = ((Instance)sto);
			strings.addElement("DB_HOME=\"" + instObject.location + "\"");

			for (int iNodeIndex = 0; iNodeIndex < stoArray.length; ++iNodeIndex)
			{
				if (stoArray[iNodeIndex].getSelectionState() != NOT_SELECTED)
				{
					    ((BRTreeNode)stoArray[iNodeIndex].getTreeNode()).
						getSelectedObjects(strings);
				}
			}
		}
	}



	protected SelectableTreeNode createChildNode(final SelectableTableObject sto)
	{
		DatabaseNode attachingNode = null;

		// The child gets type -1 and this node as its NodeArgSupplier, which is how databases
		// reach getDB2Config.
		attachingNode = new DatabaseNode(sto.getDisplayName(),
										 -1,
										 argSupplier,
										 this);
		// A new child starts with the same grayed-out state as this instance.
		attachingNode.setCurrentlySelectable(this.currentlySelectable_);

		return attachingNode;
	}


	/**
	 * Both arguments are ignored; the databases are fetched by this node's path.
	 */
	protected ServerRequestPacket loadData(String sFilter, Object oSortSpec)
	{
		//
        // fetch the databases of this instance
		//
		return PortalControl.getServerPortal(argSupplier.
								getJBPConfig().
								getUIArgumentSupplier()
							  ).getDB2Delegate().fetchDatabasesSRP(getPath());
	}

	/**
	 * Builds one Database per server string, each marked not selectable. They are fully selected
	 * only when this node is fully selected (state 2). If any string fails to parse, stoArray is
	 * emptied, the error is shown and 0 is returned.
	 */
	protected int createNodeSTOArray(Object[] objData)
	{
		int arrayLen = 0;

		try
		{
			// Data that is not a String[] throws here and is handled by the catch. Null data
			// leaves stoArray untouched and returns 0.
			String[] strData = (String[])objData;

            // For each String, construct a Database object
            if (strData != null)
            {
    			Vector databases = new Vector(strData.length);
				for (int i = 0; i < strData.length; i++)
				{
                    Database db = new Database(
									Bpubsdb2CommandParser.parseDatabase(strData[i]));

					if (db != null)
					{
						db.setSelectable(false);
						// Databases inherit only full selection; a partly selected instance leaves
						// them at their default state.
						if (selectionState == FULLY_SELECTED)
							db.setSelectionState(FULLY_SELECTED);
						databases.add(db);
					}
				}

				databases.trimToSize();
				stoArray = new SelectableTableObject[databases.size()];
				databases.copyInto(stoArray);

				if (stoArray != null)
					arrayLen = stoArray.length;
            }
		}
		catch (Exception e)
		{
			stoArray = new SelectableTableObject[0];
			argSupplier.getTreePanel().showErrorDlg(e.toString());
		}

		return arrayLen;
	}


    /**
     * Any failure, such as the frame being unavailable, is swallowed, so a cursor problem never
     * interrupts a load.
     */
    private void setWaitCursor(boolean isWaitCursor)
    {
        try
        {
            Frame treePanelFrame = argSupplier.getGuiFrame();
            if (isWaitCursor)
                treePanelFrame.setCursor(WAIT_CURSOR);
            else
                treePanelFrame.setCursor(DEFAULT_CURSOR);
        }
        catch (Exception e)
        {
            // ignore
        }
    }


	public void processSelection(DatabaseNode rootNode)
	{
	}

	/**
	 * With children, the state comes from their states alone; without them, from the node's own
	 * state. For example, children {FULLY, NOT} clear foundNone and then foundAll, giving
	 * PART_SELECTED, while {FULLY, FULLY} gives FULLY_SELECTED. The loop stops as soon as both
	 * flags are false.
	 */
	public int getCumulativeState()
	{
		if (stoArray.length > 0)
		{
			boolean foundAll = true, foundNone = true;
			for (int i = 0; i < stoArray.length; i++)
			{
				DatabaseNode child = (DatabaseNode)stoArray[i].getTreeNode();
				int state = stoArray[i].getSelectionState();

				// 2 = selected, 0 = unselected, 1 = partially selected
				if (state == FULLY_SELECTED)
					foundNone = false;
				else
				if (state == NOT_SELECTED)
					foundAll = false;
				else
				if (state == PART_SELECTED)
				{
					foundAll = false;
					foundNone = false;
				}

				if (!foundAll && !foundNone)
				{
					break;
				}
			}

			if (foundAll)
				return FULLY_SELECTED;
			else
			if (foundNone)
				return NOT_SELECTED;
			else
				return PART_SELECTED;
		}

		return getSelectionState();
	}


	/**
	 * Shared by doUpdate and its worker. It starts as the current children keyed by display name,
	 * the worker removes every name the server still returns, and whatever remains is deleted from
	 * the tree.
	 */
	Hashtable existingNodes;
	boolean returnVal;

	/**
	 * The value returned is read right after the worker starts, so it is true only if finished has
	 * already run by then.
	 */
	public boolean doUpdate() {

		existingNodes = new Hashtable();
		returnVal = false;

		try {
			// Failures are swallowed; if stoArray is null the map stays empty, and every database
			// from the server is treated as new.
			for (int i = 0; i < stoArray.length; i ++)
				existingNodes.put(stoArray[i].getDisplayName(), stoArray[i]);
		}
		catch (Exception e)
		{ }

		class UpdateWorker extends SwingWorker {
			InstanceNode nodeToUpdate;
			boolean loadInterrupted = false;
			JBPConfig jbpConfig_;
			String m_directory;
			Object[] data;
			ServerRequestPacket srp;
			boolean successful = false;

			public UpdateWorker(JBPConfig jbpConfig_, String directory)
			{
				this.jbpConfig_ = jbpConfig_;
				this.m_directory = directory;
			}

			public Object construct()
			{
				// Uses this node's own loadData, so the path given to the constructor is not what
				// is fetched; nodeToUpdate must be set before start.
				srp = nodeToUpdate.loadData(null, null);
				return srp;
			}

			public void finished ()
			{
				if (loadInterrupted == false)
				{
					if (srp != null) {
						if (srp.statusCode == 0) {
							successful = true;
							// Replaces stoArray with fresh objects, which are then matched by name
							// against the old ones.
							nodeToUpdate.createNodeSTOArray(srp.dataFromServer);
							SelectableTableObject [] stoArray =
								nodeToUpdate.getNodeSTOArray();

							SelectableTreeNode previousChild =
							(SelectableTreeNode) nodeToUpdate.getFirstChild();
							// 1 = insert after, 3 = insert before
							int relativePosition = 1;
							boolean compare = true;
							DatabaseNode newChild = null;
							SwingTree tree = argSupplier.getTree();
							for (int i = 0; i < stoArray.length; i++) {
								SelectableTableObject sto =
									(SelectableTableObject)existingNodes.get(
												stoArray[i].getDisplayName());
								if (sto == null) {
									try {
									newChild =
									(DatabaseNode) createChildNode(stoArray[i]);
									newChild.setSTO(stoArray[i]);
									stoArray[i].setTreeNode(newChild);
									if (previousChild != null) {
										relativePosition = 1;
										if (compare) {
											if ((stoArray[i].getDisplayName().
													compareTo(
											((CommonTreeNode)previousChild).
													getText()) < 0))
											relativePosition = 3;
										}

										tree.insert(newChild,
											(CommonTreeNode)previousChild,
											relativePosition);
									}		// End if -> previousChild != null
									else
										tree.add(nodeToUpdate, newChild);
									newChild.registerChildNodeLoader(
											argSupplier.getTreePanel(),
											argSupplier.getTree(), false);
									// A failure while attaching one node skips only that node;
									// later nodes still take their position from the last good
									// one.
									previousChild = newChild;
									}
									catch (Exception e)
									{
					// Ignore failures while attaching the new node
									}
								}		// End if -> Node not found
								else {
									// A name already in the tree keeps its node, which is rebound
									// to the fresh object and keeps the old selection state.
									// Removing the name from the map stops the node from being
									// deleted below.
									SelectableTreeNode existingNode =
										sto.getTreeNode();
									stoArray[i].setTreeNode(existingNode);
									previousChild = existingNode;
									((DatabaseNode)existingNode).setSTO(stoArray[i]);
									stoArray[i].setSelectionState(sto.
											getSelectionState());
									existingNodes.remove(stoArray[i].
                                                getDisplayName());
								}
							}		// Exit for

							nodeToUpdate.updateNode();

							argSupplier.getTreePanel().updateButtons();

							// The names left in the map are children the server no longer
							// returned; each is cleaned up and then removed from the tree.
							Enumeration e = existingNodes.elements();

							// Remove the nodes that no longer exist on the server
							while (e.hasMoreElements()) {
								SelectableTableObject sto =
							(SelectableTableObject)e.nextElement();
								DatabaseNode nodeToRemove = (DatabaseNode)sto.getTreeNode();
								nodeToRemove.cleanup();
								tree.remove(nodeToRemove);
							}

							loaded = true;
							returnVal = true;

						}		// end if (srp.statusCode == 0)
						else {              // error occured
							// Status 227 shows the no-files dialog instead of an error; every
							// other non-zero status shows the server's error message.
							BaseTree treePanel = argSupplier.getTreePanel();
                            //if the status code is not nofiles then show error, else show no files
                            if (srp.statusCode != 227) {
                                treePanel.showErrorDlg(treePanel.getErrorMessage(srp));
                            }
                            else
                                treePanel.showNoFilesDialog();
						}
					}
				}
				else
					registerChildNodeLoader(
							argSupplier.getTreePanel(),
							argSupplier.getTree(), false);

				// Runs on every outcome, undoing the wait cursor and disabled actions set before
				// start, and dropping the map.
				existingNodes = null;
				argSupplier.getPanel().setWaitCursor(false);
				argSupplier.getPanel().enableActions(true);
			}		// End of finished
		};			// End of UpdateWorker

		UpdateWorker worker = new UpdateWorker(argSupplier.getJBPConfig(), getPath());
		worker.nodeToUpdate = this;

		// These must pair with the reset in finished; a path that skipped finished would leave
		// actions disabled.
		argSupplier.getPanel().setWaitCursor(true);
		argSupplier.getPanel().enableActions(false);
		worker.start();

		return returnVal;
	}


	public void setSelectable(boolean selectable) {}
	//*************************************************************************
	// public boolean isSelectable()
	// FROM: InstanceNode/SelectableTreeNode
	// Not selectable! Always returns FALSE
	//*************************************************************************
	public boolean isSelectable ()
	{
		return false; // we're not selectable
	}


	//*************************************************************************
	// public boolean isCurrentlySelectable()
	// FROM: InstanceNode
	// returns the currentlySelectable_ flag, which indicates if
	// the node is grayed out or not.
	//*************************************************************************
	public boolean isCurrentlySelectable ()
	{
		return (currentlySelectable_);
	}


	//*************************************************************************
	// public void setCurrentlySelectable(boolean state)
	// FROM: InstanceNode
	// Code sets the internal flag to indicate current state
	//*************************************************************************
	public void setCurrentlySelectable (boolean state)
	{
		currentlySelectable_	=	state;
	}
}
