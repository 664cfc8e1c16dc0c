/*
 * Lets page JavaScript log Firebase Analytics events and set user properties. logEvent turns a
 * JSON object string into a Bundle, keeping strings, ints, doubles and booleans typed and storing
 * every other value as its string form. The no-argument constructor takes the analytics instance
 * of the default FirebaseApp.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

class FirebaseAnalyticsJavascriptInterface(private val analytics: FirebaseAnalytics) {

    constructor() : this(FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext))

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        val params = if (jsonParams != null) {
            Bundle().apply {
                try {
                    val jsonObject = JSONObject(jsonParams)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = jsonObject[key]
                        // org.json gives Integer for whole numbers in int range and Long beyond
                        // it, so {"n":3000000000,"o":{"a":1}} stores n as "3000000000" and o as
                        // its JSON text.
                        when (value) {
                            is String -> {
                                putString(key, value)
                            }
                            is Int -> {
                                putInt(key, value)
                            }
                            is Double -> {
                                putDouble(key, value)
                            }
                            is Boolean -> {
                                putBoolean(key, value)
                            }
                            else -> {
                                putString(key, value.toString())
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Malformed JSON fails in the JSONObject constructor before any key is put, so
                    // the event is still logged with an empty Bundle.
                    return@apply
                }
            }
        } else null
        analytics.logEvent(name, params)
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    companion object
}
