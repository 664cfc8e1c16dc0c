/*
 * Builds the product list screen's look by handing each part of its reply to the matching small
 * mapper.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListAppearance

class ListViewAppearanceMapper(
    private val containerAppearanceMapper: ContainerAppearanceMapper,
    private val iconImageAppearanceMapper: IconImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val editTextAppearanceMapper: EditTextAppearanceMapper,
    private val thumbnailImageAppearanceMapper: ThumbnailImageAppearanceMapper,
) {
    /**
     * With no list part at all, every sub mapper receives null. The container then falls back to
     * white and the search icon to dark grey.
     */
    fun map(json: AppearanceResponse.ListViewJSON?) = ListAppearance(
        container = containerAppearanceMapper.map(json?.container),
        searchIcon = iconImageAppearanceMapper.map(json?.searchIcon),
        title = textAppearanceMapper.map(json?.title),
        searchBox = editTextAppearanceMapper.map(json?.searchBox),
        thumbnail = thumbnailImageAppearanceMapper.map(json?.thumbnail),
    )
}
