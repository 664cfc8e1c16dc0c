/*
 * Adds no fields: message and cause pass straight up to NetworkError, so only the type marks the
 * unknown host.
 */
package network;

/**
 * A login-service network failure: the server's host could not be found.
 */
public class ServerNotFoundException extends NetworkError {
    public ServerNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
