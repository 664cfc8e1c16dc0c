package li.yapp.sdk.features.barcode.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.PermissionManager;

/**
 * Field injector for the reader fragment: assigns the permission manager directly, so that field
 * must stay non-private.
 */
public final class YLBarcodeReaderFragment_MembersInjector implements MembersInjector<YLBarcodeReaderFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public YLBarcodeReaderFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLBarcodeReaderFragment> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLBarcodeReaderFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLBarcodeReaderFragment instance) {
    // Calls the provider at injection time, so the binding must be resolvable when the fragment
    // attaches.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLBarcodeReaderFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
