/*
 * Stand-in for the common library's icon-view model (the real library is not available).
 * The pane here shows only the details (table) view, so it asks nothing of this model.
 */
package vrts.common.swing;

public interface VMultiViewIconModel {
}
