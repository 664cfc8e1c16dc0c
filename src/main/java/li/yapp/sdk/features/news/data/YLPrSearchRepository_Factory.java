/*
 * Builds YLPrSearchRepository objects that depend only on YLService. get() reads the service from
 * serviceProvider on every call and passes it to newInstance, while create() just stores the
 * provider for later.
 */
package li.yapp.sdk.features.news.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLPrSearchRepository_Factory implements Provider<YLPrSearchRepository> {
  public final Provider<YLService> serviceProvider;

  public YLPrSearchRepository_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLPrSearchRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static YLPrSearchRepository_Factory create(Provider<YLService> serviceProvider) {
    return new YLPrSearchRepository_Factory(serviceProvider);
  }

  public static YLPrSearchRepository newInstance(YLService service) {
    return new YLPrSearchRepository(service);
  }
}
