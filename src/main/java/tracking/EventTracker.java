/*
 * Validates and sends tracking events. Callers enter through track or the Companion, which look up
 * the registry's tracker and do nothing if none is set. trackEvent does nothing when tracking is
 * disabled. Otherwise it logs warnings for deprecated event and field names and renews the view
 * session on a view event. It then builds a payload from the id, client key, view id and event,
 * drops payloads over 1 MiB, and sends the rest through the EventSender. Failures while building
 * or sending are caught and logged, not thrown.
 */
package tracking;

import api.EventPayload;
import api.EventSender;

import core.SdkRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import lang.ResultFailure;
import lang.ResultUtils;
import lang.UnitValue;

import logging.Logger2;

import org.json.JSONObject;

import runtime.Intrinsics;

import text.StringMatching;
import text.StringSearch;

import app.util.JsonUtils;

public final class EventTracker {
    public static final Companion shared = new Companion();
    public final EventSender client = new EventSender();

    public static final class Companion {
        /**
         * Silently drops the event when no tracker has been set in the SdkRegistry.
         */
        public static void dispatch(EventData eventData, String name, RequestContext context) {
            SdkRegistry.companion.getClass();
            EventTracker eventTracker = SdkRegistry.instance.tracker;
            if (eventTracker != null) {
                eventTracker.trackEvent(eventData, name, context);
            }
        }

        /**
         * Sends with a null id and null context, so trackEvent falls back to the registry's
         * default id.
         */
        public final void trackByName(String name, JSONObject jSONObject) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            EventNameHolder eventNameHolder = new EventNameHolder(name);
            dispatch(new EventData(eventNameHolder, jSONObject, null), null, null);
        }
    }

    public static final void track(EventData eventData, String str) {
        shared.getClass();
        Companion.dispatch(eventData, str, null);
    }

    public final void trackEvent(EventData eventData, String str, RequestContext context) {
        SdkRegistry.companion.getClass();
        if (!SdkRegistry.State.isTrackingDisabled()) {
            EventName eventName = eventData.eventName;
            String name = eventName.getValue();
            ArrayList arrayList = new ArrayList();
            Pattern PRINTABLE_ASCII = JsonUtils.PRINTABLE_ASCII;
            Intrinsics.checkParameterIsNotNull(name, "$this$isAscii");
            boolean z = true;
            // An empty name is always reported. A non-empty name is reported only when
            // PRINTABLE_ASCII finds no match anywhere in it.
            if (name.length() == 0) {
                arrayList.add("Multi-byte character in event name is deprecated: Event=" + name);
            } else {
                if (!PRINTABLE_ASCII.matcher(name).find()) {
                    z = false;
                }
                if (!z) {
                    arrayList.add("Multi-byte character in event name is deprecated: Event=" + name);
                }
            }
            if (name.length() != 0) {
                // Three internal names are exempt. Any other name is flagged if INVALID_CHARACTERS
                // matches anywhere in it or it starts with an underscore, so "_custom" is flagged
                // while "_fetch_variables" is not.
                if (!Intrinsics.areEqual(name, "_message_ready") && !Intrinsics.areEqual(name, "_message_suppressed") && !Intrinsics.areEqual(name, "_fetch_variables") && (EventPatterns.INVALID_CHARACTERS.matcher(name).find() || StringMatching.startsWith(name, "_", false))) {
                    arrayList.add("[^a-z0-9_] or starting with _ in event name is deprecated: Event=" + name);
                }
            }
            boolean hasInvalidField = false;
            JSONObject values = eventData.values;
            // The scan stops at the first key that starts with $, contains a dot, or is a reserved
            // name. The warning then prints the whole values object, not that key.
            if (values.length() != 0) {
                Map map = JsonUtils.toMap(values);
                if (!map.isEmpty()) {
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        if (StringMatching.startsWith((String) entry.getKey(), "$", false) || StringSearch.contains((CharSequence) entry.getKey(), ".") || EventPatterns.RESERVED_FIELD_NAMES.contains(entry.getKey())) {
                            hasInvalidField = true;
                            break;
                        }
                    }
                }
            }
            if (hasInvalidField) {
                arrayList.add("Contains dots(.) or stating with $ or " + EventPatterns.RESERVED_FIELD_NAMES + " in event field name is deprecated: EventName=" + name + ",FieldName=" + values);
            }
            // Warnings are only logged; none of them stops the event from being sent.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Logger2.warn("Karte.Tracker", (String) it2.next());
            }
            // Flags carried on the EventData produce separate warnings, so one event can log the
            // same message twice.
            if (eventData.invalidEventName) {
                StringBuilder sb = new StringBuilder();
                sb.append("[^a-z0-9_] or starting with _ in event name is deprecated: Event=");
                sb.append(eventName.getValue());
                Logger2.warn("Karte.Tracker", sb.toString());
            }
            if (eventData.invalidFieldName) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Contains dots(.) or stating with $ or ");
                sb2.append(eventData.reservedFieldNames);
                sb2.append(" in event field name is deprecated: EventName=");
                sb2.append(eventName.getValue());
                sb2.append(",FieldName=");
                sb2.append(values);
                Logger2.warn("Karte.Tracker", sb2.toString());
            }
            Logger2.debug("Karte.Tracker", "track", null);
            // The session is renewed before the payload reads currentId, so a view event carries
            // the new view id.
            if (Intrinsics.areEqual(eventName.getValue(), "view")) {
                SdkRegistry.companion.getClass();
                SdkRegistry.instance.viewSession.renew();
            }
            Object result;
            try {
                Object companion = EventPayload.companion;
                // With no id given, the registry's default id is used.
                if (str == null) {
                    SdkRegistry.companion.getClass();
                    str = SdkRegistry.State.defaultId();
                }
                SdkRegistry.companion.getClass();
                SdkRegistry registry = SdkRegistry.instance;
                String key = registry.clientKey;
                String id = (String) registry.viewSession.currentId;
                EventPayload payload = new EventPayload(str, key, id, eventData);
                // Payloads above 1 MiB are dropped.
                if (payload.size() > 1048576) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Event values too big. ");
                    sb3.append(payload.size());
                    Logger2.warn("Karte.Tracker", sb3.toString());
                } else {
                    // Forwards the caller's context, which is null when the event came through
                    // track or trackByName.
                    client.send(payload, context);
                }
                result = UnitValue.INSTANCE;
            } catch (Throwable th) {
                result = ResultFailure.create(th);
            }
            // Only a failure produces an error log; a Unit result yields null here.
            Throwable error = ResultUtils.exceptionOrNull(result);
            if (error != null) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Exception occurred when push event. ");
                sb4.append(error);
                Logger2.error("Karte.Tracker", sb4.toString(), null);
            }
        }
    }
}
