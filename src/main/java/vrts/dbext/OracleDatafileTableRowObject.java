/*
 * Represents one Oracle datafile as a table row, passing the name to OracleBase with the datafiles
 * type and icon and keeping size, tablespace and status in public fields. Every constructor ends
 * in the first one, and getRowObjects lays the values out by OracleDatafilesTableModel's column
 * indices.
 */
package vrts.dbext;

import vrts.nbu.admin.icache.dbext.oracle.dto.OracleDatafile;

public class OracleDatafileTableRowObject extends OracleBase implements LocalizedConstants
{
    public Long size;
    public String tableSpace;
    public String status;

    public OracleDatafileTableRowObject(String name, Long size, String tableSpace, String status)
    {
        super(name, ORACLE_DATAFILES_DATA, URL_GF_ORACLE_DATAFILE_ICON);
        this.size = size;
        this.tableSpace = tableSpace;
        this.status = status;
    }

    /**
     * Constructor for long value.
     */
    public OracleDatafileTableRowObject(String name, long size, String tableSpace, String status)
    {
        this(name, new Long(size), tableSpace, status);
    }

    /**
     * Convenience constructor for use with datafile DTO.
     * 
     * @param datafile The OracleDatafile with the data.
     */
    public OracleDatafileTableRowObject(OracleDatafile datafile)
    {
        // Unpacks the DTO field by field and hands the values to the matching constructor
        // overload.
        this(datafile.getName(), datafile.getSize(), datafile.getTableSpace(),
                datafile.getStatus());
    }

    public Object[] getRowObjects(boolean insertName)
    {
        // The array is filled on the first call and returned unchanged afterward, so later changes
        // to size, tableSpace or status do not show up in it.
        if(rowObjs == null)
        {
            rowObjs = new Object[OracleDatafilesTableModel.NUM_ORACLEDATAFILES_COLUMNS];
            rowObjs[OracleDatafilesTableModel.COL_ORACLEDATAFILES_NAME] = this;
            rowObjs[OracleDatafilesTableModel.COL_ORACLEDATAFILES_SIZE] = size;
            rowObjs[OracleDatafilesTableModel.COL_ORACLEDATAFILES_TABLESPACES] = tableSpace;
            rowObjs[OracleDatafilesTableModel.COL_ORACLEDATAFILES_STATUS] = status;
        }
        return rowObjs;
    }

    public boolean isContainer()
    {
        return false;
    }
}
