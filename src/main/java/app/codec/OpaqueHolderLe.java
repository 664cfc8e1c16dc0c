/*
 * Final class with no fields that overrides equals and hashCode.
 */
package app.codec;

public final class OpaqueHolderLe {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
