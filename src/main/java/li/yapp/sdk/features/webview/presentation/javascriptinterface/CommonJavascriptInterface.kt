/*
 * Bridges calls from page JavaScript into app services such as brightness, cookies, marketing
 * contacts and stored form credentials. The url given at construction is the page the WebView was
 * opened with. Methods that write cookies or credentials act only when that url passes YLUri's
 * checks or the ignore_host_check resource flag is set. Bridge calls arrive off the main thread,
 * so UI work goes through runOnUiThread or webView.post. Results go back to the page by evaluating
 * its callback function, not as return values.
 */
package li.yapp.sdk.features.webview.presentation.javascriptinterface

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.model.YLBrightness
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.webview.presentation.util.SMCUserAttributes
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.gson.fragmented.YLFederation
import li.yapp.sdk.support.YLMarketingCloud
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Instrumented
class CommonJavascriptInterface(
    private val context: Context,
    private val url: String?,
    private val webView: WebView,
    private val repository: WebFormAutoCompleteRepository?,
    private val scope: CoroutineScope
) {

    @JavascriptInterface
    fun brightness(brightness: Int) {
        // With a non-Activity context the call does nothing, because there is no UI thread to hand
        // the change to.
        if (context is Activity) {
            context.runOnUiThread { YLBrightness.switchBrightness(context, brightness) }
        }
    }

    @JavascriptInterface
    fun setc(url: String?, tokenString: String?) {
        // WebViewを開いたときのUrlがyapp内である場合
        val ignoreHostCheck = context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface);
        // A null opening url gives no YLUri, so then only the resource flag can allow the cookie.
        val ylUri: YLUri? = if (this.url != null) YLUri(context, this.url) else null
        if (ignoreHostCheck || (ylUri != null && ylUri.isYappli())) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(url, tokenString)
            // flush writes the cookie to persistent storage right away instead of waiting for
            // CookieManager's own sync.
            cookieManager.flush()
        }
    }

    @JavascriptInterface
    fun setMemberId(memberId: String) {
        val manager = YLDefaultManager.getInstance(context)
        manager.externalMemberId = memberId
    }

    @JavascriptInterface
    fun setHTTPHeaderField(host: String, json: String) {
        YLCustomDetailFragment.setHttpHeaderFieldToPreferences(context, host, json)
    }

    @JavascriptInterface
    fun getFederatedIdAsync(key: String) {
        // Any key other than KARTE gets no callback at all.
        if (key == YLFederation.Name.KARTE.value) {
            val manager = YLDefaultManager.getInstance(context)
            val karteId = manager.karteId
            // The id goes back to the page's callback on the WebView's thread.
            webView.post {
                // JSONObject.quote turns both values into escaped JavaScript string literals, and
                // the typeof check keeps pages without the callback from throwing.
                webView.evaluateJavascript(
                    "if (typeof $FEDERATED_ID_CALLBACK === 'function') " +
                        "$FEDERATED_ID_CALLBACK(${JSONObject.quote(key)}, ${JSONObject.quote(karteId)});",
                    null,
                )
            }
        }
    }

    @JavascriptInterface
    fun sendSMC(json: String?) {
        val attr = GsonInstrumentation.fromJson(Gson(), json, SMCUserAttributes::class.java)
        // The null checks cover JSON that sets a field to null explicitly, which Gson writes
        // despite the non-null Kotlin type. Empty values are skipped rather than sent.
        if (attr.subscriberKey != null && attr.subscriberKey.isNotEmpty()) {
            YLMarketingCloud.setContactKey(attr.subscriberKey)
        }
        if (attr.attributes != null && attr.attributes.isNotEmpty()) {
            YLMarketingCloud.setAttributes(attr.attributes)
        }
    }


    @JavascriptInterface
    fun overrideCredentials(overrideUrl: String, credentialJson: String) {
        // Without a repository nothing is saved. Besides yapp hosts, the page may also save when
        // overrideUrl passes isSameOriginAndPathOnAccountType against it.
        if (repository != null) {
            val ignoreHostCheck = context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface);
            val url: Uri? = this.url?.let { Uri.parse(it) };
            val ylUri = url?.let { YLUri.from(context, it) }
            if (ignoreHostCheck || (ylUri != null && (ylUri.isYappli() || ylUri.isSameOriginAndPathOnAccountType(overrideUrl)))) {
                // Saving runs in a coroutine on the given scope, so the bridge call returns before
                // the fields are stored.
                scope.launch {
                    repository.saveFields(overrideUrl, credentialJson)
                }
            }
        }
    }

    companion object {
        /** The page's function that receives a federated id asked for with getFederatedIdAsync. */
        private const val FEDERATED_ID_CALLBACK = "onFederatedIdReceived"
    }
}
