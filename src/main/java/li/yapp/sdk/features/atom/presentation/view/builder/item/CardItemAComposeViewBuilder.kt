/*
 * Renders a CardItemA for a generic ViewBlueprint by checking the blueprint's concrete type and
 * handing it to the CardItemA composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

/**
 * Holds no state, so one instance can render any number of CardItemA blueprints.
 */
public class CardItemAComposeViewBuilder : ComposableBuilder {
    @Composable
    @SuppressLint("ComposableNaming")
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // The as? cast gives null for any other blueprint type, and the elvis turns that into an
        // InvalidParameterException. For example, a CardItemBViewBlueprint passed here fails
        // during composition.
        val cardItemAViewBlueprint = blueprint as? CardItemAViewBlueprint
            ?: throw InvalidParameterException("CardItemAComposeViewBuilder only supports CardItemAViewBlueprint.")

        CardItemA(modifier, cardItemAViewBlueprint, atomInterface)
    }
}
