/*
 * Final class whose equals and hashCode override the Object defaults.
 */
package app.codec2;

public final class IdentityKey {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
