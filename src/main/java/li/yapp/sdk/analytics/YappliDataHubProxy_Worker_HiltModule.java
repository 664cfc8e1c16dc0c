package li.yapp.sdk.analytics;

import androidx.work.ListenableWorker;

/**
 * Exposes the assisted factory under the x4.b_2 type, which lets it be looked up as a worker
 * factory.
 */
public interface YappliDataHubProxy_Worker_HiltModule {
  x4.b_2<? extends ListenableWorker> bind(YappliDataHubProxy_Worker_AssistedFactory factory);
}
