package li.yapp.sdk.features.photo.data;

import gm.a_2;

/**
 * Builds a YLPhotoRepository from a data-source provider. No caching happens here, so every get()
 * returns a new repository.
 */
public final class YLPhotoRepository_Factory implements a_2 {
  public final a_2<YLPhotoRemoteDataSource> remoteDataSourceProvider;

  public YLPhotoRepository_Factory(a_2<YLPhotoRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLPhotoRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLPhotoRepository_Factory create(
      a_2<YLPhotoRemoteDataSource> remoteDataSourceProvider) {
    return new YLPhotoRepository_Factory(remoteDataSourceProvider);
  }

  public static YLPhotoRepository newInstance(YLPhotoRemoteDataSource remoteDataSource) {
    return new YLPhotoRepository(remoteDataSource);
  }
}
