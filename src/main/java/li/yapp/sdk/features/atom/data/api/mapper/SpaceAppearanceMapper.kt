/*
 * Reads a space's appearance: the background through the shared mapper, and margin and padding,
 * each an empty rect when missing.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.space.SpaceAppearance

class SpaceAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
) {
    fun map(json: AppearanceJSON?): SpaceAppearance =
        SpaceAppearance(
            backgroundAppearanceMapper.map(json?.background),
            json?.margin.toRectDp(),
            json?.padding.toRectDp(),
        )
}
