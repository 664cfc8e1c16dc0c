/*
 * Bottom-sheet list item that hosts a vertical RecyclerView fed by an adapter and item animator
 * passed in from outside. After the list's first layout it works out whether the content is taller
 * than the sheet's collapsed height. It publishes that answer through needExpandable, so observers
 * learn it only after bind and a layout pass.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2BottomSheetGroupBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance

class BottomSheetGroupItem(
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    appearance: BottomSheetAppearance,
    private val itemAnimator: RecyclerView.ItemAnimator?
) : BindableItem<ItemForm2BottomSheetGroupBinding>() {

    private val _needExpandable = MutableLiveData<Boolean>()

    val needExpandable: LiveData<Boolean>
        get() = _needExpandable

    override fun bind(viewBinding: ItemForm2BottomSheetGroupBinding, position: Int) {
        val context = viewBinding.root.context
        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = itemAnimator
        // doOnPreDraw runs once, after layout and before drawing, so child positions and the
        // pager's top are known by then.
        recyclerView.doOnPreDraw { view ->
            val minHeight = context.resources.getDimensionPixelSize(R.dimen.form2_bottom_sheet_collapsed_height) - (view.parent.parent as ViewPager2).top
            // The sheet is marked expandable when some adapter items have no laid-out child, or
            // when the last child ends below minHeight. For example, a collapsed height of 400 and
            // a pager top of 100 give 300, so a last child ending at 320 counts. With no children,
            // the last child is null and is treated as 0.
            val hasExpandableItems = adapter.itemCount > recyclerView.childCount || (recyclerView.getChildAt(recyclerView.childCount - 1)?.bottom ?: 0) > minHeight
            _needExpandable.value = hasExpandableItems
        }
    }

    override fun getLayout(): Int = R.layout.item_form2_bottom_sheet_group
}
