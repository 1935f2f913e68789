/*
 * Stand-in for the backup server layer's Oracle constants (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.constants;

/**
 * Oracle constants of the server layer: the object type codes of the browse rows. Names the
 * plug-in's vrts.dbext.LocalizedConstants declares must not be declared here (the pages implement
 * both interfaces).
 */
public interface OracleConstants {

    long ORACLE_DATAFILES_DATA = 110001;
    long ORACLE_TABLESPACES_DATA = 110002;
    long ORACLE_ARCHIVED_LOGS_DATA = 110003;

    long ORACLE_SIDS = 10110001;
    long ORACLE_DATAFILES = 10110003;
    long ORACLE_TABLESPACES = 10110004;
    long ORACLE_ARCHIVED_LOGS = 10110005;
    long ORACLE_USERS = 10110006;
    long ORACLE_USERS_DATA = 10110007;
}
