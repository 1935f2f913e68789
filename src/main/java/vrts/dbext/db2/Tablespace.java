package vrts.dbext.db2;

/**
 * The tablespace class provides a user interface to select tablespaces
 * for backup and restore operations.
 */
public class Tablespace
	extends DB2Base
	implements DB2Constants
{
    long 	id;
    String 	managedBy;
    String 	contents;
    long 	size;
    String  	status;


    /**
     * Create a tablespace object with the tablespace icon.
     * @param name tablespace name
     * @param id tablespace ID 
     * @param managedBy managed by database or system
     * @param contents type of tablespace data
     * @param size tablespace size
     * @param status current status of tablespace
     */
    public Tablespace(String	name,
                      long		id,
                      String	managedBy,
                      String	contents,
                      long		size,
                      String	status)
    {
        super(name, DB2_TABLESPACES, URL_GF_DB2_TABLESPACE_ICON);
	this.id        = id;
	this.managedBy = managedBy;
	this.contents  = contents;
	this.size      = size;
	this.status    = status;
    }


    /**
     * Construct tablespace from data transfer object
     * @param tablespace Tablespace data transfer object
     */
    public Tablespace(vrts.nbu.admin.icache.dbext.db2.dto.Tablespace tablespace)
    {
        // Copies the transfer object's fields unchanged; the object type is always
        // DB2_TABLESPACES.
        this(tablespace.getName(),
             tablespace.getId(),
             tablespace.getManagedBy(),
             tablespace.getContents(),
             tablespace.getSize(),
             tablespace.getStatus());
    }



	/**
	 * Return the children of this object.  In this case, the tablspaces
	 * don't have any child objects so return null.
	 * @param includeChildren <CODE>true</CODE> if all child objects including
	 * 		  their children should be returned; otherwise <CODE>false</CODE>.
	 * @return always null.
	 */
	public Object[] getRowObjects(boolean includeChildren)
	{
		return null;
	}
}
