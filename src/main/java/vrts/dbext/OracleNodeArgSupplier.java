package vrts.dbext;

/**
 * Supplies the Oracle configuration to the Oracle tree nodes.
 */
public interface OracleNodeArgSupplier {

    /**
     * The configuration read by the Oracle tree nodes that are given this supplier.
     */
    OracleConfig getOracleConfig();
}
