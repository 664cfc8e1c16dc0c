/*
 * Checked exception for login failures, defaulting to a not-logged-in message.
 */
package app.login;

public class LoginException extends Exception {
    public LoginException() {
        super("Not logged in");
    }
    public LoginException(String message) {
        super(message);
    }
}
