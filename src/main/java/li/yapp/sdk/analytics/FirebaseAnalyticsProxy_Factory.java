/*
 * Builds FirebaseAnalyticsProxy objects for dependency injection: get() pulls a Resources and a
 * YLDefaultManager from the stored providers and hands them to newInstance, which calls the
 * constructor directly.
 */
package li.yapp.sdk.analytics;

import android.content.res.Resources;

import li.yapp.sdk.config.YLDefaultManager;
import javax.inject.Provider;

public final class FirebaseAnalyticsProxy_Factory implements Provider {
  public final Provider<Resources> resourcesProvider;

  public final Provider<YLDefaultManager> managerProvider;

  @Override
  public FirebaseAnalyticsProxy get() {
    // Arguments are fetched left to right, resources first, each time get() runs, so every call
    // constructs a new proxy.
    return newInstance(resourcesProvider.get(), managerProvider.get());
  }

  public FirebaseAnalyticsProxy_Factory(Provider<Resources> resourcesProvider,
      Provider<YLDefaultManager> managerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.managerProvider = managerProvider;
  }

  public static FirebaseAnalyticsProxy_Factory create(
      Provider<Resources> resourcesProvider, Provider<YLDefaultManager> managerProvider) {
    return new FirebaseAnalyticsProxy_Factory(resourcesProvider, managerProvider);
  }

  public static FirebaseAnalyticsProxy newInstance(Resources resources,
      YLDefaultManager manager) {
    return new FirebaseAnalyticsProxy(resources, manager);
  }
}
