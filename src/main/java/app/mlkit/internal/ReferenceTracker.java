/*
 * Holds a reference queue and a synchronized set of ReferenceCleaner entries, the two things a
 * ReferenceCleaner receives when it is constructed.
 */
package app.mlkit.internal;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
  public final ReferenceQueue referenceQueue = new ReferenceQueue();
  public final Set<ReferenceCleaner> references =
      Collections.synchronizedSet(new HashSet<ReferenceCleaner>());
}
