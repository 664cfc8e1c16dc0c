/*
 * Hilt base of YLPhotoFrameActivity: a context-available listener runs inject once, which gets the
 * activity component from a lazily built ActivityComponentManager and has it fill the activity's
 * fields. The default view-model factory is wrapped so that Hilt view models come from the same
 * component.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that performs Hilt injection for {@link YLPhotoFrameActivity} as soon as its context is available.
 */
public abstract class Hilt_YLPhotoFrameActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /** volatile for the double-checked lock in {@link #componentManager()}. */
  public volatile ActivityComponentManager componentManager;

  /**
   * Used only by componentManager() while the manager is first built.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Becomes true before injection starts, so any later call to inject does nothing.
   */
  public boolean injected = false;

  public Hilt_YLPhotoFrameActivity() {
    super();
    // Registered in the constructor so injection runs before onCreate reads any injected field.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final Object generatedComponent() {
    // Builds the manager on first use; the component comes from it.
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once, inside the lock, after the second null check.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects the activity once. */
  public void inject() {
    if (!injected) {
      // The flag is set first; then the component, cast to the injector interface it carries
      // through @InstallIn(ActivityComponent), fills the fields.
      injected = true;
      ((YLPhotoFrameActivity_GeneratedInjector) generatedComponent()).injectYLPhotoFrameActivity(UnsafeCasts.<YLPhotoFrameActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models get their factory from the component; other view models fall back to the
    // default factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
