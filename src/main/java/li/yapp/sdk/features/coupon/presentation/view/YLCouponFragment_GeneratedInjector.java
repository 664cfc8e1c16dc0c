/*
 * The fragment component implements this one method, and the fragment's base class calls it during
 * attach to fill the coupon fragment's injected members.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLCouponFragment} has the component inject {@link YLCouponFragment}.
 */
@OriginatingElement(topLevelClass = YLCouponFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLCouponFragment_GeneratedInjector {
  void injectYLCouponFragment(YLCouponFragment yLShopFragment);
}
