/*
 * Declares a final class that overrides both equals and hashCode from Object.
 */
package app.codec2;

public final class ValueKeyHolder {

    @Override
    public final boolean equals(Object obj) {

        throw new NullPointerException();
    }

    @Override
    public final int hashCode() {

        throw new NullPointerException();
    }
}
