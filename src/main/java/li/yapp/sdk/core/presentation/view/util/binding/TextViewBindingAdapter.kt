/*
 * Binding adapters that set a TextView's colours per state and its typeface style.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Sets the text colour, with other colours while the view is selected or pressed; a null colour
 * leaves that state to the plain one.
 */
@BindingAdapter(value = ["textColor", "selectedTextColor", "pressedTextColor"], requireAll = false)
fun setTextColor(textView: TextView, textColor: Int?, selectedTextColor: Int?, pressedTextColor: Int?) {
    // Without a plain colour, the view's current colour becomes the fallback, so binding only a
    // selected colour still keeps the text visible.
    val color = textColor ?: textView.currentTextColor
    val states = mutableListOf<IntArray>()
    val colors = mutableListOf<Int>()
    // ColorStateList takes the first entry whose states match. Selected comes before pressed, so a
    // view that is both shows the selected colour.
    selectedTextColor?.let {
        states.add(intArrayOf(android.R.attr.state_selected))
        colors.add(it)
    }
    pressedTextColor?.let {
        states.add(intArrayOf(android.R.attr.state_pressed))
        colors.add(it)
    }
    // The empty state set matches every state, so it must come last as the fallback.
    states.add(intArrayOf())
    colors.add(color)
    textView.setTextColor(ColorStateList(states.toTypedArray(), colors.toIntArray()))
}

/**
 * Sets the typeface style, one of Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC.
 */
@BindingAdapter("textStyle")
fun setTextStyle(textView: TextView, style: Int) {
    // The new typeface is derived from the current one to keep its family. Passing the style again
    // lets TextView fake bold or italic when the typeface has no such face.
    textView.setTypeface(Typeface.create(textView.typeface, style), style)
}

@JvmName("setTextStyleOf")
fun TextView.setTextStyle(style: Int) = setTextStyle(this, style)
