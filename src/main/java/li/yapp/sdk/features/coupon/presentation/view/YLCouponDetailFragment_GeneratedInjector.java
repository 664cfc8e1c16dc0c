/*
 * Lets the fragment component, where it is installed, fill the detail fragment's injected fields,
 * and records that fragment as the origin of this entry point.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLCouponDetailFragment} has the component inject {@link YLCouponDetailFragment}.
 */
@OriginatingElement(topLevelClass = YLCouponDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLCouponDetailFragment_GeneratedInjector {
  /**
   * Called from inject(); the injected flag limits it to once per fragment instance.
   */
  void injectYLCouponDetailFragment(YLCouponDetailFragment yLShopFragment);
}
