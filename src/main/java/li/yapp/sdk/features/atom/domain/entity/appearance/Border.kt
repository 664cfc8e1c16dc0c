/*
 * A border's colour and side widths.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.RectDp

/**
 * A border colour (ARGB) and the width of each side.
 */
data class Border(
    val color: Int,
    val width: RectDp,
) {
    companion object {
        /**
         * Transparent, with the empty rect for widths.
         */
        val EMPTY = Border(0, RectDp.EMPTY)
    }
}
