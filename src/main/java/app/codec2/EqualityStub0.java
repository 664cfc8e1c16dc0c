/*
 * Final class that overrides only equals and hashCode and declares no fields.
 */
package app.codec2;

public final class EqualityStub0 {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
