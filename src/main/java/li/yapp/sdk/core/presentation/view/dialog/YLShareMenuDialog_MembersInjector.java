package li.yapp.sdk.core.presentation.view.dialog;

import gm.a_2;

import li.yapp.sdk.core.presentation.PermissionManager;

import qj.b_2;

/**
 * Supplies the permission manager to a YLShareMenuDialog through a provider.
 */
public final class YLShareMenuDialog_MembersInjector implements b_2<YLShareMenuDialog> {
  public final a_2<PermissionManager> permissionManagerProvider;

  public YLShareMenuDialog_MembersInjector(
      a_2<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static b_2<YLShareMenuDialog> create(
      a_2<PermissionManager> permissionManagerProvider) {
    return new YLShareMenuDialog_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLShareMenuDialog instance) {
    // Each call takes a fresh value from the provider and overwrites the field.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLShareMenuDialog instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
