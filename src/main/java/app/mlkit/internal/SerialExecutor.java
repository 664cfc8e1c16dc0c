/*
 * Runs submitted runnables one after another, even when they target different executors. A call
 * made while idle dispatches at once, and calls made while busy are queued with their executor.
 * Each dispatched command is wrapped in a SerialRunnable that is given this object. scheduleNext
 * takes the next queued entry or marks the executor idle.
 */
package app.mlkit.internal;

import wrappers.SerialRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor {

  public final ArrayDeque tasks = new ArrayDeque();
  public final Object lock = new Object();
  public boolean running;

  public final void execute(final Runnable runnable, Executor executor) {
    synchronized (lock) {
      // Only the caller that flips running from false to true starts dispatching; everyone else
      // just enqueues.
      if (!running) {
        running = true;
      } else {
        tasks.add(new QueuedTask(executor, runnable));
        return;
      }
    }
    // Dispatch happens outside the lock, so the executor's own work never runs while lock is held.
    executeNow(runnable, executor);
  }

  public final void scheduleNext() {
    final QueuedTask next;
    synchronized (lock) {
      if (!tasks.isEmpty()) {
        next = (QueuedTask) tasks.remove();
      } else {
        // running is cleared under the same lock that execute checks, so a new submission either
        // queues behind a live chain or starts a new one.
        running = false;
        return;
      }
    }
    Executor executor = next.executor;
    executeNow(next.command, executor);
  }

  public final AtomicReference pendingRef = new AtomicReference(null);

  public final void executeNow(final Runnable runnable, final Executor executor) {
    SerialRunnable command =  new SerialRunnable(2, this, runnable);
    try {
      executor.execute(command);
    } catch (RejectedExecutionException e) {
      // A rejected command is dropped and the chain moves to the next queued task, so a rejection
      // doesn't leave running stuck at true.
      scheduleNext();
    }
  }
}
