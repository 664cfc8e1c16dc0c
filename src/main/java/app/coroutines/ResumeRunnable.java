/*
 * Runnable posted to a handler that resumes a suspended continuation with Unit, passing the stored
 * dispatcher to resumeUndispatched so the continuation runs on the handler's thread without being
 * dispatched again.
 */
package app.coroutines;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation dispatcher;
    public final HandlerCoroutineDispatcher state;

    public ResumeRunnable(CancellableContinuationImpl dispatcher, HandlerCoroutineDispatcher state) {
        this.dispatcher = dispatcher;
        this.state = state;
    }

    @Override
    public final void run() {
        dispatcher.resumeUndispatched(state, Unit.INSTANCE);
    }
}
