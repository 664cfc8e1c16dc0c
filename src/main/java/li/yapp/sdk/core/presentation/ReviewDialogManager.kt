package li.yapp.sdk.core.presentation

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment

/**
 * Asks for a review when the app comes to the foreground and a trigger of the console's setting is
 * met: with the app's own dialog, or with the store's in-app review.
 */
class ReviewDialogManager(private val reviewUseCase: ReviewUseCase) {
    private val scope = MainScope()

    fun onApplicationEnterForeground(application: BaseApplication) {
        scope.launch {
            reviewUseCase.refreshSetting()
            reviewUseCase.countActiveDay()
            val (dialogType, trigger) = reviewUseCase.requestReview() ?: return@launch
            val activity = application.currentActivity() as? FragmentActivity ?: return@launch
            if (dialogType == ReviewDialogType.YAPPLI) {
                YappliReviewDialogFragment.newInstance(trigger)
                    .show(activity.supportFragmentManager, TAG)
            } else {
                val manager = ReviewManagerFactory.create(activity)
                manager.requestReviewFlow().addOnSuccessListener { info ->
                    manager.launchReviewFlow(activity, info)
                }
            }
        }
    }

    private companion object {
        const val TAG = "YappliReviewDialog"
    }
}
