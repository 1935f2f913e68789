package vrts.dbext;

/**
 * class used to hold Oracle SID data
 */
public class OracleSID
	extends OracleBase
	implements LocalizedConstants
{
	/**
	 * Fields not set by the chosen constructor stay null, so callers must handle a missing
	 * version, status, mode or init file.
	 */
	public String  home;
	public String  version;
	public Integer status;
	public Integer mode;
	public String  dbInitParamFile = null;


	/**
	 * constructor
	 * @param name name of the SID
	 * @param home ORACLE directory
	 * @param dbInitParamFile database initialization parameters file
	 */
	public OracleSID( String name, String home, String dbInitParamFile )
	{
		// Each constructor passes the same type and icon, so every SID node looks alike whatever
		// fields it has.
		super( name, ORACLE_SIDS, URL_GF_ORACLE_DATABASE_ICON );

		this.home            = home;
		this.dbInitParamFile = dbInitParamFile;
	}


	/**
	 * constructor
	 * @param name name of the SID
	 * @param home ORACLE directory
	 * @param dbInitParamFile database initialization parameters file
	 * @param version ORACLE version
	 */
	public OracleSID( String name, String home, String dbInitParamFile, String version )
	{
		super( name, ORACLE_SIDS, URL_GF_ORACLE_DATABASE_ICON );

		this.home            = home;
		this.dbInitParamFile = dbInitParamFile;
		this.version         = version;
	}


	/**
	 * constructor
	 * @param name name of the SID
	 * @param home ORACLE directory
	 * @param version ORACLE version
	 * @param status status of the database
	 * @param mode mode of the database
	 */
	public OracleSID( String name, String home, String version, Integer status, Integer mode )
	{
		super( name, ORACLE_SIDS, URL_GF_ORACLE_DATABASE_ICON );

		this.home    = home;
		this.version = version;
		this.status  = status;
		this.mode    = mode;
	}


	/**
	 * constructor
	 * @param name name of the SID
	 * @param home ORACLE directory
	 * @param version ORACLE version
	 * @param status status of the database
	 * @param mode mode of the database
	 */
	public OracleSID( String name, String home, String version, int status, int mode )
	{
		// Boxes status and mode, then delegates to the Integer form.
		this( name, home, version, new Integer( status  ), new Integer( mode ) );
	}


	/**
	 * get objects for column data
	 * @return Object[] column data objects
	 */
	public Object[] getRowObjects( boolean shortFormat )
	{
		// Only the name (via this) and home appear as columns; version, status and mode are not
		// shown in the row.
		if ( rowObjs == null )
		{
			rowObjs     = new Object[2];
			rowObjs[0]  = this;
			rowObjs[1]  = home;
		}

		return rowObjs;
	} // end getRowObjects method


} // end OracleSID class
