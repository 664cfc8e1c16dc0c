/*
 * Immutable pair of ints with value equality; equals, hashCode and toString are final, so
 * subclasses such as GroupedPoint compare only by first and second.
 */
package app;

public class IntPair {

    public final int first;

    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        return this.first == intPair.first && this.second == intPair.second;
    }

    @Override
    public final int hashCode() {
        // XOR hash makes swapped pairs collide, for example (1,2) and (2,1) both give 3.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        return this.first + "(" + this.second + ')';
    }
}
