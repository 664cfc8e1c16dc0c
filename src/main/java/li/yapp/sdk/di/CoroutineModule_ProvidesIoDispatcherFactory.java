/*
 * Gives the DI graph the CoroutineDispatcher from CoroutineModule.providesIoDispatcher: get()
 * passes the module to the static method, which calls it and checks the result. It differs from
 * the default and main dispatcher factories only in which module method it calls.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Provides CoroutineDispatcher through {@link CoroutineModule#providesIoDispatcher}; each get() asks the module again.
 */
public final class CoroutineModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Set once in the constructor and shared by every get().
   */
  private final CoroutineModule module;

  public CoroutineModule_ProvidesIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutineModule_ProvidesIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
