/*
 * Declares the assisted factory type that builds the data hub Worker from a Context and
 * WorkerParameters supplied at run time.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.hilt.work.WorkerAssistedFactory;

public interface YappliDataHubProxy_Worker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
