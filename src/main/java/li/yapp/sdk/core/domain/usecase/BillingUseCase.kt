/*
 * Passes restore, subscription and one-time purchase calls straight to the billing client, and
 * decides whether a URL has to be reset to its default because the product guarding it has not
 * been bought.
 */
package li.yapp.sdk.core.domain.usecase

import android.app.Activity

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.support.BillingClientMapper

class BillingUseCase(
    private val billingClient: BillingClientMapper,
    private val appLaunchInfoRepository: AppLaunchInfoRepository
) {
    suspend fun restore(productId: String): Result<BillingClientMapper.BillingPurchaseResult> =
        billingClient.restore(productId)

    suspend fun subscribe(
        productId: String,
        activity: Activity
    ): Result<BillingClientMapper.BillingPurchaseResult> =
        billingClient.subscribe(productId, activity)

    suspend fun buy(
        productId: String,
        activity: Activity
    ): Result<BillingClientMapper.BillingPurchaseResult> =
        billingClient.buy(productId, activity)

    suspend fun needsDefaultResetIfNotPurchased(
        url: String
    ): Result<Boolean> {
        // In preview mode no purchase lookup is made, and the answer is always success(false).
        if (BaseApplication.application?.isPreview == true) {
            return Result.success(false)
        }
        val launchInfos = appLaunchInfoRepository.getAppLaunchInfoList()
        val needsCheck = launchInfos.any { info ->
            info.billingProductId.isNotEmpty() && info.launchUri.contains(url)
        }
        if (!needsCheck) {
            return Result.success(false)
        }
        // The full launch-info list is passed, not just the matching entries. A failure from
        // isPurchase comes back unchanged, and a success is inverted: not purchased means a reset
        // is needed.
        return billingClient.isPurchase(launchInfos)
            .map { isPurchased ->
                !isPurchased // 구매 안했으면 default로 reset 필요
            }
    }
}
