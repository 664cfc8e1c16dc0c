/*
 * Base class that runs callables one at a time per scheduler. schedule wraps each call in a
 * ScheduledTask and a CancellableExecutor, queues it on this scheduler's SerialExecutor and
 * returns the task of a fresh completion source. usageCount must be positive before scheduling,
 * and initialized records whether ScheduledTask has run the one-time initializer.
 */
package app.mlkit.internal;

import cancellation.CancellationToken;

import cancellationsource.CancellationSource;

import common.Checks;

import tasks.Task;
import tasks.TaskSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskScheduler {
  public final SerialExecutor serialExecutor;
  public final AtomicInteger usageCount;
  public final AtomicBoolean initialized;

  public TaskScheduler() {
    AtomicInteger atomicInt = new AtomicInteger(0);
    this.usageCount = atomicInt;
    AtomicBoolean atomicBool = new AtomicBoolean(false);
    this.initialized = atomicBool;
    this.serialExecutor = new SerialExecutor();
  }

  public final Task schedule(Executor executor, Callable callable, CancellationToken cancellationToken) {
    // Scheduling needs usageCount above zero; with zero, checkState fails before anything is
    // queued.
    Checks.checkState(this.usageCount.get() > 0);
    // A token that is already cancelled gives back a new Task on which cancel has been called, and
    // nothing is queued.
    if (cancellationToken.isCancellationRequested()) {
      Task task = new Task();
      task.cancel();
      return task;
    }
    CancellationSource cleanup = new CancellationSource(5);
    // The completion source is built with cleanup's token; ScheduledTask and CancellableExecutor
    // both cancel cleanup when the caller's token asks to cancel.
    TaskSource completionSource = new TaskSource((CancellationToken) cleanup.token);
    CancellableExecutor wrapped = new CancellableExecutor(executor, cancellationToken, cleanup, completionSource);
    ScheduledTask scheduled = new ScheduledTask(this, cancellationToken, cleanup, callable, completionSource);
    // Passing the wrapped executor means a rejected hand-off also updates the completion source
    // before SerialExecutor moves on.
    this.serialExecutor.execute(scheduled, wrapped);
    Task task = completionSource.task;
    return task;
  }
}
