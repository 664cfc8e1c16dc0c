/*
 * Adds Hilt injection to the full-screen point-card activity. The constructor registers an
 * ActivityInjectCallback that runs when the activity's context becomes available. Injection goes
 * through the component of a lazily created ActivityComponentManager, guarded by a once-only flag.
 * ViewModels obtained through the default factory pass through Hilt's activity factory.
 */
package li.yapp.sdk.features.point2.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import li.yapp.sdk.core.presentation.view.YLSimpleToolbarActivity;

import pointcard.ActivityInjectCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_YLPointCardFullScreenActivity extends YLSimpleToolbarActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_YLPointCardFullScreenActivity() {
    super();
    // Registered in the constructor, before any context exists, so the callback fires once the
    // activity receives its context.
    addOnContextAvailableListener(new ActivityInjectCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation, with the volatile field and a dedicated lock, so concurrent callers
    // share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Later calls do nothing once the flag is set, so calling inject() again never reassigns the
    // fields.
    if (!injected) {
      injected = true;
      ((YLPointCardFullScreenActivity_GeneratedInjector) generatedComponent()).injectYLPointCardFullScreenActivity((YLPointCardFullScreenActivity) this);
    }
  }
}
