/*
 * Builds a group's box appearance. Spacing, elevation and corner radius come from the JSON, and
 * background and border come through the shared mappers.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance

class GroupAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
) {
    /**
     * A null appearance still yields a full value: zero sizes, empty rects, and whatever the two
     * sub-mappers give for null.
     */
    fun map(json: AppearanceJSON?): GroupAppearance =
        GroupAppearance(
            json?.margin.toRectDp(),
            json?.padding.toRectDp(),
            json?.elevation.toDp(),
            backgroundAppearanceMapper.map(json?.background),
            borderAppearanceMapper.map(json?.border),
            json?.cornerRadius.toDp(),
        )
}
