/*
 * Supplies a tracker whose base version only logs and reports itself disabled, plus a companion
 * that picks the implementation in use. On first access the companion checks whether the companion
 * object of YLKarteTrackerModule is a YLKarteTracker and, if so, uses it; otherwise it uses a
 * plain instance. The choice is cached in `instance`, so reflection runs once per process. The
 * static functions forward each call to that cached object, so callers never need to know which
 * implementation is active.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import li.yapp.karte.YLKarteTrackerModule
import kotlin.reflect.full.companionObject

open class YLKarteTracker {

    open fun setup(context: Context) {
        Log.d(TAG, "setup $context")
    }

    open fun identify(context: Context) {
        Log.d(TAG, "identify $context")
    }

    /**
     * The base version always reports false and logs the result, so code that checks this first
     * skips tracking work.
     */
    open fun isEnabled(context: Context): Boolean {
        return false.also { Log.d(TAG, "enabled($context) $it") }
    }

    open fun track(context: Context, name: String, values: Map<String, Any>) {
        Log.d(TAG, "track $context, $name, $values")
    }

    open fun view(context: Context, name: String, values: Map<String, Any>) {
        Log.d(TAG, "view $context, $name, $values")
    }

    open fun registerFCMToken(token: String?) {

    }

    /**
     * The base version returns false for every message and logs the result.
     */
    open fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        return false.also { Log.d(TAG, "handleMessage($context) $it") }
    }

    open fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    open fun dispose() {

    }

    companion object {
        private const val TAG = "YLKarteTracker"

        private var instance: YLKarteTracker? = null
        /**
         * A null `instance` triggers the lookup, and the result is stored whether the lookup
         * succeeded or fell back.
         */
        val sharedInstance: YLKarteTracker
            get() = instance ?: run {
                val tracker = try {
                    // The optional module, when bundled, supplies the real implementation as its companion object.
                    val module = YLKarteTrackerModule::class.companionObject?.objectInstance
                    // If the module has no companion, or its companion is not a YLKarteTracker,
                    // the logging base version is used.
                    module as? YLKarteTracker ?: YLKarteTracker()
                } catch (e: Exception) {
                    // Any Exception from the reflective lookup is logged and treated like an
                    // absent module; a null message logs as "null".
                    Log.d(TAG, e.message.toString())
                    YLKarteTracker()
                }
                instance = tracker
                tracker
            }

        /**
         * The companion functions below only forward to `sharedInstance`, so the first call to any
         * of them triggers the lookup.
         */
        fun setup(context: Context) = sharedInstance.setup(context)

        fun identify(context: Context) = sharedInstance.identify(context)

        fun isEnabled(context: Context) = sharedInstance.isEnabled(context)

        fun track(context: Context, name: String, values: Map<String, Any>) =
            sharedInstance.track(context, name, values)

        fun view(context: Context, name: String, values: Map<String, Any>) =
            sharedInstance.view(context, name, values)

        fun registerFCMToken(token: String?) = sharedInstance.registerFCMToken(token)

        fun handleMessage(context: Context, message: RemoteMessage): Boolean =
            sharedInstance.handleMessage(context, message)

        fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
            sharedInstance.onWebViewPageStarted(view, url, favicon)

        fun dispose() = sharedInstance.dispose()

        const val FEDERATION_NAME = "karte"
    }
}
