package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.presentation.Router;

import gm.a_2;

import qj.b_2;

/**
 * Sets the router field of a YLCheckinDialog after it is constructed.
 */
public final class YLCheckinDialog_MembersInjector implements b_2<YLCheckinDialog> {
  public final a_2<Router> routerProvider;

  public YLCheckinDialog_MembersInjector(a_2<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static b_2<YLCheckinDialog> create(a_2<Router> routerProvider) {
    return new YLCheckinDialog_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(YLCheckinDialog instance) {
    // The router provider is asked once per injection.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(YLCheckinDialog instance, Router router) {
    instance.router = router;
  }
}
