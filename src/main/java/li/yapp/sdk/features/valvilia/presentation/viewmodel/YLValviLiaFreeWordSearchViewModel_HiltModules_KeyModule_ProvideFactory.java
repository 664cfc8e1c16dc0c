/*
 * get() only forwards to the static provide(), so the key can be read with or without an instance.
 * InstanceHolder's field is set when that class is first used, which is on the first create()
 * call.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the key under which YLValviLiaFreeWordSearchViewModel is known to the Hilt view model factory. It is stateless and
 * shared through a single holder instance.
 */
public final class YLValviLiaFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLValviLiaFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This must equal the view model's fully qualified class name, or the key stops matching the
    // class.
    return "li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel";
  }

  public static final class InstanceHolder {
    public static final YLValviLiaFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLValviLiaFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
