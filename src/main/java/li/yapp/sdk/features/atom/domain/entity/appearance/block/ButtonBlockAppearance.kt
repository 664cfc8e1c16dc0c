/*
 * Two boxes nest here: the block's margin, padding, border and corners surround the button, and
 * the button has its own set of these in button. So both margins and both paddings add up around
 * the label.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/**
 * A button block: its box, where the button sits, whether the button is as wide as its content or
 * as the block, and the button.
 */
data class ButtonBlockAppearance(
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val buttonAlignment: HorizontalAlignment,
    val buttonWidthSetting: ButtonWidthSetting,
    val button: Button,
) {
    /**
     * With FULL the button already spans the block, so buttonAlignment only has room to show with
     * CONTENT.
     */
    enum class ButtonWidthSetting {
        CONTENT,
        FULL,
    }
}
