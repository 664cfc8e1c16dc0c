/*
 * Assembles the store's whole look by passing each of the reply's four view parts to its own
 * mapper.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance

class AppearanceMapper(
    private val listViewAppearanceMapper: ListViewAppearanceMapper,
    private val detailViewAppearanceMapper: DetailViewAppearanceMapper,
    private val searchViewAppearanceMapper: SearchViewAppearanceMapper,
    private val freeWordSearchViewAppearanceMapper: FreeWordSearchViewAppearanceMapper,
) {
    /**
     * A missing view part is passed on as null, and each view mapper fills in its own defaults, so
     * the result always holds all four views.
     */
    fun map(response: AppearanceResponse) = Appearance(
        listView = listViewAppearanceMapper.map(response.listView),
        detailView = detailViewAppearanceMapper.map(response.detailView),
        searchView = searchViewAppearanceMapper.map(response.searchView),
        freeWordSearchView = freeWordSearchViewAppearanceMapper.map(response.freeWordSearchView),
    )
}
