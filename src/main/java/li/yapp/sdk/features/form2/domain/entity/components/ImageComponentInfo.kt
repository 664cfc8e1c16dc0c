/*
 * A display-only component: it has no key or value, only an image, its ratio, its margins and its
 * width.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

/**
 * 画像を表示する部品
 *
 * [aspectRatio] は幅に対する高さの比（高さ / 幅）です。
 */
data class ImageComponentInfo(
    val imageUrl: String,
    val aspectRatio: Float,
    val appearance: Appearance,
    override val widthPercent: Float,
) : ComponentInfo {
    data class Appearance(
        val margin: MarginAppearance,
    )
}
