/*
 * AsyncTask that runs login2 with the code on a background thread and reports the outcome on the
 * main thread through the AuthTasks callback.
 */
package auth;

import android.os.AsyncTask;

import app.login.LoginClient;
import app.login.LoginServiceImpl;

/**
 * Exchanges the authorization code from the sign-in page for tokens. The login service returns
 * without signing in when the user id can't be had, so success is read from its login flag.
 */
public final class AuthorizeTask extends AsyncTask<Void, Void, Boolean> {
    private final LoginClient client;
    private final String code;
    private final AuthTasks.Callback<Void> callback;

    public AuthorizeTask(LoginClient client, String code, AuthTasks.Callback<Void> callback) {
        this.client = client;
        this.code = code;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        LoginServiceImpl service = (LoginServiceImpl) client;
        try {
            service.login2(code);
        } catch (Exception e) {
            // Any exception counts as a failed sign-in.
            return false;
        }
        // Reads the persisted loggedIn flag; a missing key counts as not signed in.
        return service.loginStateStore.prefs.getBoolean("loggedIn", false);
    }

    @Override
    protected void onPostExecute(Boolean loggedIn) {
        // Unboxing is safe here because doInBackground always returns a non-null Boolean.
        if (loggedIn) {
            callback.onSuccess(null);
        } else {
            callback.onFailure();
        }
    }
}
