package jp.co.valvilio.sdtd.analytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Analytics events of the partner SDK and the dispatcher that hands them to the registered
 * trackers.
 */
public final class EventModel {

    public static final Dispatcher dispatcher = new Dispatcher();

    private EventModel() {
    }

    /**
     * One event: its type (e.g. "rat._rpc_error_network") and its parameters.
     */
    public static final class Event {
        public final String type;
        public final Map<String, Object> parameters;

        public Event(String type, Map<String, Object> parameters) {
            this.type = type;
            this.parameters = parameters;
        }
    }

    /**
     * Options a tracker gets with each event.
     */
    public static final class EventParams {
    }

    /**
     * Hands each event to every tracker registered so far; with none registered the event is
     * dropped.
     */
    public static final class Dispatcher {
        final List<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>();

        public void dispatch(Event event) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.sendEvent(event, new EventParams());
            }
        }
    }
}
