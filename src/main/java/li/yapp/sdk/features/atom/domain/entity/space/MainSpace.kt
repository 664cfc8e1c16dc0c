package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.appearance.space.SpaceAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * The scrolled main area of a page and its groups.
 */
data class MainSpace(
    val appearance: SpaceAppearance,
    val groups: List<Group>,
    val screenAnalytics: Space.ScreenAnalytics?,
) : Space
