/*
 * Renders a horizontal scroll block by passing its blueprint to the HorizontalScroll composable.
 * Each child blueprint is drawn by whichever builder the injected map holds for that child's
 * class, with the item modifier and the same atom interface passed along.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScroll
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import javax.inject.Provider
import java.security.InvalidParameterException
import javax.inject.Inject

internal class HorizontalScrollBlockViewBuilder @Inject constructor(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any blueprint that is not a horizontal scroll blueprint throws.
        val bp = blueprint as? HorizontalScrollBlockViewBlueprint
            ?: throw InvalidParameterException("HorizontalScrollViewBuilder only supports HorizontalScrollViewBlueprint.")
        // The caller's modifier applies to the whole scroll area, while each item gets the
        // modifier the scroll supplies; a child whose exact class has no registered builder is
        // skipped and draws nothing.
        HorizontalScroll(
            modifier = modifier,
            blueprint = bp,
            createItem = { it, blockModifier ->
                builders[it.javaClass]?.get()?.Content(it, blockModifier, atomInterface)
            }
        )
    }
}
