/*
 * Supplies YLShopUseCase objects built from the BaseApplication and a YLShopRepository. get
 * resolves the application provider first and the repository provider second, then calls
 * newInstance, which passes both to the constructor in that order. Nothing is cached, so each get
 * yields a new use case.
 */
package li.yapp.sdk.features.shop.domain.usecase;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.shop.data.YLShopRepository;

import javax.inject.Provider;

public final class YLShopUseCase_Factory implements Provider<YLShopUseCase> {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLShopRepository> repositoryProvider;

  public YLShopUseCase_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLShopRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLShopUseCase get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static YLShopUseCase_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLShopRepository> repositoryProvider) {
    return new YLShopUseCase_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * The parameter order must match the YLShopUseCase constructor, with the application first and
   * the repository second.
   */
  public static YLShopUseCase newInstance(BaseApplication application,
      YLShopRepository repository) {
    return new YLShopUseCase(application, repository);
  }
}
