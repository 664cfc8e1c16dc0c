/*
 * Wraps AppsFlyer so the rest of the app can call it without checking for a key. setup turns it on
 * and dispose turns it off, and purchase events are dropped while it is off.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

/**
 * AppsFlyer attribution: on when the app has an AppsFlyer dev key (string resource
 * "appsflyer_dev_key").
 */
object YLAppsFlyer {
    private const val DEV_KEY_RESOURCE = "appsflyer_dev_key"

    private var enabled = false

    fun setup(application: Application) {
        val devKey = stringResource(application, DEV_KEY_RESOURCE)
        if (devKey.isEmpty()) {
            return
        }
        AppsFlyerLib.getInstance().init(devKey, null, application)
        AppsFlyerLib.getInstance().start(application)
        // Set only after init and start have returned, so a skipped or throwing setup keeps every
        // later call a no-op.
        enabled = true
    }

    fun dispose(application: Application) {
        if (!enabled) {
            return
        }
        AppsFlyerLib.getInstance().stop(true, application)
        enabled = false
    }

    /**
     * Reports a purchase: the store's formatted price (its digits give the revenue), the product
     * and the currency.
     */
    fun sendPurchaseEvent(context: Context, price: String, productId: String, currency: String, productName: String?) {
        if (!enabled) {
            return
        }
        // Keeps only the digits and dots of the price: "$4.99" gives 4.99 and "¥1200" gives
        // 1200.0. A price with no digits gives no number, so no event is sent.
        val revenue = price.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: return
        // A null product name is sent as an empty content type.
        val values = mapOf<String, Any>(
            AFInAppEventParameterName.REVENUE to revenue,
            AFInAppEventParameterName.CURRENCY to currency,
            AFInAppEventParameterName.CONTENT_ID to productId,
            AFInAppEventParameterName.CONTENT_TYPE to productName.orEmpty(),
        )
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, values)
    }
}
