/*
 * Provides a new YLShopRemoteDataSource on each get by taking a YLService from serviceProvider and
 * passing it to newInstance. The static create and the public constructor both build the same kind
 * of factory.
 */
package li.yapp.sdk.features.shop.data;

import li.yapp.sdk.model.api.YLService;

import javax.inject.Provider;

public final class YLShopRemoteDataSource_Factory implements Provider<YLShopRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLShopRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLShopRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLShopRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLShopRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Wraps the given service directly and skips any provider lookup.
   */
  public static YLShopRemoteDataSource newInstance(YLService service) {
    return new YLShopRemoteDataSource(service);
  }
}
