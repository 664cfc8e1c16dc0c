// Stand-in for the KARTE SDK (io.karte.android): no registry here serves it. Written from the
// app's caller (li/yapp/karte/YLKarteTrackerModule); it keeps what it is given and sends nothing.
package io.karte.android.tracking

import android.util.Log
import io.karte.android.KarteApp
import org.json.JSONObject

/** Keeps the identify, track and view events the app sends, once the SDK is set up. */
object Tracker {
    private const val TAG = "Karte.Tracker"

    /** One kept event: identify, a named track event or a named view. */
    internal class Event(val type: String, val name: String?, val values: JSONObject)

    private val events = ArrayList<Event>()

    /** The events kept, in order. */
    internal val trackedEvents: List<Event>
        get() = synchronized(events) { events.toList() }

    /** The values of the last identify, or null before any. */
    internal val lastIdentified: JSONObject?
        get() = synchronized(events) { events.lastOrNull { it.type == "identify" }?.values }

    fun identify(values: JSONObject) = keep(Event("identify", null, values))

    fun track(name: String, values: JSONObject) = keep(Event("track", name, values))

    fun view(name: String, values: JSONObject) = keep(Event("view", name, values))

    private fun keep(event: Event) {
        // Before setup there is no app key to send under, so the event is dropped.
        if (!KarteApp.isSetup) {
            Log.d(TAG, "not set up, ${event.type} dropped")
            return
        }
        synchronized(events) { events.add(event) }
    }
}
