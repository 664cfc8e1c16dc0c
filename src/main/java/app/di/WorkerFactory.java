/*
 * Creates the analytics data hub proxy Worker for WorkManager. The caller supplies the context and
 * parameters; every other argument comes from the app component reached through the
 * SwitchingProvider given at construction. Each create call builds a new Worker and draws a
 * default manager, the activation manager, the analytics DAO, the analytics service and the ad ID
 * manager from that component at call time. The activation manager's lazy value is cast, so a
 * value of another type throws ClassCastException before the Worker exists.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory;
import li.yapp.sdk.core.presentation.ActivationManager;

public final class WorkerFactory implements YappliDataHubProxy_Worker_AssistedFactory {
  public final AppComponent.SwitchingProvider assistedFactory;

  public WorkerFactory(AppComponent.SwitchingProvider assistedFactory) {
    this.assistedFactory = assistedFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters parameters) {

    return new YappliDataHubProxy.Worker(
                                         context, parameters,
                                         AppComponent.createDefaultManager(assistedFactory.component),
                                         (ActivationManager) assistedFactory.component.activationManagerLazy.get(),
                                         assistedFactory.component.yappliAnalyticsDataDaoProvider.get(),
                                         assistedFactory.component.ylAnalyticsServiceProvider.get(),
                                         assistedFactory.component.ylAdIdManagerProvider.get());
  }
}
