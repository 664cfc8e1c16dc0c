/*
 * Supplies the YLShopViewModel key string through one shared provider. create returns the
 * InstanceHolder singleton, and get and provide both fetch the key from KeyModule and check that
 * it is not null.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

import dagger.internal.Preconditions;

public final class YLShopViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static YLShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLShopViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returns null, so no consumer ever receives a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the nested holder on first access, so the instance is created only when
     * create() is first called.
     */
    public static final YLShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
