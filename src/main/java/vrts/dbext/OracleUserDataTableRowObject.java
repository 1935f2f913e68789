package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleUserData;

/**
 * The Class OracleUserDataTableRowObject.
 */
public class OracleUserDataTableRowObject extends OracleBase {

    /** The size. */
    Long size;
    
    /** The type. */
    String type; 
    
    /** The tablespace. */
    String tablespace;
    
    /** The status. */
    String status;
    
    /**
     * Instantiates a new oracle user data table row object.
     * 
     * @param name the name
     * @param type the type
     * @param tablespace the tablespace
     * @param status the status
     */
    public OracleUserDataTableRowObject(String name, String type, String tablespace, String status)
    {
        // Fixed type id and table icon passed to OracleBase for every user data row.
        super(name, ORACLE_USERS_DATA, URL_GF_ORACLE_TABLE_ICON);
        this.type = type;
        this.tablespace = tablespace;
        this.status = status;
    }
    
    /**
     * Instantiates a new oracle user data table row object.
     * 
     * @param userData the user data
     */
    public OracleUserDataTableRowObject(OracleUserData userData)
    {
        this(userData.getName(), userData.getType(), userData.getTablespace(), userData.getStatus());
    }
  
    /* (non-Javadoc)
     * @see vrts.dbext.OracleBase#getRowObjects(boolean)
     */
    public Object [] getRowObjects(boolean icon)
    {   
        // Row values are built on first call and cached, so later changes to type, tablespace or
        // status are not reflected. The icon flag is not used.
        if (rowObjs == null)
        { 
            rowObjs = new Object[4];
           
            // Column 0 holds the row object itself, matching the name column class in the table
            // model.
            rowObjs[0] = this;
            rowObjs[1] = type;
            rowObjs[2] = tablespace;
            rowObjs[3] = status;
        }
        
        return rowObjs;
    }
    
    
    /**
     * Checks if is container.
     * 
     * @return true, if is container
     */
    public boolean isContainer()
    {
        return false;
    }
}
