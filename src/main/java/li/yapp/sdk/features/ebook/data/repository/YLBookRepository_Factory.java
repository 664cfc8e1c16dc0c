/*
 * Builds a YLBookRepository from a YLService provider. get reads the provider once per call and
 * constructs a new repository through newInstance.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLBookRepository_Factory implements Provider {
  public final Provider<YLService> serviceProvider;

  public YLBookRepository_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLBookRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static YLBookRepository_Factory create(Provider<YLService> serviceProvider) {
    return new YLBookRepository_Factory(serviceProvider);
  }

  /**
   * Bypasses providers entirely; the service goes straight to the constructor without checks.
   */
  public static YLBookRepository newInstance(YLService service) {
    return new YLBookRepository(service);
  }
}
