package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * The appearance shared by the image and text items: their box, their image and where it sits, up
 * to three texts with their margins, the disclosure indicator, and where a card's texts sit over its
 * image. An item kind reads the parts it
 * shows.
 */
data class ItemAppearance(
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val image: Image,
    val imageMargin: RectDp,
    val horizontalImagePosition: HorizontalItemImagePosition,
    val verticalImagePosition: VerticalItemImagePosition,
    val texts: List<Text>,
    val textMargins: List<RectDp>,
    val disclosureIndicator: DisclosureIndicatorAppearance,
    val textPosition: VerticalAlignment,
)
