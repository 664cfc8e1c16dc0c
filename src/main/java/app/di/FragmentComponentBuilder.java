package app.di;

import androidx.fragment.app.Fragment;

/**
 * Holds the three parent components for a fragment component; the fragment field starts null and
 * is set before the component is built.
 */
public final class FragmentComponentBuilder {
  public Fragment fragment;

  public final AppComponent appComponent;

  public final RetainedComponentImpl retainedComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentBuilder(AppComponent appComponent, RetainedComponentImpl retainedComponent,
      ActivityComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }
}
