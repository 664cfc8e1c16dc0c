/*
 * Draws a VerticalItemD: Content accepts a generic ViewBlueprint, requires it to be a
 * VerticalItemDViewBlueprint, and forwards it with the modifier and atom interface to the
 * VerticalItemD composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemD
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

internal class VerticalItemDComposeViewBuilder : ComposableBuilder {

    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // A wrong blueprint type makes as? return null, which the elvis turns into an
        // InvalidParameterException thrown during composition instead of drawing anything.
        val verticalItemDBlueprint =
            blueprint as? VerticalItemDViewBlueprint ?: throw InvalidParameterException(
                "VerticalItemDViewBuilder only supports VerticalItemDViewBlueprint.",
            )

        // The modifier and atom interface reach VerticalItemD unchanged.
        VerticalItemD(
            modifier = modifier,
            blueprint = verticalItemDBlueprint,
            atomInterface = atomInterface,
        )
    }
}
