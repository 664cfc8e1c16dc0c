package li.yapp.sdk.features.music.data;

import gm.a_2;

/**
 * Puts together a YLMusicRepository from the remote and local data sources, reading both providers
 * in that order on every get().
 */
public final class YLMusicRepository_Factory implements a_2<YLMusicRepository> {
  public final a_2<YLMusicRemoteDataSource> remoteDataSourceProvider;

  public final a_2<YLMusicLocalDataSource> localDataSourceProvider;

  public YLMusicRepository_Factory(a_2<YLMusicRemoteDataSource> remoteDataSourceProvider,
      a_2<YLMusicLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public YLMusicRepository get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static YLMusicRepository_Factory create(
      a_2<YLMusicRemoteDataSource> remoteDataSourceProvider,
      a_2<YLMusicLocalDataSource> localDataSourceProvider) {
    return new YLMusicRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Argument order is remote first, then local, matching the repository constructor.
   */
  public static YLMusicRepository newInstance(YLMusicRemoteDataSource remoteDataSource,
      YLMusicLocalDataSource localDataSource) {
    return new YLMusicRepository(remoteDataSource, localDataSource);
  }
}
