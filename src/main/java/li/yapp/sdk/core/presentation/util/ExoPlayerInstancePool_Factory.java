/*
 * Supplies ExoPlayerInstancePool objects, each built around a Context taken from the stored
 * provider at the moment get() runs. Every get() call therefore yields a new pool rather than a
 * cached one.
 */
package li.yapp.sdk.core.presentation.util;

import android.content.Context;

import javax.inject.Provider;

public final class ExoPlayerInstancePool_Factory implements Provider<ExoPlayerInstancePool> {
  public final Provider<Context> contextProvider;

  public ExoPlayerInstancePool_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerInstancePool get() {
    return newInstance(contextProvider.get());
  }

  public static ExoPlayerInstancePool_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerInstancePool_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build a pool without going through a provider.
   */
  public static ExoPlayerInstancePool newInstance(Context context) {
    return new ExoPlayerInstancePool(context);
  }
}
