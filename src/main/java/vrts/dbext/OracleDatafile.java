package vrts.dbext;

/**
 * class used to hold file data
 */
public class OracleDatafile
	extends OracleBase
	implements LocalizedConstants
{
	public Long    size;
	public String  tableSpace;
	public String  status;


	/**
	 * constructor
	 * @param name name of the datafile
	 * @param size size of datafile in bytes
	 * @param tableSpace name of file's associated table space
	 * @param status status of the datafile
	 */
	public OracleDatafile( String name, Long size, String tableSpace, String status )
	{
		// Datafiles carry the datafile data type and the datafile icon.
		super( name, ORACLE_DATAFILES_DATA, URL_GF_ORACLE_DATAFILE_ICON );

		this.size       = size;
		this.tableSpace = tableSpace;
		this.status     = status;
	}


	/**
	 * constructor
	 * @param name name of the datafile
	 * @param size size of datafile in bytes
	 * @param tableSpace name of file's associated table space
	 * @param status status of the datafile
	 */
	public OracleDatafile( String name, long size, String tableSpace, String status )
	{
		// Boxes the size and delegates, so both constructors store the same field types.
		this( name, new Long( size ), tableSpace, status );
	}


	/**
	 * get objects for column data
	 * @return Object[] column data objects
	 */
	public Object[] getRowObjects( boolean shortFormat )
	{
		// Cached after the first call; later updates to size, tableSpace or status are not
		// reflected in the row.
		if ( rowObjs == null )
		{
			rowObjs     = new Object[4];
			// Column order is this, size, tablespace, status, and the table columns must match
			// this order.
			rowObjs[0]  = this;
			rowObjs[1]  = size;
			rowObjs[2]  = tableSpace;
			rowObjs[3]  = status;
		}

		return rowObjs;
	} // end getRowObjects method


	/**
	 * is this a container object
	 * @return true when it is a container of other objects
	 */
	public boolean isContainer()
	{
		return false;
	} // end isContainer method



} // end OracleDatafile class
