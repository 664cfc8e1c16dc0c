/*
 * Lays out a name input as two rows of text fields: a last-name and first-name pair, then an
 * optional kana pair. bind rebuilds both LinearLayout rows on every call, putting a fixed-width
 * Space between the two fields of each row. Each field is delegated to its own
 * InputTextComponentItem, which shares this item's view model, lifecycle owner and container. Each
 * field is told whether another input follows it in reading order.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputNameComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class InputNameComponentItem(
    override val componentInfo: InputNameComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val container: ViewGroup
) : BaseInputComponentItem<ItemForm2InputNameComponentBinding>(componentInfo) {

    override fun getLayout(): Int = R.layout.item_form2_input_name_component

    override fun bind(viewBinding: ItemForm2InputNameComponentBinding) {
        viewBinding.setAppearance(componentInfo.appearance)

        val context = viewBinding.root.context
        val inflater = LayoutInflater.from(context)
        val horizontalMarginWidth = context.resources.getDimensionPixelSize(R.dimen.form2_input_name_field_horizontal_margin)

        with(viewBinding.standardField) {
            // Clearing first matters because bind can run again on the same binding; without it,
            // each call would append another set of fields.
            removeAllViews()
            addInputTextField(
                info = componentInfo.lastNameFieldInfo,
                inflater = inflater,
                layout = viewBinding.standardField,
                hasNext = true
            )

            // The gap width comes from a dimension resource, so it is the same in both rows.
            addView(Space(context).apply {
                minimumWidth = horizontalMarginWidth
            })

            // First name is followed by the last-name kana field if one exists, otherwise by the
            // next component. For example, with no kana and no later component, this is false.
            addInputTextField(
                info = componentInfo.firstNameFieldInfo,
                inflater = inflater,
                layout = viewBinding.standardField,
                hasNext = (componentInfo.lastNameKanaFieldInfo != null || hasNextInputComponent)
            )
        }

        with(viewBinding.kanaField) {
            removeAllViews()
            // The kana fields are each optional and are skipped when their info is null.
            componentInfo.lastNameKanaFieldInfo?.let {
                addInputTextField(
                    info = it,
                    inflater = inflater,
                    layout = viewBinding.kanaField,
                    hasNext = (componentInfo.firstNameKanaFieldInfo != null || hasNextInputComponent)
                )
            }

            // This spacer is added even when both kana fields are absent, leaving an empty row.
            addView(Space(context).apply {
                minimumWidth = horizontalMarginWidth
            })

            componentInfo.firstNameKanaFieldInfo?.let {
                addInputTextField(
                    info = it,
                    inflater = inflater,
                    layout = viewBinding.kanaField,
                    hasNext = hasNextInputComponent
                )
            }
        }
    }

    fun addInputTextField(info: InputTextComponentInfo, inflater: LayoutInflater, layout: LinearLayout, hasNext: Boolean) {
        InputTextComponentItem(
            componentInfo = info,
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            container = container
        ).also { inputTextComponentItem ->
            val binding = ItemForm2InputTextComponentBinding.inflate(inflater)
            // Each field gets weight 0.5, so a row's two fields share its width.
            layout.addView(
                binding.root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    0.5f
                )
            )
            // The flag is set before bind so the text item reads the final value while binding.
            inputTextComponentItem.hasNextInputComponent = hasNext
            inputTextComponentItem.bind(binding)
        }
    }
}
