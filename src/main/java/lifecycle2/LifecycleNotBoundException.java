/*
 * An IllegalStateException subtype with a fixed message; outsideLifecycleFilter recognises it by
 * type.
 */
package lifecycle2;

public final class LifecycleNotBoundException extends IllegalStateException {
    public LifecycleNotBoundException() {
        super("Cannot bind to Activity lifecycle when outside of it.");
    }
}
