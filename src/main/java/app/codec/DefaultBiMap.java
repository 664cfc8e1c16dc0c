/*
 * Concrete bi-map whose storage is a new HashBackingMap handed to BiMapBase.
 */
package app.codec;

public final class DefaultBiMap extends BiMapBase {

  public DefaultBiMap() {
    super(new HashBackingMap());
  }
}
