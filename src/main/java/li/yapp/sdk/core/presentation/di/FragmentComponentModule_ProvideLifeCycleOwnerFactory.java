/*
 * Supplies a LifecycleOwner for injection by taking a Fragment from the injected provider and
 * handing it to FragmentComponentModule.INSTANCE. Instance calls through get and direct static
 * calls both go through provideLifeCycleOwner, so they share one path and the same null check.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

public final class FragmentComponentModule_ProvideLifeCycleOwnerFactory implements Provider<LifecycleOwner> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentComponentModule_ProvideLifeCycleOwnerFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // A Fragment is fetched from the provider on every call, so the owner is derived from whatever
    // Fragment the provider gives at that moment.
    return provideLifeCycleOwner(fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifeCycleOwnerFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentComponentModule_ProvideLifeCycleOwnerFactory(fragmentProvider);
  }

  /**
   * Delegates to the module and passes the result through a null check before returning it, so callers
   * receive exactly the module's value.
   */
  public static LifecycleOwner provideLifeCycleOwner(Fragment fragment) {
    LifecycleOwner lifecycleOwner = FragmentComponentModule.INSTANCE.provideLifeCycleOwner(fragment);
    // A null from the module throws here, so a missing owner fails at injection time rather than
    // where it is later used.
    Preconditions.checkNotNullFromProvides(lifecycleOwner);
    return lifecycleOwner;
  }
}
