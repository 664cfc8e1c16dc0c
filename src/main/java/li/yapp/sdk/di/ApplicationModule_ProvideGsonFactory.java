/*
 * Exposes ApplicationModule's Gson provider as a Dagger Factory: get() forwards the stored module
 * to the static provideGson, which invokes the module and checks the value. create is equivalent
 * to calling the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Provides Gson through {@link ApplicationModule#provideGson}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * Never replaced after construction, so every get() goes to the same module instance.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
