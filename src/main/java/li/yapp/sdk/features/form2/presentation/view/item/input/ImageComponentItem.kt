package li.yapp.sdk.features.form2.presentation.view.item.input

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ImageComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

class ImageComponentItem(
    componentInfo: ImageComponentInfo
) : BaseComponentItem<ItemForm2ImageComponentBinding>(componentInfo) {

    private val imageComponentInfo = componentInfo

    /**
     * The whole component info is handed to the layout's data binding, and the layout reads what
     * it shows from it.
     */
    override fun bind(viewBinding: ItemForm2ImageComponentBinding, position: Int) {
        viewBinding.componentInfo = imageComponentInfo
    }

    override fun getLayout(): Int = R.layout.item_form2_image_component
}
