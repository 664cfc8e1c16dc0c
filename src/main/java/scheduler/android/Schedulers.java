/*
 * Builds one process-wide HandlerScheduler bound to the main looper when Schedulers is first used,
 * and returns it through a getter.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import errors.ErrorUtil;

public final class Schedulers {

    public static final HandlerScheduler mainScheduler;

    static {
        HandlerScheduler scheduler;
        try {
            // Reading the holder's field runs its initializer, which creates the Handler on the
            // main looper. Any failure is passed to ErrorUtil.propagate and its result thrown, so
            // Schedulers itself fails to initialize.
            scheduler = MainSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ErrorUtil.propagate(e);
        }
        mainScheduler = scheduler;
    }

    public static final class MainSchedulerHolder {
        public static final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    /**
     * A {@link HandlerScheduler} associated with the main {@linkplain Looper looper}.
     */
    public static HandlerScheduler getMainScheduler() {
        final HandlerScheduler result;
        // The field is final and set during class initialization, so this returns the same
        // instance on every call.
        if ((result = mainScheduler) == null) {
            throw new NullPointerException("scheduler == null");
        }

        return result;
    }
}
