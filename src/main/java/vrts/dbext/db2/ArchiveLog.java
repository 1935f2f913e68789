package vrts.dbext.db2;

import vrts.nbu.client.JBP.LocalizedConstants;

/**
 * Represent an archivelog file.
 */
public class ArchiveLog extends DB2Base implements LocalizedConstants, DB2Constants {

    public String location;
    public long size;
    public long modifiedDate;
    
    /**
     * Constructor. Set the type.
     */
    public ArchiveLog(String location, long modifiedDate, long size) {
        // The object type is 3, and the display name doubles as the location, so rows sort by
        // location through the collation key built in DB2Base.
        super(location, 3L, URL_GF_DB2_ARCHIVE_LOGS_ICON);
        this.location = location;
        this.modifiedDate = modifiedDate;
        this.size = size;
    }
    
    /**
     * Copies the fields out of the dto so the tree and table hold their own DB2Base object.
     */
    public ArchiveLog(vrts.nbu.admin.icache.dbext.db2.dto.ArchiveLog archiveLog) {
    	this(archiveLog.getLocation(), archiveLog.getModifiedDate(), archiveLog.getSize());
    }

    /**
     * Get the objects associated with this archive log. In this case there are 
     * no child objects.
     */
    public Object[] getRowObjects(boolean refresh) {
        // no children for archive logs
        return null;
    }
    
    /**
     * Determine if the object is a container (i.e. can expand) or not.
     */
    public boolean isContainer() {
        // Archive logs are leaves, so the tree never tries to expand one.
        return false;
    }
}
