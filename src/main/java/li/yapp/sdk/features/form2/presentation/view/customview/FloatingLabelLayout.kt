/*
 * A FrameLayout that floats a single-line label over its input child. The top padding is one line
 * of the collapsed label, and the label sits at the top with an equal negative top margin; with a
 * space of 16 px, for example, the padding is 16 and the margin is -16, so the label starts at y
 * 0. update picks the state from the lock, focus and selection: collapsed shows the small label at
 * translationY 0, and expanded shows the large label one label space lower, over the input. A
 * focus listener registered while the layout is attached calls update on every focus change in the
 * window, and moves are animated over 150 ms.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.ceil

/**
 * 入力欄の上に項目名（ラベル）を重ねるレイアウト
 *
 * 入力前はラベルを大きな文字で入力欄の位置に出し（展開）、フォーカスを得る・選択される・値が入る（[setLockCollapsed]）と
 * 小さな文字で上に寄せます（折りたたみ）。ラベルのための余白を上に取ります。
 */
class FloatingLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Not clickable or focusable, so the label never takes focus or touches away from the input.
     */
    private val label = TextView(context).apply {
        maxLines = 1
        isClickable = false
        isFocusable = false
    }
    /**
     * Both sizes are in sp; only the collapsed size affects the space kept at the top.
     */
    private var collapsedTextSize = 12f
    private var expandTextSize = 16f
    private var lockCollapsed = false
    /**
     * Tracks the state last applied, so update can avoid collapsing again.
     */
    private var collapsed = false
    /**
     * Fires for any focus change in the window; update then relies on hasFocus, which is also true
     * when a child of this layout has focus.
     */
    private val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ -> update(true) }

    init {
        // Added in init, so the label is in place before any child that is inflated into the
        // layout.
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        applyLabelSpace()
        // Starts expanded with no animation, since nothing is locked, focused or selected yet.
        expand(false)
    }

    fun setLabel(text: CharSequence) {
        label.text = text
    }

    fun setLabelTextColor(color: Int) {
        label.setTextColor(color)
    }

    /** 折りたたんだときのラベルの大きさ（sp） */
    fun setCollapsedLabelTextSize(size: Float) {
        collapsedTextSize = size
        // The reserved space follows the collapsed size, so the padding and margin are recomputed
        // before the label is updated.
        applyLabelSpace()
        update(false)
    }

    /** 展開したときのラベルの大きさ（sp） */
    fun setExpandLabelTextSize(size: Float) {
        expandTextSize = size
        update(false)
    }

    /** true の間は折りたたんだままにする（値が入っているとき） */
    fun setLockCollapsed(lock: Boolean) {
        lockCollapsed = lock
        update(true)
    }

    /** フォーカスも選択も値も無ければ、ラベルを入力欄の位置に広げる */
    fun expand(animate: Boolean) {
        // Returns without any change while locked, focused or selected, so callers cannot expand a
        // label that has to stay up.
        if (lockCollapsed || hasFocus() || isSelected) return
        collapsed = false
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, expandTextSize)
        // Expanding moves the label down by exactly the top padding, which puts it at the top of
        // the input.
        val offset = labelSpace().toFloat()
        if (animate) label.animate().translationY(offset).setDuration(ANIMATION_DURATION).start() else label.translationY = offset
    }

    private fun collapse(animate: Boolean) {
        collapsed = true
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, collapsedTextSize)
        if (animate) label.animate().translationY(0f).setDuration(ANIMATION_DURATION).start() else label.translationY = 0f
    }

    private fun update(animate: Boolean) {
        if (lockCollapsed || hasFocus() || isSelected) {
            // Collapses again when the label is still expanded or its pixel size differs from the
            // collapsed size, such as after a change from 12 to 10 sp; otherwise nothing happens,
            // so repeated focus events do not restart the animation.
            if (!collapsed || label.textSize != spToPx(collapsedTextSize)) collapse(animate)
        } else {
            expand(animate)
        }
    }

    /**
     * Selection counts like focus, so selecting the layout collapses the label.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        update(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onDetachedFromWindow() {
        // The listener is removed before super detaches, on the same observer it was added to.
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        super.onDetachedFromWindow()
    }

    /** 折りたたんだラベルの 1 行分を上の余白にする（子の入力欄はその下に来る） */
    private fun applyLabelSpace() {
        // Only the top padding is replaced; the left, right and bottom padding are kept.
        setPadding(paddingLeft, labelSpace(), paddingRight, paddingBottom)
        // Puts the label where its current state needs it, because the label space may have
        // changed.
        label.translationY = if (collapsed) 0f else labelSpace().toFloat()
        (label.layoutParams as? LayoutParams)?.topMargin = -labelSpace()
    }

    private fun labelSpace(): Int {
        // The height is descent minus ascent for a Paint at the collapsed size, rounded up; an
        // ascent of -11.2 px and a descent of 3.0 px give 14.2, which becomes 15.
        val paint = Paint().apply { textSize = spToPx(collapsedTextSize) }
        return ceil(paint.fontMetrics.let { it.descent - it.ascent }).toInt()
    }

    /**
     * Converts using the display metrics, so the result follows the user's font scale.
     */
    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    private companion object {
        const val ANIMATION_DURATION = 150L
    }
}
