/*
 * Collects the Fragment that a fragment component needs and builds a FragmentComponentImpl over
 * the app, retained and activity components it was given. Call fragment before build: fragment
 * rejects null and build throws if it was never set. Each build creates a new FragmentModule and a
 * new component, so repeated builds share only the three parent components.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, new li.yapp.sdk.di.FragmentModule(), fragment);
  }
}
