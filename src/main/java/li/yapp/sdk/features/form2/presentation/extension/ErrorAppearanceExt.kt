/*
 * Turns a list of error messages into one styled CharSequence for a view. The messages are joined
 * with newlines, and the whole text gets the error appearance's color and size and, unless it is
 * normal, its weight, all as spans.
 */
package li.yapp.sdk.features.form2.presentation.extension

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance

/**
 * エラーメッセージを 1 行に 1 つずつ並べ、エラーの文字の色・大きさ・太さで飾った文字列にする（メッセージが無ければ空）
 */
fun ErrorAppearance.decorateErrorMessages(context: Context, messages: List<String>): CharSequence {
    if (messages.isEmpty()) return ""
    // text.size is in sp, and the one-argument AbsoluteSizeSpan takes pixels, so the size is
    // converted with the display metrics; for example, 12 sp at a scale of 2 gives 24 px, and
    // toInt truncates.
    val textSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        text.size,
        context.resources.displayMetrics,
    ).toInt()
    val builder = SpannableStringBuilder(messages.joinToString("\n"))
    val length = builder.length
    // Each span covers the whole text from 0 to length; EXCLUSIVE_EXCLUSIVE keeps text later
    // inserted at either end unstyled.
    builder.setSpan(ForegroundColorSpan(text.color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(AbsoluteSizeSpan(textSizePx), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // A StyleSpan for NORMAL would change nothing, so it is only added for other weights.
    if (text.weight.viewStyle != Typeface.NORMAL) {
        builder.setSpan(StyleSpan(text.weight.viewStyle), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
