package li.yapp.sdk.core.receiver

import android.content.Context
import android.content.Intent
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import kd.d_2
import lo.e0_2
import lo.r0_2
import kotlinx.coroutines.launch
import rf.h_2

/**
 * Receives geofence transitions and shows the geo notification of every triggered entry.
 */
class YLGeoFenceBroadcastReceiver :
    Hilt_YLGeoFenceBroadcastReceiver() {
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: e0_2
    lateinit var notifier: YLNotifier
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        context.toString()
        intent.toString()
        // Returns when the intent carries no geofencing event, so no notification is sent for
        // unrelated intents.
        val geofencingEvent = d_2.a(intent) ?: return
        if (geofencingEvent.a != -1) {
            // The event reports an error, nothing is notified.
        } else {
            // A missing triggering-geofence list means nothing can be matched, so the receiver
            // stops here.
            val triggeringGeofences = geofencingEvent.c ?: return
            if (intent.extras == null) return
            // The entries arrive as a JSON string under "entries"; without it no geofence can be
            // mapped to a notification.
            val jsonStringEntries = intent.extras!!.getString("entries")
                ?: return
            val entries = YLGsonUtil.gson().fromJson<List<YLNotificationJSON.Entry>>(
                jsonStringEntries,
                object : h_2<List<YLNotificationJSON.Entry?>?>() {}.type
            )
            val transitionType = geofencingEvent.b

            // Test that the reported transition was of interest.
            if (transitionType == 1 || transitionType == 2) {

                // Send a notification for every triggered geofence that has a matching entry.
                for (g in triggeringGeofences) {
                    val geofenceId = g.n0()
                    // Entries with an empty id are skipped, so a geofence id of "" never matches;
                    // only the first entry with the id is notified.
                    val entry = entries.firstOrNull { it.id.isNotEmpty() && it.id == geofenceId }
                        ?: continue
                    // Notifying runs in the application scope, so the work is not tied to this
                    // onReceive call.
                    applicationCoroutineScope.launch(r0_2.a)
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
