/*
 * Injects the Router into a YLCheckinDialog: injectMembers takes one Router from routerProvider on
 * each call and assigns it through injectRouter. injectRouter can also be called directly with a
 * Router the caller already holds.
 */
package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLCheckinDialog_MembersInjector implements MembersInjector<YLCheckinDialog> {
  public final Provider<Router> routerProvider;

  public YLCheckinDialog_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<YLCheckinDialog> create(Provider<Router> routerProvider) {
    return new YLCheckinDialog_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(YLCheckinDialog instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A plain field write; calling it again overwrites the previous router.
   */
  public static void injectRouter(YLCheckinDialog instance, Router router) {
    instance.router = router;
  }
}
