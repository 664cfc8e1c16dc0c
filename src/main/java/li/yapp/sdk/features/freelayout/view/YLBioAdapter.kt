package li.yapp.sdk.features.freelayout.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.CellBioCarouselBinding
import li.yapp.sdk.databinding.CellBioDividedBinding
import li.yapp.sdk.databinding.CellBioLikeBinding
import li.yapp.sdk.databinding.CellBioNormalBinding
import li.yapp.sdk.databinding.CellBioPrDividedBinding
import li.yapp.sdk.databinding.CellBioSearchBarBinding
import li.yapp.sdk.features.freelayout.data.YLBioCell

/**
 * The cells of a free-layout page. Cells that stand for the same place are updated in place; the
 * images of the cells ahead are fetched while the list scrolls (as the model and size provider of
 * a ListPreloader); videos play with players of exoPlayerInstancePool.
 */
class YLBioAdapter(
    private val context: Context,
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
) : ListAdapter<YLBioCell, YLBioViewHolder>(DIFF),
    ListPreloader.PreloadModelProvider<String>,
    ListPreloader.PreloadSizeProvider<String> {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<YLBioCell>() {
            override fun areItemsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean =
                oldItem === newItem || oldItem.isSameCell(newItem)

            override fun areContentsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean =
                oldItem === newItem || oldItem.hasSameContent(newItem)
        }
    }

    /**
     * Loads of the bound cells (history, players); stopped when the list lets go of the adapter.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLBioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            YLBioViewHolder.VIEW_TYPE_DIVIDED ->
                YLBioDividedViewHolder(CellBioDividedBinding.inflate(inflater, parent, false))
            YLBioViewHolder.VIEW_TYPE_PR_DIVIDED ->
                YLBioPrDividedViewHolder(CellBioPrDividedBinding.inflate(inflater, parent, false))
            YLBioViewHolder.VIEW_TYPE_SEARCH_BAR ->
                YLBioSearchBarViewHolder(CellBioSearchBarBinding.inflate(inflater, parent, false))
            YLBioViewHolder.VIEW_TYPE_CAROUSEL ->
                YLBioCarouselViewHolder(CellBioCarouselBinding.inflate(inflater, parent, false))
            YLBioViewHolder.VIEW_TYPE_LIKE ->
                YLBioLikeViewHolder(CellBioLikeBinding.inflate(inflater, parent, false))
            YLBioViewHolder.VIEW_TYPE_VIDEO ->
                YLBioVideoViewHolder(CellBioNormalBinding.inflate(inflater, parent, false), exoPlayerInstancePool)
            else ->
                YLBioNormalViewHolder(CellBioNormalBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
        holder.bind(getItem(position), scope)
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayload(getItem(position), payloads, scope)
        }
    }

    override fun onViewRecycled(holder: YLBioViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scope.coroutineContext.cancelChildren()
    }

    override fun getPreloadItems(position: Int): List<String> =
        if (position in 0 until itemCount) getItem(position).imageUrls else emptyList()

    override fun getPreloadRequestBuilder(item: String): RequestBuilder<*> =
        Glide.with(context).load(item)

    /**
     * The size the image address states, scaled to the screen's width; null (no fetch ahead) when
     * it states none.
     */
    override fun getPreloadSize(item: String, adapterPosition: Int, perItemPosition: Int): IntArray? {
        val size = YLImageUtil.parseImageUrlToSize(context, item) ?: return null
        if (size.width <= 0 || size.height <= 0) {
            return null
        }
        val ratio = if (adapterPosition in 0 until itemCount) getItem(adapterPosition).widthRatio else 1.0f
        val width = (context.resources.displayMetrics.widthPixels * ratio).toInt()
        return intArrayOf(width, width * size.height / size.width)
    }
}
