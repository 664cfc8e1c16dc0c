package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import gm.a_2;

import qj.b_2;

/**
 * Sets the design settings use case on a YLShopFragment after it is constructed.
 */
public final class YLShopFragment_MembersInjector implements b_2<YLShopFragment> {
  public final a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLShopFragment_MembersInjector(
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  public static b_2<YLShopFragment> create(
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLShopFragment_MembersInjector(designSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLShopFragment instance) {
    // The provider is asked once per injection.
    injectDesignSettingsUseCase(instance, designSettingsUseCaseProvider.get());
  }

  public static void injectDesignSettingsUseCase(YLShopFragment instance,
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    instance.designSettingsUseCase = designSettingsUseCase;
  }
}
