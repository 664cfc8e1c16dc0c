/*
 * Fills the injectable fields of a GPSCheckinFragment. injectMembers pulls a PermissionManager, a
 * CheckinUseCase and an SKUUtil from their providers and writes each one into the fragment through
 * a static setter. The static inject methods also let a caller make the same assignments directly
 * with values it already holds. The fragment's fields must be visible in this package for these
 * direct writes to compile.
 */
package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GPSCheckinFragment_MembersInjector implements MembersInjector<GPSCheckinFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<CheckinUseCase> useCaseProvider;

  public final Provider<SKUUtil> skuUtilProvider;

  public GPSCheckinFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider,
      Provider<CheckinUseCase> useCaseProvider, Provider<SKUUtil> skuUtilProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.skuUtilProvider = skuUtilProvider;
  }

  public static MembersInjector<GPSCheckinFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<CheckinUseCase> useCaseProvider, Provider<SKUUtil> skuUtilProvider) {
    return new GPSCheckinFragment_MembersInjector(permissionManagerProvider, useCaseProvider, skuUtilProvider);
  }

  @Override
  public void injectMembers(GPSCheckinFragment instance) {
    // Providers are resolved in a fixed order on every injectMembers call: permission manager,
    // then use case, then SKU util. A second call therefore replaces all three fields.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    injectSkuUtil(instance, skuUtilProvider.get());
  }

  public static void injectPermissionManager(GPSCheckinFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectUseCase(GPSCheckinFragment instance, CheckinUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectSkuUtil(GPSCheckinFragment instance, SKUUtil skuUtil) {
    instance.skuUtil = skuUtil;
  }
}
