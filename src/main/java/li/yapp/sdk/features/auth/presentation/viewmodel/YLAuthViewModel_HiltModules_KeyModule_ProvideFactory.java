/*
 * Dagger factory for the string key, the view model's fully qualified class name. create always
 * returns the holder's instance, and get just calls the static provide, so the key can also be
 * read without an instance.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the key under which YLAuthViewModel is known to the Hilt view model factory. It is stateless and
 * shared through a single holder instance.
 */
public final class YLAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return "li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel";
  }

  /**
   * The nested holder builds the instance only when create first touches it, under the JVM's
   * class-initialisation rules.
   */
  public static final class InstanceHolder {
    public static final YLAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
