package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.ViewGroup
import com.bumptech.glide.Glide
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ImageComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

class ImageComponentItem(
    componentInfo: ImageComponentInfo
) : BaseComponentItem<ItemForm2ImageComponentBinding>(componentInfo) {

    private val imageComponentInfo = componentInfo

    /**
     * The component info is handed to the layout's data binding; the image itself is loaded here,
     * at the row's width and the image's aspect ratio.
     */
    override fun bind(viewBinding: ItemForm2ImageComponentBinding, position: Int) {
        viewBinding.componentInfo = imageComponentInfo
        viewBinding.image.adjustViewBounds = true
        viewBinding.image.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        Glide.with(viewBinding.image).load(imageComponentInfo.imageUrl).into(viewBinding.image)
    }

    override fun getLayout(): Int = R.layout.item_form2_image_component
}
