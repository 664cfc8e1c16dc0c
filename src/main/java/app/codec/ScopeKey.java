package app.codec;

/**
 * Final class with no fields that overrides equals and hashCode.
 */
public final class ScopeKey {

  @Override
  public final boolean equals(Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
