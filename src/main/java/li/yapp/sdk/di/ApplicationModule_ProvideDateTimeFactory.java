/*
 * Lets the DI component obtain a DateTime from ApplicationModule: get() hands the stored module to
 * the static provideDateTime, which calls the module's method and checks the answer. No result is
 * kept between calls, so two get() calls give whatever the module returns each time.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.domain.entity.DateTime;

import javax.inject.Provider;

/**
 * Provides DateTime through {@link ApplicationModule#provideDateTime}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideDateTimeFactory implements Factory<DateTime> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateTimeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateTime get() {
    return provideDateTime(module);
  }

  public static ApplicationModule_ProvideDateTimeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDateTimeFactory(module);
  }

  public static DateTime provideDateTime(ApplicationModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTime());
  }
}
