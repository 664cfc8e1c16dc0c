// Stand-in for the KARTE SDK (io.karte.android): no registry here serves it. Written from the
// app's caller (li/yapp/karte/YLKarteTrackerModule); it keeps what it is given and sends nothing.
package io.karte.android.core.usersync

import android.webkit.WebView
import io.karte.android.KarteApp
import io.karte.android.tracking.Tracker
import org.json.JSONObject

/** Hands the app's user to a web page in a WebView. */
object UserSync {
    /**
     * Puts the values of the last identify into the page as window.__karte_ntvsync, so the page
     * knows the app's user; nothing is set before the SDK is set up.
     */
    fun setUserSyncScript(webView: WebView) {
        if (!KarteApp.isSetup) {
            return
        }
        val values = Tracker.lastIdentified ?: JSONObject()
        webView.evaluateJavascript("window.__karte_ntvsync = $values;", null)
    }
}
