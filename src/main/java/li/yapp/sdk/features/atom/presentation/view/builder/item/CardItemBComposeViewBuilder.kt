/*
 * Renders a CardItemB for a generic ViewBlueprint, rejecting any blueprint that is not a
 * CardItemBViewBlueprint before delegating to the CardItemB composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class CardItemBComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // A mismatched blueprint, such as a CardItemCViewBlueprint, makes as? yield null. That
        // throws InvalidParameterException here rather than reaching CardItemB.
        val cardItemBViewBlueprint = blueprint as? CardItemBViewBlueprint
            ?: throw InvalidParameterException("CardItemBComposeViewBuilder only supports CardItemBViewBlueprint.")

        // The modifier, the narrowed blueprint and atomInterface are forwarded unchanged, so
        // layout and interaction handling come from the caller.
        CardItemB(modifier, cardItemBViewBlueprint, atomInterface)
    }
}
