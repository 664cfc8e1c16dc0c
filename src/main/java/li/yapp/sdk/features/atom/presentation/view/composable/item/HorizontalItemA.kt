/*
 * Composes a horizontal item. AtomContainer applies the item's frame, padding and optional tap.
 * HorizontalItemContentLayout places the image and the text side by side, with the image's width
 * share, its side and the disclosure indicator all taken from the blueprint. HorizontalItemB and
 * HorizontalItemC differ only in stacking two or three texts.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * An image beside its text; a tap on the item follows its link.
 */
@Composable
fun HorizontalItemA(
    modifier: Modifier,
    blueprint: HorizontalItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Unlike the card items, the item's padding is given to the container itself, so both the
    // image and the text are inset by it.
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
            // When the action is absent, the container receives null, so a tap does nothing.
            null
        },
    ) {
        // imageWidthRatio comes from the image appearance's widthFraction. The indicator's top and
        // bottom padding are the text margin's top and bottom, converted with composeDp, which are
        // the same values that pad the text.
        HorizontalItemContentLayout(
            modifier = Modifier.fillMaxWidth(),
            imageWidthRatio = blueprint.imageAppearance.widthFraction,
            imagePosition = blueprint.imageViewPosition,
            disclosureIndicatorAppearance = blueprint.disclosureIndicator,
            disclosureIndicatorTopPaddingDp = blueprint.textViewMargin.top.composeDp,
            disclosureIndicatorBottomPaddingDp = blueprint.textViewMargin.bottom.composeDp,
            imageContent = {
                AtomImage(Modifier.fillMaxWidth(), blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin)
            },
            textContent = {
                AtomText(Modifier.fillMaxWidth().padding(blueprint.textViewMargin), blueprint.textAppearance, blueprint.text)
            },
        )
    }
}
