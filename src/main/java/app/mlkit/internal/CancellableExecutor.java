/*
 * Wraps an executor so that a failed hand-off is reported to the task's completion source, or
 * becomes a cancellation of the cleanup source when the caller's token has already asked to
 * cancel. TaskScheduler builds one for each scheduled call and passes it to SerialExecutor.
 */
package app.mlkit.internal;

import cancellation.CancellationToken;

import cancellationsource.CancellationSource;

import tasks.TaskSource;

import java.util.concurrent.Executor;

public final class CancellableExecutor implements Executor {
  public final CancellationToken cancellationToken;
  public final TaskSource taskCompletionSource;
  public final CancellationSource cleanup;
  public final Executor delegate;

  public CancellableExecutor(Executor executor, CancellationToken cancellationToken, CancellationSource cleanup, TaskSource taskCompletionSource) {
    this.delegate = executor;
    this.cancellationToken = cancellationToken;
    this.cleanup = cleanup;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void execute(Runnable runnable) {
    Executor executor = delegate;
    try {
      executor.execute(runnable);
    } catch (RuntimeException throwable) {
      // The exception is rethrown after either outcome, so SerialExecutor.executeNow still sees a
      // RejectedExecutionException and moves on to the next queued task.
      if (cancellationToken.isCancellationRequested()) {
        cleanup.cancel();
      } else {
        taskCompletionSource.setException(throwable);
      }
      throw throwable;
    }
  }
}
