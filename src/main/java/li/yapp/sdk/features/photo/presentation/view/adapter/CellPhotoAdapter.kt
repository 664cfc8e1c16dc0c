/*
 * Shows a list of YLPhotoCell rows in a RecyclerView, each with the cell's title and an icon
 * loaded from its content source. ListAdapter compares submitted lists with CellDiffCallback.
 * onCreateViewHolder inflates the row layout and gives each ViewHolder the activity and the click
 * callback. The holder styles its views once when it is created and sets the text, icon and click
 * target on every bind.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.databinding.CellPhotoListBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.support.YLGlideSupport

/** List Cell 테이블 어댑터 */
internal class CellPhotoAdapter(
    private val activity: Activity,
    private val onClick: (YLPhotoCell) -> Unit,
) : ListAdapter<YLPhotoCell, CellPhotoAdapter.ViewHolder>(CellDiffCallback) {

    /**
     * 뷰 홀더 바인딩
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to this ListAdapter.
        val item = getItem(position)
        // bind replaces the click listener every time, so a recycled holder reports the cell it
        // now shows, not one it showed before.
        viewHolder.bind(item)
    }

    /**
     * 뷰 홀더 생성
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Passing false leaves attaching to RecyclerView; the parent is given only so the layout
        // params resolve.
        val binding = CellPhotoListBinding.inflate(inflater, viewGroup, false)
        return ViewHolder(binding, activity, onClick)
    }

    /**
     * RecyclerView 홀더
     *
     * @param binding
     */
    class ViewHolder(val binding: CellPhotoListBinding,
                     val activity: Activity,
                     val onClick: (YLPhotoCell) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Styling done in init runs once per holder, not per bind, and stays in place when the
         * holder is recycled for another cell.
         */
        init {

            // Root 뷰 UI 설정
            binding.root.apply {
                YLCustomView.customListViewCell(activity, this)
            }

            // Text 뷰 UI 설정
            binding.text.apply {
                YLCustomView.customListViewCellText(activity,this)
            }
        }

        /**
         * 뷰 홀더 바인딩
         *
         * @param photoCell
         */
        fun bind(photoCell: YLPhotoCell) {
            // Root 뷰 클릭 리스너 설정
            binding.root.setOnClickListener { onClick(photoCell) }

            // Text 뷰 설정
            binding.text.text = photoCell.title

            // 아이콘 이미지 설정
            YLGlideSupport.with(activity).fitCenter(photoCell.content.src, binding.icon)
        }
    }
}
