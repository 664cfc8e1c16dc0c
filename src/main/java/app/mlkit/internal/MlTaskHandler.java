/*
 * Creates one background thread with a looper on first use and shares a handler on it across the
 * process. submit pairs a callable with a fresh TaskSource in a CallableRunnable, posts it through
 * MainThreadExecutor onto that thread, and returns the source's task at once.
 */
package app.mlkit.internal;

import android.os.HandlerThread;
import android.os.Looper;

import handlers.LooperHandler;

import runnables.CallableRunnable;

import tasks.Task;
import tasks.TaskSource;

import java.util.concurrent.Callable;

public final class MlTaskHandler {


    public static final Object lock = new Object();
    public static MlTaskHandler instance;
    public final LooperHandler handler;

    public static MlTaskHandler getInstance() {
        synchronized (lock) {
            // The check and the creation both happen under the lock, so only one handler thread is
            // ever started.
            if (instance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                // getLooper blocks until the started thread has prepared its looper, which is why
                // start must be called first.
                Looper looper = thread.getLooper();
                instance = new MlTaskHandler(looper);
            }
            return instance;
        }
    }

    public MlTaskHandler(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    public static Task submit(Callable callable) {
        TaskSource taskSource = new TaskSource();
        CallableRunnable runnable = new CallableRunnable(5, callable, taskSource);
        // MainThreadExecutor fetches this class's instance, so the first submit also creates the
        // handler thread.
        MainThreadExecutor.INSTANCE.execute(runnable);
        Task task = taskSource.task;
        return task;
    }

}
