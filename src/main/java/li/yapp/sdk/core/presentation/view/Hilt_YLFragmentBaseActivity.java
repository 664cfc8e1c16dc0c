/*
 * Base activity that lets Hilt inject YLFragmentBaseActivity. A component manager is created on
 * first use, and generatedComponent() exposes its component. inject() casts that component to the
 * activity's injector, and the ViewModel factory is wrapped for Hilt.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLFragmentBaseActivity extends YLFragmentActivity implements GeneratedComponentManager {
  /**
   * Volatile, paired with componentManagerLock, so a manager published by one thread is seen whole
   * by others.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_YLFragmentBaseActivity() {
    super();
    addOnContextAvailableListener(new YLFragmentBaseActivityContextListener(this));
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
    // The flag is set before injecting, so a second call made while injection is under way does
    // nothing.
    if (!injected) {
      injected = true;
      ((YLFragmentBaseActivity_GeneratedInjector) generatedComponent()).injectYLFragmentBaseActivity((YLFragmentBaseActivity) this);
    }
  }

  public final ActivityComponentManager componentManager() {
    // Builds the manager at most once: the outer check avoids locking on later calls, and the
    // inner check settles a race between first callers.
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
