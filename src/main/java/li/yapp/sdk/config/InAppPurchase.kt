/*
 * Forwards an in-app purchase for setId to BillingManager, and does nothing unless the context is
 * an Activity.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context

import li.yapp.sdk.core.presentation.BillingManager

suspend fun inAppPurchase(context: Context, billingManager: BillingManager, setId: String) {
    if (context is Activity) {
        billingManager.doInAppPurchase(context, setId)
    }
}
