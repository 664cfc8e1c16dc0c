/*
 * Serves the YLMainViewModel key string through one shared factory instance.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YLMainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static YLMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the single instance is created lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLMainViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null, so get never returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    public static final YLMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
