/*
 * Attaches the Hilt activity component to ForPreviewHiltFragmentActivity. The constructor
 * registers a listener that calls inject() once a context exists. inject() gets the generated
 * component through componentManager(), which creates an ActivityComponentManager lazily under a
 * lock, and fills the activity's fields through the injector interface. Later inject() calls do
 * nothing, and view models get Hilt's factory.
 */
package li.yapp.sdk.di.preview;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base class that performs Hilt injection for {@link ForPreviewHiltFragmentActivity} as soon as its context is available.
 */
public abstract class Hilt_ForPreviewHiltFragmentActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /** volatile for the double-checked lock in {@link #componentManager()}. */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a nested inject() call returns without injecting again.
   */
  public boolean injected = false;

  public Hilt_ForPreviewHiltFragmentActivity() {
    super();
    // Registered in the constructor so injection runs before onCreate reads any injected field.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook; componentManager() calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from creating two managers.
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
      ((ForPreviewHiltFragmentActivity_GeneratedInjector) generatedComponent()).injectForPreviewHiltFragmentActivity(UnsafeCasts.<ForPreviewHiltFragmentActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models with Hilt-injected constructors can be created;
    // others fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
