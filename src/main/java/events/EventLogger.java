/*
 * Thin pass-through: each call copies the parameters into a HashMap of Object values and hands it
 * with the same name to the Analytics tracker, which adds the prefix.
 */
package events;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

/**
 * Logs the SMS-auth screens' events through the part's analytics tracker.
 */
public final class EventLogger {
    private final Analytics analytics;

    public EventLogger(Analytics analytics) {
        this.analytics = analytics;
    }

    public void logEvent(String name, Map<String, ?> parameters) {
        analytics.tracker.trackEvent(name, new HashMap<String, Object>(parameters));
    }
}
