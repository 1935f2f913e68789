/*
 * Stand-in for the common library's table row handle (the real library is not available):
 * only a type here; the rows of this host keep no handle.
 */
package vrts.common.utilities;

public interface RowHandle {
}
