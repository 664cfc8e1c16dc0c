package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.PermissionManager;

import gm.a_2;

import qj.b_2;

/**
 * Fills the injected fields of a YLShopMapFragment after construction.
 */
public final class YLShopMapFragment_MembersInjector implements b_2<YLShopMapFragment> {
  public final a_2<PermissionManager> permissionManagerProvider;

  public final a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLShopMapFragment_MembersInjector(
      a_2<PermissionManager> permissionManagerProvider,
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  public static b_2<YLShopMapFragment> create(
      a_2<PermissionManager> permissionManagerProvider,
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLShopMapFragment_MembersInjector(permissionManagerProvider, designSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLShopMapFragment instance) {
    // Each provider is asked once per injection, permission manager first, then the design
    // settings use case.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectDesignSettingsUseCase(instance, designSettingsUseCaseProvider.get());
  }

  public static void injectPermissionManager(YLShopMapFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectDesignSettingsUseCase(YLShopMapFragment instance,
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    instance.designSettingsUseCase = designSettingsUseCase;
  }
}
