/*
 * provide() returns a fixed String that get() forwards, so no instance is needed to read it.
 * create() hands out InstanceHolder's object, which is built the first time that nested class is
 * used.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the key under which YLValviLiaSearchViewModel is known to the Hilt view model factory. It is stateless and
 * shared through a single holder instance.
 */
public final class YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This must equal the view model's fully qualified class name, or the key stops matching the
    // class.
    return "li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel";
  }

  public static final class InstanceHolder {
    public static final YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
