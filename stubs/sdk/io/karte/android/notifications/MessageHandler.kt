// Stand-in for the KARTE SDK (io.karte.android): no registry here serves it. Written from the
// app's caller (li/yapp/karte/YLKarteTrackerModule); it keeps what it is given and sends nothing.
package io.karte.android.notifications

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/** Takes the push messages KARTE sent; it shows no notification. */
object MessageHandler {
    // KARTE marks its pushes with this data key set to "true".
    private const val MARKER_KEY = "krt_push_notification"

    private val messages = ArrayList<RemoteMessage>()

    /** The KARTE messages handed over, in order. */
    internal val handledMessages: List<RemoteMessage>
        get() = synchronized(messages) { messages.toList() }

    /** Keeps a KARTE message; true when the message was one, false for any other push. */
    fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        if (message.data[MARKER_KEY] != "true") {
            return false
        }
        synchronized(messages) { messages.add(message) }
        return true
    }
}
