/*
 * Wraps Google Play Billing in suspend functions that return Result. Every public operation calls
 * connect first, which holds the mutex and opens the connection once. A purchase stores a deferred
 * that the shared PurchasesUpdatedListener completes, then waits on it. Verified purchases are
 * acknowledged afterwards. Owned-product checks query both one-time products and, when supported,
 * subscriptions. They count only purchased, signature-verified ones. Any exception, including a
 * failed connection, becomes a failed Result.
 */
package li.yapp.sdk.core.support

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

/**
 * The app's use of Google Play Billing: buying a product, subscribing, restoring and telling
 * whether a product was bought. Purchases are verified with the app's public key (string resource
 * "billing_public_key") and acknowledged.
 */
class BillingClientMapper(
    private val context: Context,
    private val security: BillingClientSecurity,
) {
    /**
     * Play response codes are mapped onto these values by resultType; codes it does not list
     * become ERROR.
     */
    enum class BillingClientResultType {
        OK,
        USER_CANCELED,
        ERROR,
        ITEM_ALREADY_OWNED,
        ITEM_NOT_OWNED,
        ITEM_ACKNOWLEDGE,
    }

    /**
     * The outcome of a purchase flow and the details of the product it was for.
     */
    data class BillingPurchaseResult(
        val result: BillingClientResultType,
        val productDetails: List<ProductDetails>?,
    )

    /**
     * Receives every purchase update Play reports, whether or not a purchase call is waiting for
     * it.
     */
    interface BillingUpdatesListener {
        fun onPurchaseUpdated(result: BillingClientResultType, purchases: List<Purchase>?)
    }

    /**
     * Hears each purchase update Play reports.
     */
    @JvmField
    var billingUpdatesListener: BillingUpdatesListener? = null

    /**
     * Serialises connect so that callers arriving together start one connection, not several.
     */
    private val connectionMutex = Mutex()

    /**
     * Holds the deferred that the running purchase flow awaits. It is null when no flow is
     * waiting.
     */
    private var pendingPurchase: CompletableDeferred<Pair<BillingClientResultType, List<Purchase>?>>? = null

    /**
     * Completing an already completed deferred has no effect, so only the first update reaches the
     * waiting flow. The outside listener still hears every update.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        val type = resultType(result)
        pendingPurchase?.complete(type to purchases)
        billingUpdatesListener?.onPurchaseUpdated(type, purchases)
    }

    /**
     * Pending purchases are enabled for one-time products. A purchase paid later then arrives in
     * PENDING state, and the owned checks do not count it.
     */
    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun billingClientWrapper(): BillingClient = client

    /**
     * True only when Play reports OK for the subscriptions feature.
     */
    fun areSubscriptionsSupported(): Boolean =
        client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK

    /**
     * One-time product purchase; see launchPurchase.
     */
    suspend fun buy(productId: String, activity: Activity): Result<BillingPurchaseResult> =
        launchPurchase(productId, BillingClient.ProductType.INAPP, activity)

    /**
     * Subscription purchase; see launchPurchase.
     */
    suspend fun subscribe(productId: String, activity: Activity): Result<BillingPurchaseResult> =
        launchPurchase(productId, BillingClient.ProductType.SUBS, activity)

    /**
     * Looks for an earlier purchase of the product: ITEM_ALREADY_OWNED when there is one,
     * ITEM_NOT_OWNED otherwise.
     */
    suspend fun restore(productId: String): Result<BillingPurchaseResult> = runCatching {
        connect()
        // ownedPurchases returns only verified, purchased entries. A product counts when it
        // appears among a purchase's products.
        val owned = ownedPurchases().filter { productId in it.products }
        // Acknowledges earlier purchases left unacknowledged, for example when the app closed
        // before the purchase flow finished.
        owned.forEach { acknowledge(it) }
        // The details list is always null here, because restore never queries product details.
        val type = if (owned.isEmpty()) BillingClientResultType.ITEM_NOT_OWNED else BillingClientResultType.ITEM_ALREADY_OWNED
        BillingPurchaseResult(type, null)
    }

    /**
     * Whether any product the launch entries sell (by billing product id) was bought.
     */
    suspend fun isPurchase(launchInfos: List<AppLaunchInfo>): Result<Boolean> = runCatching {
        connect()
        // Ids are lower-cased on both sides, so "Premium" matches "premium". Empty ids are
        // dropped, so entries without a product never match.
        val productIds = launchInfos.map { it.billingProductId.lowercase() }.filter { it.isNotEmpty() }.toSet()
        ownedPurchases().any { purchase -> purchase.products.any { it.lowercase() in productIds } }
    }

    private suspend fun launchPurchase(productId: String, productType: String, activity: Activity): Result<BillingPurchaseResult> = runCatching {
        connect()
        // If Play returns no details for the id and type, the flow is never opened and the result
        // is ERROR.
        val details = queryProductDetails(productId, productType)
            ?: return@runCatching BillingPurchaseResult(BillingClientResultType.ERROR, null)
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Subscriptions need an offer token, and the first offer is used. One-time products have
        // no subscription offers, so nothing is set for them.
        details.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()

        // The deferred is stored before the flow launches, so an update arriving right after
        // launch still finds it.
        val waiting = CompletableDeferred<Pair<BillingClientResultType, List<Purchase>?>>()
        pendingPurchase = waiting
        val launch = client.launchBillingFlow(activity, flowParams)
        // A launch that is not OK never reaches the purchases listener. The wait is therefore
        // dropped, and the launch's own code becomes the result.
        if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
            pendingPurchase = null
            return@runCatching BillingPurchaseResult(resultType(launch), listOf(details))
        }
        // Suspends until the purchases listener reports the outcome of this flow.
        val (type, purchases) = waiting.await()
        pendingPurchase = null
        // Only purchases whose signature checks out are acknowledged. The result type still
        // reflects Play's code either way.
        purchases.orEmpty().filter { isVerified(it) }.forEach { acknowledge(it) }
        BillingPurchaseResult(type, listOf(details))
    }

    /**
     * Connects once; a failed connection fails the call that needed it.
     */
    private suspend fun connect() = connectionMutex.withLock {
        // An already connected client is reused without a new connection.
        if (client.isReady) {
            return@withLock
        }
        // Suspends until setup finishes and returns Play's setup result.
        val result = suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The active check keeps a late or repeated callback from resuming the
                    // coroutine twice or after it was cancelled.
                    if (continuation.isActive) continuation.resume(result)
                }

                // A disconnect is not handled here; the next connect finds the client not ready
                // and connects again.
                override fun onBillingServiceDisconnected() {
                }
            })
        }
        // check throws IllegalStateException, and the caller's runCatching turns it into a failed
        // Result.
        check(result.responseCode == BillingClient.BillingResponseCode.OK) { "billing unavailable: ${result.debugMessage}" }
    }

    /**
     * The verified purchases of one-time products and, where supported, subscriptions.
     */
    private suspend fun ownedPurchases(): List<Purchase> {
        // listOfNotNull drops the subscription type when the device lacks subscription support.
        val types = listOfNotNull(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS.takeIf { areSubscriptionsSupported() })
        // Pending purchases and ones whose signature fails are left out, so they never count as
        // owned.
        return types.flatMap { queryPurchases(it) }
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && isVerified(it) }
    }

    private suspend fun queryPurchases(productType: String): List<Purchase> = suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (continuation.isActive) {
                // A failed query gives an empty list, so it reads the same as owning nothing of
                // that type.
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
            }
        }
    }

    private suspend fun queryProductDetails(productId: String, productType: String): ProductDetails? = suspendCancellableCoroutine { continuation ->
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // The response code is ignored; no details gives null, which launchPurchase turns into
        // ERROR.
        client.queryProductDetailsAsync(params) { _, details ->
            if (continuation.isActive) continuation.resume(details.firstOrNull())
        }
    }

    private suspend fun acknowledge(purchase: Purchase) {
        // Already acknowledged or not yet purchased (pending) purchases are skipped, so each
        // purchase is acknowledged at most once from here.
        if (purchase.isAcknowledged || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Waits for Play's reply but ignores its result, so a failed acknowledgement does not fail
        // the caller.
        suspendCancellableCoroutine { continuation ->
            client.acknowledgePurchase(params) { if (continuation.isActive) continuation.resume(Unit) }
        }
    }

    private fun isVerified(purchase: Purchase): Boolean =
        security.verifyPurchase(publicKey(), purchase.originalJson, purchase.signature)

    private fun publicKey(): String {
        // getIdentifier returns 0 when the app has no such string. The empty key then makes
        // verifyPurchase reject every purchase.
        val id = context.resources.getIdentifier(PUBLIC_KEY_RESOURCE, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }

    /**
     * Maps only the four codes with matching values; every other code becomes ERROR.
     */
    private fun resultType(result: BillingResult): BillingClientResultType = when (result.responseCode) {
        BillingClient.BillingResponseCode.OK -> BillingClientResultType.OK
        BillingClient.BillingResponseCode.USER_CANCELED -> BillingClientResultType.USER_CANCELED
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingClientResultType.ITEM_ALREADY_OWNED
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillingClientResultType.ITEM_NOT_OWNED
        else -> BillingClientResultType.ERROR
    }

    companion object {
        private const val PUBLIC_KEY_RESOURCE = "billing_public_key"
    }
}
