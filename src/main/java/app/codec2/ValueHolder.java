/*
 * Final class whose equals and hashCode both throw a NullPointerException.
 */
package app.codec2;

public final class ValueHolder {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
