/*
 * BindsModule exposes YLMoreViewModel as a ViewModel, and KeyModule names it by its fully
 * qualified class name.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLMoreViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLMoreViewModel vm);
  }

  public static final class KeyModule {
    public static String provide() {
        return "li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel";
    }
  }
}
