/*
 * Provider of the view model key string: get() and the static provide() both read it from
 * KeyModule and check it is non-null, while create() returns one shared factory kept in
 * InstanceHolder.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ScrollMenuFragmentViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Nested holder, so the shared instance is created only when the class is first initialized, on
   * the first create() call.
   */
  public static final class InstanceHolder {
    public static final ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
