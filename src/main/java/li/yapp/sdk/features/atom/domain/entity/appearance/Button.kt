/*
 * Holds every setting one button is drawn with, as an immutable value reused by button blocks,
 * title-button blocks and the point card's sign-in button.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * How a button is drawn: its box, the gap between its icon and label, its label's text, whether
 * the label or icon is hidden, on which side the icon sits and how the content is aligned.
 */
data class Button(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val gap: Dp,
    val text: Text,
    val textHidden: Boolean,
    val iconHidden: Boolean,
    val iconPosition: IconPosition,
    val align: HorizontalAlignment,
) {
    /**
     * There are only two sides here, since iconHidden, not this enum, removes the icon.
     */
    enum class IconPosition {
        START,
        END,
    }
}
