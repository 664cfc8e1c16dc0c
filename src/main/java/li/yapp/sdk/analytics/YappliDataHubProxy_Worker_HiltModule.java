package li.yapp.sdk.analytics;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Exposes the assisted factory as a WorkerAssistedFactory, which lets it be looked up as a worker
 * factory.
 */
public interface YappliDataHubProxy_Worker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(YappliDataHubProxy_Worker_AssistedFactory factory);
}
