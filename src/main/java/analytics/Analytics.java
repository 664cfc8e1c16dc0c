/*
 * Turns the part's tracked events into SDK events; each instance owns one EventTracker, which
 * every caller reaches through the tracker field.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.analytics.EventModel;

/**
 * Analytics of the SMS-auth part: its tracker sends the part's events to the SDK's analytics as
 * "rat."-prefixed events.
 */
public final class Analytics {

    public final EventTracker tracker = new EventTracker();

    public Analytics(Context context) {
    }

    public static final class EventTracker {
        public void trackEvent(String name, Map<String, Object> parameters) {
            // Name x goes out as rat.x; the parameters are copied into a new map, so later changes
            // to the caller's map don't alter the dispatched event.
            EventModel.dispatcher.dispatch(new EventModel.Event("rat." + name, new HashMap<>(parameters)));
        }
    }
}
