/*
 * Builds a FusedLocationProviderClient from ApplicationModule for the DI component. The factory
 * holds the module and a Provider of Context. Each get() first pulls a Context from that provider,
 * then passes both to the static provideFusedLocationProviderClient, which calls the module and
 * checks the result.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

/**
 * Provides FusedLocationProviderClient through {@link ApplicationModule#provideFusedLocationProviderClient}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  /**
   * Resolved inside get(), not in the constructor, so a Context is looked up only when a client is
   * actually requested.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(ApplicationModule instance, Context context) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
