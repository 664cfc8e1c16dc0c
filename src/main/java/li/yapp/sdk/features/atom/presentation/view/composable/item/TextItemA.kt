/*
 * Composes a text-only item. AtomContainer supplies the frame, padding and optional tap, and a Row
 * holds the text and, unless its position is NONE, a disclosure indicator after it. The text takes
 * whatever width the indicator leaves.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A text alone, with the disclosure indicator after it when the item has one; a tap on the item
 * follows its link.
 */
@Composable
fun TextItemA(
    modifier: Modifier,
    blueprint: TextItemAViewBlueprint,
    atomInterface: AtomInterface,
) {
    // The item's padding goes to the container, so it insets the whole row.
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
            // When the action is absent, null is passed, so a tap sends no LinkAction event.
            null
        },
    ) {
        // The Row centres its children vertically, so a short indicator sits at the mid-height of
        // a taller, multi-line text.
        Row(Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
            // With weight(1f), the Row measures the indicator first and gives the text all the
            // remaining width. The text's margin is padding inside that share.
            AtomText(Modifier.weight(1f).padding(blueprint.textViewMargin), blueprint.textAppearance, blueprint.text)
            // With position NONE no indicator is composed at all, so the weighted text fills the
            // full row width.
            if (blueprint.disclosureIndicator.position != DisclosureIndicatorAppearance.Position.NONE) {
                DisclosureIndicator(Modifier, blueprint.disclosureIndicator)
            }
        }
    }
}
