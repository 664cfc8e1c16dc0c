// Stand-in for the KARTE SDK (io.karte.android): no registry here serves it. Written from the
// app's caller (li/yapp/karte/YLKarteTrackerModule); it keeps what it is given and sends nothing.
package io.karte.android

import android.content.Context

/** The SDK set up for one app key; events are kept only once it is set up. */
class KarteApp private constructor() {
    companion object {
        /** The app key of the last setup, or null before any. */
        internal var appKey: String? = null
            private set

        internal var context: Context? = null
            private set

        /** The push token last registered, or null before any. */
        internal var fcmToken: String? = null
            internal set

        internal val isSetup: Boolean
            get() = appKey != null

        fun setup(context: Context, appKey: String) {
            this.context = context.applicationContext
            this.appKey = appKey
        }
    }
}
