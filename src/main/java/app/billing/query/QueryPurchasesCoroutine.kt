/*
 * Queries the billing client for in-app and subscription purchases at the same time, as two async
 * children of the calling scope, and returns the results keyed by product type. If a query throws
 * IllegalStateException, it gives null. The subscription query also gives null when subscriptions
 * are unsupported. Null results go through filterNotNullValues, whose result type holds no nulls.
 */
package app.billing.query

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun CoroutineScope.queryPurchasesCoroutine(
    mapper: BillingClientMapper
): Map<String, PurchasesResult> {
    // Both deferreds start before either one is awaited, so the two queries overlap.
    val inAppDeferred = async {
        val builder = QueryPurchasesParams.newBuilder()
        builder.setProductType("inapp")
        val param = builder.build()
        try {
            mapper.billingClientWrapper().queryPurchasesAsync(
                param
            )
        } catch (e: IllegalStateException) {
            // Null here only affects the "inapp" entry and does not fail the whole call.
            null
        }
    }
    val subsDeferred = async {
        if (!mapper.areSubscriptionsSupported()) {
            /**
             * Subscriptionsがサポートされていないときはnullをreturn
             */
            null
        } else {
            val builder = QueryPurchasesParams.newBuilder()
            builder.setProductType("subs")
            val param = builder.build()
            try {
                mapper.billingClientWrapper().queryPurchasesAsync(
                    param
                )
            } catch (e: IllegalStateException) {
                null
            }
        }
    }
    // Example: with subscriptions unsupported, the only candidate value is the "inapp" result.
    return mapOf(
        "inapp" to inAppDeferred.await(),
        "subs" to subsDeferred.await()
    ).filterNotNullValues()
}
