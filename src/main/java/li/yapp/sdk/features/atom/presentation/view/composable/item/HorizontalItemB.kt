/*
 * Composes a horizontal item with two stacked texts. AtomContainer carries the frame, padding and
 * optional tap. HorizontalItemContentLayout sets the image beside a Column of the texts, using the
 * image appearance's widthFraction, imageViewPosition and the disclosure indicator from the
 * blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * An image beside its texts; a tap on the item follows its link.
 */
@Composable
fun HorizontalItemB(
    modifier: Modifier,
    blueprint: HorizontalItemBViewBlueprint,
    atomInterface: AtomInterface,
) {
    // The item padding is applied by the container, so it surrounds both the image and the texts.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if (blueprint.action.hasAction) {
            { atomInterface.event(AtomInterface.Event.LinkAction(blueprint.action, blueprint.actionEventTracking)) }
        } else {
            // With no action, null is passed, so no event is sent on a tap.
            null
        },
    ) {
        // The indicator's top padding is text1's top margin and its bottom padding is text2's
        // bottom margin, the outer edges of the text column. For example, with text1 top 8 and
        // text2 bottom 12, the indicator gets 8 above and 12 below.
        HorizontalItemContentLayout(
            modifier = Modifier.fillMaxWidth(),
            imageWidthRatio = blueprint.imageAppearance.widthFraction,
            imagePosition = blueprint.imageViewPosition,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            disclosureIndicatorTopPaddingDp = blueprint.textView1Margin.top.composeDp,
            disclosureIndicatorBottomPaddingDp = blueprint.textView2Margin.bottom.composeDp,
            imageContent = {
                AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin)
            },
            textContent = {
                Column(Modifier.fillMaxWidth()) {
                    // The Column puts text1 above text2, and each is padded by its own margin.
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView1Margin), blueprint.text1Appearance, blueprint.text1)
                    AtomText(Modifier.fillMaxWidth().padding(blueprint.textView2Margin), blueprint.text2Appearance, blueprint.text2)
                }
            },
        )
    }
}
