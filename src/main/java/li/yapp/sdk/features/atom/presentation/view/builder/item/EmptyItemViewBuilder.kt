/*
 * Shows an empty-state item for an EmptyItemViewBlueprint, passing only its message and the
 * caller's modifier to the EmptyItem composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class EmptyItemViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Only EmptyItemViewBlueprint is accepted. Any other subtype makes as? yield null, which
        // is rethrown as InvalidParameterException.
        val emptyItemViewBlueprint = blueprint as? EmptyItemViewBlueprint
            ?: throw InvalidParameterException("EmptyItemViewBuilder only supports EmptyItemViewBlueprint.")

        // Named arguments are used, and only the message field of the blueprint reaches EmptyItem.
        // Any other data the blueprint holds is not rendered here.
        EmptyItem(modifier = modifier, message = emptyItemViewBlueprint.message)
    }
}
