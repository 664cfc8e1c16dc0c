/*
 * Collects the one Activity an activity component needs and builds an ActivityComponentImpl over
 * the app and retained components given at construction. Call activity before build: activity
 * rejects null, build throws if no activity was set, and each build creates a new ActivityModule
 * and a new component.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public Activity activity;

  public final AppComponent appComponent;

  public final RetainedComponentImpl retainedComponent;

  public ActivityComponentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = dagger.internal.Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(appComponent, retainedComponent, new li.yapp.sdk.di.ActivityModule(), activity);
  }
}
