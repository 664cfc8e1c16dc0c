/*
 * Draws a VerticalItemA: Content narrows the incoming ViewBlueprint to VerticalItemAViewBlueprint
 * and passes it, with the caller's modifier and atom interface, to the VerticalItemA composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

internal class VerticalItemAComposeViewBuilder : ComposableBuilder {

    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any blueprint of another type makes as? return null, so the call throws
        // InvalidParameterException instead of drawing; callers must route only VerticalItemA
        // blueprints here.
        val verticalItemABlueprint =
            blueprint as? VerticalItemAViewBlueprint ?: throw InvalidParameterException(
                "VerticalItemAComposeViewBuilder only supports VerticalItemAViewBlueprint.",
            )

        VerticalItemA(
            modifier = modifier,
            blueprint = verticalItemABlueprint,
            atomInterface = atomInterface,
        )
    }
}
