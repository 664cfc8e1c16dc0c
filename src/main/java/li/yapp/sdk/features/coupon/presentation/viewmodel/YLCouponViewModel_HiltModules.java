/*
 * Pairs the fully qualified class name of YLCouponViewModel, used as a string key, with an
 * abstract declaration typing that view model as a ViewModel.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLCouponViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel";
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(YLCouponViewModel viewmodel);
  }
}
