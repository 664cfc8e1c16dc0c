/*
 * Renders a carousel block by handing its blueprint to the Carousel composable. Each child
 * blueprint is then drawn through the builder registered for its class in the injected map, so
 * nested blocks go through the same builders as top-level ones.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import javax.inject.Provider
import java.security.InvalidParameterException
import javax.inject.Inject

internal class CarouselBlockViewBuilder @Inject constructor(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any blueprint that is not a carousel blueprint throws rather than rendering.
        val bp = blueprint as? CarouselBlockViewBlueprint
            ?: throw InvalidParameterException("CarouselBlockViewBuilder only supports CarouselBlockViewBlueprint.")

        // The lookup key is the child's exact runtime class, not a supertype, and a child with no
        // registered builder draws nothing. get() is called on the provider each time an item is
        // composed, and the child receives the modifier the carousel passes for that item.
        Carousel(
            modifier = modifier,
            blueprint = bp,
            createItem = { it, blockModifier ->
                builders[it.javaClass]?.get()?.Content(it, blockModifier, atomInterface)
                }
            )
        }
}
