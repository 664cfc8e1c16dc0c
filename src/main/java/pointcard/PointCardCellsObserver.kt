/*
 * Rebuilds a vertical list of point card cells each time the observed group changes, inflating one
 * cell binding per component and appending it to the container in order. Each cell gets the
 * fragment's view model, a click listener when its link has a URL, and an image whose sizing
 * depends on whether the component also has text. Point components also fill a point container in
 * one of two ways. One is a row of text views whose numeric runs count up together through one
 * animator set. The other is a single text view whose unit part is drawn at its own font size.
 */
package pointcard

import android.animation.Animator
import android.animation.AnimatorSet
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import auth.ui.DispatchingClickListener
import com.bumptech.glide.Glide
import com.newrelic.agent.android.NewRelic
import java.util.regex.Pattern
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Group
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.PointComponent
import li.yapp.sdk.features.point2.presentation.view.CellImageTarget
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment

internal class PointCardCellsObserver(
    container: LinearLayout,
    private val fragment: YLPointCardContentFragment
) : Observer<Group?> {

    private val container: ViewGroup = container

    /**
     * Clearing first means every emission replaces the previous cells, and a null group or null
     * component list leaves the container empty.
     */
    override fun onChanged(value: Group?) {
        container.removeAllViews()

        val components = value?.components ?: return
        for (component in components) {
            val inflater = LayoutInflater.from(container.context)
            val binding = CellPointCardBinding.inflate(inflater, container, false)
            binding.viewModel = fragment.viewModel
            // Components that are not point components bind null here and skip the point section
            // below.
            binding.component = component as? PointComponent

            if (component.link.url.isNotEmpty()) {
                binding.cellContainer.setOnClickListener(DispatchingClickListener(2, fragment, component))
            }
            if (component.componentAppearance.imageUrl.isEmpty()) {
                binding.image.setImageDrawable(null)
            } else {
                // With text, the image fills the cell height (-1 is MATCH_PARENT), is pinned to
                // the start, and is loaded as a bitmap through Glide into a cell target. Without
                // text, it wraps content (-2 is WRAP_CONTENT), stretches with FIT_XY and lets its
                // bounds follow the image.
                if (component.hasText) {
                    binding.image.apply {
                        layoutParams = layoutParams.apply { height = -1 }
                        scaleType = ImageView.ScaleType.FIT_START
                        adjustViewBounds = false
                    }

                    Glide.with(fragment).asBitmap().load(component.componentAppearance.imageUrl)
                        .into(CellImageTarget(binding))
                } else {
                    binding.image.apply {
                        layoutParams = layoutParams.apply { height = -2 }
                        scaleType = ImageView.ScaleType.FIT_XY
                        adjustViewBounds = true
                    }

                    binding.image.loadImage(component.componentAppearance.imageUrl)
                }
            }

            val pointComponent = component as? PointComponent
            pointComponent?.also { point ->
                val pointContainer = binding.pointContainer
                if (point.hasAnimation) {
                    val text = point.text
                    val textAppearance = point.textAppearance
                    val unit = point.unit
                    val unitFontSize = point.unitFontSize

                    // 数字を含む部分のみにアニメーションを追加する
                    var start = 0
                    // Matches either comma-grouped thousands such as 1,234,567 or a plain digit
                    // run. For "Total 1,234 pt" the loop adds "Total ", then the animated "1,234",
                    // and the tail " pt" is added after the loop.
                    val matcher = Pattern.compile("(\\d{1,3}(,\\d{3})+)|(\\d+)").matcher(text)
                    val animations: MutableList<Animator> = ArrayList()

                    while (matcher.find()) {
                        val matchStart = matcher.start()
                        val matchEnd = matcher.end()

                        // アニメーション非対応部分
                        if (start < matchStart) {
                            val nonAnimatedText = text.substring(start, matchStart)
                            pointContainer.addView(fragment.createTextView(nonAnimatedText, textAppearance))
                            start = matchStart
                        }
                        // アニメーション対応部分
                        val animatedNumber = text.substring(start, matchEnd)
                        val textView = fragment.createTextView(animatedNumber, textAppearance)
                        textView.gravity = Gravity.END
                        // Measured with unspecified specs and then fixed at that size, so later
                        // changes to its text cannot resize it, while END gravity keeps the digits
                        // right-aligned.
                        textView.measure(0, 0)
                        textView.layoutParams = ViewGroup.LayoutParams(textView.measuredWidth, textView.measuredHeight)
                        pointContainer.addView(textView)
                        // If the number cannot be parsed, the view stays with the matched text
                        // unanimated, no animator is added, and the failure is reported along with
                        // the text.
                        try {
                            animations.add(YLPointCardContentFragment.startCountAnimation(textView, animatedNumber))
                        } catch (e: NumberFormatException) {
                            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-253", "data" to animatedNumber))
                        }
                        start = matchEnd
                    }

                    // アニメーション非対応部分
                    if (start < text.length) {
                        val lastNonAnimatedText = text.substring(start, text.length)
                        pointContainer.addView(fragment.createTextView(lastNonAnimatedText, textAppearance))
                    }

                    // 単位を表示
                    pointContainer.addView(fragment.createTextView(unit, textAppearance.copy(size = unitFontSize)))

                    // All collected count animations start at the same time, and numbers that
                    // failed to parse are simply absent from the set.
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animations)
                    animatorSet.start()
                } else {
                    // Spanを使ってテキストのサイズを変更
                    val fontSizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, point.unitFontSize, pointContainer.context.resources.displayMetrics
                    )
                    // The unit is appended after the text and the span covers only the unit. For
                    // example, text "120" and unit "pt" give a span over indices 3 to 5, drawn at
                    // the unit size converted from sp to pixels.
                    val spanText = SpannableStringBuilder().apply {
                        append(point.text)
                        append(point.unit)
                        setSpan(
                            AbsoluteSizeSpan(fontSizePx.toInt()), point.text.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    val pointTextView = TextView(pointContainer.context).apply {
                        text = spanText
                        setTextColor(point.textAppearance.color)
                        setTextStyle(point.textAppearance.style)
                        gravity = point.textAppearance.align
                        // This size is in sp and applies to everything outside the unit span.
                        textSize = point.textAppearance.size
                    }
                    pointContainer.addView(pointTextView)
                }
            }

            // The cell is attached only after its views are filled, and the cells keep the order
            // of the components.
            container.addView(binding.root)
        }
    }
}
