/*
 * Data binding adapters that let layout XML set a view's ConstraintLayout vertical bias, width
 * percent and gone end margin; each one changes nothing when the view's layout params are not
 * ConstraintLayout.LayoutParams.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("android:layout_constraintVertical_bias")
fun View.setLayoutConstraintVerticalBias(value: Float) {
  (layoutParams as? ConstraintLayout.LayoutParams)?.let {
    it.verticalBias = value
    // Reassigning layoutParams makes the view request a new layout, so the changed constraint is
    // applied.
    layoutParams = it
  }
}

@BindingAdapter("android:layout_constraintWidth_percent")
fun View.setLayoutConstraintWidthPercent(value: Float) {
  (layoutParams as? ConstraintLayout.LayoutParams)?.let {
    it.matchConstraintPercentWidth = value
    layoutParams = it
  }
}

@BindingAdapter("android:layout_goneMarginEnd")
fun View.setLayoutGoneMarginEnd(value: Int) {
  (layoutParams as? ConstraintLayout.LayoutParams)?.let {
    it.goneEndMargin = value
    layoutParams = it
  }
}
