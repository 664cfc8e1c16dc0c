/*
 * Gson target for sendSMC's JSON, with @Keep holding field names through shrinking.
 */
package li.yapp.sdk.features.webview.presentation.util

import androidx.annotation.Keep

@Keep
data class SMCUserAttributes(var subscriberKey: String = "", var attributes: Map<String, String> = HashMap())
