/*
 * Handles a successful upload. It marks the manager ready and deletes the rows that were sent,
 * using the count captured when the request was built. It then reloads the cache and starts
 * another flush with the default settings if rows remain.
 */
package jp.co.valvilio.sdtd.analytics;

import com.android.volley.Response;

import static common.BooleanConstants.FALSE_VALUE;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class UploadResponseListener implements Response.Listener {
    public final int pendingCount;
    public final AnalyticsManager2 owner;

    public UploadResponseListener(AnalyticsManager2 owner, int pendingCount) {
        super();
        this.owner = owner;
        this.pendingCount = pendingCount;
    }

    @Override
    public final void onResponse(Object response) {
        UploadResponse responseData = (UploadResponse) response;
        AnalyticsManager2 manager = this.owner;
        manager.ready = true;
        int count = this.pendingCount;
        boolean deleted = false;
        // Holds the manager's lock and blocks the calling thread until the delete finishes, so the
        // reload below sees the table after deletion.
        synchronized (manager) {
            Future<Boolean> future = manager.executor.submit(new DeleteSentEventsTask(manager, count));
            try {
                deleted = future.get().booleanValue();
            } catch (InterruptedException e) {
                e.getMessage();
                FALSE_VALUE.booleanValue();
            } catch (ExecutionException e) {
                e.getMessage();
                FALSE_VALUE.booleanValue();
            }
        }

        // A delete that fails or is interrupted leaves flushing set and skips the reload, so no
        // follow-up flush starts from here.
        if (deleted) {
            AnalyticsManager2 reloaded = this.owner;
            reloaded.pendingEvents = reloaded.storage.getStoredParameters();
            AnalyticsManager2 current = this.owner;
            current.flushing = false;
            List remaining = current.pendingEvents;
            if (remaining != null && remaining.size() > 0) {
                AnalyticsManager2 next = this.owner;
                next.flushEvents(next.defaultSettings);
            }
        }
    }
}
