package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleSID;

/**
 * Row object for instances table model and used as row object for the tree too
 */
public class OracleSIDTableRowObject extends OracleBase implements LocalizedConstants {


    public String   home;

    public String   version;

    public Integer  status;

    public Integer  mode;

    public String dbInitParamFile = null;

    private String oracleInstanceId;


    /**
     * Constructor for Oracle instance row
     */
    public OracleSIDTableRowObject(String  name,
                                   String  home,
                                   String  dbInitParamFile) {

        super(name, ORACLE_SIDS, URL_GF_ORACLE_DATABASE_ICON);

        this.home             = home;
        this.dbInitParamFile  = dbInitParamFile;
        // Key is built after home is set; generateKey reads displayName from the superclass and
        // home from this object.
        this.oracleInstanceId = this.generateKey();
    }

    /**
     * Key is "displayName:home", e.g. name ORCL with home /u01/app gives "ORCL:/u01/app". A null
     * home appends the text "null".
     */
    private String generateKey() {
        StringBuffer key = new StringBuffer();
        key.append(this.displayName);
        key.append(':');
        key.append(this.home);

        return key.toString();
    }

    /**
     * Constructor for Oracle Instance
     *
     * @param name               instance name
     * @param home               oracle home
     * @param dbInitParamFile    database init parameter file
     * @param version            oracle version
     */
    public OracleSIDTableRowObject(String name,
                                   String home,
                                   String dbInitParamFile,
                                   String version) {

        super(name, ORACLE_SIDS, URL_GF_ORACLE_DATABASE_ICON);

        this.home = home;

        this.dbInitParamFile = dbInitParamFile;

        this.version = version;

        this.oracleInstanceId  = this.generateKey();
    }

    public OracleSIDTableRowObject(String name,
                                   String home,
                                   String version,
                                   Integer status,
                                   Integer mode) {

        super(name, ORACLE_SIDS, URL_GF_ORACLE_DATABASE_ICON);

        this.home = home;

        this.version = version;

        this.status = status;

        this.mode = mode;

        this.oracleInstanceId = this.generateKey();
    }

    public OracleSIDTableRowObject(String name,
                                   String home,
                                   String version,
                                   int    status,
                                   int    mode) {

        // Boxes the ints and delegates, so this recomputation yields the same key as the delegated
        // constructor.
        this(name, home, version, new Integer(status), new Integer(mode));

        oracleInstanceId = this.generateKey();
    }

    public OracleSIDTableRowObject(OracleSID sid) {

        // Requires a non-null sid; its status and mode are passed as ints to the constructor
        // above.
        this(sid.getName(),
             sid.getHome(),
             sid.getVersion(),
             sid.getStatus(),
             sid.getMode());

        // Same key as already set by the delegated constructor; recomputed from unchanged fields.
        oracleInstanceId = this.generateKey();
    }

    /**
     * The default implementation of BaseRowObject.getRowObjects returns just
     * this object as the only element of the returned array. This method
     * overrides it to return two elements: this OracleSIDTableRowObject,
     * AND the home associated with this Oracle object.
     */
    public Object[] getRowObjects(boolean shortFormat) {

        // Cached on first call: a later setHome does not change element 1 of the returned array,
        // nor the instance id.
        if(rowObjs == null) {
            rowObjs = new Object[2];

            /*
              0:    this OracleSIDTableRowObject
              1:    string corresponding to home
            */
            rowObjs[0] = this;
            // Element 1 holds the home string, which may be null if none was given.
            rowObjs[1] = home;
        }

        return rowObjs;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    /**
     * Fixed at construction; setHome does not update it.
     */
    public String getOracleInstanceId() {
        return oracleInstanceId;
    }
}

// End of OracleSIDTableRowObject.java
