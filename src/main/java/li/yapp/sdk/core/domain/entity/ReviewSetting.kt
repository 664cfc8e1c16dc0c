package li.yapp.sdk.core.domain.entity

/**
 * The review prompt the console set up: which dialog to show and what triggers it.
 */
data class ReviewSetting(
    val dialogType: ReviewDialogType,
    val triggers: List<ReviewTrigger>,
)
