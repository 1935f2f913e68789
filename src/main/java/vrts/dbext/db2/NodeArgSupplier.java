package vrts.dbext.db2;

/**
 * Supplies the DB2 configuration to the DB2 tree nodes.
 */

public interface NodeArgSupplier {

	DB2Config getDB2Config();
}
