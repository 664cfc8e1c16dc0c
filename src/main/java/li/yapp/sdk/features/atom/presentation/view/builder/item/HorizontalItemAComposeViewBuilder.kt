/*
 * Renders a HorizontalItemA for a generic ViewBlueprint by narrowing it to
 * HorizontalItemAViewBlueprint and delegating to the HorizontalItemA composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

public class HorizontalItemAComposeViewBuilder : ComposableBuilder {
    /**
     * Silences the ComposableNaming lint check for this override.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // A blueprint of any other type, for example HorizontalItemBViewBlueprint, makes as? yield
        // null. The elvis then throws InvalidParameterException during composition.
        val horizontalItemAViewBlueprint = blueprint as? HorizontalItemAViewBlueprint
            ?: throw InvalidParameterException("HorizontalItemAComposeViewBuilder only supports HorizontalItemAViewBlueprint.")

        // The modifier, the narrowed blueprint and atomInterface are forwarded positionally and
        // unchanged to HorizontalItemA.
        HorizontalItemA(modifier, horizontalItemAViewBlueprint, atomInterface)
    }
}
