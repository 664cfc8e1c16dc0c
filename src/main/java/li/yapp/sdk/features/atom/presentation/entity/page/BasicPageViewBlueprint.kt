/*
 * Is the root of the blueprint tree: a page colour as an Int and its spaces, which hold groups
 * that hold blocks.
 */
package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint

data class BasicPageViewBlueprint(
    val backgroundColor: Int,
    val spaces: List<SpaceViewBlueprint>,
) : ViewBlueprint
