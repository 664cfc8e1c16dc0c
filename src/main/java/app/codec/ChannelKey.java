package app.codec;

/**
 * Final class with no fields of its own that overrides equals and hashCode from Object.
 */
public final class ChannelKey {
  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    throw null;
  }
}
