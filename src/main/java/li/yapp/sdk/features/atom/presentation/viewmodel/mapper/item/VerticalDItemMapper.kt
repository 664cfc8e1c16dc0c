/*
 * Builds the VerticalItemDViewBlueprint of a vertical item with an image and two texts, placed by
 * verticalImagePosition. Indexes 0 and 1 of the texts, text appearances and text margins fill text
 * 1 and text 2, and the rest is copied unchanged.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

class VerticalDItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ItemViewBlueprint {
        // Throws InvalidParameterException unless the item is a VerticalDItem; block and index go
        // unused.
        val source = item.requireKind<VerticalDItem>("VerticalDItemMapper")
        val appearance = source.appearance
        // Appearances [] give the default text for both texts, while texts ["A", "B", "C"] keep
        // only "A" and "B".
        return VerticalItemDViewBlueprint(
            imageUri = source.imageUri,
            imageAppearance = appearance.image,
            text1 = source.texts.textAt(0),
            text1Appearance = appearance.textAt(0),
            text2 = source.texts.textAt(1),
            text2Appearance = appearance.textAt(1),
            margin = appearance.margin,
            padding = appearance.padding,
            imageViewMargin = appearance.imageMargin,
            imageViewPosition = appearance.verticalImagePosition,
            textView1Margin = appearance.textMarginAt(0),
            textView2Margin = appearance.textMarginAt(1),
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
