/*
 * Fills the two injectable fields of a YLShopMapFragment. injectMembers asks the
 * permission-manager provider first and the design-settings provider second, writing each value
 * through its own static inject method. Those static methods only perform the assignment, so
 * either can be used alone to set one field with a known value and leave the other untouched.
 */
package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLShopMapFragment_MembersInjector implements MembersInjector<YLShopMapFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLShopMapFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  public static MembersInjector<YLShopMapFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLShopMapFragment_MembersInjector(permissionManagerProvider, designSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLShopMapFragment instance) {
    // Both providers are queried on every call, so whether the fragment gets a shared or a new
    // object depends on the providers passed to create.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectDesignSettingsUseCase(instance, designSettingsUseCaseProvider.get());
  }

  public static void injectPermissionManager(YLShopMapFragment instance,
      PermissionManager permissionManager) {
    // Requires the field to be visible in this package; the value is stored as given.
    instance.permissionManager = permissionManager;
  }

  public static void injectDesignSettingsUseCase(YLShopMapFragment instance,
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    instance.designSettingsUseCase = designSettingsUseCase;
  }
}
