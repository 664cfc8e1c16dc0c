/*
 * Base for a multimap whose equality, hash code and text form all come from its asMap view, so two
 * multimaps are equal when their map views are equal. The key set and map views are made on first
 * request and cached in transient fields. Both are built from BiMapImpl's forwardMap.
 */
package app.codec;

import java.util.Map;
import java.util.Set;

public abstract class AbstractBiMap implements Multimap {

  /**
   * Cached key set view; it stays null until keySet is first called.
   */
  public transient KeySetImpl keySet;
  /**
   * Cached map view; it stays null until asMap is first called.
   */
  public transient AsMapImpl entrySet;

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    return obj == this || (obj instanceof Multimap ? asMap().equals(((Multimap) obj).asMap()) : false);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return asMap().hashCode();
  }

  @Override
  public final Set keySet() {
    KeySetImpl keySetImpl = this.keySet;
    if (keySetImpl != null) {
      return keySetImpl;
    }
    // This cast throws ClassCastException for any subclass that is not a BiMapImpl.
    BiMapImpl impl = (BiMapImpl) this;
    KeySetImpl keySetImpl2 = new KeySetImpl(impl, impl.forwardMap);
    impl.keySet = keySetImpl2;
    return keySetImpl2;
  }

  @Override
  public final Map asMap() {
    AsMapImpl asMapImpl = this.entrySet;
    if (asMapImpl != null) {
      return asMapImpl;
    }
    BiMapImpl impl = (BiMapImpl) this;
    AsMapImpl asMapImpl2 = new AsMapImpl(impl, impl.forwardMap);
    impl.entrySet = asMapImpl2;
    return asMapImpl2;
  }

  @Override // java.lang.Object
  public final String toString() {
    return asMap().toString();
  }
}
