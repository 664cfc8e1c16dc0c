/*
 * Builds YappliDataHubProxy.Worker objects by mixing two values known only when the work runs, a
 * Context and WorkerParameters, with five injected services. get() takes the run-time pair from
 * its caller and pulls the defaults manager, activation manager, analytics DAO, analytics service
 * and ad ID manager from the stored providers. It then passes all seven to newInstance.
 * YappliDataHubProxy_Worker_AssistedFactory_Impl reaches get() from its create().
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLAnalyticsService;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import javax.inject.Provider;

public final class YappliDataHubProxy_Worker_Factory {
  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public final Provider<YappliAnalyticsDataDao> analyticsDaoProvider;

  public final Provider<YLAnalyticsService> analyticsServiceProvider;

  public final Provider<YLAdIDManager> adIdManagerProvider;

  public YappliDataHubProxy_Worker_Factory(
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<YappliAnalyticsDataDao> analyticsDaoProvider,
      Provider<YLAnalyticsService> analyticsServiceProvider,
      Provider<YLAdIDManager> adIdManagerProvider) {
    this.defaultManagerProvider = defaultManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.analyticsDaoProvider = analyticsDaoProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.adIdManagerProvider = adIdManagerProvider;
  }

  /**
   * Context and parameters are passed through untouched. The five providers are read left to right
   * on every call, so each worker receives whatever instances the providers hand out at that
   * moment.
   */
  public YappliDataHubProxy.Worker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, defaultManagerProvider.get(), activationManagerProvider.get(), analyticsDaoProvider.get(), analyticsServiceProvider.get(), adIdManagerProvider.get());
  }

  public static YappliDataHubProxy_Worker_Factory create(
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<YappliAnalyticsDataDao> analyticsDaoProvider,
      Provider<YLAnalyticsService> analyticsServiceProvider,
      Provider<YLAdIDManager> adIdManagerProvider) {
    return new YappliDataHubProxy_Worker_Factory(defaultManagerProvider, activationManagerProvider, analyticsDaoProvider, analyticsServiceProvider, adIdManagerProvider);
  }

  /**
   * The argument order here must match the Worker constructor: run-time values first, then the
   * five services in the same order as the fields.
   */
  public static YappliDataHubProxy.Worker newInstance(Context context, WorkerParameters parameters,
      YLDefaultManager defaultManager, ActivationManager activationManager,
      YappliAnalyticsDataDao analyticsDao, YLAnalyticsService analyticsService,
      YLAdIDManager adIdManager) {
    return new YappliDataHubProxy.Worker(context, parameters, defaultManager, activationManager, analyticsDao, analyticsService, adIdManager);
  }
}
