package li.yapp.sdk.features.notification.presentaion.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLNotificationViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * The returned string must equal the view model's fully qualified class name. A rename that
     * leaves this text unchanged breaks the key lookup.
     */
    public static String provide() {
      return "li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel";
    }
  }

  public abstract static class BindsModule {
    /**
     * Binds the view model under the ViewModel supertype so it can sit in a map keyed by the string
     * above.
     */
    public abstract ViewModel binds(YLNotificationViewModel vm);
  }
}
