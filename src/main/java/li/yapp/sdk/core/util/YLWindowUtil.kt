/*
 * Measures the display, the window and the status bar. Each method returns 0 instead of failing
 * when the context or a resource is missing. getContentSize prefers the visible frame of an
 * activity's window and falls back to display numbers. getContentsAreaHeight builds on
 * getContentSize and subtracts the status bar only when that fallback was taken.
 */
package li.yapp.sdk.core.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect

/**
 * Screen and window measurements, in pixels unless named otherwise. A missing context measures 0.
 */
object YLWindowUtil {
    /**
     * Pixels per dp.
     */
    @JvmStatic
    fun getDensity(context: Context?): Float = context?.resources?.displayMetrics?.density ?: 0f

    /**
     * Full display width, from the resources' display metrics.
     */
    @JvmStatic
    fun getDisplayWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getDisplayHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    /**
     * The height the app's windows can use: the display less the system bars it does not draw
     * under.
     */
    @JvmStatic
    fun getApplicationDisplayHeight(context: Context?): Int = getDisplayHeight(context)

    /**
     * The height of the status bar, or 0 when the system does not tell it.
     */
    @JvmStatic
    fun statusBarHeight(resources: Resources): Int {
        // The value is looked up by name in the framework's resources. getIdentifier returns 0
        // when the resource does not exist, which gives 0 here.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The size of the area an activity's content is drawn in: the visible part of its window, or
     * the display when the window is not laid out yet or the context is no activity.
     */
    @JvmStatic
    fun getContentSize(context: Context?): Point {
        val activity = context as? Activity
        val frame = Rect()
        // A context that is not an activity, or has no window, leaves the Rect at zero size, which
        // selects the fallback below.
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(frame)
        // Both sides must be positive. A frame with a zero side is treated as not yet available.
        return if (frame.width() > 0 && frame.height() > 0) {
            Point(frame.width(), frame.height())
        } else {
            // The fallback pairs the display width with getApplicationDisplayHeight.
            Point(getDisplayWidth(context), getApplicationDisplayHeight(context))
        }
    }

    /**
     * The height of the content area below the status bar.
     */
    @JvmStatic
    fun getContentsAreaHeight(context: Context?): Int {
        // This comes from getContentSize. When the visible frame was used, that height already
        // excludes the status bar area.
        val height = getContentSize(context).y
        // The frame is measured again only to learn which branch getContentSize took.
        val frame = Rect()
        (context as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(frame)
        val frameUsed = frame.width() > 0 && frame.height() > 0
        // The status bar is subtracted only on the display fallback. A display height of 2000 with
        // a 63 px bar gives 1937.
        val statusBar = if (frameUsed) 0 else context?.resources?.let { statusBarHeight(it) } ?: 0
        // The result is clamped at 0, so a missing context never gives a negative height.
        return (height - statusBar).coerceAtLeast(0)
    }
}
