package li.yapp.sdk.core.presentation.di;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import inject.Provider;

/**
 * Provides a lifecycle owner taken from the fragment that the fragment provider supplies each time
 * get() runs.
 */
public final class FragmentComponentModule_ProvideLifeCycleOwnerFactory implements Provider<LifecycleOwner> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentComponentModule_ProvideLifeCycleOwnerFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifeCycleOwner(fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifeCycleOwnerFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentComponentModule_ProvideLifeCycleOwnerFactory(fragmentProvider);
  }

  /**
   * Delegates to the module and passes the result through p_2.j before returning it, so callers
   * receive exactly the module's value.
   */
  public static LifecycleOwner provideLifeCycleOwner(Fragment fragment) {
    LifecycleOwner lifecycleOwner = FragmentComponentModule.INSTANCE.provideLifeCycleOwner(fragment);
    p_2.j(lifecycleOwner);
    return lifecycleOwner;
  }
}
