/*
 * Stand-in for the common library's multi-view model (the real library is not available):
 * the table model a JVMultiViewPane shows.
 */
package vrts.common.swing;

import javax.swing.table.TableModel;

public interface VMultiViewModel extends TableModel {
}
