/*
 * Abstract base whose subclasses each report a size, an enabled flag and a name.
 */
package app.codec;

public abstract class AbstractValueBase {
    public abstract int getSize();

    public abstract boolean isEnabled();

    public abstract String getName();
}
