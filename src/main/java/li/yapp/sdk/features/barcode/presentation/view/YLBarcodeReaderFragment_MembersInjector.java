/*
 * Sets the permission manager and the history repository on a reader fragment. injectMembers asks
 * each provider for a value on every call and hands the values to the two static setters, which
 * also work alone with values already in hand.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;

/**
 * Field injector for the reader fragment: assigns the permission manager and the history
 * repository directly, so those fields must stay non-private.
 */
public final class YLBarcodeReaderFragment_MembersInjector implements MembersInjector<YLBarcodeReaderFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;
  public final Provider<YLBarcodeReaderHistoryRepository> repositoryProvider;

  public YLBarcodeReaderFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<YLBarcodeReaderFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    return new YLBarcodeReaderFragment_MembersInjector(permissionManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(YLBarcodeReaderFragment instance) {
    // The permission manager is assigned before the repository, so if the repository provider
    // throws, the permission manager is already set and the repository stays unset.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPermissionManager(YLBarcodeReaderFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectRepository(YLBarcodeReaderFragment instance,
      YLBarcodeReaderHistoryRepository repository) {
    // Each injection replaces whatever repository the fragment already held.
    instance.repository = repository;
  }
}
