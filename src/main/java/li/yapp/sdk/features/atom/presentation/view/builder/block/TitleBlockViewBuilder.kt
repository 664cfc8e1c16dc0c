/*
 * Renders a title block by checking that the blueprint is a TitleBlockViewBlueprint and passing
 * it, with the caller's modifier, to the Title composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Title
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

class TitleBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
    ) {
        // Any other blueprint type throws InvalidParameterException during composition;
        // atomInterface is taken only to satisfy ComposableBuilder and is not used by this
        // builder.
        val titleBlockViewBlueprint = (blueprint as? TitleBlockViewBlueprint) ?: throw InvalidParameterException("TitleBlockViewBuilder only supports TitleBlockViewBlueprint.")
        Title(modifier, blueprint = titleBlockViewBlueprint)
    }
}
