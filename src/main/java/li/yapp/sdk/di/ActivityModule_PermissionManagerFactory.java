/*
 * Hands out PermissionManager for injection by calling the activity module with a
 * FragmentActivity. get() pulls the activity from its provider and calls the module every time, so
 * any reuse of one manager depends on the module or an outer scope. The static methods let other
 * injection code build the factory or call the module without an instance.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentActivity;
import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

/**
 * Provides PermissionManager through {@link ActivityModule#permissionManager}; each get() asks the module again.
 */
public final class ActivityModule_PermissionManagerFactory implements Factory<PermissionManager> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityModule_PermissionManagerFactory(ActivityModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    // The activity is fetched when get() runs, not when the factory is built.
    return permissionManager(module, activityProvider.get());
  }

  public static ActivityModule_PermissionManagerFactory create(ActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_PermissionManagerFactory(module, activityProvider);
  }

  public static PermissionManager permissionManager(ActivityModule instance, FragmentActivity activity) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.permissionManager(activity));
  }
}
