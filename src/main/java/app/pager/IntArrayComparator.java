/*
 * Orders int arrays by their first element, ascending; every array compared must have at least one
 * element.
 */
package app.pager;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<int[]> {
    @Override // java.util.Comparator
    public final int compare(int[] first, int[] second) {
        return first[0] - second[0];
    }
}
