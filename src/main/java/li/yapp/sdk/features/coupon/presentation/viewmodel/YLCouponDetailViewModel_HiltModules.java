/*
 * Pairs a string key for YLCouponDetailViewModel, the view model's fully qualified class name,
 * with an abstract declaration typing that view model as a ViewModel.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLCouponDetailViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel";
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(YLCouponDetailViewModel viewmodel);
  }
}
