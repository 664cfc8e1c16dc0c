/*
 * Draws a VerticalItemB by casting the generic blueprint to VerticalItemBViewBlueprint and
 * forwarding it, together with the modifier and atom interface, to the VerticalItemB composable;
 * the builder has no fields or state.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

internal class VerticalItemBComposeViewBuilder : ComposableBuilder {

    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // A blueprint of any other type fails the as? check and throws InvalidParameterException,
        // so a mismatched pairing stops composition at this point.
        val verticalItemBBlueprint =
            blueprint as? VerticalItemBViewBlueprint ?: throw InvalidParameterException(
                "VerticalItemBViewBuilder only supports VerticalItemBViewBlueprint.",
            )

        VerticalItemB(
            modifier = modifier,
            blueprint = verticalItemBBlueprint,
            atomInterface = atomInterface,
        )
    }
}
