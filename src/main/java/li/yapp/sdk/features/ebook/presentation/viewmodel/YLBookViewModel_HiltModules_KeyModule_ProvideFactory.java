/*
 * Exposes the YLBookViewModel key string as a Provider of String, through one shared factory. It
 * rejects a null value from KeyModule.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLBookViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YLBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = YLBookViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the module returns null, so no null key escapes.
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /**
   * The holder class builds the single factory instance lazily and exactly once, on the first call
   * to create.
   */
  public static final class InstanceHolder {
    public static final YLBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
