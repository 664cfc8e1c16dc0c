/*
 * Shows YLPhotoDetailCell images in a grid of ImageViews built in code, with each image loaded
 * through the given Coil ImageLoader. onCreateViewHolder builds the view and copies the current
 * useSquareImage value into the holder. bind enqueues an image request for the cell's content
 * source, adding a square crop when that flag was set. It also routes clicks to onClick with the
 * cell and its position.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.getDp
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.core.presentation.util.SquareCropTransformation
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell

/** Grid Cell 테이블 어댑터 */
internal class GridPhotoAdapter(
    private val imageLoader: ImageLoader,
    private val activity: Activity,
    private val onClick: (YLPhotoDetailCell,Int) -> Unit
) : ListAdapter<YLPhotoDetailCell,GridPhotoAdapter.ViewHolder>(GridDiffCallback) {
    /** 이미지 자르기 설정 확인 */
    var useSquareImage = false

    /**
     * 뷰 홀더 바인딩
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item,position)
    }

    /**
     * 뷰 홀더 생성
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ImageView(activity).apply {
            visibility = View.VISIBLE
            setMargin(RectDp(5.getDp(), 5.getDp(), 5.getDp(), 5.getDp()))
            setPadding(RectDp(1.getDp(), 1.getDp(), 1.getDp(), 1.getDp()))
            // adjustViewBounds together with FIT_CENTER lets the view's size follow the loaded
            // image's aspect ratio.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }.let {
            // useSquareImage is read here, so changing it later affects only holders created
            // afterwards; existing holders keep the value they were built with.
            ViewHolder(onClick,useSquareImage,imageLoader,it)
        }
    }

    /**
     * RecyclerView 홀더
     */
    class ViewHolder(val onClick: (YLPhotoDetailCell,Int) -> Unit,
                     val useSquareImage: Boolean,
                     val imageLoader: ImageLoader,
                     val view: ImageView): RecyclerView.ViewHolder(view) {
        /**
         * 뷰 홀더 바인딩
         */
        fun bind(photoDetailInfoCellDetail: YLPhotoDetailCell,position: Int) {
            // The position handed to onClick is the one given at bind time.
            view.setOnClickListener { onClick(photoDetailInfoCellDetail, position) }

            // 이미지 로드
            val request = ImageRequest.Builder(view.context).apply {
                data(photoDetailInfoCellDetail.content.src)
                target(view)
                // With the flag set, each image is cropped to a square before display; otherwise
                // it keeps its own shape.
                if (useSquareImage) {
                    transformations(SquareCropTransformation())
                }
            }.build()

            // enqueue runs the load asynchronously, and the image is set on the target view when
            // it arrives.
            imageLoader.enqueue(request)
        }
    }
}
