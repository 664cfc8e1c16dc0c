/*
 * Final class that overrides equals and hashCode, both ending in a throw.
 */
package app.codec;

public final class ThrowingStub {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
