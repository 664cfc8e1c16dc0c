/*
 * Horizontal RecyclerView that keeps a ViewPager2 ancestor from taking its swipes. On attach it
 * looks up the pager. On ACTION_DOWN it turns off the pager's user input and records that it did
 * so. On ACTION_UP or ACTION_CANCEL it turns input back on, but only if it was the one that turned
 * it off.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import li.yapp.sdk.core.presentation.extension.findParentByClass

/**
 * 親の[ViewPager2]と横スクロールが競合しないようにするRecyclerView
 */
class HorizontalRecyclerView : RecyclerView {

    /**
     * 親の[ViewPager2]
     */
    private var parentViewPager: ViewPager2? = null

    /**
     * タッチイベントインターセプトが有効かどうか
     */
    private var touchInterceptActive = false

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
    ) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        initialize(context)
    }

    /**
     * The pager is looked up on attach, when the parent chain exists; if none is found, every
     * touch is left to RecyclerView's own handling.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentViewPager = findParentByClass(ViewPager2::class)
    }

    /**
     * Clearing the reference drops the pager once this view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentViewPager = null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let {
            when (e.action) {
                // Only a pager whose input is enabled gets disabled here. touchInterceptActive
                // marks this view as the owner of that change, so a pager disabled elsewhere is
                // never re-enabled by it.
                MotionEvent.ACTION_DOWN -> {
                    when {
                        it.isUserInputEnabled -> {
                            it.isUserInputEnabled = false
                            touchInterceptActive = true
                        }
                    }
                }
                // Release is handled here for gestures a child consumes, since those events still
                // pass through onInterceptTouchEvent.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (touchInterceptActive) {
                        it.isUserInputEnabled = true
                        touchInterceptActive = false
                    }
                }
                else -> {}
            }
        }
        // Interception itself is left to RecyclerView; this method only toggles the pager.
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let {
            when (e.action) {
                // Once this view handles the gesture itself, later events go to onTouchEvent
                // instead of onInterceptTouchEvent, so the release is repeated here.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (touchInterceptActive) {
                        it.isUserInputEnabled = true
                        touchInterceptActive = false
                    }
                }
                else -> {}
            }
        }
        return super.onTouchEvent(e)
    }

    private fun initialize(context: Context) {
        // Every constructor sets a horizontal, non-reversed LinearLayoutManager, replacing any
        // layoutManager given in XML attributes.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }
}
