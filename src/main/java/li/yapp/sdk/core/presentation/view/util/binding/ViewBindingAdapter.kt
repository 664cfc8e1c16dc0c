/*
 * Binding adapters for any View: a focus-change listener and per-side margins.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("onFocusChange")
fun setFocusChanedListener(view: View, listener: View.OnFocusChangeListener?) {
    // A null listener clears the one set before.
    view.onFocusChangeListener = listener
}

/**
 * Sets the margins in pixels; a null side keeps its margin. Views without margin layout params
 * are left as they are.
 */
@BindingAdapter(value = ["marginStart", "marginTop", "marginEnd", "marginBottom"], requireAll = false)
fun View.setMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    // Setting the params back makes the view lay out again, so the changed margins take effect.
    layoutParams = params
}
