// Stand-in for the KARTE SDK (io.karte.android): no registry here serves it. Written from the
// app's caller (li/yapp/karte/YLKarteTrackerModule); it keeps what it is given and sends nothing.
package io.karte.android.notifications

import io.karte.android.KarteApp

/** Keeps the device's push token for the set-up SDK. */
fun KarteApp.Companion.registerFCMToken(token: String) {
    fcmToken = token
}
