/*
 * Process-wide holder of a component registry. getInstance returns the single stored instance
 * under a lock and fails if none is set. get resolves a class through the registry.
 */
package app.mlkit.internal;

import android.content.Context;

import common.Checks;

import components.ComponentRuntime;

public final class MlKitContext {

  public static MlKitContext instance;
  public static final Object lock = new Object();

  public ComponentRuntime componentRegistry;

  public static MlKitContext getInstance() {
    synchronized (lock) {
      Checks.checkState("MlKitContext has not been initialized", instance != null);
      MlKitContext context = instance;
      Checks.checkNotNull(context);
      return context;
    }
  }

  public final <T> T get(Class<T> cls) {
    // Fails once this object is no longer the stored instance, so an old reference kept after the
    // instance was replaced can't resolve components.
    Checks.checkState("MlKitContext has been deleted", instance == this);
    Checks.checkNotNull(componentRegistry);
    return (T) componentRegistry.get(cls);
  }

  public final Context getApplicationContext() {
    // The application Context is looked up as an ordinary component keyed by Context.class.
    return get(Context.class);
  }
}
