package vrts.dbext;

/**
 * A child node of an Oracle instance node; its group is 1 for RMAN or 2 for the archiver.
 */
public interface OracleSIDChild {

    /**
     * Lets the instance node tell RMAN children (1) from archiver children (2).
     */
    int getNodeGroup();
}
