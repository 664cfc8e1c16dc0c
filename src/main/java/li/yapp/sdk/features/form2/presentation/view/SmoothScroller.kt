/*
 * Scroller for Form2InputPageFragment.smoothScrollTo that moves at half the default speed, aligns
 * the target item to the list top and runs a callback 100 ms after stopping.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** スクロールが終了する速度を調整するクラス。 */
class SmoothScroller(
    private val fragment: Form2InputPageFragment,
    private val onStopCallback: () -> Unit,
    context: Context
) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Doubling milliseconds per pixel halves the scroll speed.
        return (super.calculateSpeedPerPixel(displayMetrics) * 2)
    }
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
    override fun onStop() {
        super.onStop()
        fragment.recyclerView?.postDelayed({
            onStopCallback()
        }, 100)
    }
}
