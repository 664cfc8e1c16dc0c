/*
 * Handles a failed upload: it marks the manager not ready, drops the in-memory batch and schedules
 * a RetryTask unless a retry timer is already running.
 */
package jp.co.valvilio.sdtd.analytics;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Timer;

public final class UploadErrorListener implements Response.ErrorListener {
    public final AnalyticsManager2 owner;

    public UploadErrorListener(AnalyticsManager2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AnalyticsManager2 manager = this.owner;
        manager.ready = false;
        manager.pendingEvents = null;
        if (!manager.running) {
            // The first retry comes after one minute, then one every minute until RetryTask
            // cancels the timer.
            int delay = 60000;
            Timer timer = new Timer();
            timer.schedule(new RetryTask(manager, timer), delay, delay);
        }
    }
}
