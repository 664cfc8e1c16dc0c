/*
 * Builds ScrollMenuDataRepository instances for the dependency graph: get() takes a remote data
 * source and a mapper from the two held providers, in that order, and passes them to newInstance,
 * which calls the constructor directly.
 */
package li.yapp.sdk.features.scrollmenu.data;

import javax.inject.Provider;

import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;

public final class ScrollMenuDataRepository_Factory implements Provider<ScrollMenuDataRepository> {
  public final Provider<ScrollMenuRemoteDataSource> sourceProvider;

  public final Provider<ScrollMenuDataMapper> mapperProvider;

  public ScrollMenuDataRepository_Factory(Provider<ScrollMenuRemoteDataSource> sourceProvider,
      Provider<ScrollMenuDataMapper> mapperProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ScrollMenuDataRepository get() {
    // Both providers are asked again on every call, so each get() builds a new repository around
    // whatever they return then.
    return newInstance(sourceProvider.get(), mapperProvider.get());
  }

  public static ScrollMenuDataRepository_Factory create(
      Provider<ScrollMenuRemoteDataSource> sourceProvider,
      Provider<ScrollMenuDataMapper> mapperProvider) {
    return new ScrollMenuDataRepository_Factory(sourceProvider, mapperProvider);
  }

  public static ScrollMenuDataRepository newInstance(ScrollMenuRemoteDataSource source,
      ScrollMenuDataMapper mapper) {
    return new ScrollMenuDataRepository(source, mapper);
  }
}
