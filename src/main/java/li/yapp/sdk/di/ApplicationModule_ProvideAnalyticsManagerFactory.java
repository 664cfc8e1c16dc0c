/*
 * Supplies AnalyticsManager by calling the application module's method, which takes no inputs.
 * get() calls the module on every request with no caching here, and the static
 * provideAnalyticsManager does the same given a module instance.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.analytics.AnalyticsManager;

import javax.inject.Provider;

/**
 * Provides AnalyticsManager through {@link ApplicationModule#provideAnalyticsManager}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    // Whether callers share one manager depends on the module or on a scoping wrapper, not on this
    // factory.
    return provideAnalyticsManager(module);
  }

  public static ApplicationModule_ProvideAnalyticsManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager provideAnalyticsManager(ApplicationModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager());
  }
}
