/*
 * Sizes a TextureView from two values that callers set, a width-to-height ratio and an optional
 * display width, each of which triggers a new layout. onMeasure picks the size according to which
 * of them are set.
 */
package li.yapp.sdk.features.photoframe.presentation.view.customview

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * The camera preview: a TextureView that keeps the aspect ratio set for it. With a display size
 * set it spans that width (the frame crops it to a square); otherwise it fits inside the space it
 * is given.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TextureView(context, attrs, defStyle) {

    /**
     * Zero in either ratio field means no ratio, so the view takes whatever size it is offered.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0
    private var displayWidth = 0

    /** The width the preview spans, from the screen's size. */
    fun setDisplaySize(size: Point) {
        displayWidth = size.x
        requestLayout()
    }

    /**
     * Sets the ratio of width to height (only the ratio counts); negative sizes are refused.
     */
    fun setAspectRatio(width: Int, height: Int) {
        require(width >= 0 && height >= 0) { "Size cannot be negative." }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (displayWidth > 0) {
            // Example: displayWidth 1080 and a ratio of 3:4 give 1080 x 1440, even when less
            // height is offered.
            setMeasuredDimension(displayWidth, displayWidth * ratioHeight / ratioWidth)
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}
