/*
 * Completable source that, on each subscription, reports an EC_IMAGE_EXPAND event for the stored
 * activity with its category, action and label, then completes. The tracking call runs on the
 * thread that subscribes.
 */
package ecommerce.analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking;

public final class EcImageExpandTracker implements io.reactivex.CompletableOnSubscribe {
    public final Activity activity;
    public final String category;
    public final String action;
    public final String label;

    public EcImageExpandTracker(Activity activity, String category, String action, String label) {
        this.activity = activity;
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        AnalyticsManager manager = AnalyticsManager.INSTANCE;
        // No value, content id or extra is sent.
        AnalyticsManager.INSTANCE.trackEvent(activity, AnalyticsEventTracking.EC_IMAGE_EXPAND,
                category, action, null, label, null, null);
        // Completion is signalled only after trackEvent has returned, so subscribers learn of it
        // after the event is handed to the manager.
        emitter.onComplete();
    }
}
