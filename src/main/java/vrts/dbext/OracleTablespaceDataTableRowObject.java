package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleTablespaceData;

/**
 * Default row object for OracleTablespaceDataTableModel
 */
public class OracleTablespaceDataTableRowObject extends OracleBase {

    Long   size;

    String status;

    public OracleTablespaceDataTableRowObject(String  objectDisplayName,
                                              Long    objectSize,
                                              String  objectStatus) {

        super(objectDisplayName,
              ORACLE_TABLESPACES_DATA,
              URL_GF_ORACLE_DATAFILE_ICON);

        // Size may be null; it is stored as given and shown as is in the size column.
        this.size   = objectSize;

        this.status = objectStatus;
    }

    public OracleTablespaceDataTableRowObject(String  objectDisplayName,
                                              long    objectSize,
                                              String  objectStatus) {

        // Boxes the primitive size and delegates to the Long constructor.
        this(objectDisplayName, new Long(objectSize), objectStatus);
    }

    public OracleTablespaceDataTableRowObject(OracleTablespaceData
                                              tablespace) {

        // Requires a non-null tablespace; getSize may resolve to either the long or Long
        // constructor.
        this(tablespace.getName(),
             tablespace.getSize(),
             tablespace.getStatus());
    }

    /**
     * The default implementation of BaseRowObject.getRowObjects returns just
     * this object as the only element of the returned array. This method
     * overrides it to return 3 elements: this object, its size and its status.
     */
    public Object[] getRowObjects(boolean shortFormat) {

        // Built once and cached; later changes to size or status are not reflected in the array.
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

    /**
     * overriden to return false always because it is a leaf
     *
     * @return Always false
     */
    public boolean isContainer() {
        // Datafile rows have no children, so the tree never expands them.
        return false;
    }
}




// End of OracleTablespaceDataTableRowObject.java
