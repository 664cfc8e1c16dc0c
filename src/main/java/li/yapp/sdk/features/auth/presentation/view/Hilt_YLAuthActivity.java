/*
 * Base for YLAuthActivity that owns its Hilt activity component and injects the activity from it.
 * The component manager is built lazily under a lock the first time a component is asked for.
 * inject casts that component to YLAuthActivity_GeneratedInjector and runs at most once. The
 * default view-model factory is wrapped so that Hilt view models resolve from the same component.
 */
package li.yapp.sdk.features.auth.presentation.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import auth.ui.AuthActivityInjector;

/**
 * Base class that performs Hilt injection for {@link YLAuthActivity} as soon as its context is available.
 */
public abstract class Hilt_YLAuthActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /** volatile for the double-checked lock in {@link #componentManager()}. */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later inject call does nothing.
   */
  public boolean injected = false;

  public Hilt_YLAuthActivity() {
    super();
    // Registered in the constructor so injection runs before onCreate reads any injected field.
    addOnContextAvailableListener(new AuthActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call here creates the component manager through componentManager().
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the check inside the lock stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects the activity once. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((YLAuthActivity_GeneratedInjector) generatedComponent()).injectYLAuthActivity(UnsafeCasts.<YLAuthActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is tried for Hilt view models; the superclass factory is kept for
    // every other view model.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
