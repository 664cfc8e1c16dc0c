/*
 * Runnable that performs one scheduled call for TaskScheduler. It checks the caller's token, runs
 * the scheduler's initializer once, calls the callable and reports the outcome to the completion
 * source. At each check, a requested cancellation makes it cancel the cleanup source instead of
 * setting a result or an error.
 */
package app.mlkit.internal;

import cancellation.CancellationToken;

import cancellationsource.CancellationSource;

import errors.MlTaskException;

import schedulers.InitializableScheduler;

import tasks.TaskSource;

import java.util.concurrent.Callable;

public final class ScheduledTask implements Runnable {
  public final TaskScheduler scheduler;
  public final CancellationToken cancellationToken;
  public final CancellationSource cleanup;
  public final Callable callable;
  public final TaskSource taskCompletionSource;

  public ScheduledTask(TaskScheduler taskRunner, CancellationToken cancellationToken, CancellationSource cleanup, Callable callable, TaskSource taskCompletionSource) {

    this.scheduler = taskRunner;
    this.cancellationToken = cancellationToken;
    this.cleanup = cleanup;
    this.callable = callable;
    this.taskCompletionSource = taskCompletionSource;
  }

    @Override
    public final void run() {
      TaskScheduler runner = this.scheduler;
      CancellationToken cancellationToken = this.cancellationToken;
      CancellationSource cleanup = this.cleanup;
      Callable callable = this.callable;
      TaskSource completionSource = this.taskCompletionSource;
      // Throws NullPointerException right away if the scheduler is null.
      runner.getClass();
      // A task cancelled while it waited in the queue never initializes anything or runs the
      // callable.
      if (cancellationToken.isCancellationRequested()) {
        cleanup.cancel();
      } else {
        Object result;
        try {
          try {
            // Initialize the scheduler once, before its first task runs
            if (!runner.initialized.get()) {
              // The cast requires the scheduler to be an InitializableScheduler; any other
              // subclass throws ClassCastException here, which is wrapped below like any other
              // runtime failure.
              InitializableScheduler prescheduledTask = (InitializableScheduler) runner;
              synchronized(prescheduledTask) {
                prescheduledTask.initResult = prescheduledTask.initializer.initialize();
              }
              // The flag is set only after initialize returns, so if initialize throws it stays
              // false and the next task tries again.
              runner.initialized.set(true);
            }
            // Checked again after initialization, so a cancel that arrived during it skips the
            // callable.
            if (cancellationToken.isCancellationRequested()) {
              cleanup.cancel();
              return;
            }
            result = callable.call();
          } catch (RuntimeException e) {
            throw new MlTaskException("Internal error has occurred when executing ML Kit tasks", e);
          }
          // A cancel that arrives while the callable runs discards its result.
          if (cancellationToken.isCancellationRequested()) {
            cleanup.cancel();
          } else {
            completionSource.setResult(result);
          }
        } catch (Exception e) {
          // Failures also give way to cancellation, so a cancelled task never ends with an error
          // set.
          if (cancellationToken.isCancellationRequested()) {
            cleanup.cancel();
          } else {
            completionSource.setException(e);
          }
        }
      }
    }
}
