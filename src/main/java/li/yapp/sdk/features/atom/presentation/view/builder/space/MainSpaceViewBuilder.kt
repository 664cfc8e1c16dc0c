/*
 * Renders a MainSpaceViewBlueprint through MainSpace and passes it separate factory lambdas for
 * groups, blocks and items. Blocks and items are sent to builders from the injected map, keyed by
 * each child's exact runtime class. When no builder is registered, an EmptyItem with the
 * unknown-block-and-item message is shown instead. Groups are never looked up in the map; they are
 * handled only by the type checks inside groupFactory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.space

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import li.yapp.sdk.R
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpace
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException

internal class MainSpaceViewBuilder(
    private val builders: @JvmSuppressWildcards Map<Class<out ViewBlueprint>, Provider<ComposableBuilder>>,
) : ComposableBuilder {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A non-MainSpace blueprint throws InvalidParameterException rather than rendering.
        val blockBlueprint = blueprint as? MainSpaceViewBlueprint
            ?: throw InvalidParameterException("MainSpaceViewBuilder only supports MainSpaceViewBlueprint.")
        // Inside each factory lambda, the parameters named blueprint and modifier shadow the outer
        // ones. There they refer to the child element, not to the space itself.
        MainSpace(
            modifier = modifier,
            blueprint = blockBlueprint,
            groupFactory = { blueprint: GroupViewBlueprint, modifier: Modifier ->
                when (blueprint) {
                    is VerticalGroupViewBlueprint -> {}
                    else -> {
                        // Every group type other than VerticalGroupViewBlueprint ends here,
                        // because groups have no map lookup.
                        EmptyItem(modifier, stringResource(R.string.atom_message_unknown_block_and_item))
                    }
                }
            },
            blockFactory = { blueprint: BlockViewBlueprint, modifier: Modifier ->
                when (blueprint) {
                    is GridBlockViewBlueprint -> {}
                    else -> {
                        // If the class has no entry, the safe calls yield null and the elvis shows
                        // EmptyItem. With a builder present, run returns Unit (not null), so the
                        // fallback is skipped.
                        builders[blueprint::class.java]?.get()?.run {
                            Content(blueprint, modifier, atomInterface)
                        } ?: EmptyItem(modifier, stringResource(R.string.atom_message_unknown_block_and_item))
                    }
                }
            },
            itemFactory = { blueprint: ItemViewBlueprint, modifier: Modifier ->
                builders[blueprint::class.java]?.get()?.run {
                    // Items have no type-specific branch, so every item goes through the same map
                    // lookup with the EmptyItem fallback.
                    Content(blueprint, modifier, atomInterface)
                } ?: EmptyItem(
                    modifier = modifier,
                    message = stringResource(R.string.atom_message_unknown_block_and_item),
                )
            },
        )
    }
}
