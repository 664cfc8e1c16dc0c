/*
 * Fills the permissionManager field of a YLShareMenuDialog. injectMembers takes one value from the
 * provider and passes it to the static setter, which assigns the field directly.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;

import dagger.MembersInjector;

public final class YLShareMenuDialog_MembersInjector implements MembersInjector<YLShareMenuDialog> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public YLShareMenuDialog_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLShareMenuDialog> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLShareMenuDialog_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLShareMenuDialog instance) {
    // The provider is queried on every injection, so each dialog injected triggers its own get.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLShareMenuDialog instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
