/*
 * Builds YLShopViewModel instances for dependency injection. It holds providers for the
 * application, the shop use case and the favorite use case. Each get() pulls one value from every
 * provider and hands them to the constructor through newInstance, and create wraps a set of
 * providers in a new factory.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;

import javax.inject.Provider;

public final class YLShopViewModel_Factory implements Provider {
  /**
   * The three providers are read on every get(), so each view model receives whatever the
   * providers return at that moment.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<YLShopUseCase> ylShopUseCaseProvider;

  public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public YLShopViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLShopUseCase> ylShopUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylShopUseCaseProvider = ylShopUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public YLShopViewModel get() {
    // Every call constructs a new view model; dependencies are resolved in the order application,
    // shop use case, favorite use case.
    return newInstance(applicationProvider.get(), ylShopUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static YLShopViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLShopUseCase> ylShopUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new YLShopViewModel_Factory(applicationProvider, ylShopUseCaseProvider, favoriteUseCaseProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a view model without going through
   * providers.
   */
  public static YLShopViewModel newInstance(Application application, YLShopUseCase ylShopUseCase,
      FavoriteUseCase favoriteUseCase) {
    return new YLShopViewModel(application, ylShopUseCase, favoriteUseCase);
  }
}
