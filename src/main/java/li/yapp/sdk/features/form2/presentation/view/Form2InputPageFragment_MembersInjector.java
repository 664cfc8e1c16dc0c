/*
 * Fills the permissionManager field of Form2InputPageFragment. injectMembers takes one
 * PermissionManager from the provider and hands it to the static injectPermissionManager, which
 * assigns the field directly, so the field must be reachable from this class.
 */
package li.yapp.sdk.features.form2.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link Form2InputPageFragment}, each from one get() of its provider.
 */
public final class Form2InputPageFragment_MembersInjector implements MembersInjector<Form2InputPageFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public Form2InputPageFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  /**
   * Static factory that does nothing beyond wrapping the provider in a new injector.
   */
  public static MembersInjector<Form2InputPageFragment> create(Provider<PermissionManager> permissionManagerProvider) {
    return new Form2InputPageFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(Form2InputPageFragment instance) {
    // Each call takes a fresh get(), so whether pages share one PermissionManager depends on how
    // the provider is scoped.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment.permissionManager")
  public static void injectPermissionManager(Form2InputPageFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
