/*
 * Stand-in for the common library's sorted insertion helper (the real library is not available).
 */
package vrts.common.utilities;

import java.util.Vector;

public final class VectorSorter {

    private VectorSorter() {
    }

    /**
     * Inserts the row so that the vector stays sorted by the rows' keys.
     *
     * @param ascending       sort order
     * @param allowDuplicates if false, a row whose key is already present is not added
     */
    public static void addSortedElementByKey(Vector v, SelectableTableObject row, boolean ascending,
            boolean allowDuplicates) {
        int low = 0;
        int high = v.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            int c = ((SelectableTableObject) v.elementAt(mid)).getKey().compareTo(row.getKey());
            if (c == 0 && !allowDuplicates) {
                return;
            }
            if (ascending ? c <= 0 : c >= 0) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        v.insertElementAt(row, low);
    }
}
