/*
 * Lets the DI component obtain a CookieManager from ApplicationModule. The instance path runs from
 * get() to the static provideCookieManager, which calls the module's method and checks the result.
 * create and the constructor only store the module.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.webkit.CookieManager;

import javax.inject.Provider;

/**
 * Provides CookieManager through {@link ApplicationModule#provideCookieManager}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCookieManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static ApplicationModule_ProvideCookieManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCookieManagerFactory(module);
  }

  /**
   * Static, so a caller holding an ApplicationModule can get the value without building a factory
   * object.
   */
  public static CookieManager provideCookieManager(ApplicationModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
