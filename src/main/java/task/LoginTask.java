/*
 * doInBackground checks and stores the token off the main thread and returns true only if it was
 * saved. onPostExecute then calls the callback on the main thread. Every failure reaches the
 * callback as a bare onFailure with no detail: a missing refresh token, an unknown user or any
 * exception.
 */
package task;

import android.os.AsyncTask;

import app.login.LoginApi;
import app.login.LoginServiceImpl;
import app.token.TokenProvider;

/**
 * Signs in with an access token the partner app already holds: looks up the token's user id and
 * keeps the token as the signed-in user's. The login service keeps no refresh token for a token
 * handed in this way, so the refresh token only has to be present.
 */
public final class LoginTask extends AsyncTask<Void, Void, Boolean> {
    private final LoginApi loginApi;
    private final String accessToken;
    private final String refreshToken;
    private final TaskRunner.Callback<Void> callback;

    public LoginTask(LoginApi loginApi, String accessToken, String refreshToken, TaskRunner.Callback<Void> callback) {
        this.loginApi = loginApi;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (refreshToken == null || refreshToken.isEmpty()) {
            return false;
        }
        // Requires a LoginServiceImpl; the cast is outside the try, so any other LoginApi throws
        // ClassCastException here rather than returning false.
        LoginServiceImpl service = (LoginServiceImpl) loginApi;
        try {
            // The default auth type's provider turns the token into a user id over the service's
            // own httpClient.
            TokenProvider<?> provider = service.getAuthProvider(service.getDefaultAuthType());
            String userId = provider.getEasyId(service.httpClient, accessToken);
            if (userId == null) {
                return false;
            }
            // Reached only with a non-null user id, to which the token is stored.
            service.saveAccessToken(accessToken, userId);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // saved is never null here, because doInBackground returns only true or false.
        if (saved) {
            callback.onSuccess(null);
        } else {
            callback.onFailure();
        }
    }
}
