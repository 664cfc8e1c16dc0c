/*
 * Supplies the search view model's key string as a provider. The string is read from the key
 * module and checked not to be null. create always returns one shared instance held by a holder
 * class.
 */
package li.yapp.sdk.features.news.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLPrSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLPrSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLPrSearchViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returned null, so this method never hands out a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    /**
     * The holder class is initialised only when first accessed, which yields one instance without
     * explicit locking.
     */
    public static final YLPrSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLPrSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
