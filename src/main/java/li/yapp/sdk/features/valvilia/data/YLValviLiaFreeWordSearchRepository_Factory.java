/*
 * Builds YLValviLiaFreeWordSearchRepository objects on top of a
 * ValviLiaFreeWordSearchLocalDataSource. Because that data source's factory is itself a Provider
 * of the right type, the two factories can be chained.
 */
package li.yapp.sdk.features.valvilia.data;

import javax.inject.Provider;

public final class YLValviLiaFreeWordSearchRepository_Factory implements Provider<YLValviLiaFreeWordSearchRepository> {
  public final Provider<ValviLiaFreeWordSearchLocalDataSource> localDataSourceProvider;

  public YLValviLiaFreeWordSearchRepository_Factory(
      Provider<ValviLiaFreeWordSearchLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public YLValviLiaFreeWordSearchRepository get() {
    // A new repository is built per call, and the local data source is resolved again each time.
    return newInstance(localDataSourceProvider.get());
  }

  public static YLValviLiaFreeWordSearchRepository_Factory create(
      Provider<ValviLiaFreeWordSearchLocalDataSource> localDataSourceProvider) {
    return new YLValviLiaFreeWordSearchRepository_Factory(localDataSourceProvider);
  }

  public static YLValviLiaFreeWordSearchRepository newInstance(
      ValviLiaFreeWordSearchLocalDataSource localDataSource) {
    return new YLValviLiaFreeWordSearchRepository(localDataSource);
  }
}
