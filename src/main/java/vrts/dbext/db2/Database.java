package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;

public class Database extends DB2Base implements LocalizedConstants, DB2Constants, vrts.nbu.client.JBP.LocalizedConstants 
{
	public String name;
	public String release;
	public String entryType;
	public Integer partitionNumber;

	public Database(String nameIn, String releaseIn, String entryTypeIn, Integer partitionNumberIn)
	{
		// Type code 2 marks a database table object; Instance uses 1.
		super(nameIn, 2L, URL_GF_DB2_DATABASE_ICON);
		name = nameIn;
		release = releaseIn;
		entryType = entryTypeIn;
		partitionNumber = partitionNumberIn;
	}
	
	public Database(vrts.nbu.admin.icache.dbext.db2.dto.Database dtoDatabase)
	{
		this(dtoDatabase.getName(), dtoDatabase.getRelease(), dtoDatabase.getEntryType(), dtoDatabase.getPartitionNumber());
	}

	public Object [] getRowObjects(boolean refresh) 	{
        // Returns null, so row values come from the table model's getValueAt rather than from this
        // object.
        return null;
    }

// Databases are never selectable
    public boolean isSelectable() 	{
        return false;
    }

	// Don't want to allow any selection/deselection of Db2 Databases in the table,
	// so this is a no-op.
    public void setSelectable(boolean selectable) 	{}
}
