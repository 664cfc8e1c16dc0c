/*
 * A timeout failure type that passes its message and cause to NetworkError.
 */
package network;

/**
 * A login-service network failure: the connection timed out.
 */
public class ConnectTimeoutException extends NetworkError {
    public ConnectTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
