/*
 * Builds a PermissionManager from FragmentModule for a given Fragment. get() resolves
 * fragmentProvider at call time and passes that Fragment, with the module, to the static
 * permissionManager, which calls the module and checks the result. Because the Fragment is fetched
 * per call, each get() works with whichever Fragment the provider yields at that moment.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.fragment.app.Fragment;
import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

/**
 * Provides PermissionManager through {@link FragmentModule#permissionManager}; each get() asks the module again.
 */
public final class FragmentModule_PermissionManagerFactory implements Factory<PermissionManager> {
  private final FragmentModule module;

  /**
   * Resolved only inside get(), never at construction.
   */
  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_PermissionManagerFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, fragmentProvider.get());
  }

  public static FragmentModule_PermissionManagerFactory create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_PermissionManagerFactory(module, fragmentProvider);
  }

  public static PermissionManager permissionManager(FragmentModule instance, Fragment fragment) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.permissionManager(fragment));
  }
}
