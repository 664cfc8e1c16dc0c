/*
 * Adds no fields: message and cause pass straight up to NetworkError, so only the type marks the
 * unreadable answer.
 */
package network;

/**
 * A login-service network failure: the server's answer could not be read.
 */
public class ResponseParseException extends NetworkError {
    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
