/*
 * Supplies a LifecycleCoroutineScope for injection. get asks the Fragment provider for a Fragment
 * and passes it to the static provideLifecycleScope, which calls FragmentComponentModule.INSTANCE
 * and rejects a null result. The factory keeps no state beyond the Fragment provider.
 */
package li.yapp.sdk.core.presentation.di;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import javax.inject.Provider;

public final class FragmentComponentModule_ProvideLifecycleScopeFactory implements Provider<LifecycleCoroutineScope> {
  public final Provider<Fragment> fragmentProvider;

  public FragmentComponentModule_ProvideLifecycleScopeFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleCoroutineScope get() {
    // The Fragment lookup and the module call are repeated on each get, so nothing here caches the
    // scope between calls.
    return provideLifecycleScope(fragmentProvider.get());
  }

  public static FragmentComponentModule_ProvideLifecycleScopeFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentComponentModule_ProvideLifecycleScopeFactory(fragmentProvider);
  }

  /**
   * Delegates to the module singleton, then passes the scope through a null check; the returned object is
   * the one the module gave.
   */
  public static LifecycleCoroutineScope provideLifecycleScope(Fragment fragment) {
    LifecycleCoroutineScope lifecycleScope = FragmentComponentModule.INSTANCE.provideLifecycleScope(fragment);
    // A null scope from the module throws here, so consumers can rely on a non-null value.
    Preconditions.checkNotNullFromProvides(lifecycleScope);
    return lifecycleScope;
  }
}
