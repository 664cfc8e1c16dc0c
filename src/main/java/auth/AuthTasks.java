/*
 * One static single-thread executor runs every sign-out in order, so two signOut calls never run
 * logout2 at once; a handler on the main looper then posts the outcome.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.login.LoginService;
import app.login.LoginServiceImpl;

/**
 * Sign-out for the SDK's start screen: runs the login service's logout off the main thread and
 * tells the callback on the main thread, where the screen may touch its views.
 */
public final class AuthTasks {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AuthTasks() {
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure();
    }

    public static void signOut(Callback<Void> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Any exception thrown here becomes onFailure; the early return keeps onSuccess from
            // being posted as well.
            try {
                ((LoginServiceImpl) LoginService.instance.getService()).logout2();
            } catch (Exception e) {
                main.post(callback::onFailure);
                return;
            }
            main.post(() -> callback.onSuccess(null));
        });
    }
}
