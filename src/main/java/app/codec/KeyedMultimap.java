/*
 * Multimap contract offering a map view, the key set and removal of one key-value entry.
 */
package app.codec;

import java.util.Map;
import java.util.Set;

public interface KeyedMultimap {
  Map asMap();

  Set keySet();

  boolean removeEntry(Object key, Long value);
}
