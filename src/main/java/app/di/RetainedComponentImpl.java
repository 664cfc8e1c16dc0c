/*
 * Holds bindings that share one lifetime across the activities it builds: a retained lifecycle and
 * a YLMainUseCase, each memoized by DoubleCheck so every get on the same instance returns one
 * object. Each activity builder it creates receives this instance, so every activity component
 * built from it shares those objects. SwitchingProvider builds by id and reads the app component's
 * permission data source only when the use case is first requested.
 */
package app.di;

import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;

public final class RetainedComponentImpl extends FragmentInjectorImpl {
  public final RetainedComponentImpl retainedComponentImpl = this;

  public final AppComponent appComponent;

  /**
   * Supplies the ActivityRetainedLifecycle that getActivityRetainedLifecycle returns: one
   * RetainedLifecycleImpl per component instance.
   */
  public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> repositoryProvider;

  public javax.inject.Provider<YLMainUseCase> mainUseCaseProvider;

  public RetainedComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize();
  }

  private void initialize() {
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponent, 0));
    this.mainUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponent, 1));
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return repositoryProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(appComponent, retainedComponentImpl);
  }

  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0:
        return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

        case 1: // YLMainUseCase
        return (T) new YLMainUseCase(new PermissionRepository(appComponent.permissionDataStoreDataSourceProvider.get()));

        default: throw new AssertionError(id);
      }
    }
  }
}
