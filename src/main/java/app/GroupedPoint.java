/*
 * An IntPair coordinate tagged with the ScanGroup it belongs to, plus a mutable count.
 */
package app;

public final class GroupedPoint extends IntPair {

    public final ScanGroup group;

    public int count;

    public GroupedPoint(int first, int second, ScanGroup group) {
        super(first, second);
        this.group = group;
    }
}
