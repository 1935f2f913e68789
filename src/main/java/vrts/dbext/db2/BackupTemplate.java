package vrts.dbext.db2;

/**
 * The BackupTemplate is a subclass of Template carried through the backup wizard.
 */
public class BackupTemplate extends Template
{
}
