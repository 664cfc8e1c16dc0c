/*
 * A Gallery shows the row. The slide runnable, posted on the main-thread handler between onResume
 * and onPause, moves the selection on once every SLIDE_INTERVAL_MS. onEntriesLoaded swaps the
 * adapter's items in place.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Gallery
import app.ui.listeners.HorizontalItemClickListener
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The horizontal home: the entries' images in a row that slides on by itself to the next one every
 * few seconds and back to the first after the last; a swipe moves it by hand and a tap opens the
 * entry.
 */
@Suppress("DEPRECATION")
class YLHomeHorizontalFragment : YLHomeBaseFragment() {

    /**
     * Set to null in onDestroyView, so the runnable and later loads can see that the view is gone.
     */
    private var gallery: Gallery? = null
    private val handler = Handler(Looper.getMainLooper())
    private val slide = object : Runnable {
        override fun run() {
            // Once the view is destroyed, the runnable ends without posting itself again; onResume
            // starts it once more.
            val gallery = gallery ?: return
            val count = gallery.adapter?.count ?: 0
            if (count > 1) {
                // Wraps with modulo: with 5 entries, position 4 moves to 0; true animates the
                // move.
                gallery.setSelection((gallery.selectedItemPosition + 1) % count, true)
            }
            handler.postDelayed(this, SLIDE_INTERVAL_MS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Gallery(requireContext()).also {
            // Starts empty; the same adapter is refilled on each load.
            it.adapter = Adapter(requireActivity())
            it.onItemClickListener = HorizontalItemClickListener(this)
            // 8 dp converted to pixels: 24 at density 3.
            it.setSpacing((PANEL_SPACING_DP * resources.displayMetrics.density).toInt())
            gallery = it
        }

    override fun onDestroyView() {
        gallery = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(slide, SLIDE_INTERVAL_MS)
    }

    override fun onPause() {
        handler.removeCallbacks(slide)
        super.onPause()
    }

    override fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>) {
        // With no gallery there is no view, so the loaded list is dropped.
        val adapter = gallery?.adapter as? Adapter ?: return
        adapter.listItems = entries
        adapter.notifyDataSetChanged()
    }

    private inner class Adapter(activity: Activity) : YLGsonFeedAdapter<YLHomeJSON.Entry>(activity) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val entry = listItems[position]
            // Each panel is 0.8 of the screen width, so 864 pixels on a 1080-wide screen.
            val width = (resources.displayMetrics.widthPixels * PANEL_RATIO).toInt()
            return imageViewFor(entry).also {
                it.layoutParams = Gallery.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    companion object {
        private const val SLIDE_INTERVAL_MS = 4000L
        private const val PANEL_RATIO = 0.8
        private const val PANEL_SPACING_DP = 8
    }
}
