/*
 * Stand-in for the backup server layer's row of the Oracle template list (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.dto;

public class DatabaseTemplate {
    private final String name;
    private final String type;
    private final String descriptor;

    public DatabaseTemplate(String name, String type, String descriptor) {
        this.name = name;
        this.type = type;
        this.descriptor = descriptor;
    }

    public String getName() {
        return name;
    }

    /** "RMAN Backup" or "XMLExport". */
    public String getType() {
        return type;
    }

    public String getDescriptor() {
        return descriptor;
    }

    /** The row key: the name, unique among the templates. */
    public Object getKey() {
        return name;
    }
}
