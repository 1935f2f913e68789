package vrts.dbext;

/**
 * class used to hold user object data
 */
public class OracleUserData
	extends OracleBase
{
	/**
	 * size is never assigned here, so it stays null, and it is not part of the row.
	 */
	Long    size;
	String  type, tablespace, status;


	/**
	 * constructor
	 * @param name name of the user object
	 * @param type object type
	 * @param tablespace name of the associated table space
	 * @param status status of the table data
	 */
	public OracleUserData( String name, String type, String tablespace, String status )
	{
		// Takes no size, unlike the other data classes.
		super( name, ORACLE_USERS_DATA, URL_GF_ORACLE_TABLE_ICON );

		this.type       = type;
		this.tablespace = tablespace;
		this.status     = status;
	}


	/**
	 * get objects for column data
	 * @return Object[] column data objects
	 */
	public Object[] getRowObjects( boolean shortFormat )
	{
		if ( rowObjs == null )
		{
			// Column order is this, type, tablespace, status.
			rowObjs    = new Object[4];
			rowObjs[0] = this;
			rowObjs[1] = type;
			rowObjs[2] = tablespace;
			rowObjs[3] = status;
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


} // end OracleUserData class
