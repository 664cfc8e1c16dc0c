/*
 * Checked exception that wraps another exception as its cause.
 */
package camera;

public final class CameraWrapException extends Exception {

    public CameraWrapException(Exception exception) {
        super(exception);
    }
}
