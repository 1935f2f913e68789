package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;

/**
 * The partition classes provide a user interface to select database partitions
 * and associated partition data for backup and restore operations.
 */
public class Partition
	extends DB2Base
        implements LocalizedConstants, DB2Constants, vrts.nbu.client.JBP.LocalizedConstants
{
    public Integer  number;                     // partition number
    public String   consistent;
    public String   backupPending;
    public String   restorePending;
    public String   rollforwardPending;
    public String   archiveLogging;
    public String   incrementalEnabled;


    /**
     * Create a partition object with the database partition icon.
     * @param number partition number
     */
    public Partition(Integer  number,
                     String   consistent,
                     String   backupPending,
                     String   restorePending,
                     String   rollforwardPending,
                     String   archiveLogging,
                     String   incrementalEnabled)
    {
        // Display the partition number
        super(number.toString(), 2L, URL_GF_DB2_PARTITION_ICON);
        this.number             = number;
        this.consistent         = consistent;
        this.backupPending      = backupPending;
        this.restorePending     = restorePending;
        this.rollforwardPending = rollforwardPending;
        this.archiveLogging     = archiveLogging;
        this.incrementalEnabled = incrementalEnabled;
    }

    /**
     * Construct partition object from data transfer object
     * @param partition data transfer object
     */
    public Partition(vrts.nbu.admin.icache.dbext.db2.dto.Partition partition)
    {
        // Copies every field from the transfer object unchanged.
        this(partition.getNumber(),
             partition.getConsistent(),
             partition.getBackupPending(),
             partition.getRestorePending(),
             partition.getRollforwardPending(),
             partition.getArchiveLogging(),
             partition.getIncrementalEnabled());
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
