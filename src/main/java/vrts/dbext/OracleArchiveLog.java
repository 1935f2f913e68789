package vrts.dbext;

import vrts.nbu.client.JBP.LocalizedConstants;

/**
 * class used to hold archive log data
 */
public class OracleArchiveLog
	extends OracleBase
	implements LocalizedConstants
{
	/**
	 * Dates and size are kept as Long objects so they can go straight into the row array without
	 * boxing on every call.
	 */
	public Long fromDate;
	public Long untilDate;
	public Long size;


	/**
	 * constructor
	 * @param name name of the archive log
	 * @param fromDate date of earliest archived message in log
	 * @param untilDate date of latest archived message in log
	 * @param size size of log in bytes
	 */
	public OracleArchiveLog( String name, Long fromDate, Long untilDate, Long size )
	{
		// Archive logs are tagged with the archived-logs data type and the default file icon.
		super( name, ORACLE_ARCHIVED_LOGS_DATA, URL_TR_FILE_DEFAULT );

		this.fromDate  = fromDate;
		this.untilDate = untilDate;
		this.size      = size;
	}


	/**
	 * constructor
	 * @param name name of the archive log
	 * @param fromDate date of earliest archived message in log
	 * @param untilDate date of latest archived message in log
	 * @param size size of log in bytes
	 */
	public OracleArchiveLog( String name, long fromDate, long untilDate, long size )
	{
		// Boxes the primitives and delegates, so both constructors leave the same state.
		this( name, new Long( fromDate ), new Long( untilDate ), new Long( size ) );
	}


	/**
	 * get objects for column data
	 * @return Object[] column data objects
	 */
	public Object[] getRowObjects( boolean shortFormat )
	{
		// The row is built once and cached; later changes to the fields do not reach an already
		// built row.
		if ( rowObjs == null )
		{
			rowObjs    = new Object[4];
			// Column 0 holds the object itself, and the other columns follow in this order: from
			// date, until date, size.
			rowObjs[0] = this;
			rowObjs[1] = fromDate;
			rowObjs[2] = untilDate;
			rowObjs[3] = size;
		}

		return rowObjs;
	} // end getRowObjects method


	/**
	 * is this a container object
	 * @return true when this object is a container of other objects
	 */
	public boolean isContainer()
	{
		return false;
	} // end isContainer method


} // end OracleArchiveLog class
