/*
 * Singleton dispatcher that sends every runnable to the scheduler of IoHolder.io, tagged with the
 * blocking task context. dispatch and dispatchYield differ only in the flag passed to
 * TaskScheduler.dispatch, true and false respectively.
 */
package app.scheduler;

import checks.ParallelismChecks;

import contexts.ExecutionContext;

import dispatching.BaseDispatcher;

import tasks.TaskContextImpl;

public final class DefaultDispatcher extends BaseDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        ExecutorDispatcher executorDispatcher = IoHolder.io;
        TaskContextImpl taskContext = SchedulerDefaults.blockingTaskContext;
        executorDispatcher.scheduler.dispatch(runnable, taskContext, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int i) {
        // The count is validated before the shortcut, so an invalid value fails even when it would
        // otherwise return this.
        ParallelismChecks.checkParallelism(i);
        // Any limit at or above SchedulerDefaults.maxParallelism gets this same instance back
        // unchanged.
        if (i >= SchedulerDefaults.maxParallelism) {
            return this;
        }
        return super.limitedParallelism(i);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        ExecutorDispatcher executorDispatcher = IoHolder.io;
        TaskContextImpl taskContext = SchedulerDefaults.blockingTaskContext;
        executorDispatcher.scheduler.dispatch(runnable, taskContext, false);
    }
}
