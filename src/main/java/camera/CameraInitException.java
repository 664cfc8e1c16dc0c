/*
 * Checked exception for camera initialization failures, carrying a message and a cause.
 */
package camera;

public final class CameraInitException extends Exception {
    public CameraInitException(int errorCode, String message, Throwable cause) {
        super(message, cause);
    }
}
