/*
 * Holds a group id, its index array and two points built from q2x and q3x, both at the same y
 * taken from yScan.
 */
package app;

import uh.Point;

public final class ScanGroup {

    public final int groupId;

    public final Point[] points;

    public final int[] indices;

    public ScanGroup(int groupId, int q2x, int q3x, int yScan, int[] indices) {
        this.groupId = groupId;
        this.indices = indices;
        float y = yScan;
        this.points = new Point[]{new Point(q2x, y), new Point(q3x, y)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScanGroup)) {
            return false;
        }
        // Identity rests on groupId alone, so groups sharing an id are equal even with different
        // points or indices.
        return this.groupId == ((ScanGroup) obj).groupId;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }
}
