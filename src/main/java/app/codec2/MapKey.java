/*
 * Key class overriding both equals and hashCode, as map keys require.
 */
package app.codec2;

public final class MapKey {

  @Override public final boolean equals(Object object) {
    throw null;
  }

  @Override public final int hashCode() {
    throw null;
  }
}
