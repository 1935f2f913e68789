package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleTablespace;

/**
 * Default row object for OracleTablespaceTableModel
 */
public class OracleTablespaceTableRowObject extends OracleBase {

    Long   size;

    String status;

    public OracleTablespaceTableRowObject(String  objectDisplayName,
                                          Long    objectSize,
                                          String  objectStatus) {

        super(objectDisplayName,
              ORACLE_TABLESPACES,
              URL_GF_ORACLE_TABLESPACE_ICON);

        // Size may be null; it is stored as given and returned for the size column.
        this.size   = objectSize;

        this.status = objectStatus;
    }

    public OracleTablespaceTableRowObject(String  objectDisplayName,
                                          long    objectSize,
                                          String  objectStatus) {

        // Boxes the primitive size and delegates to the Long constructor.
        this(objectDisplayName, new Long(objectSize), objectStatus);
    }

    public OracleTablespaceTableRowObject(OracleTablespace tablespace) {

        // Requires a non-null tablespace.
        this(tablespace.getName(),
             tablespace.getSize(),
             tablespace.getStatus());
    }

    /**
     * The default implementation of BaseRowObject.getRowObjects returns just
     * this object as the only element of the returned array. This method
     * overrides it to return three elements: this object, its size and its
     * status.
     */
    public Object[] getRowObjects(boolean shortFormat) {

        // Built once and cached; later edits to size or status are not reflected in the returned
        // array.
        if(rowObjs == null) {
            rowObjs = new Object[3];

            // 0 represents the object
            // 1 represents the object size
            // 2 represents the object status

            rowObjs[0] = this;
            rowObjs[1] = this.size;
            rowObjs[2] = this.status;
        }
        return rowObjs;
    }
}




// End of OracleTablespaceTableRowObject.java
