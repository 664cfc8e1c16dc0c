package li.yapp.sdk.features.shop.domain.usecase;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.shop.data.YLShopRepository;

import gm.a_2;

/**
 * Builds a YLShopUseCase from the application and a shop repository, making a new one on each
 * get().
 */
public final class YLShopUseCase_Factory implements a_2<YLShopUseCase> {
  public final a_2<BaseApplication> applicationProvider;

  public final a_2<YLShopRepository> repositoryProvider;

  public YLShopUseCase_Factory(a_2<BaseApplication> applicationProvider,
      a_2<YLShopRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLShopUseCase get() {
    // Both providers are asked on every call, application first, then repository.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static YLShopUseCase_Factory create(a_2<BaseApplication> applicationProvider,
      a_2<YLShopRepository> repositoryProvider) {
    return new YLShopUseCase_Factory(applicationProvider, repositoryProvider);
  }

  public static YLShopUseCase newInstance(BaseApplication application,
      YLShopRepository repository) {
    return new YLShopUseCase(application, repository);
  }
}
