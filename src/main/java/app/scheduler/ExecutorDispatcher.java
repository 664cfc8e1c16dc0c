/*
 * Dispatcher that owns one TaskScheduler and forwards every runnable to it under the non-blocking
 * task context. dispatch passes true to the scheduler and dispatchYield passes false; nothing else
 * differs.
 */
package app.scheduler;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import contexts.ExecutionContext;

import dispatching.ExecutorBackedDispatcher;

import tasks.TaskContextImpl;

public class ExecutorDispatcher extends ExecutorBackedDispatcher {
    public final TaskScheduler scheduler;

    /**
     * The four arguments go to the TaskScheduler constructor unchanged and in the same order.
     */
    public ExecutorDispatcher(int i, int i2, long j, String str) {
        this.scheduler = new TaskScheduler(i, i2, j, str);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        AtomicLongFieldUpdater stateUpdater = TaskScheduler.stateUpdater;
        TaskContextImpl taskContext = SchedulerDefaults.nonBlockingTaskContext;
        this.scheduler.dispatch(runnable, taskContext, true);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        AtomicLongFieldUpdater stateUpdater = TaskScheduler.stateUpdater;
        TaskContextImpl taskContext = SchedulerDefaults.nonBlockingTaskContext;
        this.scheduler.dispatch(runnable, taskContext, false);
    }
}
