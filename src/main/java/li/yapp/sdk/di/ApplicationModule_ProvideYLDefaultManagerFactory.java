/*
 * Provides a YLDefaultManager from ApplicationModule, given a Context. get() resolves
 * contextProvider at call time and hands the Context, with the stored module, to the static
 * provideYLDefaultManager. That method calls the module and checks the result. No instance is held
 * here between get() calls.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import li.yapp.sdk.config.YLDefaultManager;

import javax.inject.Provider;

/**
 * Provides YLDefaultManager through {@link ApplicationModule#provideYLDefaultManager}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideYLDefaultManagerFactory implements Factory<YLDefaultManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideYLDefaultManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public YLDefaultManager get() {
    return provideYLDefaultManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideYLDefaultManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideYLDefaultManagerFactory(module, contextProvider);
  }

  /**
   * Static entry used by get(); a caller with its own module and Context can use it directly.
   */
  public static YLDefaultManager provideYLDefaultManager(ApplicationModule instance, Context context) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideYLDefaultManager(context));
  }
}
