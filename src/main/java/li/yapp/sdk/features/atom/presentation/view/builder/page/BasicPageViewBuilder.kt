/*
 * Renders a BasicPageViewBlueprint as a BasicPage composable. The spaceFactory lambda looks up
 * each space's builder in the injected map by the space's concrete class and draws the space
 * through it.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.page.BasicPage
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

internal class BasicPageViewBuilder(
    private val builders: @JvmSuppressWildcards Map<Class<out ViewBlueprint>, Provider<ComposableBuilder>>,
) : ComposableBuilder {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any other blueprint type throws InvalidParameterException instead of rendering, so
        // callers must send only BasicPageViewBlueprint here.
        val blockBlueprint = blueprint as? BasicPageViewBlueprint
            ?: throw InvalidParameterException("BasicPageViewBuilder only supports BasicPageViewBlueprint.")
        // The lookup matches the exact runtime class, so an unregistered space class draws
        // nothing. No placeholder is shown in that case.
        BasicPage(
            modifier = modifier,
            blueprint = blockBlueprint,
            spaceFactory = { spaceBlueprint: SpaceViewBlueprint, spaceModifier: Modifier ->
                builders[spaceBlueprint::class.java]?.get()?.Content(spaceBlueprint, spaceModifier, atomInterface)
            },
        )
    }
}
