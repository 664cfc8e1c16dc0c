package li.yapp.sdk.features.introduction.presentation.viewmodel;

import androidx.activity.p_2;

/**
 * Supplies the registration key string for WelcomeActivityViewModel, and holds no state.
 */
public final class WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements gm.a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance, since there is nothing to configure.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = WelcomeActivityViewModel_HiltModules.KeyModule.provide();
    // The string is passed through p_2.j before it is returned; the value itself is not changed
    // here.
    p_2.j(s);
    return s;
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    public static final WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
