/*
 * Single-instance executor that posts each command to the shared MlTaskHandler's handler, which
 * runs on the background MLHandler thread.
 */
package app.mlkit.internal;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable command) {
    MlTaskHandler instance = MlTaskHandler.getInstance();
    LooperHandler handler = instance.handler;
    handler.post(command);
  }
}
