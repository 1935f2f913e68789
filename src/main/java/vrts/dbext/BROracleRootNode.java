package vrts.dbext;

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
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.dbext.oracle.constants.OracleConstants;
import vrts.nbu.admin.icache.dbext.oracle.dto.OracleSID;
import vrts.nbu.admin.icache.dbext.oracle.parser.BpdbsboraCommandParser;
import vrts.nbu.client.JBP.BRTreeNode;
import vrts.nbu.client.JBP.BRTreeNodeArgSupplier;
import vrts.nbu.client.JBP.BackupActions;
import vrts.nbu.client.JBP.BaseTree;
import vrts.nbu.client.JBP.JBPConfig;
import vrts.nbu.client.JBP.JBPTableModel;
import vrts.nbu.client.JBP.RestoreActions;
import vrts.nbu.client.JBP.RestorePanel;

public class BROracleRootNode extends BROracleNode
	implements LocalizedConstants, BackupActions, RestoreActions, OracleConstants {

/** Base tree node argument supplier */
protected BRTreeNodeArgSupplier argSupplier = null;

protected static ImageIcon image = null;
static JBPTableModel tableModel_ = null;
private static final Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
private static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
private static final String ORACLE_ROOT_NODE_NAME = "Oracle";

Hashtable existingNodes;
boolean returnVal;

// ------------------------------------------------------------------------


public BROracleRootNode(String name, int type, BRTreeNodeArgSupplier argSupplier) {
	super(name, type, argSupplier, null);
	this.argSupplier = argSupplier;
	setSelectable(false);
}


// ------------------------------------------------------------------------


static {
	try {
		image = new ImageIcon(URL_GF_ORACLE_DATABASE_CONTAINER_ICON);
	}
	catch (Exception e) {}

	tableModel_ = new OracleRootTableModel();
}


/**
 * Returns the image for the root node.
 *
 * @return image
 */
public ImageIcon getImage() {
	return image;
}

public String getBackupType() {
	return LAB_ORACLE;
}


// ------------------------------------------------------------------------


/**
 * Returns the separator that identifies the different levels of hierarchy
 *
 * @return the directory separator string
 */
protected String getFileSeparator() {
	// Path levels are joined with a colon, so the root path is "Oracle:".
	return ":";
}


/**
 * Puts into a Vector the currently checked nodes in this tree.
 *
 * @param selectedObjects Vector into which child node paths are added
 */
public void getSelectedObjects(Vector selectedObjects) {
	if(selectionState != NOT_SELECTED) {
		for(int i = 0; i < stoArray.length; i++) {
			if(stoArray[i].getSelectionState() != NOT_SELECTED)
				((BRTreeNode)stoArray[i].getTreeNode()).getSelectedObjects(selectedObjects);
		}
	}
}


OracleBackupWizardDlg backupDialog = null;
OracleRestoreWizardDlg restoreDialog = null;
OracleArchiverBackupWizardDlg backupArchiverDialog = null;
OracleArchiverRestoreWizardDlg restoreArchiverDialog = null;

/**
 * Called when user starts a backup of this node.
 *
 * @param dataList the list of selected objects
 * @return the backup label or null if backup is cancelled or not proceeding
 */
public String doBackup(Vector dataList, int templateType) {
	String label = null;
	// Group 1 is the RMAN backup and group 2 the archiver export; any other group shows no wizard,
	// leaves finishButtonPressed false and returns null.
	int sidGroup = 1; // default
	UIArgumentSupplier uiAS = argSupplier.getJBPConfig().getUIArgumentSupplier();
	setWaitCursor(true);

	// Get SID group (RMAN or Archiver) from the first selected SID node
	BROracleSIDNode oraSIDNode = (BROracleSIDNode) getFirstChild();
	OracleRMANBackupTemplate template = new OracleRMANBackupTemplate();
	template.setDataList(dataList);
	template.setDoingBackup(true);

	while(oraSIDNode != null) {
		if(oraSIDNode.getSelectionState() != NOT_SELECTED) {
			template.setDbUsername(oraSIDNode.getUsername());
			template.setDbPassword(oraSIDNode.getPassword());
			sidGroup = oraSIDNode.getSIDNodeGroup();
			break;
		}
		oraSIDNode = (BROracleSIDNode) oraSIDNode.getNextSibling();
	}
	// If no child is selected the loop above ends with oraSIDNode null and this dereference
	// throws, so callers must only invoke a backup with at least one SID node checked; the first
	// checked node supplies the credentials, group and config.
	template.oracleConfig = oraSIDNode.getOracleConfig();
	template.oracleConfig.clearHashtables(true);
	template.oracleConfig.setEditMode(false);

	boolean finishButtonPressed = false;
	String opType = null;

	// Launch the backup wizard
	switch (sidGroup) {
		case 1:
			// The backup wizard is created once and reused with a new template on each call,
			// unlike the restore wizards, which are rebuilt every time.
			if(backupDialog == null) {
				uiAS.showStatus(LOADING_ORACLE_BACKUP_WIZARD);
				backupDialog = new OracleBackupWizardDlg(uiAS);
			}
			opType = LAB_ORACLE_BACKUP;
			backupDialog.setTemplate(template);
			uiAS.showStatus(RUNNING_ORACLE_BACKUP_WIZARD);
			// The wait cursor is cleared before the dialog opens, because setVisible blocks here
			// until the wizard closes when the dialog is modal.
			setWaitCursor(false);
			// Show dialog onscreen
			backupDialog.setVisible(true);
			// The finish flag is read after the wizard closes; a cancelled wizard leaves it false,
			// and the method then returns null without running anything.
			finishButtonPressed = backupDialog.finishButtonPressed_;
			break;

		// Launch the archiver backup wizard for the archiver group.
		case 2:
			if(backupArchiverDialog == null) {
				uiAS.showStatus(LOADING_ORACLE_XMLEXPORT_WIZARD);
				backupArchiverDialog = new OracleArchiverBackupWizardDlg(uiAS);
			}
			opType = LAB_ORACLE_EXPORT;
			template.setDoingArchiver(true);
			backupArchiverDialog.setTemplate(template);
			uiAS.showStatus(RUNNING_ORACLE_XMLEXPORT_WIZARD);
			setWaitCursor(false);
			// Show dialog onscreen
			backupArchiverDialog.setVisible(true);
			finishButtonPressed = backupArchiverDialog.finishButtonPressed_;
			break;
	}

	boolean executionOK = false;
	// A label is returned only when the template both ran immediately and reported success; saving
	// the template without running it also yields null.
	if(finishButtonPressed) {
		// Run template immediately if the user wants that option
		// (as opposed to saving the template only)
		if(template.isRunImmediately()) {
			try {
				executionOK = template.oracleConfig.runTemplate(template);
			}
			catch(PortalException pe1) {
				showErrorMessage(pe1.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
			}

			if(executionOK)
				label = opType;
		}
	}

	return label;
}


/**
 * Called when user starts a restore of this node.
 *
 * @param dataList the list of selected objects
 * @return the restore label or null if restore is cancelled or not proceeding
 */
public String doRestore(Vector dataList) {
	String label = null;
	UIArgumentSupplier uiAS = argSupplier.getJBPConfig().getUIArgumentSupplier();
	int sidGroup = 1; // default
	setWaitCursor(true);

	// Get SID group (RMAN or Archiver) from the first selected SID node
	BROracleSIDNode oraSIDNode = (BROracleSIDNode) getFirstChild();
	OracleRMANRestoreTemplate template = new OracleRMANRestoreTemplate();
	template.setDataList(dataList);

	while(oraSIDNode != null) {
		if(oraSIDNode.getSelectionState() != NOT_SELECTED) {
			template.setDbUsername(oraSIDNode.getUsername());
			template.setDbPassword(oraSIDNode.getPassword());
			sidGroup = oraSIDNode.getSIDNodeGroup();
			break;
		}
		oraSIDNode = (BROracleSIDNode) oraSIDNode.getNextSibling();
	}
	template.setDoingBackup(false);
	// The double cast lets the panel be treated as a RestorePanel; it throws ClassCastException if
	// the panel is of any other type.
	template.setDoingRollback(((RestorePanel)(Object)argSupplier.getPanel()).isRollback());
	// As in doBackup, this needs at least one selected SID node, or oraSIDNode is null here.
	template.oracleConfig = oraSIDNode.getOracleConfig();
	template.oracleConfig.clearHashtables(true);

	boolean finishButtonPressed = false;
	String opType = null;

	// Launch the appropriate restore wizard
	switch (sidGroup) {
		case 1:
			uiAS.showStatus(LOADING_ORACLE_RECOVERY_WIZARD);
			restoreDialog = new OracleRestoreWizardDlg(uiAS);
			opType = LAB_ORACLE_RESTORE;
			restoreDialog.setTemplate(template);
			uiAS.showStatus(RUNNING_ORACLE_RECOVERY_WIZARD);
			setWaitCursor(false);
			// Show dialog onscreen
			restoreDialog.setVisible(true);
			finishButtonPressed = restoreDialog.finishButtonPressed_;
			break;

		// Launch the archiver restore wizard for the archiver group.
		case 2:
			uiAS.showStatus(LOADING_ORACLE_XMLIMPORT_WIZARD);
			restoreArchiverDialog = new OracleArchiverRestoreWizardDlg(uiAS);
			opType = LAB_ORACLE_IMPORT;
			template.setDoingArchiver(true);
			restoreArchiverDialog.setTemplate(template);
			uiAS.showStatus(RUNNING_ORACLE_XMLIMPORT_WIZARD);
			setWaitCursor(false);
			// Show dialog onscreen
			restoreArchiverDialog.setVisible(true);
			finishButtonPressed = restoreArchiverDialog.finishButtonPressed_;
			break;
	}

	// Run template immediately if the user wants that option
	// (as opposed to saving the template only)
	if(finishButtonPressed) {
		boolean executionOK = false;
		if(template.isRunImmediately()) {
			try {
				executionOK = template.oracleConfig.runTemplate(template);
			}
			catch(PortalException pe1) {
				showErrorMessage(pe1.getLocalizedMessage(), TEMPLATE_ERROR_TITLE);
			}

			if(executionOK)
				label = opType;
		}
	}

	return label;
}


// ------------------------------------------------------------------------


/**
 * Returns the name by which this node is identified in the tree.
 *
 * @return the path of this node determined from root and separators
 */
public String getPath() {
	StringBuffer path = new StringBuffer();
	String fileSep = getFileSeparator();
	path.append(ORACLE_ROOT_NODE_NAME);
	path.append(fileSep);
	return path.toString();
}


/**
 * Loads data from the server
 * given the name of the object to load and an optional update argument.
 *
 * @param objectName Name of the object to load
 * @param argument Optional argument to the server
 */
protected ServerRequestPacket loadData(String objectName, Object argument) {
	// Both arguments are ignored; the request is always built from this node's own path.
	return OracleConfig.fetchSIDsSRP(getPath());
}


/**
 * Parses the data returned by the server and creates STO array.
 *
 * @param dataFromServer the data returned by the server
 */
protected int createNodeSTOArray(Object[] dataFromServer) {
	int numberOfChildren = 0;

	// The server data must be an array of strings; any other array type fails this cast.
	String SIDRows[] = (String[]) dataFromServer;
	Vector tmpSTOs = new Vector(dataFromServer.length);

	for(int stoIndex = 0; stoIndex < SIDRows.length; stoIndex++) {
		OracleSID sid = BpdbsboraCommandParser.parseSID(SIDRows[stoIndex]);
		OracleSIDTableRowObject rowObject = null;
		// Rows the parser cannot read yield null and are dropped, so the child count can be
		// smaller than the row count and is zero for an empty reply.
		if(sid != null)
			rowObject = new OracleSIDTableRowObject(sid);

		if(rowObject != null)
			tmpSTOs.addElement(rowObject);
	}
	tmpSTOs.trimToSize();

	stoArray = new SelectableTableObject[tmpSTOs.size()];
	tmpSTOs.copyInto(stoArray);
	if(stoArray != null)
		numberOfChildren = stoArray.length;

	return numberOfChildren;
}


/**
 * Returns the JBPTableModel for objects under this tree node.
 *
 * @return the JBPTableModel for objects under this tree node
 */
protected JBPTableModel getTableModel() {
	return tableModel_;
}


/**
 * Returns a BRTreeNode representing the properties of SelectableTableObject object.
 *
 * @param sto SelectableTableObject for which the node is required
 * @return the BRTreeNode representing the properties of SelectableTableObject object
 */
protected SelectableTreeNode createChildNode(SelectableTableObject sto) {
	return new BROracleSIDNode(sto.getDisplayName(), -1, argSupplier);
}



/**
 * Sets the cursor for this panel to either the wait cursor or the default cursor.
 *
 * @param wait if true sets the wait cursor, else sets the default cursor
 */
public void setWaitCursor(boolean wait) {
	try {
		Frame parent = argSupplier.getGuiFrame();
		if(wait)
			parent.setCursor(WAIT_CURSOR);
		else
			parent.setCursor(DEFAULT_CURSOR);
	}
	catch (Exception e) {}
}


/*
 * Reloads the SID list from the server and updates the child nodes in the tree.
 */

public boolean doUpdate () {
	// Existing rows are keyed by instance id so that the refresh can reuse their tree nodes and
	// keep their selection; an id that appears twice keeps only the last row.
	existingNodes = new Hashtable ();
	returnVal = false;

	try {
		for (int i=0; i<stoArray.length; i++) {
			OracleSIDTableRowObject nodesto = (OracleSIDTableRowObject)stoArray[i];
			existingNodes.put (nodesto.getOracleInstanceId(), stoArray[i]);
		}
	}
	catch(Exception ex) {
	}

	// Create a thread to update the tree
	class UpdateWorker extends SwingWorker {
		BROracleRootNode nodeToUpdate;

		boolean loadInterrupted = false;
		JBPConfig jbpConfig_;
		String m_directory;
		Object[] data;
		ServerRequestPacket srp;
		boolean successful = false;

		public UpdateWorker(JBPConfig jbpConfig, String directory) {
			jbpConfig_ = jbpConfig;
			m_directory = directory;
		}

		public Object construct() {
			srp = nodeToUpdate.loadData(null, null);
			return srp;
		}

		public void finished() {
			if(!loadInterrupted) {
				if(srp != null) {
					successful = true;
					nodeToUpdate.createNodeSTOArray(srp.dataFromServer);

					SelectableTableObject[] stos = nodeToUpdate.getNodeSTOArray();

					SelectableTreeNode referenceNode = nodeToUpdate.getFirstChild();

					BRTreeNode oldNode = null;
					boolean insert = true;
					SwingTree swingTree = argSupplier.getTree();
					boolean clusterSelected = false;

					// Is a cluster selected ?
					Enumeration existingRows = existingNodes.elements();
					while (existingRows.hasMoreElements()) {
						SelectableTableObject sto = (SelectableTableObject)(existingRows.nextElement());

						if (sto.getSelectionState() != NOT_SELECTED) {
							for (int i=0; i< stos.length; i++) {
								if (((OracleSIDTableRowObject)sto).getOracleInstanceId().equals (((OracleSIDTableRowObject)stos[i]).getOracleInstanceId())) {
									clusterSelected = true;
									break;
								}
							}
						}
					}

					for (int i=0; i< stos.length; i++) {
						SelectableTableObject existingSto = (SelectableTableObject)existingNodes.get (((OracleSIDTableRowObject)stos[i]).getOracleInstanceId ());
						BRTreeNode node = null;
						if (existingSto == null) {
							try {
								node = (BRTreeNode)createChildNode (stos[i]);

								((BROracleSIDNode)node).setSTO(stos[i]);

								stos[i].setSelectable (!clusterSelected); // If a cluster is selected,  cluster nodes are not selectable
								((BROracleSIDNode)node).setSelectable (!clusterSelected);

								stos[i].setTreeNode(node);

								if(referenceNode != null) {
									int insertMode = 1;
									// insert never changes from true, so each new node goes in
									// mode 3 when its name sorts before the previous node's text
									// and in mode 1 otherwise.
									if(insert) {
										if((stos[i].getDisplayName().compareTo(((CommonTreeNode)referenceNode).getText()) < 0))
											insertMode = 3;
									}

									swingTree.insert(node, (CommonTreeNode)referenceNode, insertMode);

								}else {
									// There are currently no nodes at this level
									swingTree.add(nodeToUpdate, node);
								}
								((BROracleSIDNode)node).registerChildNodeLoader(argSupplier.getTreePanel(), argSupplier.getTree(), false);
								// The next row is positioned relative to the node just placed,
								// which keeps the server order in the tree.
								referenceNode = node;
							}catch (Exception e) {}
						}else {
							// Update the old node resetting the data that might have changed
							node = (BRTreeNode)(existingSto.getTreeNode());
							stos[i].setTreeNode(node);
							referenceNode = node;

							((BROracleSIDNode)node).setSTO(stos[i]);

							stos[i].setSelectionState(existingSto.getSelectionState());

							// Reused nodes keep their selection state and stay selectable if they
							// were selectable before.
							stos[i].setSelectable (existingSto.isSelectable() || !clusterSelected); // If a cluster is selected, all the nodes that were selectable
							((BROracleSIDNode)node).setSelectable (existingSto.isSelectable() || !clusterSelected); // stay selectable

							// Remove the node from the hashtable
							existingNodes.remove (((OracleSIDTableRowObject)stos[i]).getOracleInstanceId ()); // of existing nodes
						}
					}//for (int i=0; i< stos.length; i++)

					nodeToUpdate.updateNode();
					argSupplier.getTreePanel().updateButtons();

					// Remove the leftovers (the nodes that no longer exist)
					Enumeration em = existingNodes.elements();
					while (em.hasMoreElements()) {
						BROracleSIDNode removedNode = (BROracleSIDNode)(((SelectableTableObject)em.nextElement()).getTreeNode());
						removedNode.cleanup();
						swingTree.remove(removedNode);
					}

					existingNodes = null;

					if(srp.statusCode != 0) {
						BaseTree baseTree = argSupplier.getTreePanel();
						// Status 227 gets its own no-files dialog; every other nonzero status
						// shows the general error, and the node is not marked loaded.
						if(srp.statusCode == 227) {
							baseTree.showNoFilesDialog();
						}else {
						    baseTree.showErrorDlg (baseTree.getErrorMessage(srp));
						}

					}else {
						loaded = true;
						returnVal = true;
					}
				}//if(srp != null)
			}//if(!loadInterrupted)
			else {
				// An interrupted load re-registers the loader so that expanding the node can try
				// again.
				registerChildNodeLoader(argSupplier.getTreePanel(), argSupplier.getTree(), false);
			}
			argSupplier.getPanel().setWaitCursor(false);
			argSupplier.getPanel().enableActions(true);
		}//public void finished()
	}

	// Start the thread to update the tree
	UpdateWorker worker = new UpdateWorker(argSupplier.getJBPConfig(), getPath());
	worker.nodeToUpdate = this;
	argSupplier.getPanel().setWaitCursor(true);
	argSupplier.getPanel().enableActions(false);
	worker.start();

	// The worker runs asynchronously, so this value is normally still the false set above; the
	// result is set only later, in finished.
	return returnVal;
}


public int getCumulativeState() {
	int state = NOT_SELECTED;
	// With no children the state is reported as 0 rather than asking the superclass.
	if(stoArray.length > 0) {
		state = super.getCumulativeState();
	}
	return state;
}


private AttentionDialog errMsgDlg = null;


/**
 * Displays the specified error message using the global frame
 * reference in the argSupplier.
 *
 * @param errMessage
 * @param errTitle
 */
public void showErrorMessage(String errMessage, String errTitle) {
	// A single dialog is created and then reused with new text and title.
	if(errMsgDlg == null)
		errMsgDlg = new AttentionDialog(argSupplier.getGuiFrame(),
										errMessage, errTitle);
	else {
		errMsgDlg.setText(errMessage);
		errMsgDlg.setTitle(errTitle);
	}
	AttentionDialog.resizeDialog(errMsgDlg);
	errMsgDlg.setVisible(true);
}

}
