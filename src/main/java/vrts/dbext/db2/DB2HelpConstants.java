package vrts.dbext.db2;

/**
 * Help constants of the DB2 dialogs and wizard pages; their help topics are written in place.
 */
public interface DB2HelpConstants {
}
