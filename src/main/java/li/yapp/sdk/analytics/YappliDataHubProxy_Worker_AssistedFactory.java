package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds a worker from the two values WorkManager supplies at run time.
 */
public interface YappliDataHubProxy_Worker_AssistedFactory extends x4.b_2 {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
