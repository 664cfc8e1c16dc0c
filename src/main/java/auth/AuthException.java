/*
 * A checked exception carrying only the service's message, with no cause.
 */
package auth;

/**
 * A sign-in that the auth service refused.
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
