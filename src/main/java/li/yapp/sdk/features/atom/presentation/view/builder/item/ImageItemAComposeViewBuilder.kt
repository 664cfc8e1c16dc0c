/*
 * Renders an ImageItemA for a generic ViewBlueprint, rejecting other blueprint types before
 * delegating to the ImageItemA composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class ImageItemAComposeViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // The local name largeCardBlueprint holds an ImageItemAViewBlueprint. Any other subtype
        // makes as? yield null and throws InvalidParameterException.
        val largeCardBlueprint = blueprint as? ImageItemAViewBlueprint
            ?: throw InvalidParameterException("ImageItemAComposeViewBuilder only supports ImageItemAViewBlueprint.")

        // The modifier, the narrowed blueprint and atomInterface are passed to ImageItemA
        // unchanged and in that order.
        ImageItemA(modifier, largeCardBlueprint, atomInterface)
    }
}
