/*
 * Builds a YLPhotoRepository on each get by asking the wrapped provider for a
 * YLPhotoRemoteDataSource and passing it to newInstance, which calls the repository's constructor.
 * create wraps a given provider in a new factory, and newInstance serves callers that already hold
 * a data source.
 */
package li.yapp.sdk.features.photo.data;

import javax.inject.Provider;

public final class YLPhotoRepository_Factory implements Provider {
  public final Provider<YLPhotoRemoteDataSource> remoteDataSourceProvider;

  public YLPhotoRepository_Factory(Provider<YLPhotoRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLPhotoRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLPhotoRepository_Factory create(
      Provider<YLPhotoRemoteDataSource> remoteDataSourceProvider) {
    return new YLPhotoRepository_Factory(remoteDataSourceProvider);
  }

  public static YLPhotoRepository newInstance(YLPhotoRemoteDataSource remoteDataSource) {
    return new YLPhotoRepository(remoteDataSource);
  }
}
