/*
 * Builds the favourites screen in code: a toolbar button above a RecyclerView inside a
 * FrameLayout, with the empty message laid over both. Data arrives through the view model's
 * uiState, which is collected while the view is started. setData then switches the layout manager
 * if the feed's layout changed, refills MyAdapter, and shows or hides the toolbar and the empty
 * message. Each cell's image view is shared by two frames, and Glide loads the image with a
 * listener given the item, the holder and this fragment. sizeCache survives recreation as JSON in
 * the saved state.
 */
package li.yapp.sdk.features.favorite.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.toggleFavorite
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel
import li.yapp.sdk.model.YLRedirectConfig

/**
 * The favourites tab: the items the user saved, as a two-column grid or one full-width column
 * (the feed's "favorite?layout" category, "full" for the column), each opening what it stands for,
 * with a mark that removes it from the favourites. A favourite saved anywhere reloads the list.
 */
@AndroidEntryPoint
class YLFavoriteFragment : Hilt_YLFavoriteFragment() {

    /**
     * Chosen in setData from the feed category; applyLayoutMode turns it into a two-column
     * staggered grid or one linear column.
     */
    enum class YLLayoutMode {
        StaggeredGrid,
        Full,
    }

    /**
     * The views of the screen.
     */
    class Binding(val root: FrameLayout, val list: RecyclerView, val emptyMessage: TextView, val toolbar: Button)

    lateinit var binding: Binding
        private set

    /**
     * Scoped to this fragment; the base class's default factory lets the component build it.
     */
    val viewModel: FavoriteViewModel by viewModels()

    /**
     * The real sizes of the images loaded, by address, so a cell is laid out before its image.
     */
    var sizeCache: ConcurrentHashMap<String, YLImageUtil.Size> = ConcurrentHashMap()
        private set

    /**
     * Starts as the grid and changes only in setData. onCreateViewHolder reads it for the column
     * count, so a cell's image width depends on the mode at the time its holder was made.
     */
    var layoutMode: YLLayoutMode = YLLayoutMode.StaggeredGrid
        private set

    /**
     * Created with the fragment, not with its view, so the items survive a recreated view and are
     * reattached in onViewCreated.
     */
    private val adapter = MyAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context)
        val emptyMessage = TextView(context).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.favorite_empty_message)
            visibility = View.GONE
        }
        val toolbar = Button(context).apply { visibility = View.GONE }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The toolbar button gets a fixed height from resources, and the list fills the rest
            // of the column.
            addView(toolbar, LinearLayout.LayoutParams(MATCH, resources.getDimensionPixelSize(R.dimen.favorite_toolbar_height)))
            addView(list, LinearLayout.LayoutParams(MATCH, MATCH))
        }
        val root = FrameLayout(context).apply {
            addView(column, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(emptyMessage, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        binding = Binding(root, list, emptyMessage, toolbar)
        // Replaces the empty map with the one saved in onSaveInstanceState; without a saved string
        // the map stays empty.
        savedInstanceState?.getString(KEY_SIZE_CACHE)?.let {
            sizeCache = YLGsonUtil.gson().fromJson(it, SizeCacheTypeToken().type)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Needed here because the new RecyclerView has no layout manager yet, and setData
        // reapplies the mode only when it changes.
        applyLayoutMode()
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors stop when the view drops below STARTED and start again on return, so
            // they only touch a live view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(UiStateCollector(this@YLFavoriteFragment)) }
                launch { ObserveEmptyMessageColor(this@YLFavoriteFragment).observe() }
                launch { EventSingleton.savedFavorites.events.collect(YLFavoriteSaveDoneCollector(this@YLFavoriteFragment)) }
            }
        }
        // Loads once per created view; the result comes back through uiState, which is collected
        // above.
        reloadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written as a JSON string under KEY_SIZE_CACHE, the form that onCreateView parses back
        // into the map.
        outState.putString(KEY_SIZE_CACHE, YLGsonUtil.gson().toJson(sizeCache))
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData(tabbarLink.href)
    }

    fun setData(data: YLFavoriteJSON) {
        val feed = data.feed
        // The category whose scheme, after its last slash, is favorite?layout picks the mode. For
        // example, scheme x/favorite?layout with term full gives Full, while any other term, or no
        // such category, gives the grid.
        val mode = if (feed.category.firstOrNull { it.scheme.substringAfterLast('/') == LAYOUT_KEY }?.term == "full") {
            YLLayoutMode.Full
        } else {
            YLLayoutMode.StaggeredGrid
        }
        // Only a real change replaces the layout manager; when the mode is unchanged, the current
        // manager and its layout are kept.
        if (mode != layoutMode) {
            layoutMode = mode
            applyLayoutMode()
        }
        // Setting items notifies the whole adapter, so every visible cell is bound again.
        adapter.items = feed.entry.map { MyItem(it) }
        binding.emptyMessage.visibility = if (feed.entry.isEmpty()) View.VISIBLE else View.GONE
        val toolbar = feed.toolbar
        // With no toolbar the button is hidden; its listener is still set, but it then finds no
        // link.
        binding.toolbar.visibility = if (toolbar == null) View.GONE else View.VISIBLE
        binding.toolbar.text = toolbar?.title
        binding.toolbar.setOnClickListener {
            // Opens the first toolbar link that has an address.
            toolbar?.link?.firstOrNull { it.href.isNotEmpty() }?.let { link ->
                YLRedirectConfig.from(this).fakeEntry(link).redirect()
            }
        }
        sendScreenTracking(feed.title, feed.id)
    }

    private fun applyLayoutMode() {
        binding.list.layoutManager = when (layoutMode) {
            // Two vertical columns, where cells of different heights pack staggered.
            YLLayoutMode.StaggeredGrid -> StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            YLLayoutMode.Full -> LinearLayoutManager(requireContext())
        }
    }

    private fun removeFavorite(item: MyItem) {
        val activity = activity ?: return
        val entryPoint = EntryPointAccessors.fromApplication(activity.applicationContext, ApplicationEntryPoint::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            toggleFavorite(entryPoint, item.entry.id, activity)
        }
    }

    class MyItem(val entry: YLFavoriteJSON.Entry)

    /**
     * One favourite: its image in a container as wide as its column (whole in fullWidthView, or
     * cut at maxHeightLayout's height when tall), its title and the mark that removes it.
     */
    class MyViewHolder(
        itemView: View,
        val imageContainer: FrameLayout,
        val fullWidthView: ImageFrame,
        val maxHeightLayout: MaxHeightLayout,
        val imageView: RoundedImageView,
        val title: TextView,
        val favorite: TextView,
        val imageWidth: Float,
        val cornerRadius: Int,
        val padding: Int,
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            /**
             * Rounds the image's corners (pixels, clockwise from the top left).
             */
            fun setRoundedCorners(imageView: RoundedImageView, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) {
                // The ints are taken as pixels with no density scaling, unlike setCornerRadiiDP.
                imageView.setCornerRadii(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
            }
        }
    }

    /**
     * An image view with its corners cut round.
     */
    class RoundedImageView(context: Context) : AppCompatImageView(context) {
        /**
         * Eight values, an x and a y radius for each corner in the order Path.addRoundRect takes
         * them. They start at zero, so the corners start square.
         */
        private val radii = FloatArray(8)
        /**
         * The path and rect are reused on every draw instead of being allocated in onDraw.
         */
        private val path = Path()
        private val rect = RectF()

        fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
            // Each corner's radius fills both its x and y slot. For example, (4, 4, 0, 0) gives
            // radii 4,4,4,4,0,0,0,0, which rounds only the top edge.
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft).copyInto(radii)
            invalidate()
        }

        /**
         * The same in density-independent pixels.
         */
        fun setCornerRadiiDP(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
            val density = resources.displayMetrics.density
            setCornerRadii(topLeft * density, topRight * density, bottomRight * density, bottomLeft * density)
        }

        override fun onDraw(canvas: Canvas) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.clipPath(path)
            super.onDraw(canvas)
        }
    }

    /**
     * A frame that takes the cell's image in when it is shown, so the image is always in the
     * frame on screen.
     */
    open class ImageFrame(context: Context) : FrameLayout(context) {
        /**
         * The image view this frame claims when it is shown; while null, visibility changes act as
         * in a plain FrameLayout.
         */
        var image: View? = null

        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)
            val image = image ?: return
            // Only a shown frame that does not already hold the image takes it. It first removes
            // the image from its old parent, since a view can have only one parent.
            if (visibility == VISIBLE && image.parent !== this) {
                (image.parent as? ViewGroup)?.removeView(image)
                addView(image, LayoutParams(MATCH, WRAP))
            }
        }
    }

    /**
     * A frame no taller than maxHeight (0: no limit).
     */
    class MaxHeightLayout(context: Context) : ImageFrame(context) {
        var maxHeight: Int = 0
            set(value) {
                field = value
                // Requests a layout so the new cap applies at the next measure.
                requestLayout()
            }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // A positive cap turns the height spec into AT_MOST the cap, so with maxHeight 600 a
            // 900-pixel image measures at most 600 high. A cap of 0 or less keeps the parent's
            // spec.
            val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
            super.onMeasure(widthMeasureSpec, spec)
        }
    }

    private class MyAdapter(private val fragment: YLFavoriteFragment) : RecyclerView.Adapter<MyViewHolder>() {
        var items: List<MyItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val context = parent.context
            val density = context.resources.displayMetrics.density
            val padding = (8 * density).toInt()
            val columns = if (fragment.layoutMode == YLLayoutMode.StaggeredGrid) 2 else 1
            // Before the list has been laid out its width is 0, so the screen width is used
            // instead.
            val width = parent.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
            // The column's width minus padding on both sides. For example, 1080 wide in the grid
            // at density 3.0 gives 1080 / 2 - 48 = 492 pixels.
            val imageWidth = (width / columns - padding * 2).toFloat()
            // adjustViewBounds lets the height follow the image's aspect ratio within the fixed
            // width.
            val imageView = RoundedImageView(context).apply { adjustViewBounds = true; scaleType = ImageView.ScaleType.CENTER_CROP }
            val fullWidthView = ImageFrame(context).apply { image = imageView }
            // Both frames name the same image view, so whichever one is made visible pulls the
            // image in through ImageFrame.setVisibility.
            val maxHeightLayout = MaxHeightLayout(context).apply { image = imageView; visibility = View.GONE }
            val imageContainer = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(imageWidth.toInt(), WRAP)
                addView(fullWidthView, FrameLayout.LayoutParams(MATCH, WRAP))
                addView(maxHeightLayout, FrameLayout.LayoutParams(MATCH, WRAP))
            }
            // The image starts in the full-width frame; ImageFrame moves it only on a later
            // visibility change.
            fullWidthView.addView(imageView, FrameLayout.LayoutParams(MATCH, WRAP))
            val title = TextView(context)
            // The remove mark is one red character at 20 sp; onBindViewHolder gives it its own
            // click listener.
            val favorite = TextView(context).apply { text = "\u2665"; setTextColor(Color.RED); textSize = 20f }
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(imageContainer)
                addView(title)
                addView(favorite)
            }
            return MyViewHolder(cell, imageContainer, fullWidthView, maxHeightLayout, imageView, title, favorite,
                imageWidth, (4 * density).toInt(), padding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.entry.title
            holder.itemView.setOnClickListener { YLRedirectConfig.from(fragment).entry(item.entry).redirect() }
            holder.favorite.setOnClickListener { fragment.removeFavorite(item) }
            // The image starts whole; a tall one in the full layout moves to the capped frame
            // once its size is known.
            holder.fullWidthView.visibility = View.VISIBLE
            holder.maxHeightLayout.visibility = View.GONE
            val url = item.entry.contentImageUrl
            if (url.isEmpty()) {
                // Clearing cancels any load still running on this recycled holder, so an older
                // image cannot land in a cell that now has none.
                Glide.with(holder.imageView).clear(holder.imageView)
                holder.imageView.setImageDrawable(null)
                return
            }
            // Loaded as a bitmap. The listener gets the item, the holder and the fragment, so it
            // can act on the cell once the image arrives.
            Glide.with(holder.imageView).asBitmap().load(url)
                .listener(MyViewHolderSetItemListener(item, holder, fragment))
                .into(holder.imageView)
        }
    }

    companion object {
        private const val LAYOUT_KEY = "favorite?layout"
        private const val KEY_SIZE_CACHE = "KEY_SIZE_CACHE"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
