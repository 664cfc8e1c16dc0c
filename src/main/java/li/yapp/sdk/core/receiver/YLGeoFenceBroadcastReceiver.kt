/*
 * Turns a geofence event delivered by intent into geo notifications. The intent carries a JSON
 * list of entries under "entries", which is matched by id against the request id of each
 * triggering geofence. For transition types 1 and 2, each match goes to the notifier on an IO
 * coroutine in the injected application scope. An error code other than -1, or missing geofences,
 * extras or entries, ends the method with nothing sent.
 */
package li.yapp.sdk.core.receiver

import android.content.Context
import android.content.Intent
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import com.google.android.gms.location.GeofencingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken

/**
 * Receives geofence transitions and shows the geo notification of every triggered entry.
 */
class YLGeoFenceBroadcastReceiver :
    Hilt_YLGeoFenceBroadcastReceiver() {
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope
    lateinit var notifier: YLNotifier
    override fun onReceive(context: Context, intent: Intent) {
        // The generated base class injects the fields here, so this call must come before the
        // lateinit fields are read.
        super.onReceive(context, intent)

        context.toString()
        intent.toString()
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        if (geofencingEvent.errorCode != -1) {
            // The event reports an error, nothing is notified.
        } else {
            val triggeringGeofences = geofencingEvent.triggeringGeofences ?: return
            if (intent.extras == null) return
            val jsonStringEntries = intent.extras!!.getString("entries")
                ?: return
            // The list is parsed once and shared by every triggering geofence of this event.
            val entries = YLGsonUtil.gson().fromJson<List<YLNotificationJSON.Entry>>(
                jsonStringEntries,
                object : TypeToken<List<YLNotificationJSON.Entry?>?>() {}.type
            )
            val transitionType = geofencingEvent.geofenceTransition

            // Test that the reported transition was of interest.
            if (transitionType == 1 || transitionType == 2) {

                // Send a notification for every triggered geofence that has a matching entry.
                for (g in triggeringGeofences) {
                    val geofenceId = g.requestId
                    // Blank ids never match, and on duplicate ids the first entry wins. With ids
                    // "a", "" and "b", geofence "b" gets entry "b" and geofence "" is skipped.
                    val entry = entries.firstOrNull { it.id.isNotEmpty() && it.id == geofenceId }
                        ?: continue
                    // Each match gets its own coroutine, and onReceive returns without waiting for
                    // any of them.
                    applicationCoroutineScope.launch(Dispatchers.IO)
                    {
                        notifier.notifyGeoMessage(
                            entry
                        )
                    }
                }
            }
        }
    }

    companion object
}
