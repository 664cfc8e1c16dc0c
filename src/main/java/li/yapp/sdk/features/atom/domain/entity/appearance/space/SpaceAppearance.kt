package li.yapp.sdk.features.atom.domain.entity.appearance.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

/**
 * The box of a space: its fill and its margin and padding.
 */
data class SpaceAppearance(
    val background: Background,
    val margin: RectDp,
    val padding: RectDp,
)
