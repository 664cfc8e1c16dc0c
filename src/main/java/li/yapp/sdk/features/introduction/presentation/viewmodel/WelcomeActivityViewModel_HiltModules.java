package li.yapp.sdk.features.introduction.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class WelcomeActivityViewModel_HiltModules {
  /**
   * Binds {@link WelcomeActivityViewModel} as a {@link ViewModel}.
   */
  public abstract static class BindsModule {
    /**
     * Abstract, so only its signature counts; the parameter type decides which view model this
     * entry binds.
     */
    public abstract ViewModel binds(WelcomeActivityViewModel vm);
  }

  /**
   * Provides the key under which {@link WelcomeActivityViewModel} is registered.
   */
  public static final class KeyModule {
    public static String provide() {
      // The key is the view model's fully qualified class name, so it must change if the class is
      // moved or renamed.
      return "li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel";
    }
  }
}
