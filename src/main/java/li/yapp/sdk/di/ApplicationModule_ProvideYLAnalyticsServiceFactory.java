/*
 * Makes ApplicationModule's YLAnalyticsService available to the DI graph. Unlike the Context-based
 * factories, it depends on a Provider of Application. get() resolves that provider, then calls the
 * static provideYLAnalyticsService with the module and the Application. There the module's method
 * runs and its result is checked.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import li.yapp.sdk.model.api.YLAnalyticsService;

import javax.inject.Provider;

/**
 * Provides YLAnalyticsService through {@link ApplicationModule#provideYLAnalyticsService}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideYLAnalyticsServiceFactory implements Factory<YLAnalyticsService> {
  private final ApplicationModule module;

  /**
   * Asked once per get(); the factory keeps no Application of its own.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideYLAnalyticsServiceFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLAnalyticsService get() {
    return provideYLAnalyticsService(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideYLAnalyticsServiceFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideYLAnalyticsServiceFactory(module, applicationProvider);
  }

  public static YLAnalyticsService provideYLAnalyticsService(ApplicationModule instance, Application application) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideYLAnalyticsService(application));
  }
}
