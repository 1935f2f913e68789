package vrts.dbext;

/**
 * Backup settings carried through the RMAN backup and XML export wizards.
 */
public class OracleRMANBackupTemplate extends OracleRMANTemplate {

    /**
     * Always false for a backup template, whatever settings it carries.
     */
    public boolean isDoingRollback() {
        return false;
    }
}
