package vrts.dbext;

import javax.swing.ImageIcon;
import vrts.nbu.client.JBP.LocalizedConstants;

/**
 * class used to hold Oracle Database SID data
 */
public class OracleSIDData
	extends OracleBase
	implements LocalizedConstants
{
	/**
	 * The icons are shared by every instance and loaded once when the class loads.
	 */
	protected static ImageIcon tablespacesImage = null;
	protected static ImageIcon folderImage = null;
	protected static ImageIcon usersImage = null;

	static
	{
		// If loading fails, the exception is dropped, and the icons that were not yet loaded stay
		// null.
		try
		{
		tablespacesImage = new ImageIcon( URL_GF_ORACLE_TABLESPACE_CONTAINER_ICON );
		folderImage = new ImageIcon( URL_TR_DIR_CLOSED );
		usersImage = new ImageIcon( URL_GF_ORACLE_USER_CONTAINER_ICON );
		}

		catch ( Exception e ){}
	}


	/**
	 * constructor
	 * @param name name of the first level sub-container
	 * @param objectType data type identifying the first level sub-container
	 */
	public OracleSIDData( String name, long objectType )
	{
		super( name, objectType );

		// Picks the icon by container type. Any other type leaves the default image that the
		// two-argument super sets.
		if ( objectType == ORACLE_TABLESPACES )
		{
			setImage( tablespacesImage );
		}

		else if ( ( objectType == ORACLE_DATAFILES ) ||
						( objectType == ORACLE_ARCHIVED_LOGS ) )
		{
			setImage( folderImage );
		}

		else if ( objectType == ORACLE_USERS )
		{
			setImage( usersImage );
		}

	} // end OracleSIDData constructor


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


} // end OracleSIDData class
