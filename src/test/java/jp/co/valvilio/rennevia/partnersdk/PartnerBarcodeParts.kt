/*
 * Replaces the global SmsAuthSdk and BarcodeApi instances with ones that share one domain, app id,
 * app key and queue. Every later SMS-auth and barcode call in the process then goes through that
 * queue until something sets them again.
 */
package jp.co.valvilio.rennevia.partnersdk

import android.content.Context
import app.smsauth.DefaultSmsAuthSdk
import app.smsauth.SmsAuthSdk
import barcode.BarcodeApi
import barcode.BarcodeApiImpl
import com.android.volley.RequestQueue

/** Sets the partner SDK's SMS-auth and barcode parts up against the point site, sending on [queue]. */
fun installPartnerBarcodeParts(context: Context, queue: RequestQueue) {
    SmsAuthSdk.instance = DefaultSmsAuthSdk(
        SmsAuthSdk.SdkBuilder(context).apply {
            appId = "pointcard_barcode"
            appKey = "pointcard-barcode-secret"
            domain = "https://app.pointsite.example"
            requestQueue = queue
        },
    )
    BarcodeApi.instance = BarcodeApiImpl(
        BarcodeApi.BarcodeApiConfig(context).apply {
            requestQueue = queue
            domain = "https://app.pointsite.example"
            appId = "pointcard_barcode"
            appKey = "pointcard-barcode-secret"
        },
    )
}
