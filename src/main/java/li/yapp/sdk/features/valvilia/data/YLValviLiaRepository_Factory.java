/*
 * Builds YLValviLiaRepository objects from a YLValviLiaRemoteDataSource and an AppearanceMapper.
 * The remote data source provider can be a YLValviLiaRemoteDataSource_Factory, since that class
 * implements Provider for the same type. get resolves both providers and passes them to
 * newInstance in constructor order.
 */
package li.yapp.sdk.features.valvilia.data;

import javax.inject.Provider;

import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.AppearanceMapper;

public final class YLValviLiaRepository_Factory implements Provider<YLValviLiaRepository> {
  public final Provider<YLValviLiaRemoteDataSource> remoteDataSourceProvider;

  public final Provider<AppearanceMapper> appearanceMapperProvider;

  public YLValviLiaRepository_Factory(
      Provider<YLValviLiaRemoteDataSource> remoteDataSourceProvider,
      Provider<AppearanceMapper> appearanceMapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.appearanceMapperProvider = appearanceMapperProvider;
  }

  @Override
  public YLValviLiaRepository get() {
    // Arguments are evaluated left to right, so the remote data source is resolved before the
    // mapper. A new repository is created on each call.
    return newInstance(remoteDataSourceProvider.get(), appearanceMapperProvider.get());
  }

  public static YLValviLiaRepository_Factory create(
      Provider<YLValviLiaRemoteDataSource> remoteDataSourceProvider,
      Provider<AppearanceMapper> appearanceMapperProvider) {
    return new YLValviLiaRepository_Factory(remoteDataSourceProvider, appearanceMapperProvider);
  }

  public static YLValviLiaRepository newInstance(YLValviLiaRemoteDataSource remoteDataSource,
      AppearanceMapper appearanceMapper) {
    return new YLValviLiaRepository(remoteDataSource, appearanceMapper);
  }
}
