package li.yapp.sdk.core.presentation.di;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import inject.Provider;

/**
 * Provides a coroutine scope tied to the fragment's view lifecycle, built from the fragment that
 * the provider supplies on each get().
 */
public final class FragmentComponentModule_ProvideViewLifecycleScopeFactory implements Provider<LifecycleCoroutineScope> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentComponentModule_ProvideViewLifecycleScopeFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    return provideViewLifecycleScope(fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideViewLifecycleScopeFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentComponentModule_ProvideViewLifecycleScopeFactory(fragmentProvider);
  }

  /**
   * Delegates to the module singleton, then passes the scope through p_2.j; the same scope object
   * is returned.
   */
  public static LifecycleCoroutineScope provideViewLifecycleScope(Fragment fragment) {
    LifecycleCoroutineScope lifecycleScope = FragmentComponentModule.INSTANCE.provideViewLifecycleScope(fragment);
    p_2.j(lifecycleScope);
    return lifecycleScope;
  }
}
