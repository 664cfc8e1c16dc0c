/*
 * Supplies Resources to the DI graph from ApplicationModule, given a Context. get() resolves the
 * Context provider on each call. It passes that Context and the stored module to the static
 * provideResources, which calls the module and checks the result; nothing is held between calls.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Provides Resources through {@link ApplicationModule#provideResources}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * Takes a ready Context rather than a Provider, so a caller that already has a Context can skip
   * the factory.
   */
  public static Resources provideResources(ApplicationModule instance, Context context) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
