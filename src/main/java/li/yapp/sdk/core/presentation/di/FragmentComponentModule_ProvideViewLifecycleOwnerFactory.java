/*
 * Supplies the view LifecycleOwner for injection by pulling a Fragment from the injected provider
 * and passing it to FragmentComponentModule.INSTANCE.provideViewLifecycleOwner. Both get and the
 * static method use the same path, so each result passes the same null check.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

public final class FragmentComponentModule_ProvideViewLifecycleOwnerFactory implements Provider<LifecycleOwner> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentComponentModule_ProvideViewLifecycleOwnerFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // The Fragment is read at call time, not stored at construction, so each call reflects the
    // provider's current Fragment.
    return provideViewLifecycleOwner(fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideViewLifecycleOwnerFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentComponentModule_ProvideViewLifecycleOwnerFactory(fragmentProvider);
  }

  /**
   * Delegates to the module singleton and passes the owner through a null check before handing it back
   * unchanged.
   */
  public static LifecycleOwner provideViewLifecycleOwner(Fragment fragment) {
    LifecycleOwner lifecycleOwner = FragmentComponentModule.INSTANCE.provideViewLifecycleOwner(fragment);
    // If the module yields null, this throws, so a missing view owner surfaces at injection rather
    // than at first use.
    Preconditions.checkNotNullFromProvides(lifecycleOwner);
    return lifecycleOwner;
  }
}
