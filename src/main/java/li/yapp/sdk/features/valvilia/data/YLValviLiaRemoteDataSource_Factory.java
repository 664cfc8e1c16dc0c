/*
 * Builds YLValviLiaRemoteDataSource objects around a YLService. get resolves the service from its
 * provider and passes it to newInstance, which invokes the constructor.
 */
package li.yapp.sdk.features.valvilia.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLValviLiaRemoteDataSource_Factory implements Provider<YLValviLiaRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLValviLiaRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLValviLiaRemoteDataSource get() {
    // The service provider is consulted on every call, so sharing of the service depends on its
    // own binding.
    return newInstance(serviceProvider.get());
  }

  public static YLValviLiaRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLValviLiaRemoteDataSource_Factory(serviceProvider);
  }

  public static YLValviLiaRemoteDataSource newInstance(YLService service) {
    return new YLValviLiaRemoteDataSource(service);
  }
}
