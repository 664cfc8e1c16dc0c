package app.codec;

/**
 * Final class with no fields that overrides equals and hashCode.
 */
public final class ReferenceKey {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
