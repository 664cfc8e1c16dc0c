/*
 * Builds one value per key on first request through the subclass's createValue and keeps it in a
 * map. The map's own monitor guards both lookup and creation, so concurrent callers get the same
 * value.
 */
package app.mlkit.internal;

import java.util.HashMap;

public abstract class ComputeCache<K, V> {
  public final HashMap<K, V> map;

  public abstract V createValue(K key);

  public ComputeCache() {
    this.map = new HashMap<K, V>();
  }

  public final V getOrCreate(K key) {
    HashMap<K, V> map = this.map;
    synchronized (map) {
      // containsKey is used instead of a null check, so a null returned by createValue is cached
      // too.
      if (map.containsKey(key)) {
        return map.get(key);
      }
      V value = createValue(key);
      map.put(key, value);
      return value;
    }
  }
}
