/*
 * Base activity that lets Hilt inject YLMainActivity. Its lazily built ActivityComponentManager
 * provides the component that inject() casts to YLMainActivity's injector. The default ViewModel
 * factory is wrapped so Hilt can build view models for this activity.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLMainActivity extends YLFragmentActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the lock-free read in componentManager() never sees a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_YLMainActivity() {
    super();
    addOnContextAvailableListener(new YLMainActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Members are injected once; later calls return at once because injected is already true.
    if (!injected) {
      injected = true;
      ((YLMainActivity_GeneratedInjector) generatedComponent()).injectYLMainActivity((YLMainActivity) this);
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked lazy creation. Only the first caller, or racing first callers, pay for the
    // lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
