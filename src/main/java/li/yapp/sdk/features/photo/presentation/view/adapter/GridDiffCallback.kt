/*
 * Tells ListAdapter how to compare YLPhotoDetailCell items when a new grid list is submitted.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell

/** Grid Cell 테이블 DiffUtil */
object GridDiffCallback : DiffUtil.ItemCallback<YLPhotoDetailCell>() {

    /**
     * 기존 아이템과 새로운 아이템의 identifier가 같은지 비교하여 반환
     */
    override fun areItemsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell): Boolean {
        // Identity is decided by equals, so a cell whose equals result changes is treated as
        // removed and re-added.
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell): Boolean {
        // Contents count as unchanged only for the very same instance; an equal but distinct
        // instance is rebound.
        return oldItem === newItem
    }
}
