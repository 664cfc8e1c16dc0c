/*
 * Adapts NetworkModule.service into a Dagger Factory for YLService. get() resolves the Application
 * provider and passes it, with the stored module, to the static service method, which calls the
 * module and checks the result. Neither this factory nor the module holds the service, so whether
 * repeated get() calls share one YLService depends on YLRetrofitModule.provideYLService.
 */
package li.yapp.sdk.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import li.yapp.sdk.model.api.YLService;

import javax.inject.Provider;

/**
 * Provides YLService through {@link NetworkModule#service}; each get() asks the module again.
 */
public final class NetworkModule_ServiceFactory implements Factory<YLService> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ServiceFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLService get() {
    return service(module, applicationProvider.get());
  }

  public static NetworkModule_ServiceFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ServiceFactory(module, applicationProvider);
  }

  /**
   * Static, so it can be called with any NetworkModule and Application.
   */
  public static YLService service(NetworkModule instance, Application application) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.service(application));
  }
}
