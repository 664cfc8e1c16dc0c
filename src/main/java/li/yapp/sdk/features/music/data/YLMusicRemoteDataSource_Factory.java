/*
 * Builds a YLMusicRemoteDataSource from a YLService. get() reads serviceProvider on every call and
 * constructs a new data source through newInstance, and create wraps a provider in a new factory.
 */
package li.yapp.sdk.features.music.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLMusicRemoteDataSource_Factory implements Provider<YLMusicRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLMusicRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLMusicRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLMusicRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLMusicRemoteDataSource_Factory(serviceProvider);
  }

  public static YLMusicRemoteDataSource newInstance(YLService service) {
    return new YLMusicRemoteDataSource(service);
  }
}
