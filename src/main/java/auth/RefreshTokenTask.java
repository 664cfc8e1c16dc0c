/*
 * AsyncTask counterpart of TokenRefresher for a given client: authRequest2 runs in the background,
 * and onPostExecute, on the main thread, picks the callback from the result.
 */
package auth;

import android.os.AsyncTask;

import app.login.LoginClient;
import app.login.LoginServiceImpl;
import app.token.AccessTokenInfo;

/**
 * Makes sure the signed-in user's access token is fresh (the login service refreshes an expired
 * one); a null result means it could not.
 */
public final class RefreshTokenTask extends AsyncTask<Void, Void, AccessTokenInfo> {
    private final LoginClient client;
    private final AuthTasks.Callback<AccessTokenInfo> callback;

    public RefreshTokenTask(LoginClient client, AuthTasks.Callback<AccessTokenInfo> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    protected AccessTokenInfo doInBackground(Void... params) {
        try {
            return ((LoginServiceImpl) client).authRequest2();
        } catch (Exception e) {
            // Exceptions map to null, so a thrown error and a null token both end in onFailure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(AccessTokenInfo info) {
        if (info != null) {
            callback.onSuccess(info);
        } else {
            callback.onFailure();
        }
    }
}
