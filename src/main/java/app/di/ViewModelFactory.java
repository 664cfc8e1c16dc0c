/*
 * Serves as the per-view-model builder handed to Hilt's factory: each build creates a new
 * ViewModelComponentImpl over the app and retained components it was given. savedStateHandle and
 * viewModelLifecycle throw on a null argument and return this builder so that calls can be
 * chained.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactory implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final RetainedComponentImpl retainedComponent;

  public ViewModelFactory(AppComponent appComponent, RetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ViewModelFactory savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
    dagger.internal.Preconditions.checkNotNull(savedStateHandle);
    return this;
  }

  @Override
  public ViewModelFactory viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
    dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponentImpl build() {
    return new ViewModelComponentImpl(appComponent, retainedComponent);
  }
}
