/*
 * Runs tasks on an Android Handler's thread after a delay and returns handles that can cancel
 * them. The scheduler posts each task directly. Each worker tags its messages with itself, so
 * disposing the worker removes all of its pending tasks at once. Every task is wrapped in
 * ScheduledRunnable, which passes any thrown error to ErrorHooks and also serves as the task's
 * cancel handle.
 */
package scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import scheduling.TaskScheduler;

import java.util.concurrent.TimeUnit;

import emptyhandle.EmptyHandle;
import handles.CancelHandle;
import hooks.ErrorHooks;

/**
 * Scheduler which uses a {@linkplain Handler} to execute actions.
 */
public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        async = false;
    }

    @SuppressLint("NewApi")
    @Override
    public final CancelHandle schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        final Handler handler = this.handler;
        final ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // Message.obtain with a Runnable makes the handler run it as the message callback. A delay
        // of 2 SECONDS, for example, is posted 2000 ms ahead. No token is set here, so disposing a
        // worker never removes these posts.
        final Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    @Override
    public final TaskScheduler.TaskWorker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class HandlerWorker extends TaskScheduler.TaskWorker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public final CancelHandle schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A worker that is already disposed posts nothing and returns the shared empty handle.
            if (disposed) {
                return EmptyHandle.INSTANCE;
            }

            final Handler handler = this.handler;
            final ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            final Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }

            this.handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyHandle.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            disposed = true;
            // Removes every pending callback and message whose obj is this worker, which is
            // everything it posted. The flag is set first, so a schedule call running at the same
            // time either sees it before posting or removes its own post in the re-check.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, CancelHandle {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        /**
         * Errors go to ErrorHooks instead of reaching the handler's looper. The disposed flag is
         * not checked here, so dispose only drops pending posts and cannot stop a run already in
         * progress.
         */
        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                ErrorHooks.onError(t);
            }
        }

        @Override
        public final void dispose() {
            // Removes only the posts whose callback is this wrapper, leaving other tasks on the
            // same handler in place.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }
}
