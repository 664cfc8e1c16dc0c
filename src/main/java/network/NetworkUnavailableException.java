/*
 * Adds no fields: message and cause pass straight up to NetworkError, so this case is told apart
 * by its type alone.
 */
package network;

/**
 * A login-service network failure: no network is available.
 */
public class NetworkUnavailableException extends NetworkError {
    public NetworkUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
