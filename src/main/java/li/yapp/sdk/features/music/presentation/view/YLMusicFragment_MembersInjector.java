/*
 * Fills the permissionManager field of a YLMusicFragment. injectMembers pulls a value from the
 * stored provider on each call and hands it to the static injectPermissionManager, which writes
 * the field directly. create wraps a provider in a new injector.
 */
package li.yapp.sdk.features.music.presentation.view;

import li.yapp.sdk.core.presentation.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YLMusicFragment_MembersInjector implements MembersInjector<YLMusicFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public YLMusicFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLMusicFragment> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLMusicFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLMusicFragment instance) {
    // A fresh get() per injection means the injected instance follows whatever scope the provider
    // has.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLMusicFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
