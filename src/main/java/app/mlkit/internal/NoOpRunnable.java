/*
 * A Runnable that does nothing. NO_OP is a shared instance, used as ReferenceCleaner's cleanup
 * action.
 */
package app.mlkit.internal;

public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable NO_OP = new NoOpRunnable();

  public NoOpRunnable() {}

  @Override
  public final void run() {}
}
