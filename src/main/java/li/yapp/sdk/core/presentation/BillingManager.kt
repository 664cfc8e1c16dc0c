/*
 * Runs in-app billing flows (restore, subscribe and one-time buy) for a product and shows a dialog
 * for the result. Each public flow reads the app launch info list on defaultDispatcher. It then
 * asks BillingUseCase for the store result and switches to mainDispatcher for every dialog.
 * Restore and subscribe need a launch entry bound to the product, found by getNextLink, and pass
 * its URI to the completion dialog's OK button. The one-time buy instead redirects to the first
 * launch entry. New purchases with an OK result are also reported through YLAppsFlyer by
 * sendPurchaseEvent.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.support.BillingClientMapper
import li.yapp.sdk.core.support.BillingClientMapper.BillingClientResultType
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.support.YLAppsFlyer

/**
 * Holds no mutable state. The two dispatchers split the work: lookups and store calls run on
 * defaultDispatcher, and dialogs run on mainDispatcher.
 */
class BillingManager(
    private val billingUseCase: BillingUseCase,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Restores productId and, when a launch entry is bound to it, shows the restore-complete
     * dialog wired to that entry's URI and config. A failed restore becomes null through
     * getOrNull, so it falls into the else branch and shows the not-purchased dialog.
     */
    suspend fun doRestore(activity: Activity, productId: String, config: YLRedirectConfig) {
        withContext(defaultDispatcher) {
            val launchInfoEntries = appLaunchInfoRepository.getAppLaunchInfoList()
            val link: String = getNextLink(launchInfoEntries, productId)
            val buyResult: BillingClientMapper.BillingPurchaseResult?

            if (link.isEmpty()) {
                // No entry with a URI matches this product, so the store is never contacted and
                // the not-buy-content dialog is shown instead.
                withContext(mainDispatcher) {
                    createNotBuyContentDialog(activity).create().show()
                }
                return@withContext
            }
            buyResult = billingUseCase.restore(productId).getOrNull()
            val application = activity.application as BaseApplication
            // Preview apps skip the result check, so the completion dialog appears even when
            // buyResult is null.
            if (application.isPreview) {
                withContext(mainDispatcher) {
                    showRestoreCompleteDialog(activity, link, config)
                }
            } else {
                val resultEnum = buyResult?.result
                val billingResultPurchaseListResult = buyResult?.productDetails
                when (resultEnum) {
                    // Only an OK result is reported to analytics. ALREADY_OWNED and ACKNOWLEDGE
                    // still count as success but send no event.
                    BillingClientResultType.OK -> {
                        if (billingResultPurchaseListResult != null) {
                            sendPurchaseEvent(activity, productId, billingResultPurchaseListResult)
                        }
                        withContext(mainDispatcher) {
                            showRestoreCompleteDialog(activity, link, config)
                        }
                    }
                    BillingClientResultType.ITEM_ALREADY_OWNED,
                    BillingClientResultType.ITEM_ACKNOWLEDGE,
                        -> {
                        withContext(mainDispatcher) {
                            showRestoreCompleteDialog(activity, link, config)
                        }
                    }
                    else -> {
                        withContext(mainDispatcher) {
                            createNotPurchaseDialog(activity).create().show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as doRestore, but it starts a subscription purchase through the activity and ends
     * in the subscription-complete dialog. That dialog's button uses RedirectClickListener rather
     * than RedirectDialogClickListener.
     */
    suspend fun doSubscribe(activity: Activity, productId: String, config: YLRedirectConfig) {
        withContext(defaultDispatcher) {
            val launchInfoEntries = appLaunchInfoRepository.getAppLaunchInfoList()
            val link: String = getNextLink(launchInfoEntries, productId)
            val buyResult: BillingClientMapper.BillingPurchaseResult?
            if (link.isEmpty()) {
                withContext(mainDispatcher) {
                    createNotBuyContentDialog(activity).create().show()
                }
                return@withContext
            }

            buyResult = billingUseCase.subscribe(productId, activity).getOrNull()
            val application = activity.application as BaseApplication
            if (application.isPreview) {
                withContext(mainDispatcher) {
                    showSubscriptionCompleteDialog(activity, link, config)
                }
            } else {
                val resultEnum = buyResult?.result
                val billingResultPurchaseListResult = buyResult?.productDetails
                when (resultEnum) {
                    BillingClientResultType.OK -> {
                        if (billingResultPurchaseListResult != null) {
                            sendPurchaseEvent(activity, productId, billingResultPurchaseListResult)
                        }
                        withContext(mainDispatcher) {
                            showSubscriptionCompleteDialog(activity, link, config)
                        }
                    }
                    BillingClientResultType.ITEM_ALREADY_OWNED,
                    BillingClientResultType.ITEM_ACKNOWLEDGE,
                        -> {
                        withContext(mainDispatcher) {
                            showSubscriptionCompleteDialog(activity, link, config)
                        }
                    }
                    else -> {
                        withContext(mainDispatcher) {
                            createNotPurchaseDialog(activity).create().show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Buys productId, and on OK, ALREADY_OWNED or ACKNOWLEDGE it redirects through YLRouter to the
     * first launch entry's URI, not to a product-matched one. With no launch entries it returns
     * before contacting the store and shows nothing. The redirect calls are made without switching
     * to mainDispatcher.
     */
    suspend fun doInAppPurchase(activity: Activity, productId: String) {
        withContext(defaultDispatcher) {
            val launchInfoEntries = appLaunchInfoRepository.getAppLaunchInfoList()
            if (launchInfoEntries.isEmpty()) {
                return@withContext
            }
            val buyResult = billingUseCase.buy(productId, activity)
            // Success and failure are checked separately and exactly one holds, so a failed buy is
            // handled only by the block below.
            if (buyResult.isSuccess) {
                val result = buyResult.getOrThrow()
                val resultEnum = result.result
                val billingResultPurchaseListResult = result.productDetails
                when (resultEnum) {
                    BillingClientResultType.OK -> {
                        if (billingResultPurchaseListResult != null) {
                            sendPurchaseEvent(activity, productId, billingResultPurchaseListResult)
                        }
                        YLRouter.redirectToFakeEntry(activity, launchInfoEntries[0].launchUri)
                    }
                    BillingClientResultType.ITEM_ALREADY_OWNED,
                    BillingClientResultType.ITEM_ACKNOWLEDGE,
                        -> {
                        YLRouter.redirectToFakeEntry(activity, launchInfoEntries[0].launchUri)
                    }
                    else -> {
                        withContext(mainDispatcher) {
                            // AlertDialog.Builder.show creates and shows the dialog in one call.
                            createNotPurchaseDialog(activity).show()
                        }
                    }
                }
            }
            if (buyResult.isFailure) {
                withContext(mainDispatcher) {
                    createNotPurchaseDialog(activity).show()
                }
            }
        }
    }

    /**
     * Returns the URI of the first entry that has a non-empty URI and whose billing id matches, or
     * an empty string when none does. For example, with entries (empty URI, "premium") and (U,
     * "Premium") and productId "premium", the first entry is skipped for its empty URI and U is
     * returned.
     */
    private fun getNextLink(launchInfoList: List<AppLaunchInfo>, productId: String): String {
        var link = ""
        for (entry in launchInfoList) {
            if (entry.launchUri.isEmpty()) continue
            // Only the stored id is lowercased, so productId must already be lower-case to match.
            // A stored "Premium" matches "premium" but never "Premium".
            if (productId == entry.billingProductId.lowercase(Locale.ROOT)) {
                link = entry.launchUri
                break
            }
        }
        return link
    }

    /**
     * Sends one AppsFlyer purchase event per product detail, all tagged with the same productId
     * and each carrying that detail's own name.
     */
    private fun sendPurchaseEvent(
        context: Context,
        productId: String,
        productDetails: List<ProductDetails>,
    ) {
        for (productDetail in productDetails) {
            // A subscription's first pricing phase price takes precedence over the one-time price
            var price = productDetail.oneTimePurchaseOfferDetails?.formattedPrice
            // Only the first phase of the first subscription offer is read. For a detail with
            // one-time price "¥500" and a first phase of "¥300", "¥300" is sent.
            productDetail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?.also {
                price = it
            }
            // Details with neither price are skipped. The currency code is fixed to JPY.
            price?.let {
                YLAppsFlyer.sendPurchaseEvent(
                    context, it, productId, "JPY", productDetail.name
                )
            }
        }
    }

    /**
     * The positive button hands config and link to RedirectDialogClickListener. Cancelling the
     * dialog attaches no action.
     */
    private fun showRestoreCompleteDialog(
        context: Context,
        link: String,
        config: YLRedirectConfig,
    ) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_restore_complete_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_restore_complete_dialog_body))
            .setPositiveButton(
                context.getString(R.string.in_app_billing_dialog_ok),
                RedirectDialogClickListener(config, link)
            )
            .setCancelable(true)
            .create().show()
    }

    private fun showSubscriptionCompleteDialog(
        context: Context,
        link: String,
        config: YLRedirectConfig,
    ) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_subscribe_complete_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_subscribe_complete_dialog_body))
            .setPositiveButton(
                context.getString(R.string.in_app_billing_dialog_ok),
                RedirectClickListener(config, link)
            )
            .setCancelable(true)
            .create().show()
    }

    /**
     * Returned as a builder, so callers either call create().show() or show(). OK has no listener
     * and only dismisses the dialog.
     */
    private fun createNotPurchaseDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_not_purchase_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_not_purchase_dialog_body))
            .setPositiveButton(
                context.getString(R.string.in_app_billing_dialog_ok),
                null
            )
            .setCancelable(true)
    }

    /**
     * Used by restore and subscribe when no launch entry is bound to the product.
     */
    private fun createNotBuyContentDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.in_app_billing_not_buy_content_dialog_title))
            .setMessage(context.getString(R.string.in_app_billing_not_buy_content_dialog_body))
            .setPositiveButton(
                context.getString(R.string.in_app_billing_dialog_ok),
                null
            )
            .setCancelable(true)
    }

    /**
     * Delegates unchanged to BillingUseCase, and any failure stays inside the returned Result.
     */
    suspend fun needsDefaultResetIfNotPurchased(productId: String): Result<Boolean> {
        return billingUseCase.needsDefaultResetIfNotPurchased(productId)
    }

    companion object {
        const val TAG = "BillingManager"
    }
}
