/*
 * Builds search use cases from three providers: an application, a search repository and a search
 * history repository. The constructor and create only store the providers, so no dependency is
 * resolved until get runs and hands all three to newInstance.
 */
package li.yapp.sdk.features.news.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchRepository;

public final class YLPrSearchUseCase_Factory implements Provider<YLPrSearchUseCase> {
  @Override
  public YLPrSearchUseCase get() {
    // Each call resolves all three providers again and returns a new use case. Whether the
    // providers hand back shared instances is up to them. The argument order must match the use
    // case constructor.
    return newInstance(applicationProvider.get(), searchRepositoryProvider.get(), searchHistoryRepositoryProvider.get());
  }

  public final Provider<BaseApplication> applicationProvider;
  public final Provider<YLPrSearchRepository> searchRepositoryProvider;
  public final Provider<YLPrSearchHistoryRepository> searchHistoryRepositoryProvider;

  public YLPrSearchUseCase_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLPrSearchRepository> searchRepositoryProvider,
      Provider<YLPrSearchHistoryRepository> searchHistoryRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
  }

  public static YLPrSearchUseCase_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLPrSearchRepository> searchRepositoryProvider,
      Provider<YLPrSearchHistoryRepository> searchHistoryRepositoryProvider) {
    return new YLPrSearchUseCase_Factory(applicationProvider, searchRepositoryProvider, searchHistoryRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a use case without going through
   * providers.
   */
  public static YLPrSearchUseCase newInstance(BaseApplication application,
      YLPrSearchRepository searchRepository, YLPrSearchHistoryRepository searchHistoryRepository) {
    return new YLPrSearchUseCase(application, searchRepository, searchHistoryRepository);
  }
}
