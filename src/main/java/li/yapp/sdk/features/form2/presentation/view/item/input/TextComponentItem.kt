/*
 * Shows a component that is text only. The first bind adds a TextView to the row's frame, and
 * every bind restyles it from the component's text, appearance and margins.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2TextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/** 文字だけを表示する部品 */
class TextComponentItem(
    componentInfo: TextComponentInfo
) : BaseComponentItem<ItemForm2TextComponentBinding>(componentInfo) {

    private val textInfo = componentInfo

    /**
     * The row's layout is a bare frame, so the text view is made here once and reused when the
     * row is bound again.
     */
    override fun bind(viewBinding: ItemForm2TextComponentBinding, position: Int) {
        val root = viewBinding.root as ViewGroup
        // A row whose first child is already a TextView reuses it, so rebinding never stacks a
        // second text view.
        val textView = root.getChildAt(0) as? TextView ?: TextView(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        val appearance = textInfo.appearance
        textView.text = textInfo.text
        textView.setTextColor(appearance.text.color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.text.size)
        textView.textAlignment = appearance.text.align.viewTextAlign
        textView.setTypeface(null, appearance.text.weight.viewStyle)
        (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The cast holds for the view added above, because FrameLayout.LayoutParams are margin
            // params.
            topMargin = appearance.margin.top
            bottomMargin = appearance.margin.bottom
        }
    }

    override fun getLayout(): Int = R.layout.item_form2_text_component
}
