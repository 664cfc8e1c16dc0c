/*
 * Builds a row of radio buttons inside the bound RadioGroup, one for each sort option in
 * SearchSortInfo, and styles them from the info's appearance and text helpers. bind creates the
 * buttons, checks the default option and then installs a listener. That listener restyles every
 * button and reports the newly checked option as a copy with defaultFlg set. unbind clears the
 * group so the next bind starts empty. mapChildrenTo is the helper the listener uses to visit each
 * child with its index.
 */
package li.yapp.sdk.features.valvilia.presentation.view.item

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemValviLiaSearchSortBinding
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

class SearchSortItem(
    private val info: SearchSortInfo,
    private val onCheckedChange: (QueryParamInfo.Sort) -> Unit,
    val onClick: () -> Unit,
) : BindableItem<ItemValviLiaSearchSortBinding>() {
    companion object {
        private val TAG = SearchSortItem::class.simpleName
    }

    override fun getLayout(): Int = R.layout.item_ec_connect_search_sort

    override fun bind(viewBinding: ItemValviLiaSearchSortBinding, position: Int) {
        viewBinding.info = info

        // This stays 0 when no sort has defaultFlg. When several sorts have it, the last one wins
        // because later indexes overwrite earlier ones.
        var selectedIndex = 0
        info.sorts.forEachIndexed { index, sort ->
            val button = RadioButton(viewBinding.root.context).apply {
                setButtonDrawable(
                    StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(context, R.drawable.ico_radio_on))
                        addState(intArrayOf(), ContextCompat.getDrawable(context, R.drawable.ico_radio_off))
                    },
                )
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        info.appearance.selectedButtonColor,
                        info.appearance.unselectedButtonColor,
                    ),
                )
                // The left, top and bottom padding are all 8dp. Only the right padding varies: 8dp
                // for the last button and 10dp for the others. At a display density of 2.0 these
                // become 16px and 20px.
                val paddingLeft = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics,
                ).toInt()
                val paddingOthers = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (index == info.sorts.size - 1) 8f else 10f,
                    resources.displayMetrics,
                ).toInt()
                setPadding(paddingLeft, paddingLeft, paddingOthers, paddingLeft)
                text = sort.label
                setTextColor(info.getSortTextColor(sort.defaultFlg))
                // Every button starts at 13sp. Only the checked button is resized below, through
                // getSortTextSize.
                textSize = 13f
                setTypeface(null, info.getSortTextWeight(sort.defaultFlg))
            }
            if (sort.defaultFlg) {
                selectedIndex = index
            }
            viewBinding.sortGroup.addView(button)
        }

        // This is skipped for an empty sorts list, where indexing the group would fail.
        if (viewBinding.sortGroup.childCount != 0) {
            (viewBinding.sortGroup[selectedIndex] as RadioButton).apply {
                isChecked = true
                setTextColor(info.getSortTextColor(true))
                setTypeface(null, info.getSortTextWeight(true))
                textSize = info.getSortTextSize(true)
            }
        }

        // The listener is registered after the default button is checked, so that initial check
        // does not call onCheckedChange. checkedId is compared with the ids that RadioGroup
        // assigns to added children that have none.
        viewBinding.sortGroup.setOnCheckedChangeListener { group, checkedId ->
            group.mapChildrenTo { index, child ->
                val button = child as RadioButton
                val checked = checkedId == button.id
                button.setTextColor(info.getSortTextColor(checked))
                button.setTypeface(null, info.getSortTextWeight(checked))
                button.textSize = info.getSortTextSize(checked)
                // getOrNull skips children beyond the sorts list. Only the checked option is
                // passed on, as a copy with defaultFlg set to true.
                info.sorts.getOrNull(index)?.copy(defaultFlg = checked)?.also {
                    if (checked) {
                        onCheckedChange(it)
                    }
                }
            }
        }
        viewBinding.root.setOnClickListener {
            onClick()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemValviLiaSearchSortBinding>) {
        super.unbind(viewHolder)
        // Without this, the next bind would append a second set of buttons to the same group.
        viewHolder.binding.sortGroup.removeAllViews()
    }

    // Applies the action to each child with its index and collects the non-null results
    private fun <R> RadioGroup.mapChildrenTo(
        action: (index: Int, child: View) -> R?,
    ): List<R> {
        val list = mutableListOf<R>()
        for (index in 0 until childCount) {
            // Children for which getChildAt returns null, or whose action result is null, are left
            // out of the list.
            val item: R? = getChildAt(index)?.let { action(index, it) }
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }
}
