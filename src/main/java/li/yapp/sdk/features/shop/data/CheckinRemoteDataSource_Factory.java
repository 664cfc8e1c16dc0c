/*
 * Supplies CheckinRemoteDataSource objects: get takes a YLService from serviceProvider and passes
 * it to newInstance, which calls the constructor, so every get builds a new data source.
 */
package li.yapp.sdk.features.shop.data;

import li.yapp.sdk.model.api.YLService;

import javax.inject.Provider;

public final class CheckinRemoteDataSource_Factory implements Provider<CheckinRemoteDataSource> {
  /**
   * Queried again on each get call, because this class caches neither the service nor the data
   * source.
   */
  public final Provider<YLService> serviceProvider;

  public CheckinRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckinRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static CheckinRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new CheckinRemoteDataSource_Factory(serviceProvider);
  }

  public static CheckinRemoteDataSource newInstance(YLService service) {
    return new CheckinRemoteDataSource(service);
  }
}
