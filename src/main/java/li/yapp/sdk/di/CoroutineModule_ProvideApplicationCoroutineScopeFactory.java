/*
 * Turns CoroutineModule's provideApplicationCoroutineScope into a Dagger Factory for
 * CoroutineScope. get() forwards the module stored at construction to the static method of the
 * same name, which calls the module and checks the result. Nothing here holds the scope, so
 * whether callers share one scope is up to the module.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

/**
 * Provides CoroutineScope through {@link CoroutineModule#provideApplicationCoroutineScope}; each get() asks the module again.
 */
public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideApplicationCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationCoroutineScope(module);
  }

  public static CoroutineModule_ProvideApplicationCoroutineScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideApplicationCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideApplicationCoroutineScope(CoroutineModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCoroutineScope());
  }
}
