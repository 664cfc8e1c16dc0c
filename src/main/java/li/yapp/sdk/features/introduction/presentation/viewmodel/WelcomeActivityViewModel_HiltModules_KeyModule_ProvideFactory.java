package li.yapp.sdk.features.introduction.presentation.viewmodel;

import dagger.internal.Preconditions;

/**
 * Supplies the registration key string for WelcomeActivityViewModel, and holds no state.
 */
public final class WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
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
    // The string is passed through checkNotNullFromProvides before it is returned; the value
    // itself is not changed here.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    public static final WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
