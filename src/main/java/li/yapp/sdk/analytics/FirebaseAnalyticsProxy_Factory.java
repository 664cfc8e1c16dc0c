package li.yapp.sdk.analytics;

import android.content.res.Resources;

import li.yapp.sdk.config.YLDefaultManager;

/**
 * Builds a FirebaseAnalyticsProxy from its two providers. Each get() call makes a new instance, so
 * any sharing must come from the caller that holds this factory.
 */
public final class FirebaseAnalyticsProxy_Factory implements gm.a_2 {
  public final gm.a_2<Resources> resourcesProvider;

  public final gm.a_2<YLDefaultManager> managerProvider;

  @Override
  public FirebaseAnalyticsProxy get() {
    // Resources is fetched before the manager, in argument order.
    return newInstance(resourcesProvider.get(), managerProvider.get());
  }

  public FirebaseAnalyticsProxy_Factory(gm.a_2<Resources> resourcesProvider,
      gm.a_2<YLDefaultManager> managerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.managerProvider = managerProvider;
  }

  public static FirebaseAnalyticsProxy_Factory create(
      gm.a_2<Resources> resourcesProvider, gm.a_2<YLDefaultManager> managerProvider) {
    return new FirebaseAnalyticsProxy_Factory(resourcesProvider, managerProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static FirebaseAnalyticsProxy newInstance(Resources resources,
      YLDefaultManager manager) {
    return new FirebaseAnalyticsProxy(resources, manager);
  }
}
