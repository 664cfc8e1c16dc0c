/*
 * Renders a title-with-button block by checking that the blueprint is a
 * TitleButtonBlockViewBlueprint and handing it, the modifier and atomInterface to the TitleButton
 * composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

class TitleButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // A blueprint of any other type throws InvalidParameterException during composition rather
        // than rendering an empty block.
        val titleButtonBlockViewBlueprint = (blueprint as? TitleButtonBlockViewBlueprint) ?: throw InvalidParameterException("TitleButtonBlockViewBuilder only supports TitleButtonBlockViewBlueprint.")
        // Unlike the plain title builder, atomInterface is forwarded here so the button composable
        // can reach it.
        TitleButton(modifier, titleButtonBlockViewBlueprint, atomInterface = atomInterface)
    }
}
