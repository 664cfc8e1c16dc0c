/*
 * Hands Hilt the fully qualified name of Form2ViewModel as a plain string; get on the shared
 * instance and the static provide return the same value.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the key under which Form2ViewModel is known to the Hilt view model factory. It is stateless and
 * shared through a single holder instance.
 */
public final class Form2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Form2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return "li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel";
  }

  /**
   * The JVM initializes this holder class only when INSTANCE is first read, so create builds the
   * single instance lazily without locking.
   */
  public static final class InstanceHolder {
    public static final Form2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Form2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
