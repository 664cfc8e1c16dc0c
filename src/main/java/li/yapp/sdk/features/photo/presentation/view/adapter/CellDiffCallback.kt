package li.yapp.sdk.features.photo.presentation.view.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell

/** List Cell 테이블 DiffUtil */
object CellDiffCallback : DiffUtil.ItemCallback<YLPhotoCell>() {

    /**
     * 기존 아이템과 새로운 아이템의 identifier가 같은지 비교하여 반환
     */
    override fun areItemsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean {
        // Identity here is whole-value equality, so any changed field makes DiffUtil treat the
        // cell as removed and reinserted rather than updated.
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean {
        // Reference check: reached only when items are equal, so a rebuilt but equal instance
        // still counts as changed and is rebound.
        return oldItem === newItem
    }
}
