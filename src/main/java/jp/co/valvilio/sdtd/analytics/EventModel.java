/*
 * Holds the analytics entry points. init wires AnalyticsManager2 with the application context, the
 * given request queue, a Gson and AnalyticsDatabase, then registers it once with the shared
 * dispatcher. dispatch builds fresh EventParams for each tracker from the stored context, so
 * events sent before init reach no tracker. The session cookie lasts for the process; the
 * persistent cookie is kept in shared preferences.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.UserTracker;
import common.SystemServices;

/**
 * Analytics events of the partner SDK and the dispatcher that hands them to the registered
 * trackers; init registers the SDK's uploader (AnalyticsManager2).
 */
public final class EventModel {

    public static final Dispatcher dispatcher = new Dispatcher();
    public static final AnalyticsConfig settings = AnalyticsConfig.instance;
    /**
     * Generated once per process when the class loads, so every event in one run shares it.
     */
    private static final String SESSION_COOKIE = UUID.randomUUID().toString();
    /**
     * Only the application context is kept, so the static field holds no activity; null until
     * init.
     */
    private static Context context;

    private EventModel() {
    }

    /**
     * Sets the uploader up on the application context and the SDK's request queue and registers it.
     */
    public static synchronized void init(Context context, RequestQueue queue) {
        EventModel.context = context.getApplicationContext();
        SystemServices.init(context);
        AnalyticsManager2 manager = AnalyticsManager2.instance;
        manager.context = EventModel.context;
        manager.dispatcher = queue;
        manager.gson = new Gson();
        manager.storage = AnalyticsDatabase.getInstance(EventModel.context);
        // Repeated init calls register the uploader only once, though its fields are set again
        // each time.
        if (!dispatcher.trackers.contains(manager)) {
            dispatcher.trackers.add(manager);
        }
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
     * What each event carries about the user, the install and the moment.
     */
    public static final class EventParams {
        public Date eventDate = new Date();
        /**
         * Read from UserTracker each time an EventParams is built, so a sign-in or sign-out shows
         * in the next event.
         */
        public String userId = UserTracker.instance.getHashedUserId();
        public String sessionCookie = SESSION_COOKIE;
        public String persistentCookie;
        public String appVersion;
        public Date firstUseDate;
        public Date lastUseDate;
        public Date upgradeDate;
        public String previousVersion;
        public int launchesSinceUpgrade;
        public int loginMethod;
        public int logoutMethod;
        public String refType = "internal";

        EventParams() {
            Context context = EventModel.context;
            // Without a context, or if the package lookup below fails, all three dates fall back
            // to the event time and the cookie and version stay null.
            firstUseDate = lastUseDate = upgradeDate = eventDate;
            if (context == null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            persistentCookie = prefs.getString("rpc.analytics.ckp", null);
            // First use creates a random cookie and stores it, so later events and later launches
            // reuse it.
            if (persistentCookie == null) {
                persistentCookie = UUID.randomUUID().toString();
                prefs.edit().putString("rpc.analytics.ckp", persistentCookie).apply();
            }
            // On a lookup failure appVersion stays null and the date fallbacks remain.
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = info.versionName;
                firstUseDate = new Date(info.firstInstallTime);
                upgradeDate = new Date(info.lastUpdateTime);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hands each event to every tracker registered so far; with none registered the event is
     * dropped. A tracker's failure never reaches the caller.
     */
    public static final class Dispatcher {
        /**
         * Copy-on-write, so init may add a tracker while dispatch is looping, and the loop sees a
         * fixed snapshot.
         */
        final List<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>();

        public void dispatch(Event event) {
            for (AnalyticsTracker tracker : trackers) {
                try {
                    // Each tracker gets its own EventParams, so a change one tracker makes does
                    // not reach the next. A RuntimeException from one tracker does not stop the
                    // rest, and the boolean answer is not used here.
                    tracker.sendEvent(event, new EventParams());
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
