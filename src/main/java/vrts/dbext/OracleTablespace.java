package vrts.dbext;

/**
 * class used to hold tablespace data
 */
public class OracleTablespace
	extends OracleBase
{
	/**
	 * Package-private fields, unlike the public fields in the datafile and archive log classes.
	 */
	Long    size;
	String  status;


	/**
	 * constructor
	 * @param name name of the tablespace
	 * @param size size of tablespace in bytes
	 * @param status status of the tablespace
	 */
	public OracleTablespace( String name, Long size, String status )
	{
		// Uses the ORACLE_TABLESPACES code, the same one OracleSIDData compares for the tablespace
		// container.
		super( name, ORACLE_TABLESPACES, URL_GF_ORACLE_TABLESPACE_ICON );

		this.size       = size;
		this.status     = status;
	}


	/**
	 * constructor
	 * @param name name of the tablespace
	 * @param size size of tablespace in bytes
	 * @param status status of the tablespace
	 */
	public OracleTablespace( String name, long size, String status )
	{
		this( name, new Long( size ), status );
	}


	/**
	 * get objects for column data
	 * @return Object[] column data objects
	 */
	public Object[] getRowObjects( boolean shortFormat )
	{
		if ( rowObjs == null )
		{
			// Columns are this, size and status. The array is cached after its first build.
			rowObjs     = new Object[3];
			rowObjs[0]  = this;
			rowObjs[1]  = size;
			rowObjs[2]  = status;
		}

		return rowObjs;
	} // end getRowObjects method


} // end OracleTablespace class
