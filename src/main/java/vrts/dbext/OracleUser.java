package vrts.dbext;

/**
 * class used to hold user data
 */
public class OracleUser
	extends OracleBase
{


	/**
	 * constructor
	 * @param name name of the user
	 */
	public OracleUser( String name )
	{
		// Users have no columns beyond the name.
		super( name, ORACLE_USERS, URL_GF_ORACLE_USER_ICON );
	}


	/**
	 * get objects for column data
	 * @return Object[] column data objects
	 */
	public Object[] getRowObjects( boolean shortFormat )
	{
		if ( rowObjs == null )
		{
			// A single column holding only the node itself.
			rowObjs    = new Object[1];
			rowObjs[0] = this;
		}

		return rowObjs;
	} // end getRowObjects method


} // end OracleUser class
