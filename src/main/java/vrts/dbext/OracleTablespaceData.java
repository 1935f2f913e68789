package vrts.dbext;

/**
 * class used to hold tablespace data
 */
public class OracleTablespaceData
	extends OracleBase
{
	/**
	 * Same shape as OracleTablespace, but tagged as leaf data.
	 */
	Long    size;
	String  status;


	/**
	 * constructor
	 * @param name name of the tablespace data
	 * @param size size of data in bytes
	 * @param status status of the tablespace data
	 */
	public OracleTablespaceData( String name, Long size, String status )
	{
		// Shares the datafile icon, but carries its own tablespace-data type.
		super( name, ORACLE_TABLESPACES_DATA, URL_GF_ORACLE_DATAFILE_ICON );

		this.size       = size;
		this.status     = status;
	}


	/**
	 * constructor
	 * @param name name of the tablespace data
	 * @param size size of data in bytes
	 * @param status status of the tablespace data
	 */
	public OracleTablespaceData( String name, long size, String status )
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
			// Built once and cached, so later changes to size or status do not show.
			rowObjs     = new Object[3];
			rowObjs[0]  = this;
			rowObjs[1]  = size;
			rowObjs[2]  = status;
		}

		return rowObjs;
	} // end getRowObjects method


	/**
	 * is this a container object
	 * @return true when it is a container of other objects
	 */
	public boolean isContainer()
	{
		// Leaf entry: it has no children to expand.
		return false;
	} // end isContainer method


} // end OracleTablespaceData class
