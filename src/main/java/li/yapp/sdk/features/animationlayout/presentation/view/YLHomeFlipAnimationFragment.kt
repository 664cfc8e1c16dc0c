/*
 * The pages live in a ViewPager whose transformer, flipPage, cancels the slide and rotates each
 * page instead. The flip runnable runs on the main-thread handler from onResume to onPause, once
 * every FLIP_INTERVAL_MS. On the last page it runs ViewPagerPageRunnable; otherwise it runs
 * DispatchRunnable, whose played drag UpdateThread finishes through touchEventChanger.
 * onCreateView must set viewPager and touchEventChanger before any of this runs.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.click.DispatchRunnable
import app.ui.listeners.FlipEntryClickListener
import app.ui.listeners.ViewPagerPageRunnable
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import kotlin.math.abs

/**
 * The flip home: the entries' images as pages that turn over about their middle, one after the
 * other every few seconds (by a drag played to the pager) and back to the first after the last;
 * the user turns them by hand too, and a tap opens the page's entry.
 */
class YLHomeFlipAnimationFragment : YLHomeBaseFragment() {

    /**
     * Set in onCreateView; flip and TouchEventChanger read it, so reading it before then throws.
     */
    lateinit var viewPager: ViewPager

    lateinit var touchEventChanger: TouchEventChanger

    private val handler = Handler(Looper.getMainLooper())
    private val flip = object : Runnable {
        override fun run() {
            // A missing adapter counts as no pages; with one page or none nothing turns, but the
            // runnable still posts itself again.
            val count = viewPager.adapter?.count ?: 0
            if (count > 1) {
                // With 3 pages on index 2, this is the last page, so ViewPagerPageRunnable runs
                // rather than DispatchRunnable.
                if (viewPager.currentItem >= count - 1) {
                    ViewPagerPageRunnable(this@YLHomeFlipAnimationFragment, 0).run()
                } else {
                    DispatchRunnable(this@YLHomeFlipAnimationFragment, 4).run()
                }
            }
            handler.postDelayed(this, FLIP_INTERVAL_MS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewPager = ViewPager(requireContext()).apply {
            // An empty adapter until the feed loads, so the count reads 0 in the meantime.
            adapter = Adapter(emptyList())
            setPageTransformer(false) { page, position -> flipPage(page, position) }
        }
        touchEventChanger = TouchEventChanger(viewPager)
        return viewPager
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(flip, FLIP_INTERVAL_MS)
    }

    override fun onPause() {
        handler.removeCallbacks(flip)
        super.onPause()
    }

    override fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>) {
        viewPager.adapter = Adapter(entries)
    }

    /**
     * Turns the page about its vertical middle: the page keeps its place while it turns, and only
     * its front half of the turn is visible.
     */
    private fun flipPage(page: View, position: Float) {
        // Cancels the pager's own sliding, so every page turns in the same place.
        page.translationX = -position * page.width
        // A camera far back, at 8 times the page width, keeps the rotated page from distorting
        // sharply.
        page.cameraDistance = page.width * CAMERA_DISTANCE_RATIO
        page.rotationY = -FLIP_DEGREES * position
        // At position 0.25 the page is turned 45 degrees and shown; past 0.5 it would be turned
        // beyond edge-on, so it is hidden.
        page.alpha = if (abs(position) < 0.5f) 1f else 0f
        page.visibility = if (abs(position) < 0.5f) View.VISIBLE else View.INVISIBLE
    }

    private inner class Adapter(private val items: List<YLHomeJSON.Entry>) : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val entry = items[position]
            val page = imageViewFor(entry)
            page.setOnClickListener(FlipEntryClickListener(this@YLHomeFlipAnimationFragment, entry))
            container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Plays touches to the pager mirrored left to right, so that a drag played from the left edge
     * rightwards turns the pager on to its next page.
     */
    class TouchEventChanger(private val pager: ViewPager) {
        fun dispatchTouchEvent(event: MotionEvent) {
            val mirrored = MotionEvent.obtain(event)
            try {
                // The copy keeps its time and action and only x is mirrored, so x 40 on a
                // 1080-wide pager arrives as 1040.
                mirrored.setLocation(pager.width - event.x, event.y)
                pager.onTouchEvent(mirrored)
            } finally {
                // Recycled in finally, so the copy goes back to the pool even when the pager
                // throws.
                mirrored.recycle()
            }
        }
    }

    /**
     * The rest of the played drag that DispatchRunnable starts: moves the touch rightwards over
     * [scrollDistance] pixels in [STEPS] steps 10 ms apart, then lifts it.
     */
    class UpdateThread(
        private val scrollDistance: Int,
        private val downTime: Long,
        private val fragment: YLHomeFlipAnimationFragment,
        private val handler: Handler,
    ) : Runnable {
        private var step = 0

        override fun run() {
            // Counts this drag's steps up from 0; the count is never reset, so each drag needs a
            // new instance.
            step++
            val action = if (step >= STEPS) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // With a distance of 600, step 1 gives x 40, step 10 gives 310, and step 20 gives 610,
            // where the touch lifts; the whole drag takes about 200 ms.
            val x = START_X + scrollDistance.toFloat() * step / STEPS
            // Sharing downTime marks every event as part of the one gesture that began at the
            // down.
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, START_X, 0)
            try {
                fragment.touchEventChanger.dispatchTouchEvent(event)
            } catch (e: IllegalArgumentException) {
                // The pager lost the gesture (it was detached); the drag ends here.
                step = STEPS
            } finally {
                event.recycle()
            }
            if (step < STEPS) {
                // Stops posting again after the up or after a failed dispatch.
                handler.postDelayed(this, STEP_DELAY_MS)
            }
        }
    }

    companion object {
        private const val FLIP_INTERVAL_MS = 4000L
        private const val FLIP_DEGREES = 180f
        private const val CAMERA_DISTANCE_RATIO = 8f
        private const val STEPS = 20
        private const val STEP_DELAY_MS = 10L
        private const val START_X = 10f
    }
}
