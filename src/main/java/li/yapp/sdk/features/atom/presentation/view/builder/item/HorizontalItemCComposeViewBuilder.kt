/*
 * Renders a HorizontalItemC for a generic ViewBlueprint, rejecting other blueprint types before
 * delegating to the HorizontalItemC composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class HorizontalItemCComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // If the blueprint is not a HorizontalItemCViewBlueprint, as? yields null and the elvis
        // throws InvalidParameterException here during composition.
        val horizontalItemCViewBlueprint = blueprint as? HorizontalItemCViewBlueprint
            ?: throw InvalidParameterException("HorizontalItemCComposeViewBuilder only supports HorizontalItemCViewBlueprint.")

        // Positional arguments follow the order modifier, blueprint, atomInterface, and that order
        // must match HorizontalItemC's parameters.
        HorizontalItemC(modifier, horizontalItemCViewBlueprint, atomInterface)
    }
}
