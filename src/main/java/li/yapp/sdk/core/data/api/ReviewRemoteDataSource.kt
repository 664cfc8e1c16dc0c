/*
 * Fetches the review setting and converts it to domain types. A failed request is not caught here,
 * so it reaches the caller as an exception.
 */
package li.yapp.sdk.core.data.api

import java.util.Locale
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.model.api.YLService

/**
 * Reads the review prompt's setting from the content server.
 */
class ReviewRemoteDataSource(private val service: YLService) {

    /**
     * Triggers of an unknown type are skipped; the progress of each trigger starts empty.
     */
    suspend fun cmsReviewSetting(): ReviewSetting {
        val json = service.reviewSetting()
        // The name is uppercased before ReviewDialogType.from picks the type, so "google" and
        // "GOOGLE" give the same result.
        val dialogType = ReviewDialogType.from(json.dialogType?.uppercase(Locale.US))
        val triggers = json.triggers.mapNotNull { trigger ->
            when (trigger.type?.lowercase(Locale.US)) {
                TYPE_COUPON -> ReviewTrigger.Coupon(hours = trigger.hours, usedTime = null)
                TYPE_ACTIVE -> ReviewTrigger.Active(days = trigger.days, beginTime = null, lastActiveTime = null, dayCounter = 0)
                else -> null
            }
        }
        return ReviewSetting(dialogType, triggers)
    }

    private companion object {
        const val TYPE_COUPON = "coupon"
        const val TYPE_ACTIVE = "active"
    }
}
