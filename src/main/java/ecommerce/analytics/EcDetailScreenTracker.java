/*
 * Completable source that records an EC_DETAIL screen visit on each subscription and then
 * completes. It first sets the current screen from title and screenNameId, then tracks the screen
 * for the activity, records a screen view, and finally records the content by id and title, all
 * through the AnalyticsManager singleton.
 */
package ecommerce.analytics;

import android.app.Activity;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsScreen;

public final class EcDetailScreenTracker implements io.reactivex.CompletableOnSubscribe {
    public final String title;
    public final String screenNameId;
    public final Activity activity;
    public final String id;

    public EcDetailScreenTracker(Activity activity, String title, String screenNameId, String id) {
        this.title = title;
        this.screenNameId = screenNameId;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        AnalyticsManager manager = AnalyticsManager.INSTANCE;
        AnalyticsManager analytics = AnalyticsManager.INSTANCE;
        analytics.setCurrentScreen(title, screenNameId);
        AnalyticsScreen screen = AnalyticsScreen.EC_DETAIL;
        // trackScreen is called statically with the screenNameId, while the screen view below gets
        // only the title.
        AnalyticsManager.trackScreen(activity, screen, title, screenNameId);
        // No content id is given.
        analytics.trackScreenView(activity, screen, title, null);
        // The id and title are passed, without category or type.
        analytics.trackContent(id, title, null, null);
        // Completion follows all four calls, so a subscriber sees it only once they have returned.
        emitter.onComplete();
    }
}
