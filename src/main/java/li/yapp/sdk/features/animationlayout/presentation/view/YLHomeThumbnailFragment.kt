/*
 * A vertical LinearLayout holds the stage above an 80 dp strip that scrolls the thumbnail row; the
 * stage takes the leftover height and holds the main image and the centred hint. onEntriesLoaded
 * rebuilds the thumbnails and shows the first entry. By default, onThumbnailButtonClickListener
 * calls select, which shows the chosen entry through show and runs ViewRunnable. show also gives
 * the main image a ClickDispatcher for the entry it shows.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ThumbnailClickListener
import camera.ViewRunnable
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The thumbnail home: one entry's image large, the entries' thumbnails in a row below it. A
 * thumbnail shows its entry large, with a hint that flashes up over it; a tap on the large image
 * opens its entry.
 */
class YLHomeThumbnailFragment : YLHomeBaseFragment() {

    /**
     * The hint shown over the large image for a moment after a thumbnail is chosen.
     */
    lateinit var infoImageView: ImageView

    @JvmField
    var onThumbnailButtonClickListener: OnThumbnailButtonClickListener? =
        OnThumbnailButtonClickListener { _, position -> select(position) }

    private var mainImageView: ImageView? = null
    private var thumbnailRow: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val main = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        infoImageView = ImageView(context).apply {
            // Starts invisible; FadeOutListener makes it invisible again after a fade.
            setImageResource(android.R.drawable.ic_dialog_info)
            visibility = View.INVISIBLE
        }
        val stage = FrameLayout(context).apply {
            addView(main, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val size = (INFO_SIZE_DP * density).toInt()
            addView(infoImageView, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val strip = HorizontalScrollView(context).apply { addView(row) }
        mainImageView = main
        thumbnailRow = row
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the stage all the height the strip leaves.
            addView(stage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(strip, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (THUMBNAIL_SIZE_DP * density).toInt()))
        }
    }

    override fun onDestroyView() {
        mainImageView = null
        thumbnailRow = null
        super.onDestroyView()
    }

    override fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>) {
        val row = thumbnailRow ?: return
        // Old thumbnails are removed first, so a reload does not append a second row.
        row.removeAllViews()
        // 80 dp in pixels: 220 at density 2.75, the same as the strip's height.
        val size = (THUMBNAIL_SIZE_DP * resources.displayMetrics.density).toInt()
        entries.forEachIndexed { position, entry ->
            val thumbnail = imageViewFor(entry)
            thumbnail.setOnClickListener(ThumbnailClickListener(this, position))
            row.addView(thumbnail, LinearLayout.LayoutParams(size, size))
        }
        // An empty list leaves the large image showing whatever it showed before.
        if (entries.isNotEmpty()) {
            show(entries[0])
        }
    }

    /**
     * Shows the entry at the position large and flashes the hint up over it.
     */
    fun select(position: Int) {
        // A position outside the list, or no list yet, is ignored: with 3 entries, position 3 does
        // nothing.
        val entry = entries?.getOrNull(position) ?: return
        show(entry)
        ViewRunnable(this, 0).run()
    }

    private fun show(entry: YLHomeJSON.Entry) {
        val main = mainImageView ?: return
        // The main image view is reused, so an entry without an image clears it rather than keep
        // the previous one.
        loadImage(main, entry)
        main.contentDescription = entry.title
        // The listener is replaced on every show, so it always carries the entry shown now.
        main.setOnClickListener(ClickDispatcher(0, Host(requireContext()), entry))
    }

    /**
     * Told which thumbnail was tapped.
     */
    fun interface OnThumbnailButtonClickListener {
        fun onThumbnailButtonClick(view: View, position: Int)
    }

    /**
     * What opens an entry from this screen: its context.
     */
    class Host(val context: Context)

    /**
     * Hides the view once its fade-out has ended.
     */
    class FadeOutListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            // Set at the end rather than the start, so the view stays visible for the whole fade.
            view.visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val THUMBNAIL_SIZE_DP = 80
        private const val INFO_SIZE_DP = 48
    }
}
