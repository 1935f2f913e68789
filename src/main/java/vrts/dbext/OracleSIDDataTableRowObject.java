package vrts.dbext;

import javax.swing.ImageIcon;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleSIDData;

/**
 * Default row object for OracleSIDDataTableModel
 */
public class OracleSIDDataTableRowObject extends OracleBase  implements vrts.nbu.client.JBP.LocalizedConstants {

    protected static ImageIcon tablespacesImage = null;

    protected static ImageIcon folderImage = null;

    protected static ImageIcon usersImage = null;

    static {
        // A failure loading one icon skips the rest, so later icons in this block also stay null.
        try {
            tablespacesImage = new ImageIcon(URL_GF_ORACLE_TABLESPACE_CONTAINER_ICON);
            folderImage      = new ImageIcon(URL_TR_DIR_CLOSED);
            usersImage       = new ImageIcon(URL_GF_ORACLE_USER_CONTAINER_ICON);
        } catch(Exception e) {
            // images that fail to load stay null
        }
    }

    /**
     * Image is chosen by object type; any type not listed below leaves the image unset, and a
     * listed type whose icon failed to load gets null.
     */
    public OracleSIDDataTableRowObject(String  objectDisplayName,
                                       long    objectType) {

        super(objectDisplayName, objectType);

        // set the image based on the object type.

        if(objectType == ORACLE_TABLESPACES) {

            // tablespace folder
            setImage(tablespacesImage);

        } else if((objectType == ORACLE_DATAFILES)
                  || (objectType == ORACLE_ARCHIVED_LOGS)) {

            // datafile or archive file folder
            setImage(folderImage);

        } else if(objectType == ORACLE_USERS) {

            // user folder
            setImage(usersImage);
        }
    }

    public OracleSIDDataTableRowObject(OracleSIDData sid) {

        // Requires a non-null sid; the display name and object type come straight from it.
        this(sid.getName(), sid.getObjectType());
    }

    /**
     * The default implementation of BaseRowObject.getRowObjects returns just
     * this object as the only element of the returned array. This method
     * also returns a single element: this object.
     */
    public Object[] getRowObjects(boolean shortFormat) {

        // Built once and cached in rowObjs, so later calls return the same array.
        if(rowObjs == null) {
            rowObjs = new Object[1];

            // 0 represents the object

            rowObjs[0] = this;
        }
        return rowObjs;
    }
}




// End of OracleSIDDataTableRowObject.java
