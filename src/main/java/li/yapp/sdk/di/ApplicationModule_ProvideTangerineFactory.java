/*
 * Hands ApplicationModule's YLTangerine to the DI graph: get() passes the module kept since
 * construction to the static provideTangerine, which calls the module and checks the value. Since
 * no result is held here, whether callers share one YLTangerine depends on what the module
 * returns.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.support.YLTangerine;

import javax.inject.Provider;

/**
 * Provides YLTangerine through {@link ApplicationModule#provideTangerine}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideTangerineFactory implements Factory<YLTangerine> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTangerineFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public YLTangerine get() {
    return provideTangerine(module);
  }

  public static ApplicationModule_ProvideTangerineFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTangerineFactory(module);
  }

  public static YLTangerine provideTangerine(ApplicationModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideTangerine());
  }
}
