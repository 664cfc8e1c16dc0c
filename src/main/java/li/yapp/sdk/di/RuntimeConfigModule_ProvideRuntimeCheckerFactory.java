/*
 * Exposes RuntimeConfigModule.provideRuntimeChecker as a Dagger Factory for
 * FirebaseCloudMessagingUseCase.RuntimeChecker. It keeps the module and a Context provider. get()
 * resolves the Context at call time and passes it with the module to the static
 * provideRuntimeChecker, which calls the module and checks the result. Since the module creates a
 * new anonymous checker on each call, every get() returns a distinct object.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;

import javax.inject.Provider;

/**
 * Provides FirebaseCloudMessagingUseCase.RuntimeChecker through {@link RuntimeConfigModule#provideRuntimeChecker}; each get() asks the module again.
 */
public final class RuntimeConfigModule_ProvideRuntimeCheckerFactory implements Factory<FirebaseCloudMessagingUseCase.RuntimeChecker> {
  private final RuntimeConfigModule module;

  /**
   * The Context it yields becomes the one the checker queries.
   */
  private final Provider<Context> contextProvider;

  public RuntimeConfigModule_ProvideRuntimeCheckerFactory(RuntimeConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseCloudMessagingUseCase.RuntimeChecker get() {
    return provideRuntimeChecker(module, contextProvider.get());
  }

  public static RuntimeConfigModule_ProvideRuntimeCheckerFactory create(RuntimeConfigModule module, Provider<Context> contextProvider) {
    return new RuntimeConfigModule_ProvideRuntimeCheckerFactory(module, contextProvider);
  }

  public static FirebaseCloudMessagingUseCase.RuntimeChecker provideRuntimeChecker(RuntimeConfigModule instance, Context context) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeChecker(context));
  }
}
