/*
 * The contract EventModel.Dispatcher calls on each registered tracker, once per event, with the
 * event and its freshly built parameters.
 */
package jp.co.valvilio.sdtd.analytics;

/**
 * Receives the events the dispatcher hands out; true when the event was taken.
 */
public interface AnalyticsTracker {
    boolean sendEvent(EventModel.Event event, EventModel.EventParams eventParams);
}
