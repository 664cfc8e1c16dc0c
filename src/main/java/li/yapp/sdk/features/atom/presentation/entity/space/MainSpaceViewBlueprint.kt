/*
 * Holds a space between a page and its groups: a background, margin and padding around the ordered
 * list of groups it lays out.
 */
package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint

data class MainSpaceViewBlueprint(
    val background: Background,
    val margin: RectDp,
    val padding: RectDp,
    val groups: List<GroupViewBlueprint>,
) : SpaceViewBlueprint
