/*
 * Renders a HorizontalItemB for a generic ViewBlueprint, rejecting other blueprint types before
 * delegating to the HorizontalItemB composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class HorizontalItemBComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // If the blueprint is not a HorizontalItemBViewBlueprint, as? yields null and an
        // InvalidParameterException is thrown here, so the composable never sees the wrong type.
        val horizontalItemBViewBlueprint = blueprint as? HorizontalItemBViewBlueprint
            ?: throw InvalidParameterException("HorizontalItemBComposeViewBuilder only supports HorizontalItemBViewBlueprint.")

        // The caller's modifier and atomInterface are passed straight through, and layout and
        // interaction handling come from the caller.
        HorizontalItemB(modifier, horizontalItemBViewBlueprint, atomInterface)
    }
}
