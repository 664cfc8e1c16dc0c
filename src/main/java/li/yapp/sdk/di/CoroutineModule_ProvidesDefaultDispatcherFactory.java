/*
 * Supplies the CoroutineDispatcher that CoroutineModule returns from providesDefaultDispatcher.
 * get() passes the stored module to the static providesDefaultDispatcher, which calls it and
 * checks the result. Three factories here return CoroutineDispatcher, so the type alone cannot
 * tell their bindings apart.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Provides CoroutineDispatcher through {@link CoroutineModule#providesDefaultDispatcher}; each get() asks the module again.
 */
public final class CoroutineModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvidesDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesDefaultDispatcher(CoroutineModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
