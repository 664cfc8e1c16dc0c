package app.login;

/**
 * The login client the SDK's network and start screen work with; the login service is one.
 */
public interface LoginClient {
}
