/*
 * Stand-in for the backup server layer's Oracle constants (the real server layer is not available).
 */
package vrts.nbu.admin.icache.dbext.oracle.constants;

/**
 * Oracle constants of the server layer. Names the plug-in's vrts.dbext.LocalizedConstants
 * declares must not be declared here (the pages implement both interfaces).
 */
public interface OracleConstants {
}
