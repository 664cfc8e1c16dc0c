/*
 * Placeholder service in use before initialization: both methods throw IllegalStateException, so
 * any use before a real service is set fails at once.
 */
package app.login;

public final class NotInitializedLoginService extends LoginService {
    @Override
    public final LoginApi getService() {
        throw new IllegalStateException("Not initialized! Forgot to call " + LoginService.class.getName() + ".initialize(...) and .apply()?");
    }
    @Override
    public final boolean isLoggedIn() {
        throw new IllegalStateException("Not initialized! Forgot to call " + LoginService.class.getName() + ".initialize(...) and .apply()?");
    }
}
