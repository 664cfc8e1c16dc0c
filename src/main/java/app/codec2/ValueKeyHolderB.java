/*
 * Declares a final class overriding equals and hashCode from Object.
 */
package app.codec2;

public final class ValueKeyHolderB {

    @Override
    public final boolean equals(Object obj) { throw new NullPointerException(); }

    @Override
    public final int hashCode() { throw new NullPointerException(); }
}
