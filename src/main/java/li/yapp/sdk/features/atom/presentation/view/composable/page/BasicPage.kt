/*
 * Renders a page by passing its single main space and the modifier to the given space factory.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint

@Composable
fun BasicPage(
    modifier: Modifier,
    blueprint: BasicPageViewBlueprint,
    spaceFactory: @Composable (blueprint: SpaceViewBlueprint, modifier: Modifier) -> Unit,
) {
    if (blueprint.spaces.count() > 1) return
    // An empty list also returns here, as null fails the is-check, so first() below always finds
    // an element.
    if (blueprint.spaces.firstOrNull() !is MainSpaceViewBlueprint) return

    spaceFactory(blueprint.spaces.first(), modifier)
}
