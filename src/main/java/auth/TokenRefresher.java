/*
 * Static refresh entry point: a single-thread executor runs refreshes one at a time, each asks the
 * login service's current client for its token, and a main-looper handler posts the outcome.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.login.LoginService;
import app.login.LoginServiceImpl;
import app.token.AccessTokenInfo;

/**
 * Makes sure the signed-in user's access token is fresh (the login service refreshes an expired one)
 * off the main thread, then tells the callback on the main thread.
 */
public final class TokenRefresher {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TokenRefresher() {
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure();
    }

    public static void refresh(Callback<AccessTokenInfo> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Assigned exactly once, since the catch returns, which keeps it effectively final for
            // the success lambda.
            AccessTokenInfo info;
            try {
                info = ((LoginServiceImpl) LoginService.instance.getService()).authRequest2();
            } catch (Exception e) {
                main.post(callback::onFailure);
                return;
            }
            // A null info from authRequest2 still goes to onSuccess; only an exception reaches
            // onFailure, unlike RefreshTokenTask.
            main.post(() -> callback.onSuccess(info));
        });
    }
}
