/*
 * Sets the designSettingsUseCase field of a YLShopFragment. injectMembers resolves
 * GetApplicationDesignSettingsUseCase from its provider on each call and delegates the write to
 * the static injectDesignSettingsUseCase, so a repeat call replaces the field with whatever the
 * provider returns next.
 */
package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLShopFragment_MembersInjector implements MembersInjector<YLShopFragment> {
  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLShopFragment_MembersInjector(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  public static MembersInjector<YLShopFragment> create(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLShopFragment_MembersInjector(designSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLShopFragment instance) {
    injectDesignSettingsUseCase(instance, designSettingsUseCaseProvider.get());
  }

  /**
   * The target field must be visible in this package for this direct assignment to compile.
   */
  public static void injectDesignSettingsUseCase(YLShopFragment instance,
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    instance.designSettingsUseCase = designSettingsUseCase;
  }
}
