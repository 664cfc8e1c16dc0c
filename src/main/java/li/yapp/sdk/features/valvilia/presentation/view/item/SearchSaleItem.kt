/*
 * Builds one column of switches, one per toggle filter, on each bind and removes them on unbind.
 * Each switch starts in its toggle's stored state. Its thumb is tinted from the radio button look,
 * and updateCheckedState draws its label. Checked changes go to a SearchSaleItemToggleListener
 * that is given this item and the toggle, and onCheckedChange takes the list of toggles.
 */
package li.yapp.sdk.features.valvilia.presentation.view.item

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.search2.SearchSaleItemClickListener
import app.search2.SearchSaleItemToggleListener
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemValviLiaSearchSaleBinding
import li.yapp.sdk.features.valvilia.domain.entity.appearance.RadioButtonAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * The on/off filters of the filter screen, one switch each; every change reports all toggles.
 */
class SearchSaleItem(
    @JvmField val info: Info,
    @JvmField val onCheckedChange: (List<QueryParamInfo.Toggle>) -> Unit,
) : BindableItem<ItemValviLiaSearchSaleBinding>() {

    /**
     * The toggles, plus the looks for the switch thumbs and for unchosen and chosen labels.
     */
    data class Info(
        val toggles: List<QueryParamInfo.Toggle>,
        val radioButton: RadioButtonAppearance,
        val text: TextAppearance,
        val selectedText: TextAppearance,
    )

    override fun getLayout(): Int = R.layout.item_ec_connect_search_sale

    override fun bind(viewBinding: ItemValviLiaSearchSaleBinding, position: Int) {
        val root = viewBinding.root as ViewGroup
        val column = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
        info.toggles.forEach { toggle ->
            column.addView(SwitchCompat(root.context).apply {
                text = toggle.label
                isChecked = toggle.value
                // States are matched in order, and the empty set matches any state: checked thumbs
                // take selectedColor, and all others take unselectedColor.
                thumbTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(info.radioButton.selectedColor, info.radioButton.unselectedColor),
                )
                updateCheckedState(this, toggle.value)
                // Attached only after isChecked is set, so showing the stored state fires no
                // change.
                setOnCheckedChangeListener(SearchSaleItemToggleListener(this@SearchSaleItem, toggle))
            })
        }
        root.addView(column)
        root.setOnClickListener(SearchSaleItemClickListener())
    }

    /** Draws the switch's label as chosen or not. */
    fun updateCheckedState(button: CompoundButton, checked: Boolean) {
        val text = if (checked) info.selectedText else info.text
        button.setTextColor(text.color)
        button.textSize = text.size
        // A null family keeps the default typeface and applies only the style.
        button.setTypeface(null, text.style)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemValviLiaSearchSaleBinding>) {
        super.unbind(viewHolder)
        // The switches are added in bind, so a rebound row would stack them.
        (viewHolder.binding.root as ViewGroup).removeAllViews()
    }

    companion object
}
