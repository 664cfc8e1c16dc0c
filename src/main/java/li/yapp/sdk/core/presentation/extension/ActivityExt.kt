package li.yapp.sdk.core.presentation.extension

import android.app.Activity

import androidx.window.layout.WindowMetricsCalculator

/**
 * window size에 따라 callback을 실행합니다.
 * window 너비가 600dp 미만이면 [onNormalScreen], 이상이면 [onLargeScreen]을 실행합니다.
 */
fun Activity.executeWithWindowSize(
    onNormalScreen: () -> Unit = {},
    onLargeScreen: () -> Unit = {}
) {
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    windowMetrics.bounds.apply {
        // Bounds are in pixels, so dividing by density gives dp; for example 1080px at density
        // 2.625 is about 411dp, which counts as a normal screen.
        if (width() / resources.displayMetrics.density < 600f) {
            onNormalScreen()
        } else {
            onLargeScreen()
        }
    }
}
