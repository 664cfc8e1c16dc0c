/*
 * Glide listener for one item's bitmap. When the bitmap loads, it records the pixel size in the
 * fragment's sizeCache, keyed by the entry's image URL. It then sets corner rounding and view
 * visibility to suit the fragment's layout mode. In Full mode it compares the displayed height
 * with a threshold and switches between a full-width view and a height-capped layout. Both
 * callbacks return false, so Glide still puts the resource or error on the target itself.
 */
package li.yapp.sdk.features.favorite.presentation.view

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLWindowUtil

class MyViewHolderSetItemListener(
    private val item: YLFavoriteFragment.MyItem,
    private val holder: YLFavoriteFragment.MyViewHolder,
    private val fragment: YLFavoriteFragment
): RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // 画像サイズをキャッシュする
        fragment.sizeCache[item.entry.contentImageUrl] = YLImageUtil.Size(
            width = resource.width,
            height = resource.height
        )

        when(fragment.layoutMode) {
            YLFavoriteFragment.YLLayoutMode.StaggeredGrid -> {
                // StaggeredGrid rounds with the first two radii set to imageWidth divided by the
                // activity's screen density, and the last two set to 0. For example, 300 px at
                // density 2 gives 150. setRoundedCorners then gets cornerRadius three times and 0
                // last.
                holder.imageView.setCornerRadiiDP(
                    holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                    holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                    0f,
                    0f
                )
                YLFavoriteFragment.MyViewHolder.setRoundedCorners(
                    holder.imageView,
                    holder.cornerRadius,
                    holder.cornerRadius,
                    holder.cornerRadius,
                    0
                )
            }
            // The displayed height keeps the bitmap's aspect ratio at the container's layout
            // width. For example, a 1000x2000 bitmap in a 540 px wide container gives imageHeight
            // 1080.
            YLFavoriteFragment.YLLayoutMode.Full -> {
                // 表示時の画像の高さを求める
                val imageHeight =
                    holder.imageContainer.layoutParams.width.toFloat() / resource.width * resource.height

                // The threshold is two thirds of the content area height after subtracting the
                // toolbar height and padding. For example, content 1800, toolbar 150 and padding
                // 20 give (1800 - 150 - 20) × 0.6667 ≈ 1086.7.
                val heightLowerLimit = fragment.requireActivity().run {
                    YLWindowUtil.getContentsAreaHeight(this)
                        .minus(resources.getDimension(R.dimen.favorite_toolbar_height).toInt())
                        .minus(holder.padding/2 * 2)
                } * 0.66666667F

                // An image shorter than the threshold shows in the full-width view, with the
                // max-height layout hidden, and gets the same two-radius rounding as
                // StaggeredGrid.
                if (imageHeight < heightLowerLimit) {
                    holder.fullWidthView.visibility = View.VISIBLE
                    holder.maxHeightLayout.visibility = View.GONE
                    holder.imageView.setCornerRadiiDP(
                        holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                        holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                        0f,
                        0f
                    )
                    YLFavoriteFragment.MyViewHolder.setRoundedCorners(
                        holder.imageView,
                        holder.cornerRadius,
                        holder.cornerRadius,
                        holder.cornerRadius,
                        0
                    )
                } else {
                    // An image at or above the threshold goes into the max-height layout instead.
                    holder.fullWidthView.visibility = View.GONE
                    holder.maxHeightLayout.visibility = View.VISIBLE
                    // The tall image is capped at the threshold computed above, so an image 3000
                    // high shows at most heightLowerLimit.
                    holder.maxHeightLayout.maxHeight = heightLowerLimit.toInt()
                    // Only this branch gives all four radii imageWidth over density and passes
                    // cornerRadius for every argument of setRoundedCorners.
                    holder.imageView.setCornerRadiiDP(
                        holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                        holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                        holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) },
                        holder.imageWidth / fragment.requireActivity().run { YLWindowUtil.getDensity( this) }
                    )
                    YLFavoriteFragment.MyViewHolder.setRoundedCorners(
                        holder.imageView,
                        holder.cornerRadius,
                        holder.cornerRadius,
                        holder.cornerRadius,
                        holder.cornerRadius
                    )
                }
            }
        }
        return false
    }

}
