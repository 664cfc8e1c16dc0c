/*
 * Turns the string maps from AnalyticsManager into Bundles and logs them through the process's
 * FirebaseAnalytics instance. Screen views become the standard screen_view event with name and
 * class added, and other events keep their own name. Before each log, the activation code from
 * YLDefaultManager and the first configured locale are set again as user properties.
 */
package li.yapp.sdk.analytics

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import li.yapp.sdk.config.YLDefaultManager

/**
 * Hands screen views and events to Firebase Analytics, with the app's activation code and the
 * device language as user properties.
 */
class FirebaseAnalyticsProxy(
    private val resources: Resources,
    private val defaultManager: YLDefaultManager,
) {
    fun logScreenView(context: Context, screenName: String, screenClass: String, params: Map<String, String>) {
        // The params go in first, so the screen name and class overwrite any params that use the
        // same keys.
        val bundle = toBundle(params).apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        analytics(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun logEvent(context: Context, name: String, params: Map<String, String>) {
        analytics(context).logEvent(name, toBundle(params))
    }

    /**
     * User properties are set before every log, so a changed activation code or language applies
     * from the next event on.
     */
    private fun analytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context.applicationContext).also {
            it.setUserProperty(PROPERTY_ACTIVATION_CODE, defaultManager.activationCode)
            // Only the first locale of the configuration is reported, as a BCP 47 tag such as
            // ja-JP.
            it.setUserProperty(PROPERTY_LANGUAGE, resources.configuration.locales[0].toLanguageTag())
        }

    private fun toBundle(params: Map<String, String>): Bundle = Bundle().apply {
        for ((key, value) in params) {
            putString(key, value)
        }
    }

    private companion object {
        const val PROPERTY_ACTIVATION_CODE = "activation_code"
        const val PROPERTY_LANGUAGE = "language"
    }
}
