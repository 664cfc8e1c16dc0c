/*
 * Supplies the WelcomeWebViewModel key string through the Provider interface. Both get and provide
 * return the string from WelcomeWebViewModel_HiltModules.KeyModule.provide(), and create hands out
 * one shared instance.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import dagger.internal.Preconditions;

public final class WelcomeWebViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = WelcomeWebViewModel_HiltModules.KeyModule.provide();
    // Passes the key through checkNotNullFromProvides before returning it unchanged.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /** Holds the shared factory instance. */
  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so every create call returns this same object.
     */
    public static final WelcomeWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
