/*
 * Adds no fields: message and cause pass straight up to NetworkError, so only the type marks the
 * failed connection.
 */
package network;

/**
 * A login-service network failure: no connection to the server could be made.
 */
public class NoConnectionException extends NetworkError {
    public NoConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
