/*
 * Forwards a restore request for setId and its redirect config to BillingManager, only when the
 * context is an Activity.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context

import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.model.YLRedirectConfig

suspend fun restore(context: Context, billingManager: BillingManager, setId: String, redirectConfig: YLRedirectConfig) {
    if (context is Activity) {
        billingManager.doRestore(context, setId, redirectConfig)
    }
}
