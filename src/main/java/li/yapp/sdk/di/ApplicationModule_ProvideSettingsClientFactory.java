/*
 * Produces a SettingsClient for the DI graph from ApplicationModule and a Context. get() pulls the
 * Context from contextProvider at call time. It hands that Context and the stored module to the
 * static provideSettingsClient, which calls the module and checks the result. create does the same
 * as the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import com.google.android.gms.location.SettingsClient;

import javax.inject.Provider;

/**
 * Provides SettingsClient through {@link ApplicationModule#provideSettingsClient}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideSettingsClientFactory implements Factory<SettingsClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return provideSettingsClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsClientFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsClientFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance when a module and a Context are already at hand.
   */
  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(context));
  }
}
