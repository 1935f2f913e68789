package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleUser;

/**
 * The Class OracleUserTableRowObject.
 */
public class OracleUserTableRowObject extends OracleBase
{
    /**
     * Instantiates a new oracle user table row object.
     * 
     * @param name the name
     */
    public OracleUserTableRowObject(String name)
    {
        // Fixed type id and user icon passed to OracleBase for every user row.
        super(name, ORACLE_USERS, URL_GF_ORACLE_USER_ICON);
    }

    /**
     * Instantiates a new oracle user table row object.
     * 
     * @param userInfo the user info
     */
    public OracleUserTableRowObject(OracleUser userInfo)
    {
        this(userInfo.getName());
    }
    
    /* (non-Javadoc)
     * @see vrts.dbext.OracleBase#getRowObjects(boolean)
     */
    public Object [] getRowObjects(boolean icon)
    {
        // Built once and cached; the single column is the row object, and the icon flag is not
        // used.
        if (rowObjs == null)
        {
            rowObjs = new Object[1];
            rowObjs[0] = this;
        }
            
        return rowObjs;
    }

}
