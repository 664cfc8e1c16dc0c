/*
 * Immutable wrapper that holds a single Provider reference in a final field.
 */
package app.mlkit.internal;

import providers.Provider;

public final class ProviderHolder {
  public final Provider provider;

  public ProviderHolder(Provider provider) {
    this.provider = provider;
  }
}
