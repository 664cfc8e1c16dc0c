/*
 * Renders a CardItemC for a generic ViewBlueprint, rejecting any blueprint that is not a
 * CardItemCViewBlueprint before delegating to the CardItemC composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class CardItemCComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // Any other ViewBlueprint subtype makes as? yield null. The elvis then throws
        // InvalidParameterException, stopping composition at this point.
        val cardItemCViewBlueprint = blueprint as? CardItemCViewBlueprint
            ?: throw InvalidParameterException("CardItemCComposeViewBuilder only supports CardItemCViewBlueprint.")

        // Arguments are passed positionally in the order modifier, blueprint, atomInterface, so
        // that order must match CardItemC's parameters.
        CardItemC(modifier, cardItemCViewBlueprint, atomInterface)
    }
}
