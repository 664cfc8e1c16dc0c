/*
 * Data for a component that shows only text: the string, its text and margin appearance, and the
 * width percent that ComponentInfo declares.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** 説明文などの文字だけを表示する部品 */
data class TextComponentInfo(
    val text: String,
    val appearance: Appearance,
    override val widthPercent: Float,
) : ComponentInfo {
    data class Appearance(
        val text: TextAppearance,
        val margin: MarginAppearance,
    )
}
