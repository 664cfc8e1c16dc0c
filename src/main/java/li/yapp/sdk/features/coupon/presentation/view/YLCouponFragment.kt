/*
 * Runs the coupon list tab: YLCouponViewModel loads cells from the tab link, and the fragment
 * renders them in a RecyclerView whose rows are built in code. Taps leave through the adapter's
 * two lambdas, one redirecting to the coupon's link and one asking the view model to flip the
 * favourite. While the view is started, three collectors run side by side: the empty-message
 * color, coupons used elsewhere (handed to the view model as used) and favourites saved elsewhere
 * (which cause a full reload). The view model reports errors and screen tracking through the
 * Callback methods.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel
import li.yapp.sdk.model.YLRedirectConfig

/**
 * The coupon list tab: each coupon with its picture, title and state (used, time left), and a
 * favourite mark the user toggles. Tapping a coupon opens its detail; a coupon used there shows
 * as used here at once.
 */
@AndroidEntryPoint
class YLCouponFragment : Hilt_YLCouponFragment(), YLCouponViewModel.Callback {

    /**
     * Replaced on every onCreateView; other code may read it, but only this class sets it.
     */
    lateinit var binding: FragmentCouponBinding
        private set

    val viewModel: YLCouponViewModel by viewModels()

    /**
     * Created once per fragment, so it outlives the view and is reattached on each onViewCreated.
     * A favourite tap sends the inverse of the row's current mark: a row with isFavorite false
     * asks for true.
     */
    private val adapter = CouponAdapter(
        onClick = { cell -> YLRedirectConfig.from(this).fakeEntry(cell.link).redirect() },
        onFavoriteClick = { cell -> viewModel.setFavorite(cell.id, !cell.isFavorite) },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first, so callbacks from the view model reach the current view.
        viewModel.callback = this
        binding.list.layoutManager = LinearLayoutManager(view.context)
        binding.list.adapter = adapter
        viewModel.cells.observe(viewLifecycleOwner) { adapter.cells = it }
        viewModel.emptyMessageVisibility.observe(viewLifecycleOwner) { binding.emptyMessage.visibility = it }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own child coroutine, so one never-ending collect does
                // not block the others. All three are cancelled together when the view drops below
                // STARTED.
                launch { EmptyMessageColorObserver(this@YLCouponFragment).observe() }
                launch { EventSingleton.usedCoupon.events.collect(CouponUsedCollector(this@YLCouponFragment)) }
                launch { EventSingleton.savedFavorites.events.collect(FavoriteSaveDoneCollector(this@YLCouponFragment)) }
            }
        }
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // Loads from the tab's link; also called when a favourite is saved on another screen.
        viewModel.reloadData(tabbarLink.href)
    }

    fun showCouponUsed(event: YLCouponUsedEvent) {
        // Unlike onFavoriteSaveDone, this starts no reload; the view model is only handed the used
        // coupon.
        viewModel.markUsed(event.coupon)
    }

    /**
     * A favourite saved on another screen: the marks are loaded again.
     */
    fun onFavoriteSaveDone() {
        reloadData()
    }

    override fun showErrorSnackbar() = showReloadDataErrorSnackbar()

    /**
     * Favourite errors reuse the reload error snackbar.
     */
    override fun showFavoriteErrorMessage() = showReloadDataErrorSnackbar()

    override fun sendScreen(title: String, id: String) = sendScreenTracking(title, id)

    private class CouponAdapter(
        private val onClick: (YLCouponCell) -> Unit,
        private val onFavoriteClick: (YLCouponCell) -> Unit,
    ) : RecyclerView.Adapter<CouponAdapter.Holder>() {

        // Every assignment redraws all rows; nothing is compared row by row.
        var cells: List<YLCouponCell> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(
            val row: LinearLayout,
            val image: ImageView,
            val title: TextView,
            val state: TextView,
            val favorite: TextView,
        ) : RecyclerView.ViewHolder(row)

        override fun getItemCount(): Int = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            // Sizes are in dp scaled by density. For example, 12 dp of padding at density 2.0 is
            // 24 px, and the top and bottom padding is half of that, 12 px.
            val density = context.resources.displayMetrics.density
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                val padding = (12 * density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // A 64 dp square thumbnail, which is 192 px at density 3.0.
            val size = (64 * density).toInt()
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val title = TextView(context)
            val state = TextView(context)
            val favorite = TextView(context).apply { textSize = 24f }
            texts.addView(title)
            texts.addView(state)
            row.addView(image, LinearLayout.LayoutParams(size, size))
            // Width 0 with weight 1 gives the text column all the space left between the image and
            // the favourite mark.
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(favorite)
            return Holder(row, image, title, state, favorite)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cell = cells[position]
            val context = holder.row.context
            holder.title.text = cell.title
            // A used coupon shows its last use date, or nothing if that date is null; a normal
            // coupon shows no state text.
            holder.state.text = when (cell.coupon.type) {
                YLCoupon.Type.USED -> cell.coupon.lastusedDate?.let {
                    java.text.SimpleDateFormat(context.getString(R.string.coupon_used_date_format)).format(it)
                }.orEmpty()
                YLCoupon.Type.REMAIN -> {
                    val remain = cell.coupon.remain
                    // remain is in milliseconds. For 90,061,000 ms it is at least DAY, so the day
                    // format gets 1 day, 1 h, 1 min, 1 s. For 3,661,000 ms the hours format gets 1
                    // h, 1 min, 1 s.
                    if (remain >= DAY) context.getString(R.string.coupon_detail_remain_day, remain / DAY, remain / HOUR % 24, remain / MINUTE % 60, remain / 1000 % 60)
                    else context.getString(R.string.coupon_remain_hours, remain / HOUR, remain / MINUTE % 60, remain / 1000 % 60)
                }
                YLCoupon.Type.NORMAL -> ""
            }
            // Used rows are drawn at half opacity.
            holder.row.alpha = if (cell.coupon.type == YLCoupon.Type.USED) 0.5f else 1f
            holder.favorite.text = if (cell.isFavorite) "\u2665" else "\u2661"
            holder.favorite.setTextColor(if (cell.isFavorite) Color.RED else Color.GRAY)
            // Each listener captures the cell bound at this moment; rebinding after cells change
            // replaces it.
            holder.favorite.setOnClickListener { onFavoriteClick(cell) }
            holder.row.setOnClickListener { onClick(cell) }
            // Rows are recycled, so an empty URL must cancel the old request and clear the image,
            // or another coupon's picture would stay on this row.
            if (cell.imageUrl.isNotEmpty()) Glide.with(holder.image).load(cell.imageUrl).into(holder.image)
            else {
                Glide.with(holder.image).clear(holder.image)
                holder.image.setImageDrawable(null)
            }
        }

        companion object {
            /**
             * Durations in milliseconds, used to split remain into days, hours and minutes.
             */
            private const val MINUTE = 60_000L
            private const val HOUR = 60 * MINUTE
            private const val DAY = 24 * HOUR
        }
    }
}
