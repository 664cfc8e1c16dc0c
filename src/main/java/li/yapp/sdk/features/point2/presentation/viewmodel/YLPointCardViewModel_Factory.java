/*
 * Builds YLPointCardViewModel instances that mix injected and runtime arguments. The Application,
 * repository and CookieManager come from providers on each call. The url, isInAppBrowser and isLog
 * values come from the caller. Each get() builds a new view model and keeps no reference to it.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel;

import android.app.Application;
import android.webkit.CookieManager;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;

public final class YLPointCardViewModel_Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<YLPointCardRepository> repositoryProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public YLPointCardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLPointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  /**
   * Example: get("u", true, false) fetches one value from each provider and passes them to the
   * constructor ahead of "u", true and false. Argument order must match the YLPointCardViewModel
   * constructor.
   */
  public YLPointCardViewModel get(String url, boolean isInAppBrowser, boolean isLog) {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), cookieManagerProvider.get(), url, isInAppBrowser, isLog);
  }

  public static YLPointCardViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLPointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new YLPointCardViewModel_Factory(applicationProvider, repositoryProvider, cookieManagerProvider);
  }

  public static YLPointCardViewModel newInstance(Application application,
      YLPointCardRepository repository, CookieManager cookieManager, String url,
      boolean isInAppBrowser, boolean isLog) {
    return new YLPointCardViewModel(application, repository, cookieManager, url, isInAppBrowser, isLog);
  }
}
