/*
 * Keeps the review prompt's setting and trigger progress in ReviewRepository and decides when to
 * ask. refreshSetting merges the console's triggers with stored progress, and countActiveDay and
 * usedCoupon advance that progress. requestReview picks a met trigger and marks it as being asked.
 * sendReview or sendReviewWithNonAnswer then records the answer, resets that trigger and clears
 * the mark, which lets requestReview return a trigger again. Every method runs on the given
 * dispatcher and reads the time only from dateTime.
 */
package li.yapp.sdk.core.domain.usecase

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.DateTime
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * The rules of the review prompt: the console's setting, the progress of each trigger (coupon
 * used, days the app was used on), whether one is met, and the answer sent to the data hub.
 */
class ReviewUseCase(
    private val repository: ReviewRepository,
    private val dispatcher: CoroutineDispatcher,
    private val dateTime: DateTime,
    private val dataHubProxy: YappliDataHubProxy,
) {

    /**
     * Takes the console's setting; a trigger of a type already stored keeps its progress. When the
     * console can't be reached the stored setting stays.
     */
    suspend fun refreshSetting() = withContext(dispatcher) {
        // runCatching turns any failure of the console call into null, and a null result also
        // returns here, so the stored setting is left as it was.
        val cms = runCatching { repository.cmsReviewSetting() }.getOrNull() ?: return@withContext
        val stored = repository.triggers()
        // Only the console's triggers survive: a stored type the console no longer sends is
        // dropped, and a new type starts from the console's values. Example: a stored Active with
        // dayCounter 2 and a console Active with days 5 give days 5 and dayCounter 2.
        val triggers = cms.triggers.map { new ->
            when (val old = stored.find { it.type == new.type }) {
                is ReviewTrigger.Coupon -> (new as ReviewTrigger.Coupon).copy(usedTime = old.usedTime)
                is ReviewTrigger.Active -> (new as ReviewTrigger.Active).copy(
                    beginTime = old.beginTime,
                    lastActiveTime = old.lastActiveTime,
                    dayCounter = old.dayCounter,
                )
                else -> new
            }
        }
        repository.updateSetting(ReviewSetting(cms.dialogType, triggers))
    }

    /**
     * Counts today as a day of use, once a day.
     */
    suspend fun countActiveDay() = withContext(dispatcher) {
        val active = repository.triggers().filterIsInstance<ReviewTrigger.Active>().firstOrNull()
            ?: return@withContext
        val now = dateTime.now()
        // Days are calendar days in the device's time zone, so uses at 23:59 and 00:01 count as
        // two days, while two uses on the same day count once; the days need not be consecutive.
        if (active.lastActiveTime != null && sameDay(active.lastActiveTime, now)) {
            return@withContext
        }
        // beginTime is set only on the first counted day and kept afterwards.
        repository.updateTrigger(
            active.copy(
                beginTime = active.beginTime ?: now,
                lastActiveTime = now,
                dayCounter = active.dayCounter + 1,
            )
        )
    }

    /**
     * A coupon was used: the coupon trigger's hours count from now.
     */
    suspend fun usedCoupon() = withContext(dispatcher) {
        val coupon = repository.triggers().filterIsInstance<ReviewTrigger.Coupon>().firstOrNull()
            ?: return@withContext
        // A later coupon use overwrites usedTime, so the hours always count from the latest use.
        repository.updateTrigger(coupon.copy(usedTime = dateTime.now()))
    }

    /**
     * The dialog to show and the trigger met now, which is kept as the one being asked about; null
     * when the prompt is off, when a dialog is already asking, or when no trigger is met.
     */
    suspend fun requestReview(): Pair<ReviewDialogType, ReviewTrigger>? = withContext(dispatcher) {
        val setting = repository.setting()
        // A trigger still stored as being asked blocks new prompts until send clears it.
        if (setting.dialogType == ReviewDialogType.NONE ||
            repository.requestingReviewTrigger() != ReviewTrigger.Nothing
        ) {
            return@withContext null
        }
        val now = dateTime.now()
        // Triggers are tried in setting order, and the first one met wins.
        val met = setting.triggers.firstOrNull { isMet(it, now) } ?: return@withContext null
        // Stored before returning, so further calls return null until send runs, even if no dialog
        // is ever shown.
        repository.updateRequestingReviewTrigger(met)
        setting.dialogType to met
    }

    /**
     * Sends the stars given on the dialog opened by a trigger of this type.
     */
    suspend fun sendReview(starCount: Int, type: ReviewTrigger.Type) {
        send(type, mapOf(KEY_STAR to starCount.toString()))
    }

    /**
     * Sends that the dialog opened by a trigger of this type was dismissed without an answer.
     */
    suspend fun sendReviewWithNonAnswer(type: ReviewTrigger.Type) {
        send(type, mapOf(KEY_STAR to NON_ANSWER))
    }

    private suspend fun send(type: ReviewTrigger.Type, params: Map<String, String>) = withContext(dispatcher) {
        // The trigger goes as its lowercase type name, such as "coupon"; star is the count as
        // text, such as "4", or "none".
        dataHubProxy.record(RECORD_TYPE, params + (KEY_TRIGGER to type.name.lowercase()))
        // The answered trigger's progress is reset, so it must be met again from zero before it
        // can be chosen again.
        repository.triggers().find { it.type == type }?.let { repository.updateTrigger(restart(it)) }
        repository.clearRequestingReviewTrigger()
    }

    /**
     * Coupon is met once its hours have passed since use: hours 24 with a use at 10:00 gives true
     * from 10:00 the next day, and it is never met before a use. Active is met once dayCounter
     * reaches days, e.g. on the third counted day for days 3.
     */
    private fun isMet(trigger: ReviewTrigger, now: Date): Boolean = when (trigger) {
        is ReviewTrigger.Coupon -> trigger.usedTime != null &&
            now.time - trigger.usedTime.time >= TimeUnit.HOURS.toMillis(trigger.hours.toLong())
        is ReviewTrigger.Active -> trigger.dayCounter >= trigger.days
        ReviewTrigger.Nothing -> false
    }

    /** A trigger that was asked about starts counting again. */
    private fun restart(trigger: ReviewTrigger): ReviewTrigger = when (trigger) {
        is ReviewTrigger.Coupon -> trigger.copy(usedTime = null)
        is ReviewTrigger.Active -> trigger.copy(beginTime = null, lastActiveTime = null, dayCounter = 0)
        ReviewTrigger.Nothing -> trigger
    }

    /**
     * Compares year and day of year from Calendar.getInstance(), which uses the default time zone.
     */
    private fun sameDay(a: Date, b: Date): Boolean {
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
            ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    private companion object {
        const val RECORD_TYPE = "review"
        const val KEY_STAR = "star"
        const val KEY_TRIGGER = "trigger"
        const val NON_ANSWER = "none"
    }
}
