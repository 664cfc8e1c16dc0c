/*
 * ThreadFactory that wraps every runnable in a WrappedRunnable before handing it to the delegate
 * factory, so each thread it makes runs the wrapper instead of the raw runnable.
 */
package app.mlkit.internal;

import remote.WrappedRunnable;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {

  public final ThreadFactory delegate;

  public ThreadFactoryWrapper(ThreadFactory threadFactory) {
    this.delegate = threadFactory;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    WrappedRunnable wrappedRunnable = new WrappedRunnable(runnable, 1);
    ThreadFactory factory = delegate;
    return factory.newThread(wrappedRunnable);
  }
}
