/*
 * Builds a RetainedComponentImpl over the app component once a SavedStateHandleHolder has been
 * supplied. savedStateHandleHolder rejects null, build throws if it was never called, and each
 * build returns a new retained component with its own memoized bindings.
 */
package app.di;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public final AppComponent appComponent;

  public ViewModelComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public RetainedComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
    return new RetainedComponentImpl(appComponent);
  }
}
