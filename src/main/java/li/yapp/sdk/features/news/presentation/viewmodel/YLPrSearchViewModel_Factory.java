/*
 * Builds search view models from an application and a search use case. Each is drawn from its
 * provider when get is called. The constructor and create only store the providers, so nothing is
 * resolved before get.
 */
package li.yapp.sdk.features.news.presentation.viewmodel;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;

import javax.inject.Provider;

public final class YLPrSearchViewModel_Factory implements Provider<YLPrSearchViewModel> {
  @Override
  public YLPrSearchViewModel get() {
    // Each call resolves both providers again and returns a new view model; keeping one view model
    // across calls is left to whoever calls get.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public final Provider<BaseApplication> applicationProvider;
  public final Provider<YLPrSearchUseCase> useCaseProvider;

  public YLPrSearchViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLPrSearchUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static YLPrSearchViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLPrSearchUseCase> useCaseProvider) {
    return new YLPrSearchViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static YLPrSearchViewModel newInstance(BaseApplication application,
      YLPrSearchUseCase useCase) {
    return new YLPrSearchViewModel(application, useCase);
  }
}
