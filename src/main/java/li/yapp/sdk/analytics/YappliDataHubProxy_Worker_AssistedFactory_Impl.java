/*
 * Implements the assisted worker factory by delegating to YappliDataHubProxy_Worker_Factory: the
 * instance create() forwards the run-time Context and WorkerParameters, and the static create()
 * wraps a new implementation in a provider.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class YappliDataHubProxy_Worker_AssistedFactory_Impl implements YappliDataHubProxy_Worker_AssistedFactory {
  public final YappliDataHubProxy_Worker_Factory workerFactory;

  public YappliDataHubProxy_Worker_AssistedFactory_Impl(
      YappliDataHubProxy_Worker_Factory workerFactory) {
    this.workerFactory = workerFactory;
  }

  @Override
  public YappliDataHubProxy.Worker create(Context context, WorkerParameters parameters) {
    return workerFactory.get(context, parameters);
  }

  public static Provider<YappliDataHubProxy_Worker_AssistedFactory> create(
      YappliDataHubProxy_Worker_Factory workerFactory) {
    // InstanceFactory returns this same wrapped implementation on every get().
    return InstanceFactory.create(new YappliDataHubProxy_Worker_AssistedFactory_Impl(workerFactory));
  }
}
