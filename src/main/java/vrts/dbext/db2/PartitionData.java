package vrts.dbext.db2;

import javax.swing.ImageIcon;

import vrts.nbu.client.JBP.LocalizedConstants;

/**
 * This class represents data containers of a DB2 partition, such as the
 * table space and archive log containers, that can be selected for backup.
 */
public class PartitionData
	extends DB2Base
	implements LocalizedConstants, DB2Constants
{
    protected static ImageIcon tablespacesImage  = null;
    protected static ImageIcon archiveLogsImage  = null;

    static
    {
        // A failed icon load is swallowed, leaving the image null, so class loading still
        // succeeds.
        try
        {
	    tablespacesImage  = new ImageIcon(URL_GF_DB2_TABLESPACE_CONTAINER_ICON);
            archiveLogsImage  = new ImageIcon(URL_GF_DB2_ARCHIVE_LOGS_CONTAINER_ICON);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Create a partition data list object and set the icon for its type.
     * @param name container name
     * @param objectType container object type
     */
    public PartitionData(String name, long objectType)
	{
        super(name, objectType);

        // Uses the static icons, which may be null if their loading failed.
        if (objectType == DB2_TABLESPACES)
        	setImage(tablespacesImage);
        else
        if (objectType == DB2_ARCHIVE_LOGS)
        	setImage(archiveLogsImage);
    }

    /**
     * Construct PartitionData from data transfer object
     * @param partitionData PartitionData data transfer object
     */
    public PartitionData(vrts.nbu.admin.icache.dbext.db2.dto.PartitionData partitionData)
    {
        this(partitionData.getName(),
             partitionData.getObjectType());
    }



	/**
     * Return the children of this object.  In this case, there aren't
     * any, so we return null.
     * @param includeChildren <CODE>true</CODE> if all child objects including
     * 		  their children should be returned; otherwise <CODE>false</CODE>.
     * @return always null.
     */
    public Object[] getRowObjects(boolean includeChildren)
    {
        return null;
    }

}
