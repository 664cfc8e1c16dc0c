package li.yapp.sdk.features.introduction.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WelcomeWebViewModel_HiltModules {
  /**
   * Binds {@link WelcomeWebViewModel} as a {@link ViewModel}.
   */
  public abstract static class BindsModule {
    /**
     * Abstract binding; the parameter type selects WelcomeWebViewModel as the bound view model.
     */
    public abstract ViewModel binds(WelcomeWebViewModel vm);
  }

  /**
   * Provides the key under which {@link WelcomeWebViewModel} is registered.
   */
  public static final class KeyModule {
    public static String provide() {
      // Matches the view model's fully qualified class name and has to follow any rename or move.
      return "li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel";
    }
  }
}
