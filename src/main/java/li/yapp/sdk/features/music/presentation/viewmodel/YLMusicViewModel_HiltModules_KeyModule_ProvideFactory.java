/*
 * Supplies the string key from YLMusicViewModel_HiltModules.KeyModule through the Provider
 * interface. get() and the static provide() return the same value, and create() returns one shared
 * instance instead of building a new factory.
 */
package li.yapp.sdk.features.music.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLMusicViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLMusicViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLMusicViewModel_HiltModules.KeyModule.provide();
    // The key passes through checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holds the single factory. The JVM initializes this nested class only when create() first reads
   * INSTANCE, so the factory is built lazily and exactly once.
   */
  public static final class InstanceHolder {
    public static final YLMusicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLMusicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
