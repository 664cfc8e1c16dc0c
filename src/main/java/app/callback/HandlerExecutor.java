/*
 * Executor that posts each command to the given handler, so commands run later on its looper
 * thread in posting order, never on the calling thread.
 */
package app.callback;

import android.os.Handler;

import app.handler.LooperHandler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(LooperHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        Handler target;

        target = handler;
        target.post(command);
    }
}
