package app.billing.query

import app.billing.f_2
import app.billing.k_2
import app.billing.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun CoroutineScope.queryPurchasesCoroutine(
    mapper: BillingClientMapper
): Map<String, k_2> {
    // Both queries start before either is awaited, so they run concurrently.
    val inAppDeferred = async {
        val builder = l_2.a_2()
        builder.a = "inapp"
        val param = l_2(builder)
        try {
            f_2.b(
                mapper.billingClientWrapper(),
                param
            )
        } catch (e: IllegalStateException) {
            // An IllegalStateException yields null for this type instead of failing the whole
            // call.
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
            val builder = l_2.a_2()
            builder.a = "subs"
            val param = l_2(builder)
            try {
                f_2.b(
                    mapper.billingClientWrapper(),
                    param
                )
            } catch (e: IllegalStateException) {
                null
            }
        }
    }
    // Null results are filtered out, so the map may lack either key.
    return mapOf(
        "inapp" to inAppDeferred.await(),
        "subs" to subsDeferred.await()
    ).filterNotNullValues()
}
