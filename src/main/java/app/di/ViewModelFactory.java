package app.di;

import vj.a_2;

/**
 * Creates view models for the keys listed by the activity component, with access to both app-level
 * and retained bindings.
 */
public final class ViewModelFactory implements a_2 {
  public final AppComponent appComponent;

  public final RetainedComponentImpl retainedComponent;

  public ViewModelFactory(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }
}
