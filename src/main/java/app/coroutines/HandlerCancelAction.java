/*
 * Cancellation callback that takes the pending resume task off the owning dispatcher's handler, so
 * a cancelled continuation is never resumed later by that task.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandlerCancelAction extends Lambda implements Function1 {
    public final HandlerCoroutineDispatcher owner;
    public final Runnable task;

    public HandlerCancelAction(HandlerCoroutineDispatcher owner, ResumeRunnable task) {
        // Arity 1 matches Function1; the single argument is the cancellation cause, which invoke
        // ignores.
        super(1);
        this.owner = owner;
        this.task = task;
    }

    // Removes the pending resume from the handler once the continuation is cancelled.
    @Override
    public final Object invoke(Object cause) {
        owner.handler.removeCallbacks(task);
        return Unit.INSTANCE;
    }
}
