/*
 * Defines the contract for an optional module that is found by class name through reflection. If
 * the class is missing, has no companion, or its companion does not implement YLOmni7,
 * `sharedInstance` is null. In that case the companion's `setup` and `dispose` do nothing and
 * `getWebViewJavascriptInterface` returns null.
 */
package li.yapp.sdk.support

import android.content.Context
import android.webkit.WebView
import kotlin.reflect.full.companionObject

interface YLOmni7 {
    fun setup(context: Context)
    fun getWebViewJavascriptInterface(webView: WebView): ModuleWebViewJavascriptInterface?
    fun dispose()

    companion object {
        private var instance: YLOmni7? = null

        val sharedInstance: YLOmni7?
            get() {
                // A failed lookup leaves `instance` null, so the reflective lookup runs again on
                // every access until it finds the module.
                if (instance == null) {
                    instance = try {
                        val cls = Class.forName("li.yapp.omni7.YLOmni7Module").kotlin
                        val module = cls.companionObject?.objectInstance
                        module as? YLOmni7
                    } catch (e: Exception) {
                        null
                    }
                }
                return instance
            }

        fun setup(context: Context) {
            sharedInstance?.setup(context)
        }

        fun getWebViewJavascriptInterface(webView: WebView): ModuleWebViewJavascriptInterface? = sharedInstance?.getWebViewJavascriptInterface(webView)

        fun dispose() {
            sharedInstance?.dispose()
        }
    }
}
