package li.yapp.sdk.core.presentation.extension

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

/**
 * Moves the bar to [progress] over a short animation instead of jumping; a lower value than the
 * current one is set at once.
 */
fun ProgressBar.updateProgressWithAnimation(progress: Int) {
    if (progress < this.progress) {
        this.progress = progress
        return
    }
    ObjectAnimator.ofInt(this, "progress", this.progress, progress).apply {
        duration = PROGRESS_ANIMATION_DURATION
        interpolator = DecelerateInterpolator()
        start()
    }
}

private const val PROGRESS_ANIMATION_DURATION = 200L
