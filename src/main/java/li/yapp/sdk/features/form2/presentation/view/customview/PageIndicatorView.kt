/*
 * Draws one small circle per page in a single row, outlined except the one at the selected index,
 * which is filled. Setting the count remeasures and redraws; setting the color or the index only
 * redraws.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 入力ページの数だけ点を並べ、表示中のページの点を塗りつぶす
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3.5f * density
    private val dotSpacing = 10f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var pageCount: Int = 0
        set(value) {
            // A negative count is stored as 0, which measures to no content width and draws
            // nothing.
            field = value.coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    var color: Int = Color.DKGRAY
        set(value) {
            field = value
            invalidate()
        }

    private var selectIndex: Int = 0

    fun setSelectIndex(index: Int) {
        selectIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the dots' diameters plus the gaps between them; with 3 pages at density 2
        // (radius 7, spacing 20) that is 3 × 14 + 2 × 20 = 82 px before padding.
        val width = if (pageCount == 0) 0 else (pageCount * dotRadius * 2 + (pageCount - 1) * dotSpacing).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((dotRadius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + dotRadius
        for (i in 0 until pageCount) {
            val cx = paddingLeft + dotRadius + i * (dotRadius * 2 + dotSpacing)
            paint.color = color
            // An index outside 0 until pageCount leaves every dot outlined.
            paint.style = if (i == selectIndex) Paint.Style.FILL else Paint.Style.STROKE
            paint.strokeWidth = density
            // Taking half the stroke width off the radius keeps the stroke inside the measured
            // diameter.
            canvas.drawCircle(cx, cy, dotRadius - density / 2, paint)
        }
    }
}
