/*
 * Phantom reference to a ReferenceTracker that the garbage collector enqueues on the given queue
 * once the tracker is phantom reachable. It keeps the shared set of cleaners and a cleanup action
 * that does nothing.
 */
package app.mlkit.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner extends PhantomReference {
  public final Set<ReferenceCleaner> references;
  public final Runnable cleanup;

  public ReferenceCleaner(ReferenceTracker referent, ReferenceQueue queue, Set<ReferenceCleaner> set) {
    super(referent, queue);

    this.references = set;
    this.cleanup = NoOpRunnable.NO_OP;
  }
}
