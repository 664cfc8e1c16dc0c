/*
 * Dagger factory whose only product is a fixed string: the fully qualified name of
 * FavoriteViewModel. get delegates to the static provide. create returns the one instance kept in
 * InstanceHolder, so every caller shares it.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the key under which FavoriteViewModel is known to the Hilt view model factory. It is stateless and
 * shared through a single holder instance.
 */
public final class FavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return "li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel";
  }

  /**
   * The JVM initialises this nested class only on first access, so INSTANCE is built once, when
   * create is first called.
   */
  public static final class InstanceHolder {
    public static final FavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
