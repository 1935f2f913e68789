package vrts.dbext.db2;

import vrts.dbext.LocalizedConstants;

/**
 * Table object for a DB2 instance.
 */

public class Instance extends DB2Base implements LocalizedConstants, DB2Constants, vrts.nbu.client.JBP.LocalizedConstants {
							
	public String name;
	public String location;

    public Instance(String name, String location) {
        // Type code 1 marks an instance table object.
        super(name, 1L, URL_GF_DB2_INSTANCE_ICON);
        this.name = name;
        this.location = location;
    }//end Instance
    
    public Instance(vrts.nbu.admin.icache.dbext.db2.dto.Instance instance)
    {
    	this(instance.getName(), instance.getLocation());
    }

	public Object [] getRowObjects(boolean refresh) 	{
        return null;
    }

// Instances are never selectable
    public boolean isSelectable() 	{
        return false;
    }

	// Don't want to allow any selection/deselection of Db2 Instances in the table,
	// so this is a no-op.
    public void setSelectable(boolean selectable) 	{}
}
