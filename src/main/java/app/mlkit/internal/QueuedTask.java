/*
 * Pairs a command with the executor it must run on, so SerialExecutor can queue both and dispatch
 * them later in order.
 */
package app.mlkit.internal;

import java.util.concurrent.Executor;

public final class QueuedTask {
  public final Runnable command;
  public final Executor executor;

  public QueuedTask(Executor executor, Runnable command) {
    this.executor = executor;
    this.command = command;
  }
}
