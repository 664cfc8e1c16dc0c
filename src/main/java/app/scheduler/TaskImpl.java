/*
 * Task that wraps a plain runnable and calls its context's afterTask once the runnable ends.
 */
package app.scheduler;

import dispatching.DebugStrings;

public final class TaskImpl extends Task {

    public final Runnable block;

    public TaskImpl(Runnable runnable, long j, TaskContext taskContext) {
        super(j, taskContext);
        this.block = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.block.run();
        } finally {
            // Running afterTask in finally means it fires even when the block throws, and the
            // exception still propagates to the caller.
            this.taskContext.afterTask();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        Runnable runnable = this.block;
        // The text shows the block's simple class name, its hex address, the submission time and
        // the context.
        return "Task[" + runnable.getClass().getSimpleName() + '@' + DebugStrings.hexAddress(runnable) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
