/*
 * A summary row for one input component. bind builds a vertical pair of text views once per row
 * view, a small grey label and a larger value, then fills them from the component on every bind.
 * nameOf and valueOf pick the text by the component's type and recurse into address, date and
 * composite parts. A tap hands this item and the component to ListItemClickListener.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.form.list.ListItemClickListener
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 一覧・確認画面の 1 行：入力欄の名前と入力した値（まだ無ければ必須の印）を出し、タップでその欄の入力ページへ移ります
 */
class ListItem(
    @JvmField val viewModel: Form2ViewModel,
    private val rootComponentInfo: InputComponentInfo,
) : BindableItem<ItemForm2ListBinding>() {

    override fun getLayout(): Int = R.layout.item_form2_list

    /**
     * The label gets " *" appended when the component is required.
     */
    override fun bind(viewBinding: ItemForm2ListBinding, position: Int) {
        val root = viewBinding.root as FrameLayout
        val context = root.context
        // An existing content layout is reused; otherwise one is built with 16 dp side padding and
        // half that above and below, e.g. 32 and 16 px at density 2.
        val content = root.getChildAt(0) as? LinearLayout ?: LinearLayout(context).also { layout ->
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(padding, padding / 2, padding, padding / 2)
            layout.addView(TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(Color.GRAY)
            })
            layout.addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) })
            root.addView(layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        (content.getChildAt(0) as TextView).text = nameOf(rootComponentInfo) + if (rootComponentInfo.required) " *" else ""
        (content.getChildAt(1) as TextView).text = valueOf(rootComponentInfo)
        // Set on every bind, so the row's listener carries the component bound now.
        root.setOnClickListener(ListItemClickListener(this, rootComponentInfo))
    }

    /**
     * Address names are built from each part's own name through the same function; types not
     * listed fall back to the component's key.
     */
    private fun nameOf(info: InputComponentInfo): String = when (info) {
        is InputTextComponentInfo -> info.name
        is SelectComponentInfo -> info.name
        is InputDateComponentInfo -> info.fields.joinToString(" / ") { it.name }
        is InputNameComponentInfo -> info.lastNameFieldInfo.name + " " + info.firstNameFieldInfo.name
        is InputAddressComponentInfo -> info.inputComponents.joinToString(" ") { nameOf(it) }
        else -> info.key
    }

    /**
     * A date field joins its non-empty year, month and day with slashes, so a missing day leaves
     * just year and month. Because the first match wins, a date is handled before the composite
     * case, and empty part values are dropped before joining so no double spaces appear.
     */
    private fun valueOf(info: InputComponentInfo): String = when (info) {
        is InputTextComponentInfo -> info.value
        is SelectComponentInfo -> {
            val names = info.itemGroups.flatMap { it.items }.associate { it.id to it.name }
            // Names follow the order of selectionIds and are joined with commas; ids without a
            // matching item are skipped, and no selection gives an empty string.
            info.selectionIds.mapNotNull { names[it] }.joinToString(", ")
        }
        is InputDateComponentInfo.Field -> listOf(info.year, info.month, info.day).filter { it.isNotEmpty() }.joinToString("/")
        is InputDateComponentInfo -> info.fields.joinToString(" / ") { valueOf(it) }
        is CompositeInputComponentInfo -> info.inputComponents.map { valueOf(it) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
