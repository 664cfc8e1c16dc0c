/*
 * Queues every run on one shared background thread, so logouts run one at a time in the order they
 * are called. The callback is invoked on that thread, not the caller's.
 */
package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.login.LoginService;
import app.login.LoginServiceImpl;

/**
 * Runs the login service's logout off the calling thread and tells the callback how it went.
 */
public final class TaskRunner {
    /**
     * A single worker thread, created once for the class and reused by every run.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public interface Callback<T> {
        void onSuccess(T response);

        void onFailure();
    }

    public static void run(Callback<Void> callback) {
        executor.execute(() -> {
            try {
                ((LoginServiceImpl) LoginService.instance.getService()).logout2();
            } catch (Exception e) {
                callback.onFailure();
                // The return stops onSuccess from also firing, so any Exception from the cast or
                // from logout2 yields onFailure alone.
                return;
            }
            callback.onSuccess(null);
        });
    }
}
