/*
 * Describes the trailing arrow of an item, with NONE as a ready value for items that show no
 * arrow.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.element

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/**
 * The arrow drawn at the end of an item: where it sits (beside the text or beside the whole
 * content, or not at all), its icon (Uri.EMPTY for the bundled arrow), its colour, its size and the
 * space before it.
 */
data class DisclosureIndicatorAppearance(
    val position: Position,
    val iconImageUri: Uri,
    val iconColor: IconColor,
    val iconSize: Dp,
    val contentMargin: Dp,
) {
    enum class Position {
        NONE,
        TEXT_CONTENTS,
        CONTENTS,
    }

    /**
     * Sealed, so a when over it has exactly two cases: keep the icon's colours or tint it.
     */
    sealed interface IconColor {
        /** The icon keeps its own colours. */
        data object Original : IconColor

        /** The icon is tinted with [value] (ARGB). */
        data class Tint(val value: Int) : IconColor
    }

    companion object {
        /**
         * Position.NONE already hides the arrow; the other fields are filled only because the
         * constructor needs them.
         */
        val NONE = DisclosureIndicatorAppearance(Position.NONE, Uri.EMPTY, IconColor.Original, Dp(0f), Dp(0f))
    }
}
