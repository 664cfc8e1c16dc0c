/*
 * Supplies the CoroutineDispatcher returned by CoroutineModule.providesMainDispatcher. get() hands
 * the stored module to the static providesMainDispatcher, which invokes the module and checks the
 * result. create only wraps the constructor, and like the other dispatcher factories this one
 * holds no dispatcher.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Provides CoroutineDispatcher through {@link CoroutineModule#providesMainDispatcher}; each get() asks the module again.
 */
public final class CoroutineModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static CoroutineModule_ProvidesMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesMainDispatcherFactory(module);
  }

  /**
   * Also callable with any CoroutineModule without building the factory.
   */
  public static CoroutineDispatcher providesMainDispatcher(CoroutineModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
