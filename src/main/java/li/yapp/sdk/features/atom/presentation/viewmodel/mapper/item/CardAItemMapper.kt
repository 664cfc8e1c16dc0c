/*
 * Builds the blueprint of a card item with one image and one text, copying the item's image,
 * action, tracking and appearance and reading the first entry of each text list through the
 * helpers beside ItemViewBlueprintMapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

class CardAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ItemViewBlueprint {
        // Any other item kind throws InvalidParameterException; block and index are not used.
        val source = item.requireKind<CardAItem>("CardAItemMapper")
        val appearance = source.appearance
        // Index 0 is the only text read: texts [] give an empty string, text appearances [] give
        // the default text, and text margins [] give RectDp.EMPTY.
        return CardItemAViewBlueprint(
            imageUri = source.imageUri,
            imageAppearance = appearance.image,
            text = source.texts.textAt(0),
            textAppearance = appearance.textAt(0),
            margin = appearance.margin,
            padding = appearance.padding,
            imageViewMargin = appearance.imageMargin,
            textPosition = appearance.textPosition,
            textViewMargin = appearance.textMarginAt(0),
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
