/*
 * Fills the detail fragment's single injected field, the router, from a provider handed in at
 * construction.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLCouponDetailFragment}, each from one get() of its provider.
 */
public final class YLCouponDetailFragment_MembersInjector implements MembersInjector<YLCouponDetailFragment> {
  /**
   * Queried once per injectMembers call; whether each get() yields a new Router depends on how the
   * binding is scoped.
   */
  public final Provider<Router> routerProvider;

  public YLCouponDetailFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<YLCouponDetailFragment> create(Provider<Router> routerProvider) {
    return new YLCouponDetailFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(YLCouponDetailFragment instance) {
    // Fetches a Router and writes it through the static setter below.
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment.router")
  public static void injectRouter(YLCouponDetailFragment instance, Router router) {
    instance.router = router;
  }
}
