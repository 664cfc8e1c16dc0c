package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * The box of a block: margin outside, padding inside, shadow, fill, border and corners.
 */
data class BlockAppearance(
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
)

/**
 * A title block: its box and the title's text.
 */
data class TitleBlockAppearance(
    val block: BlockAppearance,
    val text: Text,
)

/**
 * A title with a button beside it: the box, the title's text, the gap before the button and the
 * button.
 */
data class TitleButtonBlockAppearance(
    val block: BlockAppearance,
    val title: Text,
    val gap: Dp,
    val button: Button,
)
