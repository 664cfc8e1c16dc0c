/*
 * Builds a YLMusicRepository from a remote and a local music data source, each taken from its own
 * provider. create and the constructor only store the providers. newInstance calls the repository
 * constructor with the remote source first and the local source second.
 */
package li.yapp.sdk.features.music.data;

import javax.inject.Provider;

public final class YLMusicRepository_Factory implements Provider<YLMusicRepository> {
  public final Provider<YLMusicRemoteDataSource> remoteDataSourceProvider;

  public final Provider<YLMusicLocalDataSource> localDataSourceProvider;

  public YLMusicRepository_Factory(Provider<YLMusicRemoteDataSource> remoteDataSourceProvider,
      Provider<YLMusicLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public YLMusicRepository get() {
    // The remote source is resolved before the local one, following Java's left-to-right argument
    // evaluation, and each call builds a new repository.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static YLMusicRepository_Factory create(
      Provider<YLMusicRemoteDataSource> remoteDataSourceProvider,
      Provider<YLMusicLocalDataSource> localDataSourceProvider) {
    return new YLMusicRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static YLMusicRepository newInstance(YLMusicRemoteDataSource remoteDataSource,
      YLMusicLocalDataSource localDataSource) {
    return new YLMusicRepository(remoteDataSource, localDataSource);
  }
}
