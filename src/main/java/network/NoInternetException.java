/*
 * Adds no fields: message and cause pass straight up to NetworkError, so only the type marks the
 * missing internet.
 */
package network;

/**
 * A login-service network failure: the device has no internet connection.
 */
public class NoInternetException extends NetworkError {
    public NoInternetException(String message, Throwable cause) {
        super(message, cause);
    }
}
