/*
 * Composes a card item with three texts. AtomContainer holds the item's frame and tap. A centred
 * Box puts a CardItemTextContainer over the image, and the three texts are stacked inside it. The
 * layout matches CardItemA and CardItemB apart from the number of texts.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.composable.util.CardItemTextContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * An image with its texts laid over it at the item's text position, on the
 * image's overlay gradient (none when the image has no overlay colour); the item's padding insets
 * the texts. A tap on the item follows its link.
 */
@Composable
fun CardItemC(
    modifier: Modifier,
    blueprint: CardItemCViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Padding is RectDp.EMPTY here. The item's padding is passed on to the text container, so it
    // insets the three texts and leaves the image at the container's inner edge.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if (blueprint.action.hasAction) {
            { atomInterface.event(AtomInterface.Event.LinkAction(blueprint.action, blueprint.actionEventTracking)) }
        } else {
            // With no action, null is passed, so the container has no handler and a tap sends no
            // LinkAction.
            null
        },
    ) {
        // The Box draws the image first and the text container over it. wrapContentHeight sizes
        // the Box to its tallest child.
        Box(Modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.Center) {
            AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin)
            // A null overlayColor falls back to OverlayColor(0, 0), so a value is always supplied.
            CardItemTextContainer(
                textPosition = blueprint.textPosition,
                overlayColor = blueprint.imageAppearance.overlayColor ?: OverlayColor(0, 0),
                padding = blueprint.padding,
            ) {
                // The texts are laid out in call order, text1, text2, then text3. Each has its own
                // appearance and its own margin applied as padding.
                AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                AtomText(Modifier.fillMaxWidth().wrapContentHeight().padding(blueprint.textView3Margin), blueprint.text3Appearance, blueprint.text3)
            }
        }
    }
}
