/*
 * Holds two binding definitions for ScrollMenuFragmentViewModel: one exposing it as a ViewModel,
 * and one supplying its fully qualified class name as a key string.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ScrollMenuFragmentViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(ScrollMenuFragmentViewModel vm);
  }

  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel";
    }
  }
}
