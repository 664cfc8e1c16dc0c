/*
 * Holds the Hilt modules for YLShopViewModel. KeyModule supplies the view model's fully qualified
 * class name as its key, and BindsModule binds the view model to the ViewModel type.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLShopViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel";
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(YLShopViewModel vm);
  }
}
