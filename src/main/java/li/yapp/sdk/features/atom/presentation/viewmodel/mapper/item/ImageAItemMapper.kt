/*
 * Builds the blueprint of an item that shows only an image: no texts are read, and the image, its
 * margin and the item's box appearance, action and tracking are copied across.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

class ImageAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ItemViewBlueprint {
        // Any item other than ImageAItem throws InvalidParameterException; block and index are not
        // used.
        val source = item.requireKind<ImageAItem>("ImageAItemMapper")
        val appearance = source.appearance
        // Each field is passed as it stands, with no fallbacks applied here.
        return ImageItemAViewBlueprint(
            imageUri = source.imageUri,
            imageAppearance = appearance.image,
            margin = appearance.margin,
            padding = appearance.padding,
            imageViewMargin = appearance.imageMargin,
            elevation = appearance.elevation,
            background = appearance.background,
            border = appearance.border,
            cornerRadius = appearance.cornerRadius,
            disclosureIndicator = appearance.disclosureIndicator,
            action = source.action,
            actionEventTracking = source.eventTracking,
        )
    }
}
