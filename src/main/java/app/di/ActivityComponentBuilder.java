package app.di;

import android.app.Activity;

/**
 * Holds the parent components an activity component is built from; the activity field starts null
 * and is filled in before building.
 */
public final class ActivityComponentBuilder {
  public Activity activity;

  public final AppComponent appComponent;

  public final RetainedComponentImpl retainedComponent;

  public ActivityComponentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }
}
