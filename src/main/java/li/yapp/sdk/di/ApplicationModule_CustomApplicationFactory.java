/*
 * Supplies BaseApplication by handing the injected Application to the application module, which
 * returns the value to inject. get() resolves the Application and calls the module every time.
 * create and the static customApplication let other injection code use this without holding the
 * factory's state.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import li.yapp.sdk.BaseApplication;

import javax.inject.Provider;

/**
 * Provides BaseApplication through {@link ApplicationModule#customApplication}; each get() asks the module again.
 */
public final class ApplicationModule_CustomApplicationFactory implements Factory<BaseApplication> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_CustomApplicationFactory(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseApplication get() {
    // Both the Application and the module's result are fetched fresh on every call.
    return customApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_CustomApplicationFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_CustomApplicationFactory(module, applicationProvider);
  }

  public static BaseApplication customApplication(ApplicationModule instance, Application application) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.customApplication(application));
  }
}
