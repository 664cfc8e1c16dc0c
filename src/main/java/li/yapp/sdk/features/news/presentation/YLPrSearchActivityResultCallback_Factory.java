/*
 * Builds result callbacks, each wrapping a router taken from the stored provider. get delegates to
 * newInstance, and create is a static route to the constructor.
 */
package li.yapp.sdk.features.news.presentation;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.Router;

public final class YLPrSearchActivityResultCallback_Factory implements Provider<YLPrSearchActivityResultCallback> {
  @Override
  public YLPrSearchActivityResultCallback get() {
    // The router is fetched on every call, not at construction, so each callback gets whatever the
    // provider returns at that moment.
    return newInstance(routerProvider.get());
  }

  public final Provider<Router> routerProvider;

  public YLPrSearchActivityResultCallback_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static YLPrSearchActivityResultCallback_Factory create(Provider<Router> routerProvider) {
    return new YLPrSearchActivityResultCallback_Factory(routerProvider);
  }

  public static YLPrSearchActivityResultCallback newInstance(Router router) {
    return new YLPrSearchActivityResultCallback(router);
  }
}
