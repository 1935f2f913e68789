package vrts.dbext.db2;

import java.awt.Cursor;
import java.awt.Frame;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTreeNode;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.SwingTree;
import vrts.common.utilities.SwingWorker;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.dbext.LocalizedConstants;
import vrts.dbext.db2.wizard.backup.BackupWizard;
import vrts.dbext.db2.wizard.recovery.RecoveryWizard;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.db2.parser.Bpubsdb2CommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.BackupActions;
import vrts.nbu.client.JBP.BaseTree;
import vrts.nbu.client.JBP.JBPConfig;
import vrts.nbu.client.JBP.JBPTableModel;
import vrts.nbu.client.JBP.RestoreActions;
import vrts.nbu.client.JBP.RestorePanel;

/**
 * Root tree node for the DB2 policy type
 */
public class DB2RootNode extends DB2Node
	implements LocalizedConstants,
		BackupActions,
		RestoreActions,
		DB2Constants {

	protected static ImageIcon image = null;
	/**
	 * Holds needed setup objects that are passed around
	 */
    protected BRTreeNodeArgSupplier argSupplier = null;
    /**
     * Table model for presenting the table of DB2 Instances
     */
    static JBPTableModel tableModel_ = null;
    /**
     * Cursor to use when it's the default
     */
    private static final Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    /**
     * Cursor, to use when it's the busy
     */
    private static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    /**
     * The Name to be given to the root node when the tree is built
     */
    private static final String ROOT_NODE_NAME = "DB2";

	/**
	 * Instance of the BackupWizard that is created when needed
	 */
	private BackupWizard backupWizard_ = null;

	/**
	 * Instance of the RecoveryWizard that is created when needed
	 */
	private RecoveryWizard recoveryWizard_ = null;

	// Static initialization
	static {
        try {
            image = new ImageIcon(URL_GF_DB2_ICON);
        } catch (Exception e) {}

		tableModel_ = new InstanceTableModel();
	}

	/**
	 * This constructor is designed to be used when creating the root node of the tree.
	 * The node is always labelled with the DB2 label and is not selectable.
	 * @param nodeName unused; the DB2 label is used instead
	 * @param argSupplier object containing setup objects
	 */
	public DB2RootNode(String nodeName,
		int nodeType,
		BRTreeNodeArgSupplier argSupplier) {
        super(LAB_DB2, nodeType, argSupplier, null);
        this.argSupplier = argSupplier;

		// This node must not be selectable
		setSelectable(false);
    }

	/**
	 * Returns an icon tha represents this Policy type in the tree
	 */
	public ImageIcon getImage() {
        return image;
    }

    /**
     * Returns the human readable name of the policy type
     * (e.g., "DB2")
     */
    public String getBackupType() {
        return LAB_DB2;
    }

    /**
     * Overrides the default standard backup side path separator to produce
     * the separator for the DB2 paths
     */
    protected String getFileSeparator() {
        // DB2 paths use a colon, so the root path is "DB2:".
        return ":";
    }

    /**
     * Collects the expansion strings of all selected sub-objects (instances and
     * databases) into the given list
     * @see vrts.nbu.client.JBP.BRTreeNode#getSelectedObjects(Vector)
     */
    public void getSelectedObjects(Vector dataList) {
        // Only children whose selection state is non-zero are asked for their expansion strings; a
        // zero state adds nothing.
        if (selectionState != NOT_SELECTED) {
            for (int i = 0; i < stoArray.length; i++) {
                if (stoArray[i].getSelectionState() != NOT_SELECTED)
                    ((BRTreeNode) stoArray[i].getTreeNode()).getSelectedObjects(dataList);
            }
        }
    }

    /**
     * do the actual backup -->brings up the Backup Wizard
     */
	public String doBackup(Vector dataList, int backupType) {
		// Iterate over the tree looking for selected instances
		// to get the username and password of the
		// database that belongs to them.
	    String operationName = null;
		InstanceNode instanceNode = (InstanceNode)getFirstChild();
		BackupTemplate template = new BackupTemplate();
		template.setDataList(dataList);
		template.setDoingBackup(true);

		while(instanceNode != null) {
			if(instanceNode.getSelectionState() != NOT_SELECTED) {  // There should be only one
				template.setDbUsername(instanceNode.getUsername());
				template.setDbPassword(instanceNode.getPassword());
				break;
			}
			instanceNode = (InstanceNode)instanceNode.getNextSibling();
		}

		// The loop above leaves instanceNode null when no instance is selected, so this line
		// relies on the caller only offering backup with one instance selected.
		template.db2Config = instanceNode.getDB2Config();
		// Passing true also empties the tablespace tables, so the wizard starts from a blank DB2
		// configuration rather than one left by an earlier run.
		template.db2Config.clearHashtables(true); // clears all tablespace hashtables too
		template.db2Config.setEditMode(false);
		  	  	
		RecoveryTemplate recoveryTemplate = null;
		int actionMode = 0;

		UIArgumentSupplier uiArgumentSupplier = argSupplier.
			getJBPConfig().getUIArgumentSupplier();
		// The busy cursor is only held while the wizard is built; it is reset before setVisible so
		// the user does not see a wait cursor inside the dialog.
		setWaitCursor(true);

		// Fire up the wizard
        uiArgumentSupplier.showStatus(LOADING_DB2_BACKUP_WIZARD);
        backupWizard_ = new BackupWizard(uiArgumentSupplier);
		backupWizard_.setTemplate(template);
        String backupName = LAB_DB2_BACKUP;
        uiArgumentSupplier.showStatus(RUNNING_DB2_BACKUP_WIZARD);
        setWaitCursor(false);
        // setVisible blocks until the wizard closes, so the finish flag and template are read only
        // after the user is done.
        backupWizard_.setVisible(true);

        // If the Finish button was pressed, determine what actually needs to be done
        if(backupWizard_.finishButtonPressed_) {
			// Depending on what the user selected, run the backup
			// immediately (synchronously) or do nothing.
			boolean success = false;
			// If the template is not run now, null is returned even when Finish was pressed, so
			// the caller treats it as no operation started.
			if(template.isRunImmediately()) {
				try {
					success = template.db2Config.runTemplate(template);
				} catch(PortalException e) {
					// Falls back to the generic template message when the exception carries no
					// localized text.
					String exceptionMessage = TEMPLATE_ERROR_MSG;
					if(e.getLocalizedMessage() != null)
						exceptionMessage = e.getLocalizedMessage();
					showErrorMessage(exceptionMessage,
									TEMPLATE_ERROR_TITLE);
				}
				// A failed or thrown run falls through and returns null, the same as a cancel.
				if(success)
					return backupName;
			}
		}

        return operationName;
    }

    /**
     * do the actual restore -- brings up the Restore Wizard
     */
	public String doRestore(Vector dataList) {

	    String operationName = null;
		int count = 0;
		RecoveryTemplate template = new RecoveryTemplate();
		template.setDataList(dataList);

		// Iterate over the tree looking for selected instances
		// to get the username and password of the
		// database that belongs to them.
		InstanceNode instanceNode = (InstanceNode)getFirstChild();
		while(instanceNode != null) {
			if(instanceNode.getSelectionState() != NOT_SELECTED) {  // There may be one or None
				template.setDbUsername(instanceNode.getUsername());
				template.setDbPassword(instanceNode.getPassword());
				break;
			}
			instanceNode = (InstanceNode)instanceNode.getNextSibling();
		}

		template.setDoingBackup(false);
		// Rollback is read from the restore panel, so this method expects argSupplier.getPanel()
		// to be a RestorePanel.
		template.setDoingRollback(((RestorePanel)argSupplier.getPanel()).isRollback());

		// A null instanceNode here means nothing was selected; the wizard then gets a configuration
		// of its own.
		if (instanceNode != null)
			template.db2Config = instanceNode.getDB2Config();
		else
			template.db2Config = new DB2Config(argSupplier.getJBPConfig().getUIArgumentSupplier().getSubject(),
					argSupplier.getJBPConfig().getUIArgumentSupplier().getServerName(), argSupplier.getJBPConfig(), "", "");
		// Clears every hashtable, tablespaces included, before the recovery wizard reads the
		// configuration.
		template.db2Config.clearHashtables(true);
		
		UIArgumentSupplier uiArgumentSupplier = argSupplier.getJBPConfig().getUIArgumentSupplier();

		// show wait cursor and close after the dialog comes up
		setWaitCursor(true);
		uiArgumentSupplier.showStatus(LOADING_DB2_RECOVERY_WIZARD);
		recoveryWizard_ = new RecoveryWizard(uiArgumentSupplier);
		recoveryWizard_.setTemplate(template);
		String recoveryName = LAB_DB2_RECOVERY;
		uiArgumentSupplier.showStatus(RUNNING_DB2_RECOVERY_WIZARD);
		setWaitCursor(false);
		// Blocks until the recovery wizard is dismissed.
		recoveryWizard_.setVisible(true);

		// If the Finish button was pressed, determine what actually needs to be done
        if(recoveryWizard_.finishButtonPressed_) {
			// Depending on what the user selected, run the recovery
			// immediately (synchronously) or do nothing.
			boolean success = false;
			if(template.isRunImmediately()) {
				try {
					success = template.db2Config.runTemplate(template);
				} catch(PortalException e) {
					String exceptionMessage = TEMPLATE_ERROR_MSG;
					if(e.getLocalizedMessage() != null)
						exceptionMessage = e.getLocalizedMessage();
					showErrorMessage(exceptionMessage,
									 TEMPLATE_ERROR_TITLE);
				}
				if(success)
					return recoveryName;
			}
		}

		return operationName;

    }

    /**
     * Builds the path of this node.
 	 * @return the root name followed by the separator, e.g. DB2:
     */
    public String getPath() {
        StringBuffer pathName = new StringBuffer();
        String fileSeparator = getFileSeparator();

        pathName.append(ROOT_NODE_NAME);
        pathName.append(fileSeparator);

        return pathName.toString();
    }

    /**
     * Fetches the list of Instances from the server.
     * @return ServerRequestPacket holding the Instance descriptions
     */
    protected ServerRequestPacket loadData
        (String clientReq,
         Object expansionOption) {

        // Both parameters are ignored; the argSupplier field is used to reach the server
        // portal, and the request is keyed by this node's path, "DB2:".
        return PortalControl.getServerPortal(this.argSupplier.
                                getJBPConfig().getUIArgumentSupplier()).getDB2Delegate().fetchInstancesSRP(getPath());
    }

    /**
     * Parses each instance descriptor in the passed-in String array and creates a standard
     * SelectableTableObject in order to build the child nodes and the table view.
     * @return The count of the number of objects created and placed in child nodes
     */
    protected int createNodeSTOArray(Object[] listFromClient) {
        // The cast assumes the server sends a String array; any other array type throws
        // ClassCastException.
        String[] instanceArray = (String[]) listFromClient;
        int arrayCount = 0;

        Vector tmpArray = new Vector(listFromClient.length);

        for (int i = 0; i < instanceArray.length; i++) {
            Instance newInstance = null;

			vrts.nbu.admin.icache.dbext.db2.dto.Instance dtoInstance = Bpubsdb2CommandParser
                                                       .parseInstance(instanceArray[i]);
			// Descriptors the parser rejects with null produce no row, so the returned count can
			// be smaller than the input length.
			if(dtoInstance != null)
				newInstance = new Instance(dtoInstance);

			// Descriptors that could not be parsed are skipped.
			// DB2 Instances are not selectable.
			if(newInstance != null) {
				newInstance.setSelectable(false);
				tmpArray.addElement(newInstance);
			}
        }

		tmpArray.trimToSize();
		// Always allocates a new array, so an empty server list gives a zero-length stoArray
		// rather than null.
		stoArray = new SelectableTableObject[tmpArray.size()];
		tmpArray.copyInto(stoArray);

        if (stoArray != null) {
            arrayCount = stoArray.length;
        }

        return arrayCount;
    }

    /**
     * Gets the table model used to display the instances in the table view
     */
    protected JBPTableModel getTableModel() {
        return tableModel_;
    }

    /**
     * Creates the new instance node and returns it.
     */
    protected SelectableTreeNode createChildNode(SelectableTableObject sto) {
        // Type -1 is passed as the node type for every instance node.
        return new InstanceNode(sto.getDisplayName(), -1, argSupplier);
    }

    /**
     * Method to set the cursor in the tree to the Wait cursor or the
     * default cursor
     */
    public void setWaitCursor(boolean wait) {
        // Any failure, such as a missing frame, is swallowed so a cursor change can never abort a
        // backup or restore.
        try {
            // If wait use the wait cursor otherwise use the default
            Frame mwf = argSupplier.getGuiFrame();

            if (wait) {
                mwf.setCursor(WAIT_CURSOR);
            } else {
                mwf.setCursor(DEFAULT_CURSOR);
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Held as fields so the worker class can read and clear them after doUpdate returns.
     */
    Hashtable existingNodes;
    boolean returnVal;
    /**
     * Updates the node- overrides SelectableTreeNode
     * Starts the worker thread that updates the Node
     */
    public boolean doUpdate() {
		// Snapshot of the current rows keyed by display name; entries left after the merge are the
		// nodes to remove.
		existingNodes = new Hashtable();
		returnVal = false;
		// Build the list of existing items so we'll know later if
		// we have to leave
		// deselected nodes alone or just set the selectable state to true.
		try {
			// On the first update stoArray may be null; the exception is ignored and the snapshot
			// stays empty, so every row is treated as new.
			for (int i = 0; i < stoArray.length; i++)
				existingNodes.put(stoArray[i].getDisplayName(), stoArray[i]);
		} catch (Exception e) {
		}

          class UpdateWorker extends SwingWorker {
			  DB2RootNode nodeToUpdate;
			  boolean loadInterrupted = false;
			  JBPConfig jbpConfig_;
			  String m_directory;
			  Object[] data;
			  ServerRequestPacket srp;
			  boolean successful = false;
			  
			  public UpdateWorker(JBPConfig config, String loadFromPath) {
				  jbpConfig_ = config;
				  m_directory = loadFromPath;
			  }
			  
			  public Object construct() {
				  srp = nodeToUpdate.loadData(null, null);
				  return srp;
			  }

            /**
             * Update the GUI when the interrupt happens
             */
            public void interrupted() {
				// Turn off the busy cursor and re-enable the actions
				loadInterrupted = true;

				argSupplier.getPanel().setWaitCursor(false);
				argSupplier.getPanel().enableActions(true);
            }

            /**
             * Called when construct() has finished; rebuilds the
             * child nodes from the data returned by the server
             */
            public void finished() {
				if (!loadInterrupted) {
					if (srp != null) {
						if (srp.statusCode != 0) {

							BaseTree treePanel = argSupplier.getTreePanel();
							// Status 227 gets the no-files dialog; any other non-zero status shows
							// the server error text.
							if (srp.statusCode == 227)
								treePanel.showNoFilesDialog();
							else {
								treePanel.showErrorDlg(treePanel.getErrorMessage(srp));
							}
						} else {
							successful = true;

							nodeToUpdate.createNodeSTOArray(srp.dataFromServer);
							SelectableTableObject[] stoArray = nodeToUpdate.getNodeSTOArray();
							SelectableTreeNode insertionPoint = (SelectableTreeNode) nodeToUpdate
									.getFirstChild();
							boolean alphabetize = true;
							SwingTree tree = argSupplier.getTree();

							boolean existingIsSelected = false;
							SelectableTableObject existingTreeInfoSTO;

							// First pass: does any previously selected instance still exist? If
							// so, unselectable nodes that survive stay unselectable.
							for (Enumeration e = existingNodes.elements(); e.hasMoreElements();) {
								existingTreeInfoSTO = (SelectableTableObject) e.nextElement();
								if (existingTreeInfoSTO.getSelectionState() != NOT_SELECTED) {
									boolean stillExists = false; // does the selected node match any of the new ones
									for (int i = 0; i < stoArray.length; i++) {
										if (existingTreeInfoSTO.getDisplayName().equals(
												stoArray[i].getDisplayName())) {
											stillExists = true;
											break;
										}
									}

									if (stillExists) {
										existingIsSelected = true;
										break;
									}
								}
							}

							for (int i = 0; i < stoArray.length; i++) {
								existingTreeInfoSTO = (SelectableTableObject) existingNodes.get(stoArray[i]
										.getDisplayName());
								if (existingTreeInfoSTO == null) {
									try {
										InstanceNode newNode = (InstanceNode) createChildNode(stoArray[i]);
										newNode.setSTO(stoArray[i]);
										stoArray[i].setSelectable(false);
										newNode.setSelectable(false);
										stoArray[i].setTreeNode(newNode);

										if (insertionPoint != null) {
											// 1 inserts after the insertion point, 3 before it
											int type = 1;
											boolean attach = false;

											// Only a local alphabetical check against the last
											// placed node; the list is not fully sorted.
											if (alphabetize
													&& stoArray[i].getDisplayName().compareTo(
															((CommonTreeNode) insertionPoint).getText()) < 0)
												attach = true;
											if (attach)
												type = 3;

											tree.insert(newNode, (CommonTreeNode) insertionPoint, type);
										} else
											tree.add(nodeToUpdate, newNode);

										newNode
												.registerChildNodeLoader(argSupplier.getTreePanel(),
														argSupplier.getTree(), false);
										// Each new node becomes the next anchor, keeping server
										// order among consecutive new rows.
										insertionPoint = newNode;
									} catch (Exception excp) {
									}
								} else {
									SelectableTreeNode existingNode = existingTreeInfoSTO
											.getTreeNode();
									// A surviving row keeps its tree node, so expanded children
									// and selection are preserved across refresh.
									stoArray[i].setTreeNode(existingNode);

									// Use the existing node as the insertion point
									// for the following new nodes.
									insertionPoint = existingNode;
									InstanceNode thisNode = (InstanceNode) existingNode;

									// set new STO and selectionstate
									thisNode.setSTO(stoArray[i]);

									// restore old selectionState
									stoArray[i].setSelectionState(existingTreeInfoSTO
											.getSelectionState());

									// If something's selected, leave other nodes unselectable
									boolean currentlySelectable = true;
									currentlySelectable = existingTreeInfoSTO.isSelectable();
									if (!currentlySelectable) {
										currentlySelectable = !existingIsSelected;
									}

									stoArray[i].setSelectable(currentlySelectable);
									thisNode.setSelectable(currentlySelectable);

									// Remove this node so that whatever is left is what we want
									// to delete later when removing nodes that should be gone.
									existingNodes.remove(stoArray[i].getDisplayName());
								}

							} // end for

							nodeToUpdate.updateNode();

							argSupplier.getTreePanel().updateButtons();
							// Remove existing nodes from the tree which are no longer
							// in the list.
							for (Enumeration e = existingNodes.elements(); e.hasMoreElements();) {
								InstanceNode nodeToRemove = (InstanceNode) ((SelectableTableObject) e
										.nextElement()).getTreeNode();
								nodeToRemove.cleanup();  
								tree.remove(nodeToRemove);
							}

							nodeToUpdate.loaded = true;
							returnVal = true;
						}
					}

				}  
				// An interrupted load re-registers the loader so the next expand retries the
				// fetch.
				if (loadInterrupted) { // have to re-register in order to get updated again.
					registerChildNodeLoader(argSupplier.getTreePanel(), argSupplier.getTree(),
							false);
				}

				existingNodes = null;
				argSupplier.getPanel().setWaitCursor(false);
				argSupplier.getPanel().enableActions(true);

            }
        };

        // end class

		UpdateWorker worker = new UpdateWorker(argSupplier.getJBPConfig(), getPath());
		worker.nodeToUpdate = this;
		argSupplier.getPanel().setWaitCursor(true);
		argSupplier.getPanel().enableActions(false);
		worker.start();
		// returnVal is set by the worker later, so this normally returns false; callers get the
		// outcome only through the worker's finished step.
		return returnVal;
    }

    /**
     * Returns the cumulative selection state of the children, if the root node has any children/Instances
     * @return The selection state
     */
    public int getCumulativeState() {
        int state = NOT_SELECTED;
        // With no instances the state is 0 and the superclass is not consulted; stoArray must not
        // be null here.
        if(stoArray.length > 0)
			state = super.getCumulativeState();

        return state;
    }

	private vrts.common.utilities.AttentionDialog errMsgDlg = null;
	public void showErrorMessage(String errText, String errTitle) {

		// One dialog is reused; later errors only replace its text and title.
		if (errMsgDlg == null) {
			errMsgDlg = new vrts.common.utilities.AttentionDialog(
					argSupplier.getGuiFrame(), errText, errTitle);
		} else {
			errMsgDlg.setText(errText);
			errMsgDlg.setTitle(errTitle);
		}
		vrts.common.utilities.AttentionDialog.resizeDialog(errMsgDlg);
		errMsgDlg.setVisible(true);
	}

}
