/*
 * Creates a YLPhotoRemoteDataSource on each get by taking a YLService from the wrapped provider
 * and handing it to the data source's constructor through newInstance. create and newInstance are
 * static shortcuts for these same two steps.
 */
package li.yapp.sdk.features.photo.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLPhotoRemoteDataSource_Factory implements Provider {
  public final Provider<YLService> serviceProvider;

  public YLPhotoRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLPhotoRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLPhotoRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLPhotoRemoteDataSource_Factory(serviceProvider);
  }

  public static YLPhotoRemoteDataSource newInstance(YLService service) {
    return new YLPhotoRemoteDataSource(service);
  }
}
